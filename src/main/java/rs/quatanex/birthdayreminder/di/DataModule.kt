/*
 * Hilt bindings for the data layer: the MainRepository interface is backed by MainRepositoryImpl
 * over the injected BirthdayDao, and PreferenceCache is built on the application context.
 */
package rs.quatanex.birthdayreminder.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.data.db.BirthdayDao
import rs.quatanex.birthdayreminder.data.repository.MainRepositoryImpl
import rs.quatanex.birthdayreminder.domain.repository.MainRepository

@Module
object DataModule {

    /**
     * Singleton scope means every injection point shares one repository and one preference cache.
     */
    @Provides
    @Singleton
    fun provideMainRepository(dao: BirthdayDao): MainRepository {
        return MainRepositoryImpl(dao)
    }

    @Provides
    @Singleton
    fun providePreferences(@ApplicationContext context: Context): PreferenceCache {
        return PreferenceCache(context)
    }
}
