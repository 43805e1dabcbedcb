/*
 * Sets the theme's corner shapes and a separate card shape set.
 */
package rs.quatanex.birthdayreminder.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)

/**
 * Only the top-start corner is rounded here.
 */
val BottomCardShape = Shapes(large = RoundedCornerShape(topStart = 80.dp))
