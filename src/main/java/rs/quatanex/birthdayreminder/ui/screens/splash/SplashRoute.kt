/*
 * Binds the splash screen to a Hilt-provided view model, forwarding its events and letting the
 * model choose between the home and intro routes.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun SplashRoute(
    model: SplashViewModel = hiltViewModel(),
    onNavigateToHome: () -> Unit,
    onNavigateToIntro: () -> Unit
) {
    SplashScreen(
        state = model.splashState.value,
        onEvent = model::onEvent,
        onNavigateNext = {
            model.handleContinue(
                onNavigateToHome = onNavigateToHome,
                onNavigateToIntro = onNavigateToIntro
            )
        }
    )
}
