/*
 * Creates IntroViewModel objects that depend only on a PreferenceCache. get() reads the cache from
 * its provider on each call and passes it to newInstance, which constructs a new view model.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;

public final class IntroViewModel_Factory implements Factory<IntroViewModel> {
  private final Provider<PreferenceCache> preferencesProvider;

  public IntroViewModel_Factory(Provider<PreferenceCache> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public IntroViewModel get() {
    return newInstance(preferencesProvider.get());
  }

  public static IntroViewModel_Factory create(
      Provider<PreferenceCache> preferencesProvider) {
    return new IntroViewModel_Factory(preferencesProvider);
  }

  /**
   * Usable directly when a PreferenceCache is already available, bypassing the provider.
   */
  public static IntroViewModel newInstance(PreferenceCache preferences) {
    return new IntroViewModel(preferences);
  }
}
