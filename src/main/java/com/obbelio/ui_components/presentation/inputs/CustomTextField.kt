/*
 * Wraps a Material 3 text field whose text is owned by the caller through value and onValueChange,
 * and draws its own outline in place of the standard underline. A remembered focus flag, set by
 * the focus listener, is read when the border colour is chosen, so the field recomposes whenever
 * focus changes. Any keyboard action key calls onDone, and most colours come from app resources.
 */
package com.obbelio.ui_components.presentation.inputs

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.obbelio.ui_components.R

/**
 * Кастомный TextField для использования в приложении.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String = "",
    shape: Shape = RoundedCornerShape(16.dp),
    maxLines: Int = Int.MAX_VALUE,
    isError: Boolean = false,
    readOnly: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.None,
    onDone: () -> Unit = {}
) {
    // на элементе отслеживаем наличие фокуса
    val focus = remember { mutableStateOf(false) }
    // The focus listener and border are chained after the caller's modifier, and the border uses
    // the same shape as the field so its outline follows the rounded corners. All indicator
    // colours below are transparent, so only this border shows focus or error. The container stays
    // secondary_background in every state.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier
            .onFocusChanged { focusState ->
                focus.value = focusState.isFocused
            }
            .border(
                width = 2.dp,
                color = when {
                    // Error takes priority over focus: with isError true the border is red even
                    // while the field is focused. The error text and container colours below match
                    // the normal ones, so the border is the only visible sign of an error.
                    isError -> colorResource(R.color.red)
                    // This branch is reached only when there is no error. A focused field gets a
                    // content-coloured border, and an unfocused one gets a transparent border of
                    // the same 2 dp width. For example, isError = false with focus.value = true
                    // gives content, and both false gives transparent.
                    focus.value -> colorResource(R.color.content)
                    else -> Color.Transparent
                },
                shape = shape
            ),
        textStyle = MaterialTheme.typography.labelMedium,
        placeholder = {
            Text(
                text = placeholder,
                color = colorResource(R.color.gray),
                style = MaterialTheme.typography.labelMedium
            )
        },
        isError = isError,
        keyboardOptions = KeyboardOptions.Default.copy(
            keyboardType = keyboardType,
            imeAction = imeAction
        ),
        keyboardActions = KeyboardActions(
            onAny = {
                onDone()
            }
        ),
        maxLines = maxLines,
        shape = shape,
        readOnly = readOnly,
        colors = TextFieldDefaults.colors(
            focusedTextColor = colorResource(R.color.content),
            unfocusedTextColor = colorResource(R.color.content),
            errorTextColor = colorResource(R.color.content),
            cursorColor = colorResource(R.color.content),
            focusedContainerColor = colorResource(R.color.secondary_background),
            unfocusedContainerColor = colorResource(R.color.secondary_background),
            errorContainerColor = colorResource(R.color.secondary_background),
            selectionColors = TextSelectionColors(
                handleColor = colorResource(R.color.content),
                backgroundColor = colorResource(R.color.blue).copy(alpha = 0.4f)
            ),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorIndicatorColor = Color.Transparent,
            focusedPlaceholderColor = colorResource(R.color.gray),
            unfocusedPlaceholderColor = colorResource(R.color.gray),
            errorPlaceholderColor = colorResource(R.color.gray),
        )
    )
}
