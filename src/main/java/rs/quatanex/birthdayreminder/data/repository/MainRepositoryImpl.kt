/*
 * Implements MainRepository on top of BirthdayDao. Writes convert the domain Birthday to an entity
 * first, and reads map each entity back with toBirthday.
 */
package rs.quatanex.birthdayreminder.data.repository

import javax.inject.Inject
import rs.quatanex.birthdayreminder.data.db.BirthdayDao
import rs.quatanex.birthdayreminder.data.model.toBirthday
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.domain.model.toBirthdayEntity
import rs.quatanex.birthdayreminder.domain.repository.MainRepository

class MainRepositoryImpl @Inject constructor(private val dao: BirthdayDao) : MainRepository {

    override suspend fun insertOrUpdateBirthday(birthday: Birthday) {
        dao.insertOrUpdateBirthday(birthday.toBirthdayEntity())
    }

    override suspend fun deleteBirthday(birthday: Birthday) {
        dao.deleteBirthday(birthday.toBirthdayEntity())
    }

    /**
     * The DAO call blocks on whatever dispatcher the caller uses, and mapping keeps the ascending
     * date order.
     */
    override suspend fun getBirthdays(): List<Birthday> =
        dao.getBirthdays().map { it.toBirthday() }

    /**
     * Any birthday whose stored date is null comes back with the current time.
     */
    override suspend fun getBirthdayById(id: Int): Birthday =
        dao.getBirthdayById(id).toBirthday()
}
