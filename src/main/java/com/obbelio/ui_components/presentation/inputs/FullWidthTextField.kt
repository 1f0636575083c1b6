/*
 * Wraps the Material 3 TextField in the app's own color resources. Each composition resolves the
 * colors, builds selection and field color sets plus keyboard options and actions from the
 * parameters, and passes them all with the caller's value and callbacks to a single TextField. The
 * field keeps no state of its own: the caller owns the text and must feed each onValueChange
 * result back in as value.
 */
package com.obbelio.ui_components.presentation.inputs

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import com.obbelio.ui_components.R

/**
 * Text field with transparent container and indicators, using the content color
 * for text and cursor and the gray color for the placeholder. Any keyboard
 * action invokes [onDone].
 */
@Composable
fun FullWidthTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = false,
    isError: Boolean = false,
    readOnly: Boolean = false,
    textStyle: TextStyle = MaterialTheme.typography.labelMedium,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.None,
    onDone: () -> Unit = {},
) {
    // One color serves focused, unfocused and error text and the cursor, so isError leaves the
    // typed text color unchanged.
    val contentColor = colorResource(R.color.content)
    val grayColor = colorResource(R.color.gray)
    // The drag handle uses the content color, while selected text gets a blue highlight at alpha
    // 0.4.
    val textSelectionColors = TextSelectionColors(
        handleColor = colorResource(R.color.content),
        backgroundColor = colorResource(R.color.blue).copy(alpha = 0.4f)
    )
    // Only the listed slots are overridden and the rest keep Material defaults; containers and
    // indicators are transparent in all three states, so there is no fill or underline whether
    // focused, unfocused or in error.
    val textFieldColors = TextFieldDefaults.colors(
        focusedTextColor = contentColor,
        unfocusedTextColor = contentColor,
        errorTextColor = contentColor,
        focusedContainerColor = Color.Transparent,
        unfocusedContainerColor = Color.Transparent,
        errorContainerColor = Color.Transparent,
        cursorColor = contentColor,
        selectionColors = textSelectionColors,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        errorIndicatorColor = Color.Transparent,
        focusedPlaceholderColor = grayColor,
        unfocusedPlaceholderColor = grayColor,
        errorPlaceholderColor = grayColor,
    )
    // Copying from Default keeps every other keyboard option at its default value.
    val keyboardOptions = KeyboardOptions.Default.copy(
        keyboardType = keyboardType,
        imeAction = imeAction
    )
    // The single lambda handles every IME action, so with imeAction = Next the key calls onDone
    // instead of the default focus move.
    val keyboardActions = KeyboardActions { onDone() }

    // The placeholder uses the same textStyle as the input, so hint and entered text match in
    // size.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle,
        placeholder = {
            Text(
                text = placeholder,
                color = colorResource(id = R.color.gray),
                style = textStyle
            )
        },
        isError = isError,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = textFieldColors
    )
}
