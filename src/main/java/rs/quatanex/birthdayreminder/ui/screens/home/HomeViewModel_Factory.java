/*
 * Creates HomeViewModel objects that need both a MainRepository and a PreferenceCache. get() pulls
 * one value from each provider and passes them to newInstance.
 */
package rs.quatanex.birthdayreminder.ui.screens.home;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;
import rs.quatanex.birthdayreminder.domain.repository.MainRepository;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<PreferenceCache> preferenceProvider;

  public HomeViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<PreferenceCache> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public HomeViewModel get() {
    // Both providers are read on every call. The argument order, repository then preference, must
    // match the HomeViewModel constructor's parameter order.
    return newInstance(repositoryProvider.get(), preferenceProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<MainRepository> repositoryProvider,
      Provider<PreferenceCache> preferenceProvider) {
    return new HomeViewModel_Factory(repositoryProvider, preferenceProvider);
  }

  public static HomeViewModel newInstance(MainRepository repository,
      PreferenceCache preference) {
    // Each call builds a separate view model from whatever instances it is handed.
    return new HomeViewModel(repository, preference);
  }
}
