/*
 * Keeps the add/edit birthday screen's state as a read-only Compose State and turns each
 * AddBirthdayEvent into a repository call. Each call runs in its own viewModelScope coroutine on
 * Dispatchers.IO, so events are not ordered against each other. Loading by id puts the result in
 * birthdayForEdit, and a finished insert, update or delete sets it back to null.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.domain.repository.MainRepository

@HiltViewModel
class AddBirthdayViewModel @Inject constructor(private val repository: MainRepository) : ViewModel() {

    /**
     * Only this class writes _state, and every change copies the whole AddBirthdayState so that
     * its other fields keep their values.
     */
    private val _state = mutableStateOf(AddBirthdayState())
    val state: State<AddBirthdayState> = _state
    fun onEvent(event: AddBirthdayEvent) {
        when (event) {
            is AddBirthdayEvent.AddBirthday -> addOrUpdateBirthday(
                Birthday(
                    name = event.name, birthdayDate = event.date, note = event.note
                )
            )

            is AddBirthdayEvent.DeleteBirthday -> deleteBirthday(event.birthday)
            is AddBirthdayEvent.GetBirthday -> getBirthdayById(event.id)
            is AddBirthdayEvent.UpdateBirthday -> addOrUpdateBirthday(
                Birthday(
                    event.id, event.name, event.date, event.note
                )
            )
        }
    }

    private fun getBirthdayById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = repository.getBirthdayById(id)
            _state.value = _state.value.copy(birthdayForEdit = result)
        }
    }

    private fun addOrUpdateBirthday(birthday: Birthday) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.insertOrUpdateBirthday(birthday)
            // This runs only if the repository call returns without throwing, so a failed write
            // leaves birthdayForEdit as it was.
            _state.value = _state.value.copy(birthdayForEdit = null)
        }
    }

    private fun deleteBirthday(birthday: Birthday) {
        viewModelScope.launch(Dispatchers.IO) {
            repository.deleteBirthday(birthday)
            _state.value = _state.value.copy(birthdayForEdit = null)
        }
    }

}
