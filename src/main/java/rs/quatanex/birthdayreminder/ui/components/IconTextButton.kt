/*
 * Renders a Material 3 button filled with the theme's lowercase red and white content, holding an
 * icon, an 8 dp gap and a label; the caller's modifier styles the button itself.
 */
package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.ui.theme.red

/**
 * A red button with an icon before its text.
 */
@Composable
fun IconTextButton(
    modifier: Modifier = Modifier,
    icon: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    Button(
        onClick = onClick,
        modifier = modifier,
        colors = ButtonDefaults.buttonColors(containerColor = red, contentColor = Color.White)
    ) {
        // The null description leaves the label as the button's only text for accessibility and
        // tests.
        Icon(imageVector = icon, contentDescription = null)
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text)
    }
}
