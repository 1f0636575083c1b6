/*
 * Checks the home screen through the real MainActivity: cards for saved requests, the empty text,
 * confirmation dialogs for delete and for turning notifications off, pull-to-refresh, and the
 * notifications-off banner. Tests first cancel the periodic check, then seed data, then launch the
 * activity, so the screen loads exactly what the test stored. Icon buttons have no text, so tests
 * find them by their index among button nodes. Screen changes are awaited with a timeout, because
 * storage and network work finish after the click returns.
 */
package com.obbelio.pulse

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.views.homeScreenRequestsList
import com.obbelio.main_flow_feature.utils.loading.LoadingState
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class HomeScreenTest {
    /**
     * An empty rule launches nothing, so each test can seed data before starting the activity
     * itself.
     */
    @get:Rule val rule = createEmptyComposeRule()

    /**
     * Matched as a substring, since the banner holds more text than this.
     */
    private val banner = "Notifications are off"

    @Before fun setUp() { cancelBackgroundChecks() }

    @After fun tearDown() { stopKoin() }

    private fun launch() = ActivityScenario.launch(MainActivity::class.java)

    @Test fun cardsShowEachSavedRequest() {
        saveRequest(1, "Alpha", "https://alpha.test/health", HttpMethod.GET, HttpResponseStatusModel(200, "OK", checkedAt), true)
        saveRequest(2, "Beta", "https://beta.test/items", HttpMethod.POST, HttpResponseStatusModel(404, "Not Found", checkedAt))
        launch()
        rule.waitUntilShown("Alpha")
        // Status code and message are separate nodes, with the message prefixed by a bullet.
        // Descriptions come from saveRequest, which appends " description" to the title.
        listOf("200", " \u2022 OK", "404", " \u2022 Not Found", "Alpha description", "Beta", "Beta description",
            "GET", "POST", "https://alpha.test/health", "https://beta.test/items").forEach {
            rule.onNodeWithText(it).assertExists()
        }
        // Both cards were saved with checkedAt, so its hour and minute, 10:15, appear twice.
        assertEquals(2, rule.onAllNodesWithText("updated at 10:15").fetchSemanticsNodes().size)
        rule.onNodeWithText("No requests yet", substring = true).assertDoesNotExist()
        rule.onNodeWithText(banner, substring = true).assertDoesNotExist()
    }

    /**
     * The list content replaces the activity's own screen and is driven by a state the test owns.
     * An empty list alone must not show the empty text while the load is still running.
     */
    @Test fun emptyListTextWaitsForAFinishedLoad() {
        val loadingState = mutableStateOf(LoadingState.LOADING)
        launch().onActivity {
            it.setContent { LazyColumn { homeScreenRequestsList(loadingState.value, emptyList(), {}, {}) } }
        }
        rule.onNodeWithText("No requests yet", substring = true).assertDoesNotExist()
        // Changing the state recomposes the list, and with LOADED and no items the empty text
        // appears.
        loadingState.value = LoadingState.LOADED
        rule.onNodeWithText("No requests yet", substring = true).assertExists()
    }

    @Test fun deleteAsksFirstThenRemovesTheRequest() {
        saveRequest(1, "Alpha", "https://alpha.test")
        launch()
        rule.waitUntilShown("Alpha")
        // A lambda, so the trash icon, the third button node, is looked up again after each
        // recomposition.
        val trash = { rule.onAllNodes(isButton)[2] }
        trash().performClick()
        // Cancel closes the dialog and must leave the stored request untouched, which the next two
        // lines check.
        rule.onNodeWithText("Cancel").performClick()
        rule.onNodeWithText("Delete request?").assertDoesNotExist()
        assertEquals(1, savedRequests().size)
        trash().performClick()
        rule.onNodeWithText("Delete").performClick()
        // The card leaves only after the delete finishes, so the test waits for it before reading
        // storage.
        rule.waitUntilGone("Alpha")
        assertEquals(emptyList<Any>(), savedRequests())
    }

    @Test fun bellTurnsNotificationsOnAtOnceAndOffAfterConfirming() {
        saveRequest(1, "Alpha", "https://alpha.test", notificationsEnabled = false)
        launch()
        rule.waitUntilShown("Alpha")
        // The bell is the second button node; the trash icon follows it.
        val bell = rule.onAllNodes(isButton)[1]
        bell.performClick()
        // Waiting for idle lets any dialog appear before the test asserts that none did. Turning
        // notifications on needs no confirmation.
        rule.waitForIdle()
        rule.onNodeWithText("Turn off notifications?").assertDoesNotExist()
        // The flag is saved asynchronously, so storage is polled for up to ten seconds.
        rule.waitUntil(10_000) { savedRequests().single().notificationsEnabled }
        bell.performClick()
        rule.onNodeWithText("Turn off").performClick()
        rule.waitUntil(10_000) { !savedRequests().single().notificationsEnabled }
    }

    @Test fun pullingDownChecksEveryRequestAgain() {
        // The server answers 503 while the card still shows the saved 200, so a change on screen
        // can only come from a new check.
        val server = MockWebServer().apply { enqueue(MockResponse().setResponseCode(503)); start() }
        saveRequest(1, "Alpha", server.url("/").toString(), status = HttpResponseStatusModel(200, "OK", checkedAt))
        launch()
        rule.waitUntilShown("Alpha")
        // The scrollable list is the only node with a scroll action, and swiping down on it starts
        // the refresh.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitUntilShown("503")
        // One request proves the refresh pinged once and the cancelled background check did not
        // add another.
        assertEquals(1, server.requestCount)
        assertEquals(503, savedRequests().single().lastResponseStatus?.statusCode)
        server.shutdown()
    }

    @Test fun bannerOpensTheAppsNotificationSettings() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Notifications are turned off for the app, which is what makes the banner appear.
        shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .setNotificationsEnabled(false)
        launch()
        rule.waitUntilShown(banner, substring = true)
        rule.onNodeWithText(banner, substring = true).performClick()
        // The click starts an activity, and Robolectric records its intent instead of opening
        // settings.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, intent.action)
        // The package extra sends the user to this app's own notification page.
        assertEquals(app.packageName, intent.getStringExtra(Settings.EXTRA_APP_PACKAGE))
    }
}
