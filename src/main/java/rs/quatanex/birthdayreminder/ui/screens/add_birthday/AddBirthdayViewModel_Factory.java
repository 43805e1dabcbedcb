/*
 * Creates AddBirthdayViewModel objects wired with a MainRepository. create() wraps a provider
 * whose repository is read each time get() runs, while newInstance builds directly from a
 * repository already in hand.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.domain.repository.MainRepository;

public final class AddBirthdayViewModel_Factory implements Factory<AddBirthdayViewModel> {
  private final Provider<MainRepository> repositoryProvider;

  public AddBirthdayViewModel_Factory(Provider<MainRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddBirthdayViewModel get() {
    // Every call constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static AddBirthdayViewModel_Factory create(
      Provider<MainRepository> repositoryProvider) {
    return new AddBirthdayViewModel_Factory(repositoryProvider);
  }

  public static AddBirthdayViewModel newInstance(MainRepository repository) {
    return new AddBirthdayViewModel(repository);
  }
}
