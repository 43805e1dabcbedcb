package rs.quatanex.birthdayreminder.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * The default id 0 lets Room assign the key on insert; birthdayDate is the "date" column the DAO
 * sorts on.
 */
@Entity(tableName = "birthdays")
data class BirthdayEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Int = 0,
    val name: String,
    @ColumnInfo(name = "date") val birthdayDate: Date?,
    val note: String?,
)
