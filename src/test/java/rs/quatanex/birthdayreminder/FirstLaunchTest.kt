/*
 * Walks the first-launch intro and checks that PreferenceCache's firstRun flag turns false only
 * once the intro is left. One test pages forward to the last page, where GET STARTED replaces
 * SKIP; the other skips from the first page, then relaunches to show the splash going straight
 * home.
 */
package rs.quatanex.birthdayreminder

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import rs.quatanex.birthdayreminder.data.PreferenceCache

@RunWith(AndroidJUnit4::class)
class FirstLaunchTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun letTheLoadsLand() = rule.settle()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val preferences = PreferenceCache(app)

    private fun text(id: Int) = app.getString(id)

    @Test
    fun forwardThroughTheIntroThenGetStartedOpensHomeAndRecordsTheIntroAsSeen() {
        rule.startApp()
        rule.onNodeWithText(text(R.string.intro_how_it_works)).assertExists()
        // GET STARTED appears on the last page only.
        rule.onNodeWithText("GET STARTED").assertDoesNotExist()

        rule.onNodeWithContentDescription("Forward").performClick()
        rule.onNodeWithText(text(R.string.intro_add_birthdays)).assertExists()
        rule.onNodeWithContentDescription("Forward").performClick()
        // Two presses pass the third page to the last one.
        rule.onNodeWithContentDescription("Forward").performClick()
        rule.onNodeWithText(text(R.string.intro_programmer)).assertExists()
        rule.onNodeWithText("SKIP").assertDoesNotExist()
        // Reaching the last page records nothing yet.
        assertTrue(preferences.firstRun)

        rule.onNodeWithText("GET STARTED").performClick()
        rule.onNodeWithText(text(R.string.string_reminder_subtitle)).assertExists()
        assertFalse(preferences.firstRun)
    }

    @Test
    fun afterSkipTheNextStartGoesFromTheSplashStraightHome() {
        // The splash moves on after a denied permission as well.
        val first = rule.startApp(grantNotifications = false)
        // SKIP shows on the first page, where the intro starts.
        rule.onNodeWithText("SKIP").performClick()
        rule.onNodeWithText(text(R.string.string_reminder_subtitle)).assertExists()
        // Closing the first scenario leaves the second launch the only activity for the rule to
        // find.
        first.close()

        // use closes this scenario when the block ends.
        rule.startApp().use {
            rule.onNodeWithText(text(R.string.string_reminder_subtitle)).assertExists()
            rule.onNodeWithText(text(R.string.intro_how_it_works)).assertDoesNotExist()
        }
    }
}
