package rs.quatanex.birthdayreminder.di

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import rs.quatanex.birthdayreminder.data.db.BirthdayDao
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase

@Module
object DatabaseModule {

    @Provides
    fun provideUserRoomDatabase(@ApplicationContext context: Context): BirthdayDatabase{
        // Database file name; changing it opens a new, empty database instead of the existing one.
        return Room.databaseBuilder(
            context,
            BirthdayDatabase::class.java,
            "birthday_db"
        ).build()
    }

    @Provides
    fun provideBirthdayDao(roomDatabase: BirthdayDatabase): BirthdayDao{
        return roomDatabase.birthdayDao()
    }

}
