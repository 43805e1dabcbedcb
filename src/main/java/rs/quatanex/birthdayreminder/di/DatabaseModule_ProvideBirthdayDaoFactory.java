/*
 * Supplies BirthdayDao from a BirthdayDatabase. Each get() call pulls the database from its
 * provider and asks the DatabaseModule singleton for the DAO, so the database binding must resolve
 * before a DAO can be made.
 */
package rs.quatanex.birthdayreminder.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rs.quatanex.birthdayreminder.data.db.BirthdayDao;
import rs.quatanex.birthdayreminder.data.db.BirthdayDatabase;

public final class DatabaseModule_ProvideBirthdayDaoFactory implements Factory<BirthdayDao> {
  private final Provider<BirthdayDatabase> roomDatabaseProvider;

  public DatabaseModule_ProvideBirthdayDaoFactory(
      Provider<BirthdayDatabase> roomDatabaseProvider) {
    this.roomDatabaseProvider = roomDatabaseProvider;
  }

  @Override
  public BirthdayDao get() {
    // Whether successive DAOs come from the same database depends on how roomDatabaseProvider is
    // scoped, not on this class.
    return provideBirthdayDao(roomDatabaseProvider.get());
  }

  public static DatabaseModule_ProvideBirthdayDaoFactory create(
      Provider<BirthdayDatabase> roomDatabaseProvider) {
    return new DatabaseModule_ProvideBirthdayDaoFactory(roomDatabaseProvider);
  }

  public static BirthdayDao provideBirthdayDao(BirthdayDatabase roomDatabase) {
    // A null DAO from the module triggers an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideBirthdayDao(roomDatabase));
  }
}
