/*
 * Renders one saved request as a rounded card with its last response status, its title, an
 * optional description, and a row holding the HTTP method, the URL, a notifications toggle and a
 * delete button. It keeps no state, and everything shown is read from the RequestModel passed in.
 * Both buttons only call the lambdas the caller supplies, so the caller must produce a changed
 * model for the card to update. The preview feeds it a sample GET request with a 200 status.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.requestView

import androidx.compose.foundation.background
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
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.obbelio.main_flow_feature.R
import com.obbelio.main_flow_feature.utils.requests.RequestModel
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel

import java.time.LocalDateTime

@Composable
internal fun RequestView(
    request: RequestModel,
    deleteRequest: () -> Unit,
    toggleRequestNotifications: () -> Unit
) {
    // Modifier order matters here: the first padding keeps the card 12dp from the screen edges,
    // clip comes before background so the fill gets rounded corners, and the last padding insets
    // the content inside that fill.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(
                color = colorResource(R.color.secondary_background)
            )
            .padding(12.dp)
    ) {
        ResponseStatusView(request.lastResponseStatus)

        Spacer(Modifier.height(12.dp))

        Text(
            text = request.title,
            color = colorResource(R.color.content),
            style = MaterialTheme.typography.titleMedium
        )
        // isNotBlank drops both the text and its 4dp spacer when the description is empty or only
        // whitespace, so no extra gap is left under the title.
        if (request.description.isNotBlank()) {
            Spacer(Modifier.height(4.dp))

            Text(
                text = request.description,
                color = colorResource(R.color.content),
                style = MaterialTheme.typography.labelMedium
            )
        }

        Spacer(Modifier.height(12.dp))

        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            RequestMethodView(request.httpRequestInfo.httpMethod)

            Spacer(Modifier.width(4.dp))

            // weight(1f) gives the URL whatever width remains after the method label and the two
            // 24dp buttons. A long URL is cut to one line with an ellipsis instead of pushing the
            // buttons out of the row.
            Text(
                text = request.httpRequestInfo.url,
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.gray),
                style = MaterialTheme.typography.labelSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            Spacer(Modifier.width(12.dp))

            // Sizing the button to 24dp makes it no larger than its icon, so the row stays
            // compact.
            IconButton(
                onClick = toggleRequestNotifications,
                modifier = Modifier.size(24.dp)
            ) {
                // Both the drawable and the alpha follow notificationsEnabled: the notifications
                // icon at full opacity when it is on, and notifications_off at 0.5 alpha when it
                // is off.
                Icon(
                    painter = painterResource(
                        if(request.notificationsEnabled)
                            R.drawable.notifications
                        else R.drawable.notifications_off
                    ),
                    contentDescription = null,
                    tint = colorResource(R.color.gray).copy(
                        if(request.notificationsEnabled) 1f else 0.5f
                    )
                )
            }

            Spacer(Modifier.width(12.dp))

            IconButton(
                onClick = deleteRequest,
                modifier = Modifier.size(24.dp)
            ) {
                ComposableSingletons.trashIcon()
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // notificationsEnabled is not passed, so the preview shows whatever default RequestModel
    // supplies, and the empty lambdas leave both buttons inert.
    RequestView(
        RequestModel(
            id = 1,
            title = "Schedule Api",
            description = "Api with my daily schedule",
            httpRequestInfo = HttpRequestModel(
                url = "https://test.test",
                httpMethod = HttpMethod.GET
            ),
            lastResponseStatus = HttpResponseStatusModel(
                statusCode = 200,
                message = "OK",
                updatedAt = LocalDateTime.now()
            )
        ),
        {},
        {}
    )
}
