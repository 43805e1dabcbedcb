/*
 * Binds the intro screen to its Hilt-provided view model, forwarding its event handler and
 * navigation callbacks.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun IntroRoute(
    model: IntroViewModel = hiltViewModel(),
    onSkipClick: () -> Unit,
    onGetStartedClick: () -> Unit
) {
    IntroScreen(model::onEvent, onSkipClick, onGetStartedClick)
}
