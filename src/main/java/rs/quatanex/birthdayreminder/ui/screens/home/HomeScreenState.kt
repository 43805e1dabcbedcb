/*
 * Home screen state: birthdays keyed by month index, plus a today-birthday flag.
 */
package rs.quatanex.birthdayreminder.ui.screens.home

import rs.quatanex.birthdayreminder.domain.model.Birthday

data class HomeScreenState(
    val birthdaysMap: HashMap<Int, List<Birthday>> = HashMap(),
    val isTodaySomeonesBirthday: Boolean = false
)
