/*
 * Hilt view model that keeps the splash state as Compose state and updates it from screen events.
 * It also picks the next destination using the first-run preference.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import rs.quatanex.birthdayreminder.data.PreferenceCache
import rs.quatanex.birthdayreminder.domain.repository.MainRepository

@HiltViewModel
class SplashViewModel
@Inject
constructor(
    private val preferences: PreferenceCache,
    private val repository: MainRepository,
) : ViewModel() {
    // State
    private val _splashState = mutableStateOf(SplashScreenState())
    // Read-only view of the same state object, so only onEvent can change it.
    val splashState: State<SplashScreenState> = _splashState
    // Event handler
    fun onEvent(event: SplashScreenEvent) {
        // The when has a single branch, covering the one event type shown.
        when (event) {
            is SplashScreenEvent.PermissionGranted -> {
                // copy keeps any other fields and replaces the state object, so Compose readers
                // see the change.
                _splashState.value = _splashState.value.copy(permissionGranted = event.isGranted)
            }
        }
    }

    // The caller supplies both destinations, and exactly one of them is invoked per call.
    fun handleContinue(onNavigateToHome: () -> Unit, onNavigateToIntro: () -> Unit){
        // A true firstRun sends the user to the intro, and any other value sends them to home.
        if (preferences.firstRun) {
            onNavigateToIntro()
        } else {
            onNavigateToHome()
        }
    }
}
