/*
 * Handles intro screen events by writing to the preference cache: finishing the intro clears the
 * first-run flag.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import rs.quatanex.birthdayreminder.data.PreferenceCache

/**
 * The [ViewModel] for the intro screen.
 *
 * @property preferences preference cache
 */
@HiltViewModel
class IntroViewModel @Inject constructor(
    private val preferences: PreferenceCache
) : ViewModel() {

    fun onEvent(event: IntroScreenEvent) {
        when (event) {
            IntroScreenEvent.OnIntroFinished -> {
                // Once this sets firstRun to false, nothing in this class sets it back to true.
                preferences.firstRun = false
            }
        }
    }
}
