/*
 * Builds SplashViewModel instances: get() resolves a PreferenceCache and a MainRepository from its
 * two providers and hands them to newInstance, which passes them to the constructor in that order.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;
import rs.quatanex.birthdayreminder.domain.repository.MainRepository;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<PreferenceCache> preferencesProvider;

  private final Provider<MainRepository> repositoryProvider;

  public SplashViewModel_Factory(Provider<PreferenceCache> preferencesProvider,
      Provider<MainRepository> repositoryProvider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // Both providers are queried on each call, preferences first, so every get() returns a fresh
    // view model.
    return newInstance(preferencesProvider.get(), repositoryProvider.get());
  }

  /**
   * create only wraps the providers, and nothing is resolved until get() is called.
   */
  public static SplashViewModel_Factory create(Provider<PreferenceCache> preferencesProvider,
      Provider<MainRepository> repositoryProvider) {
    return new SplashViewModel_Factory(preferencesProvider, repositoryProvider);
  }

  public static SplashViewModel newInstance(PreferenceCache preferences,
      MainRepository repository) {
    return new SplashViewModel(preferences, repository);
  }
}
