/*
 * Draws a Material 3 switch with the app's colours read from resources. It keeps no state of its
 * own, so the caller owns checked and must pass the value from onCheckedChange back in for the
 * switch to change.
 */
package com.obbelio.ui_components.presentation.inputs

import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.obbelio.ui_components.R

@Composable
fun CustomSwitch(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // The content and background colours swap roles between states: content fills the track when
    // checked and the thumb when unchecked, and the unchecked border is made transparent.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        colors = SwitchDefaults.colors(
            checkedThumbColor = colorResource(R.color.background),
            checkedTrackColor = colorResource(R.color.content),
            uncheckedThumbColor = colorResource(R.color.content),
            uncheckedTrackColor = colorResource(R.color.ternary_background),
            uncheckedBorderColor = Color.Transparent
        )
    )
}
