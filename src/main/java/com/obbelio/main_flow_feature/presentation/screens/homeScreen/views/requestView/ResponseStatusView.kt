/*
 * Shows the outcome of the latest HTTP status check. With no model or no status code it shows a
 * gray "service unavailable" label and stops. Otherwise it draws a full-width row: the update time
 * on the left, and on the right a rounded pill holding the code and an optional message, both
 * tinted by the code's range. The preview at the end renders a successful response.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.requestView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R
import com.obbelio.main_flow_feature.utils.time.toSimpleTimeString
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import java.time.LocalDateTime

@Composable
fun ResponseStatusView(model: HttpResponseStatusModel?) {
    // The code is copied into a local so the null check below smart-casts it to a non-null Int for
    // the rest of the function.
    val code = model?.statusCode
    if (model == null || code == null) {
        Text(
            text = stringResource(R.string.service_unavailable),
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.gray),
        )
        return
    }

    // Ranges are tried top to bottom, and anything under 300 falls through to green. So 503 gives
    // yellow, 404 red, 302 blue, and 204 or 101 green.
    val color = when (code) {
        in 500..Int.MAX_VALUE -> colorResource(R.color.yellow)
        in 400..499 -> colorResource(R.color.red)
        in 300..399 -> colorResource(R.color.blue)
        else -> colorResource(R.color.green)
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A weight of 1f gives the timestamp all the leftover width, which keeps the pill pinned
        // to the end.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.updated_at) + " " + model.updatedAt.toSimpleTimeString(),
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.gray),
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The pill's fill is the status color at 10% alpha behind text in the full color, so the
        // two always match.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(color.copy(alpha = 0.1f))
                .padding(vertical = 4.dp, horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = code.toString(),
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.titleSmall,
                color = color,
            )
            // A blank or null message is left out, so a 200 with "OK" reads "200 • OK" and a 200
            // alone reads "200".
            if (!model.message.isNullOrBlank()) {
                Text(
                    text = " \u2022 ${model.message}",
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleSmall,
                    color = color,
                )
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // A 200 "OK" model stamped with the current time takes the green branch.
    ResponseStatusView(HttpResponseStatusModel(200, "OK", LocalDateTime.now()))
}
