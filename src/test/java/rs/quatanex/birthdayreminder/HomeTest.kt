/*
 * Seeds Ana today, Bob tomorrow and Cleo on the 20th of another month, then checks the home flow:
 * a today's-birthday notice listing only Ana until OK, then a list of every month's header
 * followed by its birthdays in date order, each item showing age, day text, note and dd/MM date.
 */
package rs.quatanex.birthdayreminder

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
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
import org.robolectric.annotation.Config
import rs.quatanex.birthdayreminder.domain.model.Birthday

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h4000dp")
class HomeTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    @After
    fun letTheLoadsLand() = rule.settle()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val today = Calendar.getInstance()
    /**
     * Cloned so adding a day leaves today untouched.
     */
    private val tomorrow = (today.clone() as Calendar).apply { add(Calendar.DATE, 1) }
    private val year = today[Calendar.YEAR]
    private val months = app.resources.getStringArray(R.array.string_array_months)

    private val ana = Birthday(name = "Ana", birthdayDate = date(1990, today[Calendar.MONTH], today[Calendar.DATE]), note = "Call her")
    private val bob = Birthday(name = "Bob", birthdayDate = date(1995, tomorrow[Calendar.MONTH], tomorrow[Calendar.DATE]), note = null)
    // In tomorrow's month when that is another month than today's (two months either way).
    private val cleoMonth =
        if (tomorrow[Calendar.MONTH] != today[Calendar.MONTH]) tomorrow[Calendar.MONTH] else (today[Calendar.MONTH] + 6) % 12
    /**
     * Example: today and tomorrow both in March puts Cleo in September, since (2 + 6) % 12 is 8.
     */
    private val cleo = Birthday(name = "Cleo", birthdayDate = date(2000, cleoMonth, 20), note = "Cake")

    @Before
    fun store() = storeBirthdays(cleo, bob, ana)

    @Test
    fun todaysBirthdaysOpenOnceThenHomeListsEveryMonthWithItsBirthdaysInDateOrder() {
        rule.startApp()
        rule.waitForText(app.getString(R.string.string_today_is_someone_birthday))
        rule.waitForText("Ana")
        rule.onNodeWithText("Bob").assertDoesNotExist()
        rule.onNodeWithText(app.getString(R.string.string_okay)).performClick()

        rule.waitForText("Cleo")
        rule.onNodeWithText(app.getString(R.string.string_today_is_someone_birthday)).assertDoesNotExist()
        val texts = rule.visibleTexts()
        val turns = app.getString(R.string.string_turns)
        // Cleo's day has passed this year if her month is earlier, or the same month after the
        // 20th; her next age then counts from next year.
        val cleoPassed = cleoMonth < today[Calendar.MONTH] || cleoMonth == today[Calendar.MONTH] && 20 < today[Calendar.DATE]
        fun dayMonth(c: Calendar) = "%02d/%02d".format(c[Calendar.DATE], c[Calendar.MONTH] + 1)
        // An item passes when its lines form one consecutive run in the screen texts; a failure
        // prints all texts.
        fun item(vararg lines: String) = assertTrue(texts.toString(), java.util.Collections.indexOfSubList(texts, lines.toList()) >= 0)
        item("Ana ($turns ${year - 1990})", app.getString(R.string.string_today_is_his_her_birthday), "Call her", dayMonth(today))
        // Bob's age uses tomorrow's year, which differs from today's on 31 December.
        item("Bob ($turns ${tomorrow[Calendar.YEAR] - 1995})", app.getString(R.string.string_tomorrow_is_his_her_birthday), dayMonth(tomorrow))
        val cleoAt = texts.indexOf("Cleo ($turns ${(if (cleoPassed) year + 1 else year) - 2000})")
        assertTrue(texts[cleoAt + 1].matches(Regex("Birthday in \\d+ days")))
        assertEquals(listOf("Cake", "20/%02d".format(cleoMonth + 1)), texts.subList(cleoAt + 2, cleoAt + 4))

        // Every month's header in order, each followed by its birthdays in date order.
        val byMonth = listOf(ana, bob, cleo).sortedBy { it.birthdayDate }.groupBy { it.birthdayDate.month }
        val expected = months.indices.flatMap { listOf(months[it]) + byMonth[it].orEmpty().map { b -> b.name } }
        // Cutting at " (" reduces titles to names; only month headers and names are kept, and they
        // must match in order.
        assertEquals(expected, texts.mapNotNull { text -> text.substringBefore(" (").takeIf { it in expected } })
    }
}
