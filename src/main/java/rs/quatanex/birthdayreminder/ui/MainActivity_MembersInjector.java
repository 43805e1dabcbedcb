/*
 * Fills MainActivity's preference field. injectMembers takes a PreferenceCache from the provider
 * and stores it through the static injectPreference, which writes the field directly.
 */
package rs.quatanex.birthdayreminder.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<PreferenceCache> preferenceProvider;

  public MainActivity_MembersInjector(Provider<PreferenceCache> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<PreferenceCache> preferenceProvider) {
    return new MainActivity_MembersInjector(preferenceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectPreference(instance, preferenceProvider.get());
  }

  public static void injectPreference(MainActivity instance, PreferenceCache preference) {
    // A direct field write from another class means preference cannot be private in MainActivity.
    // It stays unset until this line runs.
    instance.preference = preference;
  }
}
