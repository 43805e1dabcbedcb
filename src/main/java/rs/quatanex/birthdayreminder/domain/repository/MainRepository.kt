/*
 * A suspend-only contract for saving, deleting and reading birthdays, so callers must use
 * coroutines.
 */
package rs.quatanex.birthdayreminder.domain.repository

import rs.quatanex.birthdayreminder.domain.model.Birthday

interface MainRepository {
    suspend fun insertOrUpdateBirthday(birthday: Birthday)
    suspend fun deleteBirthday(birthday: Birthday)
    suspend fun getBirthdays(): List<Birthday>
    suspend fun getBirthdayById(id: Int): Birthday}
