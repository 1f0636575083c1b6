/*
 * Placeholder drawn in place of a request card during the first load: a rounded, tinted strip of
 * fixed height with no content.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.skeletons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R

/**
 * A blank card of a request card's shape, shown while the requests load.
 */
@Composable
internal fun RequestViewSkeleton() {
    // Order matters: padding comes before clip and background, so the 12 dp side margins stay
    // untinted, and clip comes before background, so the tint has rounded corners.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(colorResource(R.color.ternary_background))
            .height(112.dp)
    )
}
