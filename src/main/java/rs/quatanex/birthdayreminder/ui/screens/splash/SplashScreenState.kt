/*
 * Holds the splash UI state; permissionGranted starts as true until an event replaces it.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash

data class SplashScreenState(
    val permissionGranted: Boolean = true,
)
