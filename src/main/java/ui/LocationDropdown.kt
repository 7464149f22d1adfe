/*
 * Draws a location text field with an attached suggestion menu whose state the caller owns. value,
 * expanded and suggestions come in, and edits and dismiss requests go back out, so the composable
 * keeps nothing between recompositions.
 */
package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.window.PopupProperties

/**
 * A text field with a list of suggestions below it. Picking a suggestion puts it in the field,
 * through [onValueChanged] like typed text, and then closes the list. The list does not take the
 * focus, so typing goes on while it is open.
 */
@Composable
fun LocationDropdown(
    modifier: Modifier = Modifier,
    value: TextFieldValue,
    onValueChanged: (TextFieldValue) -> Unit,
    onDropdownDismissRequest: () -> Unit,
    expanded: Boolean,
    suggestions: List<String>,
    label: String,
) {
    // The Box makes the field the menu's anchor, so the menu opens against the field.
    Box(modifier = modifier) {
        // singleLine keeps the location to one line, so Enter cannot add a line break.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChanged,
            label = { Text(text = label) },
            singleLine = true,
        )
        // An empty list keeps the menu shut even while expanded is true, so no empty popup
        // appears.
        DropdownMenu(
            expanded = expanded && suggestions.isNotEmpty(),
            onDismissRequest = onDropdownDismissRequest,
            properties = PopupProperties(focusable = false),
        ) {
            // Picking a suggestion puts the cursor after its last char with TextRange(length), so
            // "Oslo" places it at 4. It then asks the caller to close the menu.
            suggestions.forEach { suggestion ->
                DropdownMenuItem(
                    text = { Text(text = suggestion) },
                    onClick = {
                        onValueChanged(TextFieldValue(suggestion, TextRange(suggestion.length)))
                        onDropdownDismissRequest()
                    },
                )
            }
        }
    }
}
