package rs.quatanex.birthdayreminder.notifications

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase
import rs.quatanex.birthdayreminder.data.repository.MainRepositoryImpl
import rs.quatanex.birthdayreminder.utils.daysUntilNextBirthday
import rs.quatanex.birthdayreminder.utils.goAsync

/**
 * Fired by the daily alarm that RemindersManager sets: posts a reminder for each birthday that is
 * today or tomorrow, then sets the next day's alarm.
 */
class AlarmReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) = goAsync(Dispatchers.IO) {
        val repository = MainRepositoryImpl(BirthdayDatabase.getDatabase(context).birthdayDao())
        val notificationManager =
            ContextCompat.getSystemService(context, NotificationManager::class.java)
        val channelId = context.getString(R.string.reminders_notification_channel_id)

        repository.getBirthdays().forEach { birthday ->
            val birthdayDay = when (birthday.birthdayDate.daysUntilNextBirthday()) {
                0 -> BirthdayDay.TODAY
                1 -> BirthdayDay.TOMORROW
                else -> null
            }
            if (birthdayDay != null) {
                notificationManager?.sendReminderNotification(
                    context.applicationContext, channelId, birthday, birthdayDay
                )
            }
        }

        RemindersManager.startReminder(context)
    }
}
