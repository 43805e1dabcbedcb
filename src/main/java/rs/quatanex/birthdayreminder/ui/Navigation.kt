/*
 * Builds the app's navigation graph, mapping each route string to a screen composable and wiring
 * the screens' callbacks to one shared NavHostController. Control starts at splash and moves once
 * to intro or home, with the earlier screen removed from the back stack. From home it branches to
 * settings, the add birthday screen and today's birthday screen, and each of these returns by
 * popping the back stack. The dark mode callback is handed through unchanged to settings.
 */
package rs.quatanex.birthdayreminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import rs.quatanex.birthdayreminder.ui.Destinations.ADD_BIRTHDAY_ROUTE
import rs.quatanex.birthdayreminder.ui.Destinations.HOME_ROUTE
import rs.quatanex.birthdayreminder.ui.Destinations.INTRO_ROUTE
import rs.quatanex.birthdayreminder.ui.Destinations.SETTINGS_ROUTE
import rs.quatanex.birthdayreminder.ui.Destinations.SPLASH_ROUTE
import rs.quatanex.birthdayreminder.ui.Destinations.TODAY_BIRTHDAY_ROUTE
import rs.quatanex.birthdayreminder.ui.screens.add_birthday.AddBirthdayRoute
import rs.quatanex.birthdayreminder.ui.screens.home.HomeRoute
import rs.quatanex.birthdayreminder.ui.screens.intro.IntroRoute
import rs.quatanex.birthdayreminder.ui.screens.settings.SettingsRoute
import rs.quatanex.birthdayreminder.ui.screens.splash.SplashRoute
import rs.quatanex.birthdayreminder.ui.screens.today_birthday.TodayBirthdayRoute

@Composable
fun BirthdayReminderNavHost(
    controller: NavHostController = rememberNavController(),
    onDarkModeChanged: (Boolean) -> Unit
) {
    // The query argument is optional, so this pattern matches both the bare ADD_BIRTHDAY_ROUTE
    // sent by the add button and a route such as "...?birthdayId=7" sent when a birthday is
    // tapped.
    val address = "$ADD_BIRTHDAY_ROUTE?birthdayId={birthdayId}"
    NavHost(navController = controller, startDestination = SPLASH_ROUTE) {
        composable(route = SPLASH_ROUTE) {
            SplashRoute(
                onNavigateToIntro = {
                    controller.navigate(INTRO_ROUTE) {
                        // With inclusive set, splash itself is popped as well, so Back from intro
                        // or home never returns to splash.
                        popUpTo(SPLASH_ROUTE) {
                            inclusive = true
                        }
                    }
                },
                onNavigateToHome = {
                    controller.navigate(HOME_ROUTE) {
                        popUpTo(SPLASH_ROUTE) {
                            inclusive = true
                        }
                    }
                },
            )
        }
        // Both callbacks take intro off the back stack, so Back from home leaves the app.
        composable(route = INTRO_ROUTE) {
            IntroRoute(
                onSkipClick = { controller.navigate(HOME_ROUTE) { popUpTo(INTRO_ROUTE) { inclusive = true } } },
                onGetStartedClick = { controller.navigate(HOME_ROUTE) { popUpTo(INTRO_ROUTE) { inclusive = true } } }
            )
        }
        composable(route = HOME_ROUTE) {
            HomeRoute(
                onSettingsClick = {
                    controller.navigate(SETTINGS_ROUTE)
                },
                onAddBirthdayClick = {
                    controller.navigate(ADD_BIRTHDAY_ROUTE)
                },
                onBirthdayClick = {
                    controller.navigate("$ADD_BIRTHDAY_ROUTE?birthdayId=${it.id}")
                },
                navigateToTodayBirthdayScreen = {
                    controller.navigate(TODAY_BIRTHDAY_ROUTE)
                }
            )
        }
        composable(route = address, arguments = listOf(navArgument("birthdayId") {
            type = NavType.StringType
            // Nullable with a null default lets the bare route resolve with no birthdayId, so the
            // screen receives a null id.
            nullable = true
            defaultValue = null
        })) { backStackEntry ->
            val birthdayId = remember {
                backStackEntry.arguments?.getString("birthdayId")
            }
            AddBirthdayRoute(
                onBackClick = { controller.popBackStack() },
                id = birthdayId?.toInt(),
                onAddBirthdayClick = { controller.popBackStack() }
            )
        }
        composable(route = SETTINGS_ROUTE) {
            SettingsRoute(
                onBackClick = { controller.popBackStack() },
                onDarkModeChanged = onDarkModeChanged
            )
        }

        composable(route = TODAY_BIRTHDAY_ROUTE) {
            // Popping returns to the screen that navigated here, which in this graph is home.
            TodayBirthdayRoute(onOkClick = {
                controller.popBackStack()
            })
        }
    }
}
