/*
 * Instrumented UI tests for the add-request screen that run the whole app from MainActivity. They
 * cover leaving without saving, validating and submitting the form against a local MockWebServer,
 * and keyboard focus moving between fields. setUp calls cancelBackgroundChecks before each test,
 * and tearDown stops Koin so a later launch in the same process can start it again.
 */
package com.obbelio.pulse

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsFocused
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.obbelio.ping_feature.utils.http.HttpMethod
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import java.util.concurrent.CountDownLatch

@RunWith(AndroidJUnit4::class)
class AddRequestScreenTest {
    @get:Rule val rule = createAndroidComposeRule<MainActivity>()

    private val validationText = "Enter a valid http or https URL"
    /**
     * A getter, so each use queries the current tree; the fields come in screen order: 0 URL, 1
     * title, 2 description.
     */
    private val fields get() = rule.onAllNodes(hasSetTextAction())
    private val addButton get() = rule.onNode(hasText("Add") and isButton)

    @Before fun setUp() { cancelBackgroundChecks() }

    @After fun tearDown() { stopKoin() }

    private fun openAddScreen() {
        rule.waitUntilShown("Requests")
        rule.onNodeWithText("New").performClick()
        rule.waitUntilShown("New request")
    }

    @Test fun backArrowReturnsHomeWithoutSaving() {
        openAddScreen()
        rule.onNodeWithText("GET").performClick()
        fields[0].performTextInput("https://alpha.test")
        fields[1].performTextInput("Alpha")
        // The first button on the screen is taken as the back arrow.
        rule.onAllNodes(isButton)[0].performClick()
        rule.waitUntilShown("Requests")
        rule.waitUntilShown("No requests yet", substring = true)
        // Nothing is saved even though the form was filled in validly.
        assertEquals(emptyList<Any>(), savedRequests())
    }

    @Test fun completeValidFormChecksTheUrlOnceAndSavesTheRequest() {
        val answer = CountDownLatch(1)
        val server = MockWebServer()
        // The dispatcher blocks on the latch and holds the ping open, so the spinner can be
        // asserted before any answer arrives.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                answer.await()
                return MockResponse().setResponseCode(200)
            }
        }
        server.start()
        openAddScreen()
        addButton.assertIsNotEnabled()

        fields[0].performTextInput("not a url")
        rule.onNodeWithText(validationText).assertExists()
        fields[0].performTextReplacement(server.url("/health").toString())
        rule.waitUntilGone(validationText)
        fields[1].performTextInput("Alpha")
        addButton.assertIsNotEnabled()
        rule.onNodeWithText("GET").performClick()
        addButton.assertIsEnabled()
        // Tapping the selected chip clears the method, which disables the button again.
        rule.onNodeWithText("GET").performClick()
        addButton.assertIsNotEnabled()
        rule.onNodeWithText("POST").performClick()
        // The only toggleable node, the notifications switch, is turned on here.
        rule.onNode(isToggleable()).performClick()

        addButton.performClick()
        rule.onNode(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).assertExists()
        // Releases the held answer; saving then finishes and the screen returns home.
        answer.countDown()
        rule.waitUntilShown("Requests")
        rule.waitUntilShown("200")
        rule.onNodeWithText("Alpha").assertExists()

        val saved = savedRequests().single()
        // Exactly one call reached the server: the single check made when adding.
        assertEquals(1, server.requestCount)
        assertEquals(HttpMethod.POST, saved.httpRequestInfo.httpMethod)
        assertEquals(200, saved.lastResponseStatus?.statusCode)
        assertEquals(true, saved.notificationsEnabled)
        server.shutdown()
    }

    @Test fun keyboardNextMovesFromUrlToTitleToDescription() {
        openAddScreen()
        // Clicking focuses the URL field; each IME action should then move focus to the next
        // field.
        fields[0].performClick()
        fields[0].performImeAction()
        fields[1].assertIsFocused()
        fields[1].performImeAction()
        fields[2].assertIsFocused()
    }
}
