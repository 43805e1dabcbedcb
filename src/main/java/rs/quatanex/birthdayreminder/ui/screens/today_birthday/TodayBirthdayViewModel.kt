/*
 * Loads every stored birthday on a background dispatcher and keeps those whose day and month match
 * the current date. It then publishes their names as one comma-separated string in Compose state,
 * which the screen observes through todayBirthdayState. The screen starts the load by sending the
 * GetData event, and the same call also sets a preference flag.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday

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

@HiltViewModel
class TodayBirthdayViewModel @Inject constructor(
    private val repository: MainRepository,
    private val preference: PreferenceCache
) : ViewModel() {

    /**
     * Only this class writes the mutable backing state; the screen sees it through the read-only
     * State below.
     */
    private val _todayBirthdayState: MutableState<TodayBirthdayState> = mutableStateOf(TodayBirthdayState())
    val todayBirthdayState: State<TodayBirthdayState> = _todayBirthdayState

    fun onEvent(event: TodayBirthdayScreenEvent) {
        when (event) {
            TodayBirthdayScreenEvent.GetData -> {
                getTodayBirthdays()
            }
        }
    }

    private fun getTodayBirthdays() {
        // The coroutine runs asynchronously, so the preference flag below is set as soon as the
        // load is launched, before the filtered names are published.
        viewModelScope.launch(Dispatchers.IO) {
            val birthdays = repository.getBirthdays()
            val today = Date()

            // A birthday is today when day of month and month match, regardless of year
            val todayBirthdays = birthdays.filter { birthday ->
                val birthdayCalendar = Calendar.getInstance().apply { time = birthday.birthdayDate }
                // today is captured once before filtering, so every birthday is compared with the
                // same instant, using the default time zone.
                val todayCalendar = Calendar.getInstance().apply { time = today }

                val dayOfMonth = birthdayCalendar.get(Calendar.DAY_OF_MONTH)
                // Calendar.MONTH is zero-based on both sides, so the comparison stays consistent;
                // a birthday of 14 March 1990 matches any 14 March.
                val month = birthdayCalendar.get(Calendar.MONTH)
                val todayDayOfMonth = todayCalendar.get(Calendar.DAY_OF_MONTH)
                val todayMonth = todayCalendar.get(Calendar.MONTH)

                dayOfMonth == todayDayOfMonth && month == todayMonth
            }

            // copy keeps other state fields unchanged; with no matches the names become an empty
            // string.
            _todayBirthdayState.value =
                _todayBirthdayState.value.copy(birthdayNames = getFormattedNames(todayBirthdays))
        }
        preference.isClickedTodayBirthdayFirstTime = true
    }

    private fun getFormattedNames(birthdays: List<Birthday>): String {
        // Names ["Ana", "Marko"] produce "Ana, Marko".
        return birthdays.joinToString(separator = ", ") { it.name }
    }
}
