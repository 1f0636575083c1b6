/*
 * Rounded primary button drawn with the app's resource colours; it swaps its label for a small
 * spinner while work runs.
 */
package com.obbelio.ui_components.presentation.buttons

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obbelio.ui_components.R

/**
 * While isLoading, a spinner stands in for the text and the button takes no clicks.
 */
@Composable
fun CustomButton(
    text: String,
    enabled: Boolean,
    isLoading: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Loading forces the button into its disabled state, so the disabled container colour also
    // applies while the spinner shows.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled && !isLoading,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = colorResource(R.color.content),
            contentColor = colorResource(R.color.background),
            disabledContainerColor = colorResource(R.color.ternary_background),
            disabledContentColor = colorResource(R.color.gray),
        )
    ) {
        // The spinner has a fixed 20 dp size to keep the button close to its text height; it is
        // indeterminate, which is how the UI tests find it.
        if (isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = colorResource(R.color.gray),
                strokeWidth = 2.dp
            )
        } else {
            Text(text = text, style = MaterialTheme.typography.titleSmall)
        }
    }
}
