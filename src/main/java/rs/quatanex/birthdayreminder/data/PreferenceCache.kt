/*
 * Stores four boolean flags in a private SharedPreferences file named "prefs". Each getter reads
 * its key and falls back to a fixed default, and each setter writes through the KTX edit block,
 * which applies the change in the background. Hilt injects one shared instance, so every caller
 * reads and writes the same file, and clearSession resets all four flags to their defaults.
 */
package rs.quatanex.birthdayreminder.data

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferenceCache @Inject constructor(
    @ApplicationContext val context: Context
) {

    private val prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /**
     * Starts as true until something stores false, so notifications begin enabled.
     */
    var isNotificationsOn: Boolean
        get() = prefs.getBoolean(PREF_NOTIFICATIONS, true)
        set(value) = prefs.edit {
            putBoolean(PREF_NOTIFICATIONS, value)
        }

    var isDarkMode: Boolean
        get() = prefs.getBoolean(PREF_DARK_MODE, false)
        set(value) = prefs.edit {
            putBoolean(PREF_DARK_MODE, value)
        }

    /**
     * Reads true until a caller sets it to false.
     */
    var firstRun: Boolean
        get() = prefs.getBoolean(PREF_FIRST_RUN, true)
        set(value) = prefs.edit {
            putBoolean(PREF_FIRST_RUN, value)
        }

    var isClickedTodayBirthdayFirstTime: Boolean
        get() = prefs.getBoolean(TODAY_BIRTHDAY_CLICKED_FIRST_TIME, false)
        set(value) = prefs.edit {
            putBoolean(TODAY_BIRTHDAY_CLICKED_FIRST_TIME, value)
        }

    /**
     * The keys are removed rather than overwritten, so afterwards isNotificationsOn reads true and
     * isDarkMode reads false again.
     */
    fun clearSession() {
        prefs.edit {
            remove(PREF_NOTIFICATIONS)
            remove(PREF_DARK_MODE)
            remove(PREF_FIRST_RUN)
            remove(TODAY_BIRTHDAY_CLICKED_FIRST_TIME)
        }
    }

    companion object {
        const val PREF_NOTIFICATIONS = "PREF_NOTIFICATIONS"
        const val PREF_DARK_MODE = "PREF_DARK_MODE"
        const val PREF_FIRST_RUN = "PREF_FIRST_RUN"
        const val TODAY_BIRTHDAY_CLICKED_FIRST_TIME = "TODAY_BIRTHDAY_CLICKED_FIRST_TIME"
    }
}
