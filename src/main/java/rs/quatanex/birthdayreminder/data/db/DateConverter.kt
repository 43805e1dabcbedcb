/*
 * Lets Room store Date columns as epoch-millisecond Long values, and null passes through in both
 * directions.
 */
package rs.quatanex.birthdayreminder.data.db

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun fromTimestamp(value: Long?): Date? {
        return value?.let { Date(it) }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): Long? {
        return date?.time
    }
}
