/*
 * Renders the home screen: a scrolling list of birthdays grouped under month headers, with a
 * floating add button over it. Data comes in only through homeState. User actions go out through
 * callbacks, and the one request for data goes out as an event. The list's scroll state is shared
 * with the floating button, and a today's-birthday flag in the state can trigger navigation.
 */
package rs.quatanex.birthdayreminder.ui.screens.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.ui.components.BirthdayItem
import rs.quatanex.birthdayreminder.ui.components.FabButton
import rs.quatanex.birthdayreminder.ui.components.HorizontalLine
import rs.quatanex.birthdayreminder.ui.components.MonthItem
import rs.quatanex.birthdayreminder.ui.components.TopBar
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme
import rs.quatanex.birthdayreminder.utils.getMonthName

@Composable
fun HomeScreen(
    homeState: HomeScreenState,
    onEvent: (HomeScreenEvent) -> Unit,
    onSettingsClick: () -> Unit,
    onAddBirthdayClick: () -> Unit,
    onBirthdayClick: (Birthday) -> Unit,
    navigateToTodayBirthdayScreen: () -> Unit,
    isClickedTodayBirthdayFirstTime: Boolean
) {

    val context = LocalContext.current

    // Because the key `true` never changes, GetData is sent once when the screen enters
    // composition, not again on each recomposition with new state.
    LaunchedEffect(key1 = true) {
        onEvent(HomeScreenEvent.GetData)
    }

    // Keyed on the flag, so this check runs again only when the flag changes, for example from
    // false to true once data arrives.
    LaunchedEffect(key1 = homeState.isTodaySomeonesBirthday) {
        val isTodaySomeonesBirthday = homeState.isTodaySomeonesBirthday
        // Navigation happens only while isClickedTodayBirthdayFirstTime is false, so the caller
        // controls whether the automatic jump can happen again.
        if (!isClickedTodayBirthdayFirstTime && isTodaySomeonesBirthday) {
            navigateToTodayBirthdayScreen()
        }
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // Created outside the LazyColumn so the same instance can also be passed to FabButton
        // below.
        val lazyListState = rememberLazyListState()
        LazyColumn(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(15.dp),
            state = lazyListState,
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {

            // Every key in this LazyColumn must be unique, so these fixed keys must not equal any
            // month name or birthday id.
            item(
                key = ("top_bar")
            ) {
                TopBar(
                    displaySettingsIcon = true,
                    title = stringResource(id = R.string.string_reminder),
                    subtitle = stringResource(id = R.string.string_reminder_subtitle),
                    onSettingsClick = onSettingsClick
                )
            }
            item(
                key = "line",
                content = {
                    HorizontalLine()
                }
            )
            // Months are numbered 0 to 11 here; the same numbers are used as birthdaysMap keys and
            // passed to getMonthName.
            for(monthNumber in 0..11) {
                // The localized name is also used as this header's item key.
                val monthName = monthNumber.getMonthName(context)
                item(
                    key = monthName
                ) {
                    MonthItem(
                        monthName = monthName
                    )
                }
                // A month with no map entry shows only its header; each birthday is keyed by its
                // id, so ids must be unique across all months.
                homeState.birthdaysMap[monthNumber]?.let { listOfBirthdaysInThatMonth ->
                    items(
                        count = listOfBirthdaysInThatMonth.size,
                        key = {
                            listOfBirthdaysInThatMonth[it].id
                        }
                    ) {
                        BirthdayItem(
                            birthday = listOfBirthdaysInThatMonth[it],
                            onClick = onBirthdayClick
                        )
                    }
                }
            }
        }
        // Surface lays out its children as a Box, so the button is drawn after the list and sits
        // on top of it, centred at the bottom.
        FabButton(
            state = lazyListState,
            modifier = Modifier
                .wrapContentSize(
                    Alignment.BottomCenter
                )
                .padding(bottom = 15.dp),
            onFabClick = onAddBirthdayClick
        )
    }
}

/**
 * Uses a default HomeScreenState and no-op callbacks, so any navigation or click does nothing in
 * the preview.
 */
@Preview
@Composable
fun HomeScreenPreview() {
    QuatanexBirthdayReminderTheme {
        HomeScreen(
            onEvent = {},
            homeState = HomeScreenState(),
            onSettingsClick = {},
            onAddBirthdayClick = {},
            onBirthdayClick = {},
            navigateToTodayBirthdayScreen = {},
            isClickedTodayBirthdayFirstTime = false
        )
    }
}
