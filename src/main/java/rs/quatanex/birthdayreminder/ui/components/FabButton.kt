package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme
import rs.quatanex.birthdayreminder.ui.theme.red

/**
 * Kept at file level so every recomposition reuses the same transitions. `it` is the full height,
 * so the button slides exactly its own height.
 */
private val fabEnterAnim = slideInVertically { it }
private val fabExitAnim = slideOutVertically { it }

@Composable
fun FabButton(
    state: LazyListState, // Pass in LazyListState to track scroll state and control FAB visibility
    modifier: Modifier = Modifier,
    onFabClick: () -> Unit, // Callback for FAB click
) {
    // Determine whether the list is scrolling up
    val isScrollingUp by state.isScrollingUp()

    // Show FAB only when scrolling up, and hide when scrolling down
    AnimatedVisibility(
        visible = isScrollingUp,
        modifier = modifier,
        enter = fabEnterAnim, // Slide in from the bottom when scrolling up
        exit = fabExitAnim // Slide out to the bottom when scrolling down
    ) {
        FloatingActionButton(
            onClick = onFabClick, // Handle click action
            modifier = Modifier.padding(8.dp), // Add padding for positioning
            shape = RoundedCornerShape(16.dp),
            containerColor = red,
        ) {
            Icon(
                imageVector = Icons.Default.Add,
                contentDescription = "Add",
                tint = Color.Unspecified
            )
        }
    }
}

@Composable
private fun LazyListState.isScrollingUp(): State<Boolean> {
    // Starts true so the button is visible before the first scroll position is read.
    return produceState(initialValue = true) {
        var lastIndex = 0
        // Starting at MAX_VALUE makes a first reading at item 0 count as scrolling up, so the
        // button stays visible at the top. A restored position past item 0 hides it.
        var lastScroll = Int.MAX_VALUE
        snapshotFlow { firstVisibleItemIndex to firstVisibleItemScrollOffset }
            .collect { (index, scroll) ->
                // Scrolling up if the first visible item moved back, or the offset decreased within the same item
                if (index != lastIndex || scroll != lastScroll) {
                    // Example: going from item 3 offset 10 to item 3 offset 4 gives true. Going
                    // from item 2 to item 4 gives false.
                    value = index < lastIndex || (index == lastIndex && scroll < lastScroll)
                    lastIndex = index
                    lastScroll = scroll
                }
            }
    }
}

@Preview
@Composable
fun FabButtonPreview() {
    QuatanexBirthdayReminderTheme {
    }
}
