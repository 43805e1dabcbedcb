/*
 * Maps the birthdays table rows, and the extension function turns a row into the domain Birthday.
 */
package rs.quatanex.birthdayreminder.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date
import rs.quatanex.birthdayreminder.domain.model.Birthday

@Entity(tableName = "birthdays")
data class BirthdayEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    @ColumnInfo(name = "date") val birthdayDate: Date?,
    val note: String?,
)

/**
 * A null stored date is replaced with the current moment at the time of conversion.
 */
fun BirthdayEntity.toBirthday(): Birthday =
    Birthday(
        id = id,
        name = name,
        birthdayDate = birthdayDate ?: Date(),
        note = note,
    )
