/*
 * Checks that launching MainActivity registers the reminders notification channel under its
 * resource id and name, and that the splash shows the app title; it launches directly, without
 * startApp's database reset or permission handling.
 */
package rs.quatanex.birthdayreminder

import android.app.NotificationManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import rs.quatanex.birthdayreminder.ui.MainActivity

@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @Test
    fun appCreatesTheRemindersChannelAndTheSplashShowsItsTitle() {
        ActivityScenario.launch(MainActivity::class.java)
        rule.waitForIdle()

        val app = ApplicationProvider.getApplicationContext<App>()
        // getNotificationChannel gives null for an unknown id, so a missing channel fails at
        // channel.name.
        val channel = app.getSystemService(NotificationManager::class.java)!!
            .getNotificationChannel(app.getString(R.string.reminders_notification_channel_id))
        assertEquals(app.getString(R.string.reminders_notification_channel_name), channel.name)
        rule.onNodeWithText(app.getString(R.string.string_quatanex_birthday_reminder)).assertExists()
    }
}
