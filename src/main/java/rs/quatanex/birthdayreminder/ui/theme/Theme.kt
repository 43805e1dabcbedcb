/*
 * Wraps content in MaterialTheme using a dark or light color scheme, together with the app's
 * Typography and shapes. The scheme follows the system dark-mode setting by default, and callers
 * can force either one through darkTheme.
 */
package rs.quatanex.birthdayreminder.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable

/**
 * Only six color roles are set, so every other role keeps darkColorScheme's defaults.
 */
private val DarkColorPalette: ColorScheme = darkColorScheme(
    primary = primary,
    secondary = customDarkGrey,
    onSecondary = textColorDark,
    background = darkBackground,
    onBackground = birthdayItemColorDark,
    surface = neutral5
)

private val LightColorPalette: ColorScheme = lightColorScheme(
    primary = primary500,
    secondary = lightGray,
    onSecondary = textColorLight,
    background = lightBackground,
    onBackground = birthdayItemColorLight,
    surface = neutral0
)

@Composable
fun QuatanexBirthdayReminderTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable() () -> Unit
) {
    val colors = if (darkTheme) {
        DarkColorPalette
    } else {
        LightColorPalette
    }

    // This uses the lowercase shapes set; BottomCardShape is not applied here.
    MaterialTheme(
        colorScheme = colors,
        typography = Typography,
        shapes = shapes,
        content = content
    )
}
