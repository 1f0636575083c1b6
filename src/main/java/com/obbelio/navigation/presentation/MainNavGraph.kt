/*
 * Navigation graph with two string routes: home is the start destination, and the add-request
 * screen is pushed on top of it.
 */
package com.obbelio.navigation.presentation

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.AddRequestScreenView
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.HomeScreenView

private const val HOME_ROUTE = "home"
private const val ADD_REQUEST_ROUTE = "add_request"

/**
 * The home screen comes first; the add-request screen opens over it and returns to it.
 */
@Composable
fun MainNavGraph() {
    val navController = rememberNavController()
    NavHost(navController = navController, startDestination = HOME_ROUTE) {
        composable(HOME_ROUTE) {
            HomeScreenView(navigateToAddRequestScreen = { navController.navigate(ADD_REQUEST_ROUTE) })
        }
        composable(ADD_REQUEST_ROUTE) {
            // navigateToHomeScreen pops back to the existing home entry instead of pushing a new
            // one, so only one home stays on the stack after saving; popBackNavigationStack drops
            // only the top entry.
            AddRequestScreenView(
                navigateToHomeScreen = { navController.popBackStack(HOME_ROUTE, inclusive = false) },
                popBackNavigationStack = { navController.popBackStack() }
            )
        }
    }
}
