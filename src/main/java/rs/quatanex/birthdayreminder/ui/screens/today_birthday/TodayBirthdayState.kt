/*
 * Holds today's birthday names as one display string, empty by default.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday

data class TodayBirthdayState(
    val birthdayNames: String = ""
)
