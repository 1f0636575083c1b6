/*
 * Draws the home screen's top row: a large title on the left and a small plus-icon button on the
 * right. The caller supplies the button's click action, so the header holds no state.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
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
import com.obbelio.ui_components.presentation.buttons.CustomTinyButton

/**
 * The `onAddButtonClick` lambda is passed unchanged to the button and runs only when it is tapped.
 */
@Composable
fun HomeScreenHeaderView(onAddButtonClick: () -> Unit) {
    // The 12dp horizontal padding insets both ends of the row. The vertical centring keeps the
    // tall display-style title and the small button on one axis.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button and spacer are measured first. Then `weight(1f)` gives the title only the
        // width left over, so a long title cannot push the button off screen.
        Text(
            modifier = Modifier.weight(1f),
            text = stringResource(R.string.all_requests_title),
            style = MaterialTheme.typography.displayLarge,
            color = colorResource(R.color.content)
        )
        // Keeps a fixed 12dp gap between the title and the button, however wide the title is.
        Spacer(modifier = Modifier.width(12.dp))
        // Takes the title's place as the rightmost item in the row.
        CustomTinyButton(
            text = stringResource(R.string.new_request_button_text),
            onClick = onAddButtonClick,
            icon = painterResource(R.drawable.plus)
        )
    }
}

/**
 * A preview with an empty click handler, so the header can be shown alone.
 */
@Preview(showSystemUi = true)
@Composable
private fun Preview() {
    HomeScreenHeaderView {}
}
