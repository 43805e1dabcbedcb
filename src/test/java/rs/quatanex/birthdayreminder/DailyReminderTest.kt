/*
 * Tests the daily reminder alarm through Robolectric's shadow alarm and notification managers. One
 * test starts the app with birthdays today, tomorrow and 35 days out, expects an alarm at 11:31,
 * fires it by hand and checks the reminders and the fresh alarm that AlarmReceiver posts and sets;
 * the other calls startReminder with explicit times to see when the alarm rolls to tomorrow.
 */
package rs.quatanex.birthdayreminder

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import android.os.SystemClock
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.notifications.RemindersManager
import rs.quatanex.birthdayreminder.ui.MainActivity

@RunWith(AndroidJUnit4::class)
class DailyReminderTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun letTheLoadsLand() = rule.settle()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val minute = 60_000L

    private fun day(offset: Int) = Calendar.getInstance().apply { add(Calendar.DATE, offset) }
    /**
     * The year is fixed at 1990, so only month and day decide how far off the birthday is.
     */
    private fun bornOn(name: String, day: Calendar) =
        Birthday(name = name, birthdayDate = date(1990, day[Calendar.MONTH], day[Calendar.DATE]), note = null)

    /** Milliseconds from now to the alarm that startReminder sets for [at]. */
    private fun delayOfReminderAt(at: Calendar): Long {
        val now = System.currentTimeMillis()
        RemindersManager.startReminder(app, at[Calendar.HOUR_OF_DAY], at[Calendar.MINUTE])
        return alarms.peekNextScheduledAlarm()!!.triggerAtTime - now
    }

    /** RemindersManager reads the time through android.icu, which Robolectric's clock drives. */
    @Before
    fun setTheClockToNow() {
        // Aligns Robolectric's clock with the wall clock so alarm times compare with
        // System.currentTimeMillis.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis())
    }

    @Test
    fun theAlarmSetOnResumePostsTodaysAndTomorrowsRemindersAndSetsTheNextOne() {
        storeBirthdays(bornOn("Ana", day(0)), bornOn("Bob", day(1)), bornOn("Cleo", day(35)))
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        rule.startApp()

        val alarm = alarms.peekNextScheduledAlarm()!!
        val time = Calendar.getInstance().apply { timeInMillis = alarm.triggerAtTime }
        assertEquals(listOf(11, 31), listOf(time[Calendar.HOUR_OF_DAY], time[Calendar.MINUTE]))
        // Between one minute and one day ahead: a passed 11:31 must roll to tomorrow.
        assertTrue(alarm.triggerAtTime - System.currentTimeMillis() in minute..24 * 60 * minute)

        // Cancelling empties the schedule, so any alarm found below is the one AlarmReceiver sets.
        app.getSystemService(AlarmManager::class.java)!!.cancel(alarm.operation!!)
        alarm.operation!!.send()
        val deadline = System.currentTimeMillis() + 5_000
        // Idles the main looper for up to five seconds until the next alarm appears; since
        // AlarmReceiver sets it last, its notifications are posted by then.
        while (alarms.peekNextScheduledAlarm() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val posted = notifications.allNotifications.associateBy { it.extras.getString(Notification.EXTRA_TITLE) }
        // Cleo, 35 days away, gets none: only birthdays 0 or 1 days out post a reminder.
        assertEquals(setOf("Ana", "Bob"), posted.keys)
        assertEquals(app.getString(R.string.string_message, "Ana"), posted.getValue("Ana").extras.getString(Notification.EXTRA_TEXT))
        assertEquals(app.getString(R.string.string_message_tomorrow, "Bob"), posted.getValue("Bob").extras.getString(Notification.EXTRA_TEXT))
        posted.values.forEach {
            assertEquals(app.getString(R.string.reminders_notification_channel_id), it.channelId)
            assertEquals(MainActivity::class.java.name, shadowOf(it.contentIntent).savedIntent.component!!.className)
        }
        // The next alarm is again the next 11:31; seconds follow the time it is set at.
        assertTrue(Math.abs(alarms.peekNextScheduledAlarm()!!.triggerAtTime - alarm.triggerAtTime) < minute)
    }

    @Test
    fun theReminderIsSetForTodayUntilItsMinuteIsWithinReachThenForTomorrow() {
        val later = Calendar.getInstance().apply { add(Calendar.MINUTE, 5) }
        // Five minutes ahead stays today, whatever the current seconds.
        assertTrue(delayOfReminderAt(later) in 4 * minute..5 * minute)

        val earlier = Calendar.getInstance().apply { add(Calendar.MINUTE, -5) }
        // A passed minute rolls to tomorrow: about 1440 minus 5 minutes.
        assertTrue(delayOfReminderAt(earlier) in (24 * 60 - 6) * minute..(24 * 60 - 5) * minute)

        val thisMinute = Calendar.getInstance()
        // The current minute counts as passed, so the alarm is a full day ahead rather than
        // immediate.
        assertTrue(delayOfReminderAt(thisMinute) in (24 * 60 - 1) * minute..24 * 60 * minute)
    }
}
