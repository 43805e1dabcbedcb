/*
 * Makes SplashViewModel known to Hilt's view model lookup: BindsModule maps its qualified class
 * name to the instance as a ViewModel, and KeyModule contributes that name to the key set.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class SplashViewModel_HiltModules {
  private SplashViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("rs.quatanex.birthdayreminder.ui.screens.splash.SplashViewModel")
    public abstract ViewModel binds(SplashViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "rs.quatanex.birthdayreminder.ui.screens.splash.SplashViewModel";
    }
  }
}
