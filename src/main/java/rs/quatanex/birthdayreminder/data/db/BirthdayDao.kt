/*
 * Declares the Room queries for the birthdays table, and Room generates their code. Inserts and
 * deletes suspend, while both reads are plain blocking calls.
 */
package rs.quatanex.birthdayreminder.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import rs.quatanex.birthdayreminder.data.model.BirthdayEntity

@Dao
interface BirthdayDao {

    /**
     * REPLACE makes an entity whose id already exists overwrite that row, while id 0 gets a new
     * generated id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateBirthday(birthday: BirthdayEntity)

    @Delete
    suspend fun deleteBirthday(birthday: BirthdayEntity)

    /**
     * Rows are ordered by the stored timestamp, which includes the year.
     */
    @Query("SELECT * FROM birthdays ORDER BY date ASC")
    fun getBirthdays(): List<BirthdayEntity>

    @Query("SELECT * FROM birthdays WHERE id = :id")
    fun getBirthdayById(id: Int): BirthdayEntity
}
