/*
 * Renders an HTTP method as a small label. The method's own color resource tints the text, and the
 * same color at 10% opacity fills a rounded background behind it. A preview shows the GET case.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.requestView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbelio.ping_feature.utils.http.HttpMethod

@Composable
internal fun RequestMethodView(
    requestMethod: HttpMethod
) {
    // The color is resolved once and used for both the text and the background tint.
    val color = colorResource(requestMethod.colorRes)
    // Modifier order matters: clip comes before background so the tint gets the 2 dp rounded
    // corners, and padding comes last so the 8 by 4 dp space stays inside the tinted area.
    Text(
        modifier = Modifier
            .clip(RoundedCornerShape(2.dp))
            .background(color.copy(alpha = 0.1f))
            .padding(
                horizontal = 8.dp,
                vertical = 4.dp
            ),
        text = requestMethod.toString(),
        color = color,
        style = MaterialTheme.typography.labelSmall
    )
}

@Preview
@Composable
private fun Preview() {
    RequestMethodView(HttpMethod.GET)
}
