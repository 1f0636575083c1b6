package com.obbelio.pulse

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin

/**
 * Starts the app as a user does and prints what its first screen shows: the README's start command.
 */
@RunWith(AndroidJUnit4::class)
class AppStartTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    @After fun tearDown() { stopKoin() }

    @Test fun startShowsTheHomeScreen() {
        rule.waitUntilShown("Requests")
        rule.waitUntilShown("New")
        rule.waitUntilShown("No requests yet. Add one to start checking it.")
        println(rule.onRoot(useUnmergedTree = false).printToString())
    }
}
