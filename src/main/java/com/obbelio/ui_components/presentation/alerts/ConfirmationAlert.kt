/*
 * Reusable two-button confirmation dialog with a red confirm action. It keeps no visibility state
 * of its own, so the caller composes it only while it should show.
 */
package com.obbelio.ui_components.presentation.alerts

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.obbelio.ui_components.R

/**
 * Dismissing the dialog from outside counts as dismiss.
 */
@Composable
fun ConfirmationAlert(
    title: String,
    text: String,
    confirmButtonText: String,
    dismissButtonText: String,
    confirm: () -> Unit,
    dismiss: () -> Unit
) {
    // Neither button closes the dialog itself; the caller has to stop composing it from inside
    // confirm or dismiss, or it stays on screen.
    AlertDialog(
        onDismissRequest = dismiss,
        confirmButton = {
            TextButton(onClick = confirm) {
                Text(confirmButtonText, color = colorResource(R.color.red))
            }
        },
        dismissButton = {
            TextButton(onClick = dismiss) {
                Text(dismissButtonText, color = colorResource(R.color.content))
            }
        },
        title = { Text(title, style = MaterialTheme.typography.titleLarge) },
        text = { Text(text, style = MaterialTheme.typography.labelMedium) },
        containerColor = colorResource(R.color.secondary_background),
        titleContentColor = colorResource(R.color.content),
        textContentColor = colorResource(R.color.content)
    )
}
