/*
 * Draws a screen header row: an optional looping cake animation, an optional back arrow, a bold
 * title above a subtitle, and an optional settings gear pushed to the right edge. Boolean flags
 * choose which pieces appear, and the two callbacks receive the clicks. The header keeps no state
 * of its own beyond what Lottie remembers for the animation. A preview renders it with the
 * animation on and the other flags at their defaults.
 */
package rs.quatanex.birthdayreminder.ui.components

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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.ui.theme.LightRed
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme

@Composable
fun TopBar(
  showEmoji: Boolean = false,
  displaySettingsIcon: Boolean = true,
  displayBackButton: Boolean = false,
  title: String,
  subtitle: String,
  onSettingsClick: () -> Unit = {},
  onBackClick: () -> Unit = {},
) {
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.Top,
  ) {
    if (showEmoji) {
      // The composition loads asynchronously from the raw resource and stays null until loading
      // finishes, so the animation can show up a moment after the rest of the header.
      val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(R.raw.cake)
      )
      // Looping forever with isPlaying true keeps the cake moving for as long as showEmoji keeps
      // this branch composed; turning the flag off drops this remembered state.
      val progress by animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever,
        isPlaying = true
      )

      LottieAnimation(
        composition = composition,
        progress = progress,
        modifier = Modifier
          .width(60.dp)
          .height(60.dp)
          .align(Alignment.CenterVertically),
        alignment = Alignment.TopCenter,
        contentScale = ContentScale.Fit,
      )

      Spacer(modifier = Modifier.width(16.dp))
    }

    if (displayBackButton) {
      Icon(
        imageVector = Icons.Default.ArrowBack,
        contentDescription = null,
        modifier = Modifier
          .size(24.dp)
          .clickable(onClick = onBackClick)
          .align(Alignment.CenterVertically),
        tint = MaterialTheme.colorScheme.onSecondary
      )
      Spacer(modifier = Modifier.width(16.dp))
    }

    Column(
      modifier = Modifier.padding(8.dp),
      verticalArrangement = Arrangement.Top,
      horizontalAlignment = Alignment.Start,
    ) {
      // The title colour is the fixed LightRed rather than a colour scheme entry, so it stays the
      // same under any theme, while the subtitle follows onSecondary.
      Text(
        text = title,
        color = LightRed,
        textAlign = TextAlign.Start,
        style = TextStyle(
          fontSize = 30.sp,
          fontWeight = FontWeight.Bold,
        )
      )
      Spacer(modifier = Modifier.height(6.dp))
      Text(
        text = subtitle,
        color = MaterialTheme.colorScheme.onSecondary,
        textAlign = TextAlign.Start,
        style = TextStyle(
          fontSize = 18.sp,
        )
      )
    }

    if (displaySettingsIcon) {
      // This inner row fills whatever width the earlier children leave, so Arrangement.End pushes
      // the gear to the far right. The 24dp top padding lowers it below the row's top edge.
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .padding(start = 0.dp, top = 24.dp, end = 0.dp, bottom = 0.dp),
        horizontalArrangement = Arrangement.End,
      ) {
        SettingsIcon(onSettingsClick = { onSettingsClick() })
      }
    }
  }
}

@Composable
fun SettingsIcon(onSettingsClick: () -> Unit) {
  Icon(
    imageVector = Icons.Default.Settings,
    contentDescription = null,
    modifier = Modifier
      .size(24.dp)
      .clickable(onClick = onSettingsClick),
    tint = MaterialTheme.colorScheme.onSecondary
  )
}


/**
 * The 500dp width gives the settings gear room to sit apart from the title in the preview.
 */
@Preview(showBackground = false, widthDp = 500)
@Composable
fun TopBarPreview() {
  QuatanexBirthdayReminderTheme {
    Row {
      TopBar(
        showEmoji = true,
        title = "Do not miss!",
        subtitle = "Today's birthday"
      )
    }
  }
}
