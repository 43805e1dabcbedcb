/*
 * Loads birthdays from the repository on a GetData event, buckets them by month and publishes the
 * result as Compose state for the home screen. The work runs on the IO dispatcher inside
 * viewModelScope. It ends by replacing the whole state with a copy holding the month map and a
 * flag for whether any birthday's day and month match today. The intro-click flag is read straight
 * from the preference cache.
 */
package rs.quatanex.birthdayreminder.ui.screens.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.domain.repository.MainRepository
import rs.quatanex.birthdayreminder.utils.getIntMonth
import rs.quatanex.birthdayreminder.utils.toFormattedString

/**
 * The [ViewModel] for the home screen.
 *
 * @property repository main repository
 */
@HiltViewModel
class HomeViewModel @Inject constructor(
    private val repository: MainRepository,
    private val preference: PreferenceCache
) : ViewModel() {

    /**
     * Only this class writes the state; the screen reads it through the read-only homeState.
     */
    private val _homeState: MutableState<HomeScreenState> = mutableStateOf(HomeScreenState())
    val homeState: State<HomeScreenState> = _homeState

    fun onEvent(event: HomeScreenEvent) {
        when (event) {
            HomeScreenEvent.GetData -> {
                getData()
            }
        }
    }

    private fun getData() {
        viewModelScope.launch(Dispatchers.IO) {
            val birthdays = repository.getBirthdays()

            val map = HashMap<Int, List<Birthday>>()
            // Sorting by month and day, year left out, keeps each month's list in calendar order,
            // since filtering preserves it.
            val sortedList = birthdays.sortedBy { it.birthdayDate.toFormattedString("MMdd") }

            // Group the birthdays by month (0 = January ... 11 = December)
            for (i in 0 until 12) {
                // Every month key from 0 to 11 gets an entry, empty if no birthday falls in that
                // month, so a lookup by month index never returns null.
                map[i] = sortedList.filter { it.birthdayDate.getIntMonth() == i }
            }
            _homeState.value = _homeState.value.copy(
                birthdaysMap = map,
                isTodaySomeonesBirthday = isTodaySomeonesBirthday(birthdays)
            )
        }
    }

    /**
     * Compares only the day of month and the month in the default calendar, so a birthday on 14
     * March 1990 matches on any 14 March; the year is ignored.
     */
    private fun isTodaySomeonesBirthday(birthdays: List<Birthday>): Boolean {
        val now = Calendar.getInstance()
        now.time = Date()

        val filtered = birthdays.filter {
            val c = Calendar.getInstance()
            c.time = it.birthdayDate
            c[Calendar.DATE] == now[Calendar.DATE] && c[Calendar.MONTH] == now[Calendar.MONTH]
        }

        return filtered.isNotEmpty()
    }

    fun isClickedTodayBirthdayFirstTime(): Boolean {
        return preference.isClickedTodayBirthdayFirstTime
    }
}
