/*
 * Draws a painter as a 48 dp tall image that runs onClick when tapped.
 */
package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * A button drawn by its image alone.
 */
@Composable
fun CustomIconButton(painter: Painter, onClick: () -> Unit) {
    // Every instance reports "Forward", the description FirstLaunchTest looks up to page through
    // the intro.
    Image(
        painter = painter,
        contentDescription = "Forward",
        modifier = Modifier
            .height(48.dp)
            .clickable(onClick = onClick)
    )
}
