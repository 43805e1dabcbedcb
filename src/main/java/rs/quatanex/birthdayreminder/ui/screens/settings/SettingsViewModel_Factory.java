/*
 * Builds SettingsViewModel instances for the dependency graph: get() pulls a PreferenceCache from
 * the held provider and passes it to newInstance, which calls the constructor.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<PreferenceCache> preferenceProvider;

  public SettingsViewModel_Factory(Provider<PreferenceCache> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public SettingsViewModel get() {
    // The provider is asked on every call, so each get() returns a new view model.
    return newInstance(preferenceProvider.get());
  }

  public static SettingsViewModel_Factory create(
      Provider<PreferenceCache> preferenceProvider) {
    return new SettingsViewModel_Factory(preferenceProvider);
  }

  public static SettingsViewModel newInstance(PreferenceCache preference) {
    return new SettingsViewModel(preference);
  }
}
