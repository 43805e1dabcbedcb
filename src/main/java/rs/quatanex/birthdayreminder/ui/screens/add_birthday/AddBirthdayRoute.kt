/*
 * Wires AddBirthdayScreen to a Hilt-provided view model, passing its current state, event handler
 * and navigation callbacks straight through.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel

@Composable
fun AddBirthdayRoute(
    model: AddBirthdayViewModel = hiltViewModel(),
    onAddBirthdayClick: () -> Unit,
    id: Int? = null,
    onBackClick: () -> Unit
) {
    val state = model.state.value
    // Arguments are positional, so their order must match AddBirthdayScreen's parameters.
    AddBirthdayScreen(
        state,
        model::onEvent,
        onAddBirthdayClick,
        id,
        onBackClick
    )
}
