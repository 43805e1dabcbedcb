/*
 * Wires the app's dependency-injection component tree, with SingletonC at the root and each child
 * attached by a builder module listed in its parent's modules. The tree runs SingletonC to
 * ActivityRetainedC and ServiceC, ActivityRetainedC to ActivityC and ViewModelC, ActivityC to
 * FragmentC and ViewC, and FragmentC to ViewWithFragmentC. Each parent implements a builder entry
 * point, which is how a component manager obtains a child's builder, so a parent must exist before
 * any child is built. Bindings flow downward: a child sees its ancestors' bindings but not its
 * siblings'.
 */
package rs.quatanex.birthdayreminder;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import rs.quatanex.birthdayreminder.di.DataModule;
import rs.quatanex.birthdayreminder.di.DatabaseModule;
import rs.quatanex.birthdayreminder.ui.MainActivity_GeneratedInjector;
import rs.quatanex.birthdayreminder.ui.screens.add_birthday.AddBirthdayViewModel_HiltModules;
import rs.quatanex.birthdayreminder.ui.screens.home.HomeViewModel_HiltModules;
import rs.quatanex.birthdayreminder.ui.screens.intro.IntroViewModel_HiltModules;
import rs.quatanex.birthdayreminder.ui.screens.settings.SettingsViewModel_HiltModules;
import rs.quatanex.birthdayreminder.ui.screens.splash.SplashViewModel_HiltModules;
import rs.quatanex.birthdayreminder.ui.screens.today_birthday.TodayBirthdayViewModel_HiltModules;

public final class App_HiltComponents {

  /**
   * Private constructor, because the class only groups the nested components and modules.
   */
  private App_HiltComponents() {}

  /**
   * Leaf component with no modules of its own. It becomes a child of FragmentC because FragmentC
   * installs ViewWithFragmentCBuilderModule, so it sees fragment, activity and application
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements
      ViewWithFragmentComponent,
      GeneratedComponent {

    /**
     * Extending the generic builder interface lets ViewWithFragmentCBuilderModule bind this
     * builder under the type that callers request.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through FragmentCBuilderModule. Implementing
   * ViewWithFragmentComponentBuilderEntryPoint is what lets ViewComponentManager reach the builder
   * for views created inside a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Child of ActivityC through ViewCBuilderModule, so unlike ViewWithFragmentC it has no fragment
   * bindings in scope.
   */
  @Subcomponent
  public abstract static class ViewC implements
      ViewComponent,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of each of the six screen view models plus the view-model factory
   * module. Their matching KeyModules are installed one level up, in ActivityRetainedC, the parent
   * that builds this component.
   */
  @Subcomponent(
      modules = {
          AddBirthdayViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          IntroViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TodayBirthdayViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements
      ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Child of ActivityRetainedC and parent of FragmentC and ViewC through the two builder modules
   * listed here. Because it implements MainActivity_GeneratedInjector, injecting MainActivity
   * needs an ActivityC, which in turn needs the retained component above it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent,
      MainActivity_GeneratedInjector {

    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Carries the activity-retained scope, so a binding with that scope yields one instance per
   * retained component rather than one per ActivityC. As parent of both ActivityC and ViewModelC
   * it lets them share those instances, and it installs each screen view model's KeyModule.
   */
  @Subcomponent(
      modules = {
          AddBirthdayViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HiltWrapper_SavedStateHandleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          IntroViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TodayBirthdayViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements
      ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Attached directly to SingletonC by ServiceCBuilderModule, so a service component sees
   * application bindings only and none from the activity branch.
   */
  @Subcomponent
  public abstract static class ServiceC implements
      ServiceComponent,
      GeneratedComponent {

    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Root component, marked singleton so bindings with that scope live as long as it does.
   * DataModule and DatabaseModule installed here are visible to every component in the tree, and
   * implementing App_GeneratedInjector puts injectApp on this root.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DataModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent,
      App_GeneratedInjector {
  }

  /**
   * Each builder module names one subcomponent, which makes it a child of whichever component
   * lists the module. It also binds the subcomponent's concrete builder to the generic builder
   * type the managers look up.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {

    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder viewWithFragmentCBuilder);
  }

  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {

    /**
     * Installed in ActivityC, so FragmentComponentBuilder resolves to FragmentC.Builder only in
     * ActivityC and its descendants.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder fragmentCBuilder);
  }

  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {

    /**
     * Also installed in ActivityC, giving it a second child alongside FragmentC.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder viewCBuilder);
  }

  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {

    /**
     * Installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC rather than its
     * child and cannot see activity bindings.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder viewModelCBuilder);
  }

  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {

    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder activityCBuilder);
  }

  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {

    /**
     * Installed in SingletonC, and it is the only link from the root to the activity branch.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder activityRetainedCBuilder);
  }

  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {

    /**
     * Installed in SingletonC beside the retained builder, which makes ServiceC and
     * ActivityRetainedC siblings.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder serviceCBuilder);
  }
}
