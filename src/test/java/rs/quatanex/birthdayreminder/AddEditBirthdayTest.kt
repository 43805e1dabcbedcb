/*
 * Drives the add and edit form end to end under Robolectric: each test seeds the database, starts
 * MainActivity past the splash, fills the form's text fields by position (date, name, note), then
 * checks the toast, the home list and the stored rows. The 4000 dp tall screen lets the whole list
 * lay out at once, so its items can be found.
 */
package rs.quatanex.birthdayreminder

import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.room.InvalidationTracker
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.utils.toFormattedDateString

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h4000dp")
class AddEditBirthdayTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    /**
     * Lets background loads land so a late state write cannot leave the next test never idle.
     */
    @After
    fun letTheLoadsLand() = rule.settle()

    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun text(id: Int) = app.getString(id)
    private fun field(index: Int) = rule.onAllNodes(hasSetTextAction())[index]
    /**
     * Requiring a click action picks the button, not other text with the same words.
     */
    private fun button(id: Int) = rule.onNode(hasText(text(id)) and hasClickAction())
    /**
     * Reads the rows on the IO dispatcher and reduces each to its name and its dd/MM/yyyy date
     * text.
     */
    private fun stored() = runBlocking(Dispatchers.IO) { BirthdayDatabase.getDatabase(app).birthdayDao().getBirthdays() }.map { it.name to it.birthdayDate!!.time.toFormattedDateString() }

    @Test
    fun addTwoBirthdaysOnePickedAndOneTypedAndSeeBothOnHome() {
        // With no birthdays, this still marks the intro as seen, so startApp lands on home.
        storeBirthdays()
        rule.startApp()
        // The form writes through the one database instance that the rest of the app shares.
        val changed = CountDownLatch(1)
        // Counts down on the first change to the birthdays table, showing the save reached the
        // database and not only the screen.
        BirthdayDatabase.getDatabase(app).invalidationTracker.addObserver(object : InvalidationTracker.Observer("birthdays") {
            override fun onInvalidated(tables: Set<String>) = changed.countDown()
        })
        // Today's month and year as MM/yyyy; picking the 10th should make the date field read 10/
        // followed by it.
        val month = Calendar.getInstance().let { "%02d/%d".format(it[Calendar.MONTH] + 1, it[Calendar.YEAR]) }

        rule.onNodeWithContentDescription("Add").performClick()
        val today = Calendar.getInstance()
        val monthName = today.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        // Clicks the picker day whose text holds the default-locale month name, 10 and this year.
        rule.onNodeWithText(", $monthName 10, ${today[Calendar.YEAR]}", substring = true).performClick()
        field(0).assertTextEquals("10/$month")
        field(1).performTextInput("Ana")
        field(2).performTextInput("Flowers")
        button(R.string.string_add_birthday).performClick()
        assertEquals(text(R.string.string_successfully_added), ShadowToast.getTextOfLatestToast())
        rule.waitForText("Ana (")
        assertTrue(changed.await(5, TimeUnit.SECONDS))

        rule.onNodeWithContentDescription("Add").performClick()
        // Cleared first so the typed date replaces whatever the field already holds.
        field(0).performTextClearance()
        field(0).performTextInput("05/03/1988")
        rule.onNodeWithText("Mar 5, 1988").assertExists()
        field(1).performTextInput("Bob")
        button(R.string.string_add_birthday).performClick()
        rule.waitForText("Bob (")
        // Ana's note is still shown, so adding Bob left her item in place.
        rule.onNodeWithText("Flowers").assertExists()
        // Sorted by name so the check does not rest on the DAO's row order.
        assertEquals(listOf("Ana" to "10/$month", "Bob" to "05/03/1988"), stored().sortedBy { it.first })
    }

    @Test
    fun anEmptyNameWarnsAndSavesNothing() {
        storeBirthdays()
        rule.startApp()
        rule.onNodeWithContentDescription("Add").performClick()
        button(R.string.string_add_birthday).performClick()

        assertEquals(text(R.string.string_fill_name_and_date), ShadowToast.getTextOfLatestToast())
        field(1).assertExists()
        assertEquals(emptyList<Pair<String, String>>(), stored())
    }

    @Test
    fun editOneBirthdayAndDeleteAnother() {
        // Calendar months are zero-based: 4 is May, so the field reads 10/05/1990.
        storeBirthdays(
            Birthday(name = "Ana", birthdayDate = date(1990, 4, 10), note = "Flowers"),
            Birthday(name = "Bob", birthdayDate = date(1985, 8, 2), note = null)
        )
        rule.startApp()
        rule.waitForText("Ana (")
        rule.onNodeWithText("Ana (", substring = true).performClick()
        rule.waitForText(text(R.string.string_edit_birthday_title))
        field(0).assertTextEquals("10/05/1990")
        field(2).assertTextEquals("Flowers")
        field(1).performTextReplacement("Anna")
        button(R.string.string_edit_birthday).performClick()
        assertEquals(text(R.string.string_successfully_changed), ShadowToast.getTextOfLatestToast())
        rule.waitForText("Anna (")
        // The old title is gone, so editing changed the row instead of adding one.
        rule.onNodeWithText("Ana (", substring = true).assertDoesNotExist()

        rule.onNodeWithText("Bob (", substring = true).performClick()
        rule.waitForText(text(R.string.string_edit_birthday_title))
        rule.onNodeWithContentDescription("Delete").performClick()
        assertEquals(text(R.string.string_successfully_deleted), ShadowToast.getTextOfLatestToast())
        rule.waitForText("Anna (")
        // Polls until Bob's item has left the list, which waitForText cannot express.
        rule.waitUntil(5_000) { rule.onAllNodesWithText("Bob (", substring = true).fetchSemanticsNodes().isEmpty() }
        assertEquals(listOf("Anna" to "10/05/1990"), stored())
    }
}
