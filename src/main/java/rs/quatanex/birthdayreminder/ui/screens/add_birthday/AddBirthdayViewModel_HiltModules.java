/*
 * Registers AddBirthdayViewModel with Hilt's view model lookup. BindsModule puts the instance into
 * a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to a
 * key set.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AddBirthdayViewModel_HiltModules {
  /**
   * Only a container for the nested modules, so it cannot be instantiated.
   */
  private AddBirthdayViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("rs.quatanex.birthdayreminder.ui.screens.add_birthday.AddBirthdayViewModel")
    public abstract ViewModel binds(AddBirthdayViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Identical to the StringKey on binds above; keeping the two strings equal keeps the key-set
      // entry paired with the map entry.
      return "rs.quatanex.birthdayreminder.ui.screens.add_birthday.AddBirthdayViewModel";
    }
  }
}
