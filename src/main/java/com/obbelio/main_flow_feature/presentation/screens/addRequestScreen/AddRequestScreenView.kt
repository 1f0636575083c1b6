/*
 * Builds the add-request screen in Compose, with the status bar, keyboard and navigation bar
 * insets applied as padding. Loading and creation-enabled flags are collected from the view model
 * only while the lifecycle allows. A header, the request form and a submit button are stacked in a
 * column. The form and the button share one view model instance. The button passes the
 * home-navigation callback to createRequest, so the view model decides when navigation happens.
 */
package com.obbelio.main_flow_feature.presentation.screens.addRequestScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obbelio.main_flow_feature.R
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views.AddRequestScreenHeaderView
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.views.RequestConstructorView
import com.obbelio.ui_components.presentation.buttons.CustomButton
import org.koin.androidx.compose.koinViewModel

/**
 * The view model comes from Koin by default, and callers can pass their own instance instead.
 */
@Composable
fun AddRequestScreenView(
    navigateToHomeScreen: () -> Unit,
    popBackNavigationStack: () -> Unit,
    model: AddRequestScreenViewModel = koinViewModel()
) {
    // These are State holders that are read through value further down, so each new emission
    // recomposes the button.
    val isLoading = model.isLoading.collectAsStateWithLifecycle()
    val isActionAllowed = model.isCreationEnabled.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // With imePadding the column shrinks while the keyboard is open, which keeps the button above
    // it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.background))
            .imePadding()
            // Tapping the empty area clears focus and hides the keyboard
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = remember(focusManager) { { focusManager.clearFocus() } }
            )
    ) {
        // The statusBarsPadding inset comes first, and the 12 dp gap is measured below the status
        // bar.
        Spacer(modifier = Modifier
            .statusBarsPadding()
            .height(12.dp))
        AddRequestScreenHeaderView(
            onBackButtonClick = popBackNavigationStack
        )
        Spacer(modifier = Modifier.height(12.dp))
        RequestConstructorView(
            viewModel = model
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The remember keys give the click lambda a new instance only when the model or the
        // callback changes.
        CustomButton(
            text = stringResource(R.string.add_request_button_text),
            enabled = isActionAllowed.value,
            isLoading = isLoading.value,
            onClick = remember(model, navigateToHomeScreen) { { model.createRequest(navigateToHomeScreen)} },
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .fillMaxWidth(),
        )
        // This spacer keeps the button 12 dp above the navigation bar.
        Spacer(modifier = Modifier
            .navigationBarsPadding()
            .height(12.dp))
    }
}
