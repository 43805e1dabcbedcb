/*
 * Shows a settings page with a top bar and two switch rows, one for notifications and one for dark
 * mode, separated by divider lines. Each switch has its own local Compose state, seeded once from
 * SettingsState. On a toggle it flips that value, runs its side effect (starting or stopping
 * reminders through RemindersManager, or calling onDarkModeChanged), and then reports the new
 * value to the caller as a SettingsEvent.
 */
package rs.quatanex.birthdayreminder.ui.screens.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.notifications.RemindersManager
import rs.quatanex.birthdayreminder.ui.components.HorizontalLine
import rs.quatanex.birthdayreminder.ui.components.TopBar
import rs.quatanex.birthdayreminder.ui.theme.red

@Composable
fun SettingsScreen(
    settingsState: SettingsState,
    onEvent: (SettingsEvent) -> Unit,
    onBackClick: () -> Unit,
    onDarkModeChanged: (Boolean) -> Unit
) {
    // The context is read during composition so the notification switch's click lambda can pass it
    // to RemindersManager later.
    val context = LocalContext.current
    // remember uses settingsState only on first composition, so later changes to
    // isNotificationsEnabled do not move this switch. For example, if the screen first composes
    // with false and the state later becomes true, the switch still shows false while it stays in
    // composition.
    var notificationsSwitchState by remember { mutableStateOf(settingsState.isNotificationsEnabled) }
    // Same one-time seeding as the notification switch: the dark mode switch follows its own local
    // value, not later updates to settingsState.isInDarkMode.
    var darkModeSwitchState by remember { mutableStateOf(settingsState.isInDarkMode) }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.background)
                .padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The settings icon is hidden because this is already the settings page, and the back
            // button hands navigation to the caller through onBackClick.
            TopBar(
                displaySettingsIcon = false,
                displayBackButton = true,
                title = stringResource(R.string.string_settings),
                subtitle = stringResource(R.string.string_change_the_app_preferences),
                onBackClick = onBackClick
            )

            HorizontalLine()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.string_enable_notifications),
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 18.sp
                    )
                )

                // checked is bound to the local state, so negating it gives the same value as the
                // lambda's ignored Boolean argument.
                Switch(
                    checked = notificationsSwitchState,
                    onCheckedChange = {
                        notificationsSwitchState = !notificationsSwitchState

                        if (notificationsSwitchState) {
                            RemindersManager.startReminder(context)
                        } else {
                            RemindersManager.stopReminder(context)
                        }

                        onEvent(
                            SettingsEvent.ChangeNotificationSetting(
                                notificationsSwitchState
                            )
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = red,
                        checkedTrackColor = MaterialTheme.colorScheme.onBackground,
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = MaterialTheme.colorScheme.onBackground
                    )
                )
            }

            HorizontalLine()

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = stringResource(R.string.string_dark_mode),
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 18.sp
                    )
                )

                // The dark mode switch uses the same local flip and red/gray thumb colours as the
                // notification row.
                Switch(
                    checked = darkModeSwitchState,
                    onCheckedChange = {
                        darkModeSwitchState = !darkModeSwitchState
                        onDarkModeChanged(darkModeSwitchState)
                        onEvent(
                            SettingsEvent.ChangeDarkModeSetting(
                                darkModeSwitchState
                            )
                        )
                    },
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = red,
                        checkedTrackColor = MaterialTheme.colorScheme.onBackground,
                        uncheckedThumbColor = Color.Gray,
                        uncheckedTrackColor = MaterialTheme.colorScheme.onBackground
                    )
                )
            }

            // A closing divider sits under the last row, so every row is framed by a line above
            // and below.
            HorizontalLine()

        }
    }
}

@Preview
@Composable
fun SettingsScreenPreview() {
    // The preview uses a default SettingsState and no-op callbacks, so toggling here never reaches
    // RemindersManager's caller state or the theme.
    SettingsScreen(
        settingsState = SettingsState(),
        onEvent = {},
        onBackClick = {},
        onDarkModeChanged = {}
    )
}
