/*
 * An empty final class with no members, state or behavior.
 */
package rs.quatanex.birthdayreminder;

public final class App_ComponentTreeDeps {
}
