/*
 * Holds two reusable item bodies for a lazy list of requests. The first shows a centred grey
 * message when there are no requests. The second draws a skeleton row while requests load.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.obbelio.main_flow_feature.R
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.skeletons.RequestViewSkeleton

internal object ComposableSingletons {
    /**
     * Fits the `LazyItemScope.() -> Unit` shape that a single list item takes. The 36dp vertical
     * padding gives the empty message room within the list.
     */
    val emptyRequestsPlaceholder: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 36.dp, horizontal = 12.dp),
            text = stringResource(R.string.empty_requests_list),
            style = MaterialTheme.typography.labelMedium,
            color = colorResource(R.color.gray),
            textAlign = TextAlign.Center
        )
    }

    /**
     * The Int parameter matches the item-index argument of `items(count)` and is ignored, so every
     * loading row draws the same skeleton.
     */
    val loadingPlaceholder: @Composable LazyItemScope.(Int) -> Unit = {
        RequestViewSkeleton()
    }
}
