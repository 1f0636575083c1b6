/*
 * Builds the input form for a new request inside a column: a method selector, a URL field, a
 * title, a description that fills the remaining height, and a notifications switch with its label.
 * Every shown value is read from the view model's state flows, and every edit goes straight back
 * through a view model setter, so the composable keeps no field state of its own beyond two focus
 * requesters. While the view model reports loading, all three text fields become read-only. The
 * keyboard's Next action moves focus from URL to title to description.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.obbelio.main_flow_feature.R
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.AddRequestScreenViewModel
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views.requestMethodSelector.RequestMethodSelectorView
import com.obbelio.ui_components.presentation.inputs.CustomSwitch
import com.obbelio.ui_components.presentation.inputs.CustomTextField
import com.obbelio.ui_components.presentation.inputs.FullWidthTextField

@Composable
fun ColumnScope.RequestConstructorView(viewModel: AddRequestScreenViewModel) {
    // Each collected value recomposes this view when its flow emits; collection pauses while the
    // lifecycle is below started.
    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val selectedRequestMethod by viewModel.selectedRequestMethod.collectAsStateWithLifecycle()
    val requestUrl by viewModel.requestUrl.collectAsStateWithLifecycle()
    val title by viewModel.title.collectAsStateWithLifecycle()
    val description by viewModel.description.collectAsStateWithLifecycle()
    val notificationsEnabled by viewModel.notificationsEnabled.collectAsStateWithLifecycle()
    val showRequestUrlValidationError by viewModel.showRequestUrlValidationError.collectAsStateWithLifecycle()

    // Remembered so the same requesters survive recomposition; each is attached to a field below
    // and triggered by the keyboard action of the field before it.
    val titleFocusRequester = remember { FocusRequester() }
    val descriptionFocusRequester = remember { FocusRequester() }

    RequestMethodSelectorView(
        selectedMethod = selectedRequestMethod,
        selectMethod = viewModel::selectRequestMethod
    )
    Spacer(modifier = Modifier.height(12.dp))
    // Its Next action calls titleFocusRequester, so the title field must keep the matching
    // focusRequester modifier for focus to move.
    CustomTextField(
        value = requestUrl,
        onValueChange = viewModel::setRequestUrl,
        modifier = Modifier
            .padding(horizontal = 12.dp)
            .fillMaxWidth(),
        placeholder = stringResource(R.string.url_text_field_placeholder),
        maxLines = 1,
        readOnly = isLoading,
        keyboardType = KeyboardType.Uri,
        imeAction = ImeAction.Next,
        onDone = titleFocusRequester::requestFocus
    )
    // The error shows under the URL field only while the view model flags it, animating in and
    // out; its content is the shared validationErrorText lambda.
    AnimatedVisibility(
        visible = showRequestUrlValidationError,
        content = ComposableSingletonsRequestConstructorView.validationErrorText
    )
    // Single-line title whose Next action hands focus to the description, which passes no onDone
    // of its own.
    FullWidthTextField(
        value = title,
        onValueChange = viewModel::setTitle,
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(titleFocusRequester),
        textStyle = MaterialTheme.typography.titleLarge,
        placeholder = stringResource(R.string.title_of_request_input_placeholder),
        singleLine = true,
        readOnly = isLoading,
        imeAction = ImeAction.Next,
        onDone = descriptionFocusRequester::requestFocus
    )
    // weight(1f) needs the enclosing ColumnScope, which is why this function extends it; the
    // description takes all the height the fixed-size rows leave, pushing the switch row to the
    // bottom.
    FullWidthTextField(
        value = description,
        onValueChange = viewModel::setDescription,
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .focusRequester(descriptionFocusRequester),
        placeholder = stringResource(R.string.description_of_request_input_placeholder),
        readOnly = isLoading
    )

    Spacer(modifier = Modifier.height(12.dp))
    // The switch and its label share one vertically centred row, indented to line up with the URL
    // field's padding.
    Row(
        modifier = Modifier.padding(
            horizontal = 12.dp
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Toggling writes straight to the view model, and the checked state only changes once
        // notificationsEnabled emits the new value.
        CustomSwitch(
            checked = notificationsEnabled,
            onCheckedChange = viewModel::setNotificationsEnabled
        )
        Spacer(modifier = Modifier.width(12.dp))
        Text(
            text = stringResource(R.string.notifications_enabled_text),
            modifier = Modifier,
            color = colorResource(R.color.content),
            style = MaterialTheme.typography.labelMedium
        )
    }
}
