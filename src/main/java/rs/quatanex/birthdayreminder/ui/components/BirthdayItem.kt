/*
 * Renders one birthday as a clickable rounded card: a cake image, then a column with the name and
 * the age reached on the next birthday, a countdown line and an optional note, and finally the day
 * and month on the right. The countdown text comes from daysUntilNextBirthday: zero and one get
 * their own red strings, and any other count is formatted into a string resource. A preview
 * composable builds a sample Birthday and shows the card inside the app theme.
 */
package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.Calendar

import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.domain.model.Birthday
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme
import rs.quatanex.birthdayreminder.ui.theme.Red
import rs.quatanex.birthdayreminder.utils.daysUntilNextBirthday
import rs.quatanex.birthdayreminder.utils.toFormattedString
import rs.quatanex.birthdayreminder.utils.yearsOnNextBirthday

@Composable
fun BirthdayItem(
    birthday: Birthday,
    onClick: (Birthday) -> Unit
) {
    // Modifier order matters here: clickable comes before clip, so the touch area and ripple use
    // the unclipped rectangle, while background follows clip and is drawn rounded; padding comes
    // last, so it insets the content, not the background.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick(birthday) }
            .clip(RoundedCornerShape(15.dp))
            .background(MaterialTheme.colorScheme.onBackground)
            .padding(15.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = R.drawable.birthday_cake),
            contentDescription = "avatar",
            modifier = Modifier
                .size(48.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
        Spacer(modifier = Modifier.width(10.dp))
        // weight(1f) gives this column all width left after the image and spacer, which keeps the
        // date text pinned to the right edge instead of being pushed out by a long name.
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Two AnnotatedStrings are joined so the name and the age part can be styled
            // separately: the name in onSecondary at 18sp, then " (<turns text> N)" in bold red,
            // where N is yearsOnNextBirthday. The bodyLarge Medium style applies to whatever a
            // span does not override.
            Text(
                text = AnnotatedString(
                    text = birthday.name,
                    spanStyle = SpanStyle(
                        color = MaterialTheme.colorScheme.onSecondary,
                        fontSize = 18.sp
                    )
                )
                    .plus(
                        AnnotatedString(
                            text = " (${stringResource(id = R.string.string_turns)} ${
                                birthday.birthdayDate.yearsOnNextBirthday()
                            })",
                            spanStyle = SpanStyle(
                                color = Red,
                                fontWeight = FontWeight.Bold
                            )
                        )
                    ),
                style = MaterialTheme.typography.bodyLarge.copy(
                    fontWeight = FontWeight.Medium
                )
            )

            Spacer(modifier = Modifier.height(4.dp))

            // The day count is recomputed in each condition; for example 0 shows the today string,
            // 1 shows the tomorrow string, and 5 falls to the last branch.
            if (birthday.birthdayDate.daysUntilNextBirthday() == 0) {
                Text(
                    text = stringResource(id = R.string.string_today_is_his_her_birthday),
                    color = Red, style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp
                    )
                )
            } else if (birthday.birthdayDate.daysUntilNextBirthday() == 1) {
                Text(
                    text = stringResource(id = R.string.string_tomorrow_is_his_her_birthday),
                    color = Red,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp
                    )
                )
            } else {
                // The count is passed as a format argument, so a result of 5 is placed into the
                // resource's placeholder.
                Text(
                    text = stringResource(
                        id = R.string.string_birthday_coming_up_in_days,
                        birthday.birthdayDate.daysUntilNextBirthday()
                    ),
                    color = MaterialTheme.colorScheme.onSecondary,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp
                    )
                )
            }

            // This spacer is added even when there is no note, so a 4dp gap always follows the
            // countdown line.
            Spacer(modifier = Modifier.height(4.dp))

            birthday.note?.let { note ->
                Text(
                    text = note,
                    color = MaterialTheme.colorScheme.onSecondary,
                    style = TextStyle(
                        fontWeight = FontWeight.Normal,
                        fontSize = 14.sp
                    )
                )
            }
        }
        // The fixed "dd/MM" pattern turns 7 April into "07/04"; no year is shown.
        Text(
            text = birthday.birthdayDate.toFormattedString("dd/MM"),
            color = Color.Red,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold
        )
    }
}

@Preview
@Composable
fun BirthdayItemPreview() {
    // Only year, month and day are set, so the time of day stays at the current time, and the
    // countdown shown in the preview depends on the day it is rendered.
    val todayCal = Calendar.getInstance()
    todayCal.set(Calendar.YEAR, 1999)
    // Calendar months start at zero, so 3 means April.
    todayCal.set(Calendar.MONTH, 3)
    todayCal.set(Calendar.DAY_OF_MONTH, 7)
    val todayDate = todayCal.time

    // A non-null note is given so the preview also shows the note line.
    val birthday = Birthday(
        name = "Jane Doe",
        birthdayDate = todayDate,
        note = "Text him message in the early morning!"
    )
    QuatanexBirthdayReminderTheme() {
        BirthdayItem(
            birthday = birthday,
            onClick = {}
        )
    }
}
