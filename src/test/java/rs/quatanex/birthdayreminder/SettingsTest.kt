/*
 * Robolectric UI tests of the settings screen. Each test starts the app, opens settings through
 * the first clickable node and flips a toggle by its position among toggleable nodes. The saved
 * choice is then read back through a separate PreferenceCache, and the daily alarm through the
 * shadow AlarmManager. The dark mode test judges the theme from one screenshot pixel and restarts
 * the app to show the choice is kept.
 */
package rs.quatanex.birthdayreminder

import android.app.AlarmManager
import android.graphics.Color
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlarmManager
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.ui.MainActivity

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun letTheLoadsLand() = rule.settle()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val preferences = PreferenceCache(app)
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))

    /**
     * Indexes follow the on-screen order of toggles: the tests use 0 for notifications and 1 for
     * dark mode.
     */
    private fun switch(index: Int) = rule.onAllNodes(isToggleable())[index]

    private fun openSettings() {
        // The settings icon is the first control of home's top bar.
        rule.onAllNodes(hasClickAction())[0].performClick()
        // Confirms settings is showing before any toggle is picked by index.
        rule.onNodeWithText(app.getString(R.string.string_change_the_app_preferences)).assertExists()
    }

    private fun ActivityScenario<MainActivity>.isDark(): Boolean {
        val bitmap = screenshot()
        // Samples the horizontal centre, 10 pixels above the bottom edge. A luminance under 0.5
        // counts as dark: black gives 0 and white gives 1.
        val pixel = bitmap.getPixel(bitmap.width / 2, bitmap.height - 10)
        return Color.luminance(pixel) < 0.5f
    }

    @Before
    fun startPastTheIntro() {
        storeBirthdays()
        // Lets the shadow report that exact alarms may be scheduled, so the alarm checks below can
        // see one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
    }

    @Test
    fun notificationsSwitchSavesTheChoiceAndStopsOrStartsTheDailyAlarm() {
        rule.startApp()
        // With notifications on, starting the app has already queued the alarm.
        assertNotNull(alarms.peekNextScheduledAlarm())
        openSettings()
        switch(0).assertIsOn()

        switch(0).performClick()
        switch(0).assertIsOff()
        assertFalse(preferences.isNotificationsOn)
        assertNull(alarms.peekNextScheduledAlarm())

        switch(0).performClick()
        assertTrue(preferences.isNotificationsOn)
        assertNotNull(alarms.peekNextScheduledAlarm())

        rule.onNodeWithText(app.getString(R.string.string_settings)).assertExists()
        // The first clickable node on settings leads home, which the reminder subtitle confirms.
        rule.onAllNodes(hasClickAction())[0].performClick()
        rule.onNodeWithText(app.getString(R.string.string_reminder_subtitle)).assertExists()
    }

    @Test
    fun darkModeReThemesAtOnceAndIsKeptForTheNextStart() {
        val first = rule.startApp()
        assertFalse(first.isDark())
        openSettings()
        switch(1).assertIsOff()

        switch(1).performClick()
        // Lets the re-theme settle before the screenshot is taken.
        rule.waitForIdle()
        assertTrue(first.isDark())
        assertTrue(preferences.isDarkMode)
        first.close()

        rule.startApp().use { next ->
            rule.onNodeWithText(app.getString(R.string.string_reminder_subtitle)).assertExists()
            assertTrue(next.isDark())
        }
        assertEquals(true, preferences.isDarkMode)
    }
}
