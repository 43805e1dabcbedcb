/*
 * Binds SettingsScreen to a Hilt-provided SettingsViewModel; the caller handles back navigation
 * and dark-mode changes.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SettingsRoute(
    model: SettingsViewModel = hiltViewModel(),
    onBackClick: () -> Unit,
    onDarkModeChanged: (darkModeEnabled: Boolean) -> Unit
) {
    // Reading the value during composition triggers recomposition when it changes.
    SettingsScreen(
        settingsState = model.settingsState.value,
        onEvent = model::onEvent,
        onBackClick = onBackClick,
        onDarkModeChanged = onDarkModeChanged
    )
}
