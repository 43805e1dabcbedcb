/*
 * Shows a full-screen notice that someone has a birthday today, with a one-shot Lottie animation
 * behind centred text and a button in the bottom-end corner. On first composition the screen sends
 * GetData through onEvent. The names appear only when the caller recomposes it with a new
 * TodayBirthdayState, whose birthdayNames string is shown as is between two fixed resource
 * strings. The button just calls onOkClick, so what happens next is up to the caller.
 */
package rs.quatanex.birthdayreminder.ui.screens.today_birthday

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.ui.components.IconTextButton
import rs.quatanex.birthdayreminder.ui.theme.LightRed

@Composable
fun TodayBirthdayScreen(todayBirthdayState: TodayBirthdayState, onEvent: (TodayBirthdayScreenEvent) -> Unit, onOkClick: () -> Unit) {
    // The raw animation resource loads asynchronously and arrives as state, so the screen
    // recomposes once it is ready.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.today_birthday))
    // With iterations = 1 the progress runs from 0 to 1 once and then stays at the last frame. It
    // does not loop while the screen stays open.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        restartOnPlay = true,
        speed = 1f,
        iterations = 1
    )

    // The key is a constant, so the effect starts once when the screen enters composition and not
    // on each recomposition. GetData is therefore sent again only if the screen leaves composition
    // and comes back.
    LaunchedEffect(true) {
        onEvent(TodayBirthdayScreenEvent.GetData)
    }

    Surface(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)) {
        // Box draws its children in order, so the animation sits behind the text and the button is
        // drawn on top of both.
        Box(modifier = Modifier.fillMaxSize()) {
            // The animation and the text Column are both centred in the Box, so the 400 dp
            // animation band lies behind the message.
            LottieAnimation(
                composition,
                progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(400.dp)
                    .align(Alignment.Center),
                alignment = Alignment.TopCenter,
                contentScale = ContentScale.Fit

            )

            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(24.dp)
                .align(Alignment.Center),
               horizontalAlignment = Alignment.CenterHorizontally
            ){
                Text(
                    color = LightRed,
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.string_today_is_someone_birthday),
                    style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold)
                )
                Spacer(modifier = Modifier.height(6.dp))
                // Shows whatever birthdayNames holds, which may be an empty string before data
                // arrives.
                Text(
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.Center,
                    text = todayBirthdayState.birthdayNames,
                    style = TextStyle(fontSize = 24.sp)
                )
                Spacer(modifier = Modifier.height(6.dp))
                Text(
                    color = MaterialTheme.colorScheme.onSecondary,
                    textAlign = TextAlign.Center,
                    text = stringResource(id = R.string.string_make_him_her_wish),
                    style = TextStyle(fontSize = 18.sp)
                )
            }

            // Because align comes before padding in the chain, the 24 dp inset keeps the button
            // away from the bottom and end edges.
            IconTextButton(
                modifier = Modifier
                    .wrapContentWidth()
                    .align(Alignment.BottomEnd)
                    .padding(24.dp),
                icon = Icons.Default.Done,
                text = stringResource(id = R.string.string_okay),
                onClick = { onOkClick() }
            )
        }
    }
}

/**
 * The sample state shows that several names arrive already joined into one string.
 */
@Preview
@Composable
fun TodayBirthdayScreenPreview() {
    TodayBirthdayScreen(
        TodayBirthdayState("Jane Doe, John Roe"),
        onEvent = {},
        onOkClick = {}
    )
}
