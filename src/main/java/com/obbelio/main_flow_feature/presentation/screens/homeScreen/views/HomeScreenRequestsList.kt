/*
 * Fills a lazy list with the home screen's request rows: placeholder rows while loading, otherwise
 * one RequestView per request, whose delete and notification callbacks pass that request's list
 * position to the caller.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen.views

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.requestView.RequestView
import com.obbelio.main_flow_feature.utils.loading.LoadingState
import com.obbelio.main_flow_feature.utils.requests.RequestModel

fun LazyListScope.homeScreenRequestsList(
    loadingState: LoadingState,
    requests: List<RequestModel>,
    deleteRequest: (Int) -> Unit,
    toggleRequestNotifications: (Int) -> Unit,
) {
    // Shown only once a finished load found nothing; while loading, nothing is known yet.
    if (requests.isEmpty() && loadingState != LoadingState.LOADING) {
        item(content = ComposableSingletons.emptyRequestsPlaceholder)
    }
    // Rows are keyed by list position, so after a deletion each later row takes over its
    // predecessor's key.
    when (loadingState) {
        // Four fixed placeholder rows are shown while loading, and the requests list is ignored
        // until loading ends.
        LoadingState.LOADING -> items(4, itemContent = ComposableSingletons.loadingPlaceholder)
        else -> itemsIndexed(
            requests,
            key = { index, _ -> index }
        ) { index, model ->
            RequestView(
                model,
                { deleteRequest(index) },
                { toggleRequestNotifications(index) }
            )
        }
    }
}
