/*
 * Route strings for the navigation graph, kept as constants so every navigation call uses the same
 * value.
 */
package rs.quatanex.birthdayreminder.ui

object Destinations {
    const val INTRO_ROUTE: String = "intro"
    const val HOME_ROUTE: String = "home"
    const val SPLASH_ROUTE: String = "splash"
    const val ADD_BIRTHDAY_ROUTE: String = "add_birthday"
    const val SETTINGS_ROUTE: String = "route"
    const val TODAY_BIRTHDAY_ROUTE: String = "today_birthday"
}
