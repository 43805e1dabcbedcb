/*
 * Supplies the BirthdayDatabase binding from an Android Context through the DatabaseModule
 * singleton, checking the result for null. The class caches nothing, so every get() calls
 * provideUserRoomDatabase again unless whatever wraps this factory keeps the value.
 */
package rs.quatanex.birthdayreminder.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase;

public final class DatabaseModule_ProvideUserRoomDatabaseFactory implements Factory<BirthdayDatabase> {
  private final Provider<Context> contextProvider;

  public DatabaseModule_ProvideUserRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BirthdayDatabase get() {
    return provideUserRoomDatabase(contextProvider.get());
  }

  public static DatabaseModule_ProvideUserRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new DatabaseModule_ProvideUserRoomDatabaseFactory(contextProvider);
  }

  public static BirthdayDatabase provideUserRoomDatabase(Context context) {
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideUserRoomDatabase(context));
  }
}
