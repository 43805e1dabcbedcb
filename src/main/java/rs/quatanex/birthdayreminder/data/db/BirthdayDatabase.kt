/*
 * Defines the Room database with its one entity and the converter for Date columns. The companion
 * object builds a single database file named "birthday_db" and returns it to every caller.
 */
package rs.quatanex.birthdayreminder.data.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import rs.quatanex.birthdayreminder.data.model.BirthdayEntity

@Database(entities = [BirthdayEntity::class], version = 1)
@TypeConverters(DateConverter::class)
abstract class BirthdayDatabase : RoomDatabase() {

    abstract fun birthdayDao(): BirthdayDao

    companion object {
        const val DB_NAME = "birthday_db"


        /**
         * Volatile makes an instance set by one thread visible to others on the unlocked fast
         * path.
         */
        @Volatile
        private var INSTANCE: BirthdayDatabase? = null

        /**
         * The unlocked check returns an existing instance right away. Inside the lock, INSTANCE is
         * checked again so two threads racing on the first call build only one database. The
         * application context keeps an activity from being held.
         */
        fun getDatabase(context: Context): BirthdayDatabase =
            INSTANCE ?: synchronized(this) {
                val instance = INSTANCE ?:
                        Room.databaseBuilder(
                            context.applicationContext,
                            BirthdayDatabase::class.java,
                            DB_NAME
                        ).build()
                INSTANCE = instance
                instance
            }
    }
}
