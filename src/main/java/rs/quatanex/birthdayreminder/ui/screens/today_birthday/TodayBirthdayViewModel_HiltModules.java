/*
 * Registers TodayBirthdayViewModel for Hilt's view model lookup by binding it into a ViewModel map
 * under its qualified class name and adding the same name to the key set.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class TodayBirthdayViewModel_HiltModules {
  private TodayBirthdayViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("rs.quatanex.birthdayreminder.ui.screens.today_birthday.TodayBirthdayViewModel")
    public abstract ViewModel binds(TodayBirthdayViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "rs.quatanex.birthdayreminder.ui.screens.today_birthday.TodayBirthdayViewModel";
    }
  }
}
