/*
 * Declares the single method through which an App instance receives its injected dependencies.
 */
package rs.quatanex.birthdayreminder;

public interface App_GeneratedInjector {

  void injectApp(App app);
}
