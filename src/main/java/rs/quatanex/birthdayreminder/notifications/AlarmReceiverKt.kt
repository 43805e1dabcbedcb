@file:JvmName("AlarmReceiverKt")

package rs.quatanex.birthdayreminder.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.ui.MainActivity

fun NotificationManager.sendReminderNotification(
    applicationContext: Context,
    channelId: String,
    birthday: Birthday,
    birthdayDay: BirthdayDay
) {
    val intent = Intent(applicationContext, MainActivity::class.java)
    // A fixed request code and an identical intent make every reminder share one PendingIntent;
    // FLAG_IMMUTABLE gives the mutability flag Android 12+ requires.
    val notificationPendingIntent = PendingIntent.getActivity(
        applicationContext,
        1,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )

    val notificationTitle = birthday.name
    // Any value other than TODAY gets the tomorrow wording.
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

    // The birthday id is the notification id, so a repeat reminder for one person replaces the
    // earlier notification.
    notify(birthday.id, builder.build())
}
