/*
 * Schedules and cancels a single reminder alarm that sends a broadcast to AlarmReceiver.
 * startReminder finds the next occurrence of a clock time and registers it with setAlarmClock.
 * stopReminder rebuilds a matching PendingIntent from the same receiver class and request code, so
 * that AlarmManager can find and cancel it.
 */
package rs.quatanex.birthdayreminder.notifications

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.icu.util.Calendar

object RemindersManager {

    private const val REMINDER_NOTIFICATION_REQUEST_CODE = 153223

    /**
     * By default the alarm fires at 11:31 local time; a different reminderId makes a separate
     * alarm, and stopping it needs that same id.
     */
    fun startReminder(
        context: Context,
        hours: Int = 11,
        min: Int = 31,
        reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE
    ) {
        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val mNotificationIntent = Intent(context.applicationContext, AlarmReceiver::class.java)

        // Using the same request code and intent gives back an equal PendingIntent, so a repeated
        // call replaces the earlier alarm instead of adding a second one.
        val mNotificationPendingIntent = PendingIntent.getBroadcast(
            context.applicationContext,
            reminderId,
            mNotificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // Only the hour and minute are overwritten, so today's date and the current seconds stay.
        val calStart = Calendar.getInstance()
        calStart.set(Calendar.HOUR_OF_DAY, hours)
        calStart.set(Calendar.MINUTE, min)

        val calCurrent = Calendar.getInstance()
        calCurrent.add(Calendar.MINUTE, 1)

        // Reminder time already passed (or is within the next minute): schedule it for tomorrow
        val diffInMillis = calCurrent.timeInMillis - calStart.timeInMillis
        // For example, at 14:00 calStart is today 11:31 and calCurrent is 14:01, so diff is
        // positive and the alarm moves to tomorrow at 11:31. At 09:00, diff is negative and the
        // alarm stays today.
        if (diffInMillis > 0) {
            calStart.add(Calendar.DATE, 1)
        }

        // The same PendingIntent is also the show intent of the alarm-clock info.
        mAlarmManager.setAlarmClock(
            AlarmManager.AlarmClockInfo(calStart.timeInMillis, mNotificationPendingIntent),
            mNotificationPendingIntent
        )
    }

    fun stopReminder(context: Context, reminderId: Int = REMINDER_NOTIFICATION_REQUEST_CODE) {
        val mAlarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

        val mNotificationIntent = Intent(context, AlarmReceiver::class.java)

        val mNotificationPendingIntent = PendingIntent.getBroadcast(
            context,
            reminderId,
            mNotificationIntent,
            PendingIntent.FLAG_IMMUTABLE
        )

        // This only matches alarms set with the same reminderId.
        mAlarmManager.cancel(mNotificationPendingIntent)
    }
}
