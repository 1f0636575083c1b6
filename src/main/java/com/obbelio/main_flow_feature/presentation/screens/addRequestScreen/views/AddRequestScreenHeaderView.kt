/*
 * Draws the top bar of the add-request screen: a back-arrow icon button, a 12dp gap, then the
 * screen title, all in one vertically centred row. The arrow and the title share the same content
 * colour resource. The composable keeps no state and only forwards the back click to the caller.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.obbelio.main_flow_feature.R

@Composable
fun AddRequestScreenHeaderView(
    onBackButtonClick: () -> Unit
) {
    Row(
        modifier = Modifier.padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clicks go straight to onBackButtonClick, so what "back" does is decided entirely by the
        // caller.
        IconButton(
            onClick = onBackButtonClick
        ) {
            // The arrow is drawn at 28dp inside the IconButton, which centres it in its own touch
            // area.
            Icon(
                modifier = Modifier.size(28.dp),
                painter = painterResource(R.drawable.arrow_left),
                contentDescription = null,
                tint = colorResource(R.color.content)
            )
        }

        // The 12dp gap and the row's 12dp horizontal padding together set how far the title sits
        // from the button and the screen edge.
        Spacer(modifier = Modifier.width(12.dp))

        Text(
            text = stringResource(R.string.add_request_screen_title),
            color = colorResource(R.color.content),
            style = MaterialTheme.typography.displayLarge
        )
    }
}

/**
 * The preview passes a no-op lambda, so tapping the arrow in the preview does nothing.
 */
@Preview
@Composable
private fun Preview() {
    AddRequestScreenHeaderView(
        onBackButtonClick = {}
    )
}
