/*
 * The entry activity clears a preference flag and shows the themed navigation host, with dark mode
 * seeded from preferences. On every resume it schedules the reminder if notifications are on and,
 * from API 31, exact alarms are permitted. All preference reads go through the injected
 * PreferenceCache.
 */
package rs.quatanex.birthdayreminder.ui

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.notifications.RemindersManager
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var preference: PreferenceCache

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come after super.onCreate, where Hilt fills preference. The flag is reset each
        // time the activity is created.
        preference.isClickedTodayBirthdayFirstTime = false

        setContent {
            // remember keeps one state across recompositions, and the theme reads it, so writing a
            // new value re-themes the UI.
            val isDarkMode = remember { mutableStateOf( preference.isDarkMode ) }
            QuatanexBirthdayReminderTheme(isDarkMode.value) {
                MainActivityContent(isDarkMode)
            }
        }
    }

    /**
     * Runs on every resume, and each call replaces the pending alarm rather than adding another.
     */
    override fun onResume() {
        super.onResume()

        val alarmManager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
        if (preference.isNotificationsOn) {
            // From API 31, if canScheduleExactAlarms returns false, no reminder is scheduled and
            // nothing is logged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (alarmManager.canScheduleExactAlarms()) {
                    RemindersManager.startReminder(this)
                    Log.e("RemindersManager", "Starting reminder on Android 13+")
                }
            } else {
                RemindersManager.startReminder(this)
                Log.e("RemindersManager", "Starting reminder on older android versions")
            }
        }
    }
}

/**
 * The app's screens; a dark-mode change from settings goes to [isDarkMode], which re-themes them.
 */
@Composable
fun MainActivityContent(isDarkMode: MutableState<Boolean>) {
    // This only updates the in-memory state; nothing here writes the choice back to preference.
    BirthdayReminderNavHost(onDarkModeChanged = { isDarkMode.value = it })
}
