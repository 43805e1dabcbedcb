/*
 * Sealed set of actions the add-birthday screen can raise, each carrying only the data it needs,
 * so a when over it can be exhaustive.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday

import java.util.Date

import rs.quatanex.birthdayreminder.domain.model.Birthday

sealed class AddBirthdayEvent {
    data class DeleteBirthday(val birthday: Birthday): AddBirthdayEvent()
    data class AddBirthday(
        val name: String,
        val date: Date,
        val note: String? = null
    ): AddBirthdayEvent()

    /**
     * Same fields as AddBirthday plus the id of the existing entry; note defaults to null.
     */
    data class UpdateBirthday(
        val id: Int,
        val name: String,
        val date: Date,
        val note: String? = null
    ): AddBirthdayEvent()

    data class GetBirthday(val id: Int): AddBirthdayEvent()
}
