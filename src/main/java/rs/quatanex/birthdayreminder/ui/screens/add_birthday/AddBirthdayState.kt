/*
 * UI state for the add-birthday screen; birthdayForEdit is null by default.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday

import rs.quatanex.birthdayreminder.domain.model.Birthday

data class AddBirthdayState(
    val birthdayForEdit: Birthday? = null
)
