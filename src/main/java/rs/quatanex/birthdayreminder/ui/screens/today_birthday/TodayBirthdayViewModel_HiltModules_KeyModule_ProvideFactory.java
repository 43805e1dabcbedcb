/*
 * Supplies the TodayBirthdayViewModel key string to the graph: get() and the static provide() both
 * return KeyModule's constant after a non-null check.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TodayBirthdayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TodayBirthdayViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TodayBirthdayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the single shared factory until create() first runs; the factory
   * keeps no state, so one instance serves every caller.
   */
  private static final class InstanceHolder {
    private static final TodayBirthdayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayBirthdayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
