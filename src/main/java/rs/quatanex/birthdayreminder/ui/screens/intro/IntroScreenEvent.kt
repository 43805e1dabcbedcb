/*
 * The only intro screen event, signalling that the intro was completed.
 */
package rs.quatanex.birthdayreminder.ui.screens.intro

sealed class IntroScreenEvent {
    object OnIntroFinished : IntroScreenEvent()
}
