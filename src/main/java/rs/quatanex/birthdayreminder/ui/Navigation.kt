package rs.quatanex.birthdayreminder.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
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
    val splash = "splash"
    val intro = "intro"
    val home = "home"
    val settings = "route"
    val addBirthday = "add_birthday"
    // Query parameter is optional, so plain "add_birthday" opens add mode with a null id, while
    // "add_birthday?birthdayId=5" opens edit mode for id 5.
    val address = "$addBirthday?birthdayId={birthdayId}"
    NavHost(navController = controller, startDestination = splash) {
        composable(route = splash) {
            SplashRoute(
                onNavigateToIntro = {
                    controller.navigate(intro) {
                        // Removing splash from the back stack keeps Back from returning to it.
                        popUpTo(splash) {
                            inclusive = true
                        }
                    }
                },
                onNavigateToHome = {
                    controller.navigate(home) {
                        popUpTo(splash) {
                            inclusive = true
                        }
                    }
                },
            )
        }
        // Both callbacks take intro off the back stack, so Back from home leaves the app.
        composable(route = intro) {
            IntroRoute(
                onSkipClick = { controller.navigate(home) { popUpTo(intro) { inclusive = true } } },
                onGetStartedClick = { controller.navigate(home) { popUpTo(intro) { inclusive = true } } }
            )
        }
        composable(route = home) {
            HomeRoute(
                onSettingsClick = {
                    controller.navigate(settings)
                },
                onAddBirthdayClick = {
                    controller.navigate(addBirthday)
                },
                onBirthdayClick = {
                    controller.navigate("$addBirthday?birthdayId=${it.id}")
                },
                navigateToTodayBirthdayScreen = {
                    controller.navigate("today_birthday")
                }
            )
        }
        composable(route = address, arguments = listOf(navArgument("birthdayId") {
            type = NavType.StringType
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
        composable(route = settings) {
            SettingsRoute(
                onBackClick = { controller.popBackStack() },
                onDarkModeChanged = onDarkModeChanged
            )
        }

        // This literal must match the string passed to navigate from home.
        composable(route = "today_birthday") {
            TodayBirthdayRoute(onOkClick = {
                controller.popBackStack()
            })
        }
    }
}
