/*
 * Renders a themed outlined text field whose text lives in a caller-owned MutableState<String>, so
 * the caller reads and sets the value directly. Each edit is written into that state first and
 * then passed to onValueChange. The Done action clears focus, hides the soft keyboard and then
 * calls onDone. A preview shows the field inside the app theme with a placeholder and an icon.
 */
package rs.quatanex.birthdayreminder.ui.components

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.ui.theme.LightRed
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme
import rs.quatanex.birthdayreminder.ui.theme.Red

@Composable
fun CustomTextField(
    state: MutableState<String>,
    modifier: Modifier = Modifier,
    imeAction: ImeAction = ImeAction.Next,
    keyboardType: KeyboardType = KeyboardType.Text,
    onDone: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    placeholder: String? = null,
    leadingIcon: ImageVector? = null
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so every recomposition reuses the same requester attached through the modifier
    // below.
    val focusRequester = remember { FocusRequester() }
    // Reading state.value during composition subscribes this function, so writes from outside also
    // recompose the field.
    val value = state.value
    val textStyle = TextStyle(color = MaterialTheme.colorScheme.onSecondary)
    val keyboardOptions =
        KeyboardOptions.Default.copy(keyboardType = keyboardType, imeAction = imeAction)
    // Only Done gets a handler, so other IME actions such as the default Next fall back to the
    // field's standard handling. Focus is cleared and the keyboard hidden before onDone runs.
    val keyboardActions = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            keyboardController?.hide()
            onDone()
        }
    )
    // Shadows the parameter. The caller's modifiers come first, then full width, the focus
    // requester and a one-dp gradient border on top of the field's own outline.
    val modifier = modifier
        .fillMaxWidth()
        .focusRequester(focusRequester)
        .border(
            width = 1.dp,
            brush = Brush.horizontalGradient(listOf(Red, LightRed)),
            shape = RoundedCornerShape(5.dp)
        )
    // A null placeholder or icon still passes a slot lambda, which then draws nothing.
    OutlinedTextField(
        value = value,
        onValueChange = {
            state.value  = it
            onValueChange(it)
        },
        modifier = modifier,
        textStyle = textStyle,
        placeholder = { placeholder?.let { Text(it) } },
        leadingIcon = { leadingIcon?.let { Icon(it, "") } },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,

        )
}

@Preview
@Composable
fun CustomTextFieldPreview() {
    // Remembered so text typed in interactive preview survives recomposition.
    val textState = remember { mutableStateOf("") }
    QuatanexBirthdayReminderTheme {
        CustomTextField(
            state = textState,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            placeholder = "Enter name",
            leadingIcon = Icons.Default.Person
        )
    }
}
