/*
 * Extension helpers that convert between dates, date text, epoch millis and month indexes, count
 * days and age until a next birthday, and run suspend work from a broadcast receiver. The
 * "dd/MM/yyyy" helpers format and parse in UTC. The birthday math and the helpers that take a
 * pattern use the device's default time zone.
 */
package rs.quatanex.birthdayreminder.utils

import android.content.BroadcastReceiver
import android.content.Context
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import rs.quatanex.birthdayreminder.R

/**
 * Moves the birth date into the current year and compares it with today's midnight, so a birthday
 * today gives 0. Example: today is 1 March and the birthday is 3 March, which gives 2.
 */
fun Date.daysUntilNextBirthday(): Int {
    val todayCalendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    val birthdayCalendar = Calendar.getInstance().apply {
        time = this@daysUntilNextBirthday
        set(Calendar.YEAR, todayCalendar.get(Calendar.YEAR))
        // A birthday after today's midnight, including later today, stays in this year. A birthday
        // of 29 February in a non-leap year rolls to 1 March under the default lenient calendar.
        if (todayCalendar.after(this)) {
            add(Calendar.YEAR, 1)
        }
    }
    val diff = (birthdayCalendar.timeInMillis - todayCalendar.timeInMillis) / (24 * 60 * 60 * 1000)
    return abs(diff.toInt())
}

/**
 * Adds one to the year difference only when this year's birthday has already passed. On the
 * birthday itself the current age is returned. Example: someone born on 10 May 1990 gives 35 on 1
 * June 2024.
 */
fun Date.yearsOnNextBirthday(): Int {
    val today = Calendar.getInstance()
    val birthdayCal = Calendar.getInstance().apply { time = this@yearsOnNextBirthday }
    val currentYear = today.get(Calendar.YEAR)
    var age = currentYear - birthdayCal.get(Calendar.YEAR)
    val birthMonth = birthdayCal.get(Calendar.MONTH)
    val birthDay = birthdayCal.get(Calendar.DAY_OF_MONTH)
    val currentMonth = today.get(Calendar.MONTH)
    val currentDay = today.get(Calendar.DAY_OF_MONTH)

    // Check if the birthdate this year has already passed
    if (birthMonth < currentMonth || (birthMonth == currentMonth && birthDay < currentDay)) {
        age++ // The next birthday falls next year, one year older
    }

    return age
}

/** The month of this date, 0 (January) to 11 (December). */
fun Date.getIntMonth(): Int = Calendar.getInstance().apply { time = this@getIntMonth }.get(Calendar.MONTH)

fun Date.toFormattedString(format: String): String =
    SimpleDateFormat(format, Locale.getDefault()).format(this)

/**
 * Expects a month index from 0 to 11, as returned by getIntMonth. Any other index gives an empty
 * string.
 */
fun Int.getMonthName(context: Context): String {
    val months = context.resources.getStringArray(R.array.string_array_months)
    return try {
        months[this]
    } catch (e: IndexOutOfBoundsException) {
        ""
    }
}

fun String.toDate(format: String): Date {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    return try {
        // Unparseable text gives the current moment, so callers cannot tell bad input from a real
        // date.
        formatter.parse(this) ?: Date()
    } catch (e: ParseException) {
        Date()
    }
}

fun BroadcastReceiver.goAsync(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) {
    // Keeps the broadcast alive after onReceive returns. The finally block calls finish even if
    // the block throws or is cancelled.
    val pendingResult = goAsync()
    GlobalScope.launch(context) {
        try {
            block()
        } finally {
            pendingResult.finish()
        }
    }
}

fun Long.toFormattedDateString(): String {
    val date = Date(this)
    // Uses the same UTC "dd/MM/yyyy" setup as toTimeMillis, so the two convert back and forth
    // consistently.
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    return formatter.format(date)
}

fun String.toTimeMillis(): Long? {
    // This function assumes the string is in "dd/MM/yyyy" format.
    val formatter = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    formatter.timeZone = TimeZone.getTimeZone("UTC")
    // Strict parsing rejects a date such as 31/02/2024 instead of rolling it into March. Any
    // failure gives null.
    formatter.isLenient = false
    return try {
        formatter.parse(this)?.time
    } catch (e: Exception) {
        null
    }
}

/**
 * Checks the text without parsing it. Future years pass the check. Example: 29/02/1900 fails,
 * because 1900 is divisible by 100 but not by 400.
 */
fun String.isValidDate(): Boolean {
    val parts = this.split("/")
    if (parts.size != 3) return false // Must have 3 parts: day, month, year

    val (dayStr, monthStr, yearStr) = parts

    // Basic format check: dd, MM, yyyy
    if (dayStr.length != 2 || monthStr.length != 2 || yearStr.length != 4) return false

    val day = dayStr.toIntOrNull()
    val month = monthStr.toIntOrNull()
    val year = yearStr.toIntOrNull()

    if (day == null || month == null || year == null) return false

    // Check for reasonable ranges
    if (day !in 1..31 || month !in 1..12) return false

    // The year must not be more than 120 years ago
    val currentYear = Calendar.getInstance().get(Calendar.YEAR)
    if (year < currentYear - 120) return false

    // Check for specific month lengths
    return when (month) {
        2 -> {
            val isLeap = (year % 4 == 0 && year % 100 != 0) || (year % 400 == 0)
            day <= if (isLeap) 29 else 28
        }
        4, 6, 9, 11 -> day <= 30
        else -> true // For months with 31 days
    }
}
