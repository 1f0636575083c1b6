/*
 * Shows a confirmation dialog for deleting a request, built from the shared ConfirmationAlert with
 * this feature's texts; the caller owns the visibility flag and both callbacks.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obbelio.main_flow_feature.R
import com.obbelio.ui_components.presentation.alerts.ConfirmationAlert

@Composable
internal fun DeleteRequestAlert(
    isVisible: Boolean,
    confirm: () -> Unit,
    dismiss: () -> Unit
) {
    // When isVisible is false nothing is composed, so the dialog goes away only after the caller
    // sets the flag back to false.
    if (isVisible) {
        ConfirmationAlert(
            title = stringResource(R.string.confirm_delete_request_dialog_title),
            text = stringResource(R.string.confirm_delete_request_dialog_text),
            confirmButtonText = stringResource(R.string.confirm_delete_request_dialog_confirm_button_text),
            dismissButtonText = stringResource(R.string.confirm_delete_request_dialog_deny_button_text),
            confirm = confirm,
            dismiss = dismiss
        )
    }
}
