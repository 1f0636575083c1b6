/*
 * Wraps screen content in a full-screen pull-to-refresh container with the app's background
 * colour. Its indicator sits at the top centre, below the status bar. The caller owns the refresh
 * flag and the refresh action. One remembered pull state is shared by the container and the
 * indicator.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import com.obbelio.main_flow_feature.R

/**
 * `isRefreshing` goes to both the box and the indicator, so the spinner stays shown until the
 * caller sets it back to false.
 */
@Composable
fun HomeScreenPullToRefreshBox(
    isRefreshing: Boolean,
    onRefresh: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Created once and kept across recompositions. The same object goes to the box and to the
    // indicator, so the indicator follows the pull distance the box tracks.
    val pullToRefreshState = rememberPullToRefreshState()
    // `statusBarsPadding` on the indicator keeps the spinner from being drawn under the status
    // bar.
    PullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background)),
        state = pullToRefreshState,
        indicator = {
            PullToRefreshDefaults.Indicator(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .statusBarsPadding(),
                isRefreshing = isRefreshing,
                state = pullToRefreshState,
                containerColor = colorResource(R.color.ternary_background),
                color = colorResource(R.color.content)
            )
        },
        content = content
    )
}
