/*
 * Hands a Hilt-supplied view model's current state to TodayBirthdayScreen, sends screen events
 * back to the model's onEvent, and passes the OK action up to the caller.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun TodayBirthdayRoute(
    model: TodayBirthdayViewModel = hiltViewModel(),
    onOkClick:()->Unit,
) {
    TodayBirthdayScreen(
        todayBirthdayState = model.todayBirthdayState.value,
        onEvent = model::onEvent,
        onOkClick = onOkClick

    )
}
