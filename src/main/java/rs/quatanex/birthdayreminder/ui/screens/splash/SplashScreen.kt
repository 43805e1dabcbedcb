/*
 * Shows a looping Lottie animation with the app title and subtitle, and decides when to call
 * onNavigateNext. On Android below 13, or when notification permission is already granted, it
 * waits two seconds and then navigates. Otherwise, after the same two seconds it asks for
 * POST_NOTIFICATIONS. The launcher callback reports the result through onEvent, may open the
 * exact-alarm settings on Android 12 and later, and navigates one second later. The caller decides
 * where navigation leads, for example through SplashViewModel.handleContinue.
 */
package rs.quatanex.birthdayreminder.ui.screens.splash

import android.Manifest
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.provider.Settings
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import rs.quatanex.birthdayreminder.R

@Composable
fun SplashScreen(
    state: SplashScreenState,
    onEvent: (SplashScreenEvent) -> Unit,
    onNavigateNext: () -> Unit,
) {

    // Captured once here and used both by the permission check in the effect and by the launcher
    // callback for the alarm service, the toast and startActivity.
    val context = LocalContext.current
    // Scope tied to this composition, so the delayed navigation started from the result callback
    // is cancelled if the screen leaves composition before the second passes.
    val scope = rememberCoroutineScope()

    // Notification permission launcher
    val permissionLauncher =
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.RequestPermission(),
            onResult = { isGranted ->
                // Send event to update permission state
                onEvent(SplashScreenEvent.PermissionGranted(isGranted))

                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

                // Question about exact alarm settings
                if (SDK_INT >= Build.VERSION_CODES.S &&
                    !alarmManager.canScheduleExactAlarms()
                ) {
                    // Reached whether the notification permission was granted or denied, but only
                    // on API 31 and later when exact alarms are not yet allowed.
                    Toast.makeText(
                        context,
                        context.getString(R.string.string_alarm_permission),
                        LENGTH_LONG,
                    ).show()

                    // Opens the system page for exact alarms, but the one-second navigation below
                    // is still scheduled, so navigation does not wait for the user to return from
                    // that page.
                    context.startActivity(Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM))
                }

                // Navigate out of the screen after 1 sec
                scope.launch {
                    // Gives a short pause after the permission dialog closes before leaving the
                    // splash.
                    delay(1_000)
                    onNavigateNext()
                }
            },
        )

    // Effect handler for permission check / request
    LaunchedEffect(key1 = true) {
        // Key true never changes, so this block runs once when the screen enters composition and
        // is not restarted on recomposition. POST_NOTIFICATIONS only exists as a runtime
        // permission from API 33.
        if (SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            //No runtime permission needed below Tiramisu
            delay(2_000)
            // On this path, and the next one, the exact-alarm check in the launcher callback never
            // runs.
            onNavigateNext()
        } else if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS,
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            //If Permission granted
            delay(2_000)
            // Already granted, so no dialog is shown and the splash lasts the same two seconds as
            // on older devices.
            onNavigateNext()
        } else {
            //If no Permission granted
            delay(2_000) // launch permission request after two-second delay
            // No direct navigation here; the launcher's onResult performs it, so leaving the
            // splash depends on the permission result arriving.
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    // Configure lottie animation
    val lottieComposition =
        rememberLottieComposition(spec = LottieCompositionSpec.RawRes(R.raw.launcher_animation))

    // IterateForever keeps the progress looping until the screen leaves composition, independent
    // of the navigation timers.
    val lottieProgress by animateLottieCompositionAsState(
        composition = lottieComposition.value,
        isPlaying = true,
        iterations = LottieConstants.IterateForever,
    )

    // Container for the screen
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Animation
        LottieAnimation(
            composition = lottieComposition.value,
            progress = lottieProgress,
            modifier = Modifier
                .fillMaxWidth()
                .height(300.dp),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Fit,
        )

        // Title
        Text(
            text = stringResource(R.string.string_quatanex_birthday_reminder),
            color = MaterialTheme.colorScheme.onSecondary,
            style = TextStyle(
                fontWeight = FontWeight.Bold,
                fontSize = 40.sp,
                textAlign = TextAlign.Center,
            ),
        )

        // Small gap between the title and the subtitle.
        Spacer(modifier = Modifier.height(8.dp))


        // Subtitle
        Text(
            text = stringResource(id = R.string.intro_get_started),
            color = MaterialTheme.colorScheme.onSecondary,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Preview with default state and no-op callbacks, so any navigation or event triggered here does
 * nothing.
 */
@Preview
@Composable
fun SplashScreenPreview() {
    // The trailing empty lambda fills onNavigateNext.
    SplashScreen(
        state = SplashScreenState(), onEvent = {}) {

    }
}
