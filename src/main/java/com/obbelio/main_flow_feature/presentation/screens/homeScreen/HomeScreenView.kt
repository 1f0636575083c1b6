/*
 * Home screen that lists the saved requests and lets the user refresh them, delete them and switch
 * their notifications. State comes from HomeScreenViewModel's flows. Every tap goes back to the
 * view model, which opens one of the two confirmation dialogs by setting a pending index; the
 * dialog closes when that index is cleared. Whether the system allows notifications is read here
 * rather than in the view model, and a banner leads to the app's notification settings.
 */
package com.obbelio.main_flow_feature.presentation.screens.homeScreen

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.HomeScreenHeaderView
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.HomeScreenPullToRefreshBox
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.NotificationsAreNotPermitted
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.alerts.DeleteRequestAlert
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.alerts.DisableNotificationsAlert
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.homeScreenRequestsList
import org.koin.androidx.compose.koinViewModel

@Composable
fun HomeScreenView(
    navigateToAddRequestScreen: () -> Unit,
    model: HomeScreenViewModel = koinViewModel()
) {
    // Collection pauses below the STARTED lifecycle state, so a hidden screen does not recompose
    // on changes.
    val requests by model.requests.collectAsStateWithLifecycle()
    val loadingState by model.loadingState.collectAsStateWithLifecycle()
    val isRefreshing by model.isRefreshing.collectAsStateWithLifecycle()
    val requestToDelete by model.requestToDelete.collectAsStateWithLifecycle()
    val requestToDisableNotifications by model.requestToDisableNotifications.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Starts as true so the banner stays hidden until the first resume reads the real value.
    var notificationsPermitted by remember { mutableStateOf(true) }

    // Coming back to this screen, from the add screen or the system's settings, reads both anew.
    LifecycleResumeEffect(model) {
        model.loadRequests()
        notificationsPermitted = NotificationManagerCompat.from(context).areNotificationsEnabled()
        // LifecycleResumeEffect needs this result as its last expression; nothing has to be undone
        // on pause.
        onPauseOrDispose {}
    }

    // Pull to refresh calls refreshRequests, which re-checks every request over the network; the
    // resume effect only calls getAllRequests.
    HomeScreenPullToRefreshBox(
        isRefreshing = isRefreshing,
        onRefresh = model::refreshRequests
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The header and the banner are the list's first item, so they scroll away with the
            // rows.
            item {
                Column {
                    Spacer(modifier = Modifier.statusBarsPadding().height(12.dp))
                    HomeScreenHeaderView(onAddButtonClick = navigateToAddRequestScreen)
                    NotificationsAreNotPermitted(notificationsPermitted) {
                        // Opens this app's own page of notification settings; coming back from it
                        // runs the resume effect, which reads the permission again.
                        context.startActivity(
                            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                        )
                    }
                }
            }
            // The callbacks take a position in requests, which is what the view model's methods
            // expect.
            homeScreenRequestsList(
                loadingState = loadingState,
                requests = requests,
                deleteRequest = model::deleteRequest,
                toggleRequestNotifications = model::toggleRequestNotifications
            )
            // The trailing spacer keeps the last row clear of the navigation bar.
            item {
                Spacer(modifier = Modifier.navigationBarsPadding().height(12.dp))
            }
        }
    }

    // Both dialogs are always composed, and their visibility follows the pending index in the view
    // model. Because the view model outlives a configuration change, an open dialog stays open
    // after rotation.
    DeleteRequestAlert(
        isVisible = requestToDelete != null,
        confirm = model::confirmDeleteRequest,
        dismiss = model::dismissDeleteRequest
    )
    DisableNotificationsAlert(
        isVisible = requestToDisableNotifications != null,
        confirm = model::confirmDisableNotifications,
        dismiss = model::dismissDisableNotifications
    )
}
