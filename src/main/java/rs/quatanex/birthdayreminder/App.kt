package rs.quatanex.birthdayreminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.content.ContextCompat
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App() {

    override fun onCreate() {
        super.onCreate()
        createNotificationsChannels()
        // Set after the channels are created; calling instance() or applicationContext() before
        // onCreate throws, since app is a lateinit property.
        app = this
    }

    private fun createNotificationsChannels() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.reminders_notification_channel_name)
            // Notifications must be posted with this same id.
            val channelId = getString(R.string.reminders_notification_channel_id)
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, name, importance)
            // Register the channel with the system. You can't change the importance
            // or other notification behaviors after this.
            val notificationManager = ContextCompat.getSystemService(
                this,
                NotificationManager::class.java
            )
            // If the service lookup returns null, no channel is created and nothing is reported.
            notificationManager?.createNotificationChannel(channel)
        }
    }

    companion object {
        @Volatile
        private lateinit var app: App

        fun instance(): App = app
        fun applicationContext(): Context = app
    }
}
