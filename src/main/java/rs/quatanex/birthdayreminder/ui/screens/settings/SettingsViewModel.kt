/*
 * Keeps the settings screen's switch state and writes switch changes through to PreferenceCache.
 * State starts at SettingsState defaults, then init overwrites both flags from the cache; onEvent
 * routes each event to a setter that writes the cache.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import rs.quatanex.birthdayreminder.data.PreferenceCache

@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val preference: PreferenceCache
): ViewModel() {

    /**
     * Private mutable holder; the UI gets only the read-only State view below.
     */
    private val _settingsState = mutableStateOf(SettingsState())
    val settingsState: State<SettingsState> = _settingsState

    init {
        _settingsState.value = _settingsState.value.copy(
            isNotificationsEnabled = preference.isNotificationsOn,
            isInDarkMode = preference.isDarkMode
        )
    }

    /**
     * Each SettingsEvent subclass has its own branch here.
     */
    fun onEvent(event: SettingsEvent) {
        when(event) {
            is SettingsEvent.ChangeNotificationSetting -> {
                changeNotificationSettings(event.enabled)
            }
            is SettingsEvent.ChangeDarkModeSetting -> {
                changeDarkModeSettings(event.enabled)
            }
        }
    }

    private fun changeNotificationSettings(enabled: Boolean) {
        preference.isNotificationsOn = enabled
    }

    private fun changeDarkModeSettings(enabled: Boolean) {
        preference.isDarkMode = enabled
    }
}
