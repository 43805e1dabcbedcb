/*
 * Builds MainRepositoryImpl objects for the dependency graph. Each get() call pulls a BirthdayDao
 * from the held provider and passes it to newInstance, so every call yields a new repository.
 */
package rs.quatanex.birthdayreminder.data.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.db.BirthdayDao;

public final class MainRepositoryImpl_Factory implements Factory<MainRepositoryImpl> {
  private final Provider<BirthdayDao> daoProvider;

  public MainRepositoryImpl_Factory(Provider<BirthdayDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public MainRepositoryImpl get() {
    // The DAO is fetched at call time rather than at construction, so the provider's scoping
    // decides whether DAOs are shared.
    return newInstance(daoProvider.get());
  }

  public static MainRepositoryImpl_Factory create(Provider<BirthdayDao> daoProvider) {
    return new MainRepositoryImpl_Factory(daoProvider);
  }

  public static MainRepositoryImpl newInstance(BirthdayDao dao) {
    return new MainRepositoryImpl(dao);
  }
}
