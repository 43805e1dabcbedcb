/*
 * Settings screen actions for SettingsViewModel.onEvent, each carrying the requested on/off value.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings

sealed class SettingsEvent {
    data class ChangeNotificationSetting(val enabled: Boolean): SettingsEvent()
    data class ChangeDarkModeSetting(val enabled: Boolean): SettingsEvent()
}
