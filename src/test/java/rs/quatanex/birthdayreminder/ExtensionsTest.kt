/*
 * Unit-tests the date helpers: days and age until the next birthday, month names by zero-based
 * index, dd/MM/yyyy validation and the text-to-millis round trip. Birth dates are built relative
 * to today so each case holds on any run day.
 */
package rs.quatanex.birthdayreminder

import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import rs.quatanex.birthdayreminder.utils.daysUntilNextBirthday
import rs.quatanex.birthdayreminder.utils.getMonthName
import rs.quatanex.birthdayreminder.utils.isValidDate
import rs.quatanex.birthdayreminder.utils.toFormattedDateString
import rs.quatanex.birthdayreminder.utils.toTimeMillis
import rs.quatanex.birthdayreminder.utils.yearsOnNextBirthday

@RunWith(AndroidJUnit4::class)
class ExtensionsTest {

    /** A birth date 20 years before the day that lies [offset] days from today. */
    private fun bornTwentyYearsBefore(offset: Int) = Calendar.getInstance().run {
        // Offsetting before reading keeps month and day right when tomorrow or yesterday crosses a
        // month or year end.
        add(Calendar.DATE, offset)
        date(get(Calendar.YEAR) - 20, get(Calendar.MONTH), get(Calendar.DATE))
    }

    @Test
    fun nextBirthdayTodayTomorrowAndAlreadyPast() {
        assertEquals(0, bornTwentyYearsBefore(0).daysUntilNextBirthday())
        assertEquals(20, bornTwentyYearsBefore(0).yearsOnNextBirthday())
        assertEquals(1, bornTwentyYearsBefore(1).daysUntilNextBirthday())
        assertEquals(20, bornTwentyYearsBefore(1).yearsOnNextBirthday())
        // Yesterday's date recurs in 365 or 366 days, one of which has passed: 364 or 365.
        assertTrue(bornTwentyYearsBefore(-1).daysUntilNextBirthday() in 364..365)
        // That next birthday falls in the coming year, so the age is one more.
        assertEquals(21, bornTwentyYearsBefore(-1).yearsOnNextBirthday())
    }

    @Test
    fun monthNamesOutsideTheYearAreEmpty() {
        val context = ApplicationProvider.getApplicationContext<App>()
        assertEquals("January", 0.getMonthName(context))
        assertEquals("December", 11.getMonthName(context))
        // 12 and -1 lie outside 0 to 11 and give an empty string.
        assertEquals("", 12.getMonthName(context))
        assertEquals("", (-1).getMonthName(context))
    }

    @Test
    fun validDates() {
        val year = Calendar.getInstance().get(Calendar.YEAR)
        listOf("15/06/1990", "31/01/2000", "30/04/2000", "29/02/2024", "29/02/2000", "01/01/${year - 120}")
            .forEach { assertTrue(it, it.isValidDate()) }
        listOf(
            "32/01/2000", "00/01/2000", "15/13/2000", "15/00/2000", "31/04/2000", "31/11/2000",
            "29/02/2023", "29/02/2100", "30/02/2024", "31/12/${year - 121}",
            "1/06/1990", "15-06-1990", "15/06/90", "aa/bb/cccc", "15/06", ""
        ).forEach { assertFalse(it, it.isValidDate()) }
    }

    @Test
    fun dateTextRoundTripsThroughMillisAndImpossibleDatesAreRefused() {
        listOf("01/03/2024", "29/02/2024", "31/12/1999").forEach {
            assertEquals(it, it.toTimeMillis()!!.toFormattedDateString())
        }
        // An impossible day gives null instead of rolling into the next month.
        assertNull("31/02/2024".toTimeMillis())
        assertNull("29/02/2023".toTimeMillis())
        assertNull("not a date".toTimeMillis())
    }
}
