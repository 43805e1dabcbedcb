/*
 * Shows one form that either creates a birthday entry or edits and deletes a stored one; passing
 * an id selects edit mode. Three remembered text states and a date picker state hold the input.
 * Results go upward only as AddBirthdayEvent values sent through onEvent, followed by a call to
 * onAddBirthdayClick. In edit mode the screen first asks for the stored entry, then copies it into
 * the fields once state.birthdayForEdit arrives. The picker and the date text field are kept in
 * step in both directions, and the save step reads the date from the picker's millisecond value.
 */
package rs.quatanex.birthdayreminder.ui.screens.add_birthday

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rs.quatanex.birthdayreminder.R
import rs.quatanex.birthdayreminder.ui.components.IconTextButton
import rs.quatanex.birthdayreminder.ui.components.CustomTextField
import rs.quatanex.birthdayreminder.ui.components.HorizontalLine
import rs.quatanex.birthdayreminder.ui.components.TopBar
import rs.quatanex.birthdayreminder.ui.theme.QuatanexBirthdayReminderTheme
import rs.quatanex.birthdayreminder.ui.theme.red
import rs.quatanex.birthdayreminder.utils.isValidDate
import rs.quatanex.birthdayreminder.utils.toFormattedDateString
import rs.quatanex.birthdayreminder.utils.toTimeMillis
import java.util.Calendar
import java.util.Date

/**
 * Labels, the delete icon and the save branch all key off state.birthdayForEdit, not
 * editBirthdayId. So while an edit entry is still loading, the screen shows the add wording and
 * its save branch sends AddBirthday.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddBirthdayScreen(
    state: AddBirthdayState,
    onEvent: (AddBirthdayEvent) -> Unit,
    onAddBirthdayClick: () -> Unit,
    editBirthdayId: Int? = null,
    onBackClick: () -> Unit
) {

    val context = LocalContext.current
    // Remembered, so the current time is read once when the screen enters composition. That
    // reading seeds the initial selection (today) and the year bound below.
    val calendar = remember { Calendar.getInstance() }
    val currentYear = remember { calendar.get(Calendar.YEAR) }
    // Selectable years run from 120 years before the current year up to the current year. With
    // current year Y the range is Y-120..Y, so future years cannot be picked.
    val datePickerState: DatePickerState = rememberDatePickerState(
        initialSelectedDateMillis = calendar.timeInMillis,
        yearRange = currentYear - 120..currentYear

    )

    // Plain remembered strings, shared with the text fields below. The save handler reads name and
    // note from here but takes the date from the picker.
    val textFieldBirthdayState = remember { mutableStateOf("") }
    val textFieldNameState = remember { mutableStateOf("") }
    val textFieldNoteState = remember { mutableStateOf("") }

    editBirthdayId?.let {
        // Keyed on a constant, so the request for the stored entry is sent once per entry into
        // composition, not on every recomposition.
        LaunchedEffect(true) {
            onEvent.invoke(AddBirthdayEvent.GetBirthday(editBirthdayId))
        }

        // Reruns whenever the loaded entry changes; a null value leaves the fields as they are.
        LaunchedEffect(state.birthdayForEdit) {

            if (state.birthdayForEdit != null) {
                textFieldNameState.value = state.birthdayForEdit!!.name
                // A missing note is shown as an empty field, and the save handler turns an empty
                // note back into null.
                textFieldNoteState.value = state.birthdayForEdit.note ?: ""
                // Writing the picker here changes selectedDateMillis. That triggers the effect
                // below, which fills the date text field too.
                datePickerState.selectedDateMillis = state.birthdayForEdit.birthdayDate.time
            }
        }
    }

    // Picker-to-text half of the sync: formats the selected millis, and no selection gives an
    // empty string. The equality check writes only on a real difference, so a date that came from
    // the text field and formats to the same text does not overwrite what was typed.
    LaunchedEffect(datePickerState.selectedDateMillis) {
        val formattedDateDate = datePickerState.selectedDateMillis?.toFormattedDateString().orEmpty()
        println("Formatted date date: $formattedDateDate")
        if (textFieldBirthdayState.value != formattedDateDate) {
            println("Updating TextField with date: $formattedDateDate")
            textFieldBirthdayState.value = formattedDateDate
        }
    }




    // Scrollable, so the whole form, including the tall date picker, stays reachable on short
    // screens.
    Column(
        modifier = Modifier
            .verticalScroll(
                rememberScrollState()
            )
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            TopBar(
                displaySettingsIcon = false,
                displayBackButton = true,
                title = if(state.birthdayForEdit != null) stringResource(R.string.string_edit_birthday_title) else stringResource(R.string.string_add_birthday_title),
                subtitle = if(state.birthdayForEdit != null) stringResource(R.string.string_edit_next_fields) else stringResource(R.string.string_fill_next_fields),
                onBackClick = onBackClick
            )
            // Delete is offered only once a stored entry is loaded.
            if(state.birthdayForEdit != null){
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = "Delete",
                    modifier = Modifier
                        .size(30.dp)
                        .align(Alignment.CenterEnd)
                        .clickable {
                            // The loaded entry itself is passed to the delete event. The toast and
                            // the onAddBirthdayClick callback follow at once, without waiting for
                            // any result from onEvent.
                            onEvent.invoke(AddBirthdayEvent.DeleteBirthday(state.birthdayForEdit))
                            Toast
                                .makeText(
                                    context,
                                    context.getString(R.string.string_successfully_deleted),
                                    Toast.LENGTH_LONG
                                )
                                .show()
                            onAddBirthdayClick()
                        },
                    tint = MaterialTheme.colorScheme.onSecondary
                )
            }
        }

        HorizontalLine()

        Spacer(Modifier.height(10.dp))
        // showModeToggle is off, so the picker stays in calendar mode; typed entry goes through
        // the date text field instead.
        DatePicker(
            state = datePickerState,
            showModeToggle = false,
            colors = DatePickerDefaults.colors(
                containerColor = MaterialTheme.colorScheme.background,
                todayDateBorderColor = red,
                todayContentColor = red,
                currentYearContentColor = Color.White,
                selectedYearContainerColor = red,
                selectedYearContentColor = Color.White,
                selectedDayContentColor = Color.White,
                selectedDayContainerColor = red
            )
        )

        Spacer(Modifier.height(10.dp))

        // Text-to-picker half of the sync: only text that passes isValidDate is parsed and pushed
        // to the picker. Partial or invalid input leaves the previous selection, and the save
        // handler still uses that selection.
        CustomTextField(
            state = textFieldBirthdayState,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            leadingIcon = Icons.Default.DateRange,
            onValueChange = { newText ->
                println("TextField value changed to: $newText")
                if (newText.isValidDate()) {
                    println("Valid date, updating DatePicker")
                    datePickerState.selectedDateMillis = newText.toTimeMillis()
                }
            },
            placeholder = stringResource(R.string.string_birthday_date)
        )

        Spacer(Modifier.height(10.dp))

        CustomTextField(
            state = textFieldNameState,
            imeAction = ImeAction.Next,
            keyboardType = KeyboardType.Text,
            leadingIcon = Icons.Default.Person,
            placeholder = stringResource(R.string.string_enter_name)
        )

        Spacer(Modifier.height(10.dp))

        CustomTextField(
            state = textFieldNoteState,
            imeAction = ImeAction.Done,
            keyboardType = KeyboardType.Text,
            leadingIcon = Icons.Default.Person,
            placeholder = stringResource(R.string.string_enter_note)
        )

        Spacer(Modifier.height(10.dp))

        IconTextButton(
            modifier = Modifier
                .wrapContentWidth()
                .align(Alignment.End),
            icon = if(state.birthdayForEdit != null) Icons.Default.Edit else Icons.Default.Add,
            text = if(state.birthdayForEdit != null) stringResource(R.string.string_edit_birthday) else stringResource(R.string.string_add_birthday),
            onClick = {
                if (textFieldNameState.value != "" && datePickerState.selectedDateMillis != null) {
                    if (state.birthdayForEdit != null) {
                        onEvent.invoke(
                            AddBirthdayEvent.UpdateBirthday(
                                id = state.birthdayForEdit.id,
                                name = textFieldNameState.value,
                                note = if (textFieldNoteState.value != "") textFieldNoteState.value else null,
                                date = Date(datePickerState.selectedDateMillis!!),
                            )
                        )
                        Toast
                            .makeText(
                                context,
                                context.getString(R.string.string_successfully_changed),
                                Toast.LENGTH_LONG
                            )
                            .show()
                    } else {
                        onEvent.invoke(
                            AddBirthdayEvent.AddBirthday(
                                name = textFieldNameState.value,
                                note = if (textFieldNoteState.value != "") textFieldNoteState.value else null,
                                date = Date(datePickerState.selectedDateMillis!!),
                            )
                        )
                        Toast
                            .makeText(
                                context,
                                context.getString(R.string.string_successfully_added),
                                Toast.LENGTH_LONG
                            )
                            .show()

                    }

                    // Runs after either add or update, but not when validation fails, so the form
                    // stays open for correction in that case.
                    onAddBirthdayClick.invoke()
                } else {
                    // A failed check only shows a message; no event is sent and the entered values
                    // stay in place.
                    Toast
                        .makeText(
                            context,
                            context.getString(R.string.string_fill_name_and_date),
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
        )
    }

}

@Preview
@Composable
fun AddBirthdayScreenPreview() {
    // Renders add mode, since no editBirthdayId is given and the default state is used. All
    // callbacks are no-ops.
    QuatanexBirthdayReminderTheme {
        AddBirthdayScreen(
            state = AddBirthdayState(),
            onEvent = {},
            onAddBirthdayClick = {},
            onBackClick = {}
        )
    }
}
