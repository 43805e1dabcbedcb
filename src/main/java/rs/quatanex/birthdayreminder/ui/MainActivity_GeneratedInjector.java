/*
 * Declares the hook a component implements to fill MainActivity's injected members.
 */
package rs.quatanex.birthdayreminder.ui;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
