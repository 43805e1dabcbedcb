/*
 * Connects the home screen to its Hilt-provided HomeViewModel by reading the current home state
 * and sending events to the model's onEvent. The navigation callbacks pass through unchanged.
 */
package rs.quatanex.birthdayreminder.ui.screens.home

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import rs.quatanex.birthdayreminder.domain.model.Birthday

@Composable
fun HomeRoute(
    model: HomeViewModel = hiltViewModel(),
    onSettingsClick: () -> Unit,
    onAddBirthdayClick: () -> Unit,
    onBirthdayClick: (Birthday) -> Unit,
    navigateToTodayBirthdayScreen: () -> Unit
) {
    val state = model.homeState.value
    val onEvent = model::onEvent

    HomeScreen(
        homeState = state,
        onEvent = onEvent,
        onSettingsClick = onSettingsClick,
        onAddBirthdayClick = onAddBirthdayClick,
        onBirthdayClick = onBirthdayClick,
        navigateToTodayBirthdayScreen = navigateToTodayBirthdayScreen,
        isClickedTodayBirthdayFirstTime = model.isClickedTodayBirthdayFirstTime()
    )
}
