/*
 * Shows a confirmation dialog for turning off notifications through the shared ConfirmationAlert
 * with this feature's texts; visibility and both button actions come from the caller.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.alerts

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.obbelio.main_flow_feature.R
import com.obbelio.ui_components.presentation.alerts.ConfirmationAlert

@Composable
internal fun DisableNotificationsAlert(
    isVisible: Boolean,
    confirm: () -> Unit,
    dismiss: () -> Unit
) {
    // Nothing is composed while isVisible is false; confirm and dismiss do not hide the dialog by
    // themselves, so the caller must clear the flag in them.
    if (isVisible) {
        ConfirmationAlert(
            title = stringResource(R.string.confirm_disable_notifications_request_dialog_title),
            text = stringResource(R.string.confirm_disable_notifications_request_dialog_text),
            confirmButtonText = stringResource(R.string.confirm_disable_notifications_request_dialog_confirm_button_text),
            dismissButtonText = stringResource(R.string.confirm_disable_notifications_request_dialog_deny_button_text),
            confirm = confirm,
            dismiss = dismiss
        )
    }
}
