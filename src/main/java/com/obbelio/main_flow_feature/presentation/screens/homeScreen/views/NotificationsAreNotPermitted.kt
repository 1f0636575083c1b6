/*
 * Shows a red-tinted warning row saying notification permission is not granted, and passes taps on
 * it to the caller's openNotificationSettings callback. The caller supplies the granted flag, so
 * the banner follows that flag on each recomposition; this code neither checks nor requests the
 * permission.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R

@Composable
fun NotificationsAreNotPermitted(granted: Boolean, openNotificationSettings: () -> Unit) {
    // Visible only while the permission is missing; collapses away once granted
    AnimatedVisibility(!granted, exit = fadeOut() + shrinkVertically()) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The top gap sits inside the animated column, so it collapses with the banner and
            // leaves no empty 12dp strip behind.
            Spacer(
                modifier = Modifier.height(12.dp)
            )
            // Modifier order matters here: the outer padding leaves side margins outside the
            // rounded background, clip comes before clickable so the ripple stays inside the
            // corners, and the last padding sits inside the clickable area, so the whole inset
            // responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp)
                    .clip(RoundedCornerShape(16.dp))
                    .background(color = colorResource(R.color.red).copy(alpha = 0.2f))
                    .clickable(onClick = openNotificationSettings)
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                // The icon is decorative, so it has no description; the text beside it carries the
                // message.
                Icon(
                    painter = painterResource(R.drawable.alert_circle),
                    contentDescription = null,
                    modifier = Modifier.size(26.dp),
                    tint = colorResource(R.color.content),
                )
                Spacer(Modifier.width(12.dp))
                // Weight 1f gives the text the width left after the icon and spacer, so long text
                // wraps instead of overflowing the row.
                Text(
                    text = stringResource(R.string.notification_permission_not_granted),
                    modifier = Modifier.weight(1f),
                    color = colorResource(R.color.content),
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // With granted set to true, the banner starts hidden, so this preview shows no visible
    // content.
    NotificationsAreNotPermitted(true) {

    }
}
