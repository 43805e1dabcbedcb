/*
 * Events the today-birthday screen sends to its view model; GetData is the only one.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday

sealed class TodayBirthdayScreenEvent{
    object GetData : TodayBirthdayScreenEvent()
}
