/*
 * Supplies the AddBirthdayViewModel key string for the key set. get() and provide() both defer to
 * KeyModule.provide() with a null check.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBirthdayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBirthdayViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    // Returns one shared instance. InstanceHolder loads, and so creates it, only on the first
    // call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBirthdayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBirthdayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBirthdayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
