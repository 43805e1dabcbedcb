/*
 * Defines splash screen events; the only one reports whether a permission was granted.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash

sealed class SplashScreenEvent {
    data class PermissionGranted(val isGranted: Boolean) : SplashScreenEvent()
}
