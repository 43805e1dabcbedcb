/*
 * Supplies the PreferenceCache binding. get() takes an Android Context from its provider and hands
 * it to the DataModule singleton's providePreferences, whose result is passed on once it is
 * confirmed non-null.
 */
package rs.quatanex.birthdayreminder.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;

public final class DataModule_ProvidePreferencesFactory implements Factory<PreferenceCache> {
  private final Provider<Context> contextProvider;

  public DataModule_ProvidePreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferenceCache get() {
    return providePreferences(contextProvider.get());
  }

  public static DataModule_ProvidePreferencesFactory create(Provider<Context> contextProvider) {
    return new DataModule_ProvidePreferencesFactory(contextProvider);
  }

  /**
   * Callable without a factory instance when a Context is already at hand. A null from the module
   * ends in an exception here rather than later.
   */
  public static PreferenceCache providePreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.providePreferences(context));
  }
}
