/*
 * Builds TodayBirthdayViewModel instances: get() resolves a MainRepository and a PreferenceCache
 * from the stored providers and passes them to newInstance. Unlike the splash factory, the
 * repository comes first here, matching this constructor's parameter order.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.PreferenceCache;
import rs.quatanex.birthdayreminder.domain.repository.MainRepository;

public final class TodayBirthdayViewModel_Factory implements Factory<TodayBirthdayViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  private final Provider<PreferenceCache> preferenceProvider;

  public TodayBirthdayViewModel_Factory(Provider<MainRepository> repositoryProvider,
      Provider<PreferenceCache> preferenceProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public TodayBirthdayViewModel get() {
    // Each call resolves both dependencies again and builds a new view model, so any reuse of
    // instances must happen outside this factory.
    return newInstance(repositoryProvider.get(), preferenceProvider.get());
  }

  public static TodayBirthdayViewModel_Factory create(
      Provider<MainRepository> repositoryProvider,
      Provider<PreferenceCache> preferenceProvider) {
    return new TodayBirthdayViewModel_Factory(repositoryProvider, preferenceProvider);
  }

  public static TodayBirthdayViewModel newInstance(MainRepository repository,
      PreferenceCache preference) {
    return new TodayBirthdayViewModel(repository, preference);
  }
}
