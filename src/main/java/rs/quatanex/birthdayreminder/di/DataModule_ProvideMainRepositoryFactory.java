/*
 * Supplies the MainRepository binding by delegating to the DataModule singleton's
 * provideMainRepository. Each get() call passes it a BirthdayDao taken fresh from the held
 * provider.
 */
package rs.quatanex.birthdayreminder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.db.BirthdayDao;
import rs.quatanex.birthdayreminder.domain.repository.MainRepository;

public final class DataModule_ProvideMainRepositoryFactory implements Factory<MainRepository> {
  private final Provider<BirthdayDao> daoProvider;

  public DataModule_ProvideMainRepositoryFactory(Provider<BirthdayDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MainRepository get() {
    return provideMainRepository(daoProvider.get());
  }

  public static DataModule_ProvideMainRepositoryFactory create(Provider<BirthdayDao> daoProvider) {
    return new DataModule_ProvideMainRepositoryFactory(daoProvider);
  }

  public static MainRepository provideMainRepository(BirthdayDao dao) {
    // checkNotNullFromProvides throws if the module method returns null, so get() never hands a
    // null repository to its callers.
    return Preconditions.checkNotNullFromProvides(DataModule.INSTANCE.provideMainRepository(dao));
  }
}
