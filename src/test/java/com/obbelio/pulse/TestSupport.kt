/*
 * Shared helpers for the tests: Koin lookups in the running app, writing and reading requests
 * through the real repository, stopping the periodic check, and waiting on Compose text with a
 * ten-second limit. The storage helpers block until done, so a test's next line sees their effect.
 */
package com.obbelio.pulse

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.obbelio.background_checks_feature.data.workManager.workers.PingWorker
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.main_flow_feature.utils.requests.RequestModel
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import java.time.LocalDateTime

/**
 * One fixed time, so every card saved with it shows the same "updated at" text.
 */
val checkedAt: LocalDateTime = LocalDateTime.of(2026, 12, 1, 10, 15)

/**
 * Resolves from the Koin context the app started, so it fails if Koin has been stopped.
 */
inline fun <reified T : Any> koinGet(): T = GlobalContext.get().get()

fun saveRequest(
    id: Int,
    title: String,
    url: String,
    method: HttpMethod = HttpMethod.GET,
    status: HttpResponseStatusModel? = null,
    notificationsEnabled: Boolean = false,
) = runBlocking {
    // Writes under a caller-chosen id through updateRequest, and derives the description from the
    // title, e.g. "Alpha" gives "Alpha description".
    koinGet<RequestsRepository>().updateRequest(
        RequestModel(id, title, "$title description", HttpRequestModel(url, method), status, notificationsEnabled)
    )
}

/**
 * The periodic check runs once as soon as the app starts. Tests that work with saved requests stop it
 * first, so that it can't check them behind the test's back.
 */
fun cancelBackgroundChecks() {
    // Blocks on the operation's result, so cancellation is done before the test goes on.
    WorkManager.getInstance(ApplicationProvider.getApplicationContext())
        .cancelUniqueWork(PingWorker.UNIQUE_WORK_NAME).result.get()
}

/**
 * Reads through the repository, as the app does, blocking until the list returns.
 */
fun savedRequests() = runBlocking { koinGet<RequestsRepository>().getAllRequests() }

// Icon buttons carry no text: they are told apart by their order on the screen.
val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

/**
 * Waits up to ten seconds for at least one match, exact or substring.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitUntilShown(text: String, substring: Boolean = false) =
    waitUntilAtLeastOneExists(hasText(text, substring), 10_000)

/**
 * Matches the exact text only, waiting up to ten seconds for it to vanish.
 */
@OptIn(ExperimentalTestApi::class)
fun ComposeTestRule.waitUntilGone(text: String) =
    waitUntilDoesNotExist(hasText(text), 10_000)
