/*
 * Holds one prebuilt composable lambda that shows the URL validation error message in red, small
 * label style, with a 4dp gap above it. Its AnimatedVisibilityScope receiver means it can only be
 * invoked inside that scope, such as the content block of AnimatedVisibility. Callers therefore
 * show or hide the message by toggling that block's visibility.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R

/**
 * Keeping the lambda in an object's val means the same instance is reused on every recomposition
 * instead of being rebuilt.
 */
internal object ComposableSingletonsRequestConstructorView {
  // Animated content showing the URL validation error text
  val validationErrorText: @Composable AnimatedVisibilityScope.() -> Unit =
      @Composable { Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
) {
            // The 4dp spacer is part of the animated content, so it appears and disappears
            // together with the message.
            Spacer(modifier = Modifier.height(4.dp))
            // Only the text gets the 12dp horizontal inset; the column and spacer stay at the
            // caller's edge.
            Text(
                text = stringResource(R.string.request_url_validation_error_text),
                modifier = Modifier.padding(horizontal = 12.dp),
                color = colorResource(R.color.red),
                style = MaterialTheme.typography.labelSmall
            )
        }
  }
}
