/*
 * Renders one tappable chip for an HTTP method, taking its background and text tint from the
 * method's color resource, with stronger alpha when selected. The caller owns the selection state
 * and reacts through onClick, so the chip holds no state of its own.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views.requestMethodSelector

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R
import com.obbelio.ping_feature.utils.http.HttpMethod

@Composable
fun RequestMethodSelectorItem(
    requestMethod: HttpMethod,
    selected: Boolean,
    onClick: () -> Unit
) {
    // Clip comes before background and clickable so the fill and the press ripple both follow the
    // rounded corners, and padding comes last so the padded area stays clickable.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(12.dp))
            .background(
                color = colorResource(requestMethod.colorRes).copy(if (selected) 0.3f else 0.1f)
            )
            .clickable(onClick = onClick)
            .animateContentSize()
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Text and icon share this color, fully opaque when selected and at half alpha otherwise.
        val contentColor = colorResource(requestMethod.colorRes)
            .copy(if (selected) 1f else 0.5f)
        Text(
            text = requestMethod.toString(),
            color = contentColor,
            style = MaterialTheme.typography.labelMedium,
        )
        // Adding the spacer and icon widens the chip, and animateContentSize above animates that
        // width change.
        if (selected) {
            Spacer(Modifier.width(4.dp))
            // A null contentDescription makes accessibility services treat the icon as decorative.
            Icon(
                painter = painterResource(R.drawable.x),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = contentColor
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Shows the selected and unselected states side by side for comparison.
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        RequestMethodSelectorItem(
            requestMethod = HttpMethod.GET,
            selected = true,
            onClick = {}
        )
        Spacer(Modifier.width(12.dp))
        RequestMethodSelectorItem(
            requestMethod = HttpMethod.GET,
            selected = false,
            onClick = {}
        )
    }
}
