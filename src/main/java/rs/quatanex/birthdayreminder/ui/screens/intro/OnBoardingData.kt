/*
 * One onboarding page's image resource, title, description and colors; main color defaults to
 * Shadow5.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro

import androidx.compose.ui.graphics.Color
import rs.quatanex.birthdayreminder.ui.theme.Shadow5

data class OnBoardingData(
    val image: Int,
    val title: String,
    val desc: String,
    val backgroundColor: Color,
    val mainColor: Color = Shadow5
)
