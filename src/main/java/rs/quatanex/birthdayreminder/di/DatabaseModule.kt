/*
 * Supplies the Room database and its birthday DAO for injection, and the DAO provider asks Hilt
 * for the database first.
 */
package rs.quatanex.birthdayreminder.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import rs.quatanex.birthdayreminder.data.db.BirthdayDao
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase

@Module
object DatabaseModule {

    @Provides
    fun provideUserRoomDatabase(@ApplicationContext context: Context): BirthdayDatabase{
        // The one shared instance, so every injection point sees the others' writes.
        return BirthdayDatabase.getDatabase(context)
    }

    /**
     * Unscoped, so each injection point asks the database for its DAO again rather than sharing
     * one.
     */
    @Provides
    fun provideBirthdayDao(roomDatabase: BirthdayDatabase): BirthdayDao{
        return roomDatabase.birthdayDao()
    }

}
