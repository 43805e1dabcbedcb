package rs.quatanex.birthdayreminder.ui.screens.intro

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import rs.quatanex.birthdayreminder.R

/**
 * Right-aligned black "skip" label, placed in a row.
 */
internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.string_skip),
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.SemiBold,
        textAlign = TextAlign.Right
    )
}

/**
 * White "get started" label, a larger size than the skip label.
 */
internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.intro_get_started),
        color = Color.White,
        fontSize = 16.sp
    )
}
