/*
 * Events the home screen sends through onEvent; GetData requests its data.
 */
package rs.quatanex.birthdayreminder.ui.screens.home

sealed class HomeScreenEvent {

    object GetData: HomeScreenEvent()

}
