/*
 * Runs when the reminder alarm fires: on Dispatchers.IO it reads every stored birthday, posts a
 * notification for each one due today or tomorrow, then calls RemindersManager.startReminder.
 * sendReminderNotification builds each notification, which opens MainActivity when tapped.
 */
package rs.quatanex.birthdayreminder.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase
import rs.quatanex.birthdayreminder.data.repository.MainRepositoryImpl
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.ui.MainActivity
import rs.quatanex.birthdayreminder.utils.daysUntilNextBirthday
import rs.quatanex.birthdayreminder.utils.goAsync

/**
 * Fired by the daily alarm that RemindersManager sets: posts a reminder for each birthday that is
 * today or tomorrow, then sets the next day's alarm.
 */
class AlarmReceiver : BroadcastReceiver() {

    /**
     * The body runs through goAsync on Dispatchers.IO, so the database read happens off the main
     * thread.
     */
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
                // If the system service lookup returned null, no reminders are posted, but the
                // alarm below is still set.
                notificationManager?.sendReminderNotification(
                    context.applicationContext, channelId, birthday, birthdayDay
                )
            }
        }

        // This runs after the loop whether or not any reminder was posted, so each firing leads to
        // the next.
        RemindersManager.startReminder(context)
    }
}

fun NotificationManager.sendReminderNotification(
    applicationContext: Context,
    channelId: String,
    birthday: Birthday,
    birthdayDay: BirthdayDay
) {
    val intent = Intent(applicationContext, MainActivity::class.java)
    // Every notification uses the same request code and intent, so they all share one
    // PendingIntent.
    val notificationPendingIntent = PendingIntent.getActivity(
        applicationContext,
        1,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )

    val notificationTitle = birthday.name
    val notificationText =
        if (birthdayDay == BirthdayDay.TODAY)
            applicationContext.getString(R.string.string_message, notificationTitle)
        else applicationContext.getString(R.string.string_message_tomorrow, notificationTitle)

    val builder = NotificationCompat.Builder(applicationContext, channelId)
        .setContentTitle(notificationTitle)
        .setContentText(notificationText)
        .setSmallIcon(R.mipmap.ic_launcher_foreground)
        .setStyle(NotificationCompat.BigTextStyle().bigText(notificationText))
        .setContentIntent(notificationPendingIntent)
        .setAutoCancel(true)

    // The birthday's id is the notification id, so a later post for the same birthday replaces the
    // earlier one.
    notify(birthday.id, builder.build())
}
