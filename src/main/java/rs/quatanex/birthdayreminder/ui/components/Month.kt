/*
 * Shows a month name as a full-width text label with 5 dp padding on every side.
 */
package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme

/**
 * The default colour is read from the enclosing MaterialTheme at call time, so it follows
 * whichever theme wraps the caller.
 */
@Composable
fun MonthItem(
    modifier: Modifier = Modifier,
    monthName: String,
    color: Color = MaterialTheme.colorScheme.onSecondary
){
    // The caller's modifier is applied first, so the fill and padding come after anything the
    // caller chains.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(5.dp),
    ) { Text(text = monthName, color = color) }
}

@Preview
@Composable
fun MonthItemPreview(){
    QuatanexBirthdayReminderTheme {
    }
}
