/*
 * Settings screen state; both switches default to on until loaded from preferences.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings

data class SettingsState(
    val isInDarkMode: Boolean = true,
    val isNotificationsEnabled: Boolean = true
)
