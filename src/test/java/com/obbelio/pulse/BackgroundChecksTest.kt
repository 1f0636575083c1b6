/*
 * Drives the background check, the ping repository, the DAO and the requests repository against
 * local MockWebServer instances instead of real hosts. Each test reads results back through the
 * same repository the app uses. Servers are collected in a list so tearDown can shut them all
 * down, even when an assertion fails part way.
 */
package com.obbelio.pulse

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.obbelio.background_checks_feature.data.workManager.workers.PingWorker
import com.obbelio.local_data_source.data.local.requestsSource.RequestsDao
import com.obbelio.local_data_source.data.local.requestsSource.RequestsEntity
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.ping_feature.data.repositories.pingRepository.PingRepository
import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class BackgroundChecksTest {
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val notificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Every server made by serverAnswering is added here and shut down in tearDown.
     */
    private val servers = mutableListOf<MockWebServer>()

    @Before fun setUp() { cancelBackgroundChecks() }

    @After fun tearDown() {
        servers.forEach { it.shutdown() }
        stopKoin()
    }

    /**
     * Queues one response with the given code. Requests are answered in arrival order, so a second
     * enqueue makes the second request get the second code.
     */
    private fun serverAnswering(code: Int) = MockWebServer().also {
        it.enqueue(MockResponse().setResponseCode(code))
        it.start()
        servers += it
    }

    @Test fun pingWorkerSavesStatusesAndNotifiesEachFailingRequest() {
        // Started and shut down at once, so its URL is well formed but nothing listens there and
        // the ping fails without any HTTP status.
        val closed = MockWebServer().apply { start(); shutdown() }
        saveRequest(1, "Alpha", serverAnswering(200).url("/").toString(), notificationsEnabled = true)
        saveRequest(2, "Beta", serverAnswering(500).url("/").toString(), notificationsEnabled = true)
        saveRequest(3, "Gamma", closed.url("/").toString(), notificationsEnabled = false)

        // Builds the worker directly and awaits doWork, so the check runs once, now, without
        // WorkManager scheduling it.
        val result = runBlocking { TestListenableWorkerBuilder<PingWorker>(app).build().doWork() }

        assertEquals(ListenableWorker.Result.success(), result)
        // The !! holds only because every request, even the unreachable one, gets a status saved.
        val statuses = savedRequests().sortedBy { it.id }.map { it.lastResponseStatus!! }
        // Gamma's failed connection is stored as a status whose code is null. It raises no
        // notification, because its notifications are off.
        assertEquals(listOf(200, 500, null), statuses.map { it.statusCode })
        assertEquals("OK", statuses[0].message)
        // The messages are the reason phrases MockWebServer writes for each code, so they depend
        // on that library, not on the app.
        assertEquals("Server Error", statuses[1].message)
        // single() proves that only Beta notifies: Alpha answered 200, and Gamma failed with
        // notifications off.
        val notification = shadowOf(notificationManager).allNotifications.single()
        assertEquals("Request failed", notification.extras.getCharSequence(Notification.EXTRA_TITLE))
        // The text is built as title, colon, code, then message.
        assertEquals("Beta: 500 Server Error", notification.extras.getCharSequence(Notification.EXTRA_TEXT))
    }

    @Test fun checkSendsTheRequestsOwnMethod() {
        val server = serverAnswering(204)
        val status = runBlocking {
            koinGet<PingRepository>().ping(HttpRequestModel(server.url("/items").toString(), HttpMethod.PATCH))
        }
        assertEquals(204, status.statusCode)
        // takeRequest returns what the server received, which proves PATCH reached the wire and
        // was not replaced by a default method.
        assertEquals("PATCH", server.takeRequest().method)
    }

    @Test fun savedRequestsReadBackAsWritten() = runBlocking {
        val dao = koinGet<RequestsDao>()
        // The rows cover an empty description, a URL with quotes and a query, a status with null
        // code and message, and a null status. All of them must survive storage for equality to
        // hold.
        val written = listOf(
            RequestsEntity(1, "Alpha", "", HttpRequestModel("https://alpha.test/a?b=\"c\"", HttpMethod.DELETE),
                HttpResponseStatusModel(200, "OK", checkedAt), true),
            RequestsEntity(2, "Beta", "d", HttpRequestModel("http://beta.test", HttpMethod.PUT),
                HttpResponseStatusModel(null, null, checkedAt), false),
            RequestsEntity(3, "Gamma", "e", HttpRequestModel("http://gamma.test", HttpMethod.GET), null, false),
        )
        written.forEach { dao.insertRequest(it) }
        // Sorted by id, since the DAO's return order is not relied on.
        assertEquals(written, dao.getAllRequests().sortedBy { it.id })
    }

    @Test fun addingRequestsKeepsEachUnderItsOwnId() = runBlocking {
        // Two queued answers: the first added request gets 200, the second gets 201.
        val server = serverAnswering(200).apply { enqueue(MockResponse().setResponseCode(201)) }
        val repository = koinGet<RequestsRepository>()
        repository.addRequest("Alpha", "", HttpRequestModel(server.url("/").toString(), HttpMethod.GET), false)
        repository.addRequest("Beta", "", HttpRequestModel(server.url("/").toString(), HttpMethod.POST), true)
        val saved = repository.getAllRequests()
        // Compared as a set, so the ids are checked apart from the order getAllRequests returns
        // them in.
        assertEquals(setOf(1, 2), saved.map { it.id }.toSet())
        // Each request gets its status from the ping that addRequest sends. So Alpha holds 200 and
        // Beta 201.
        assertEquals(listOf(200, 201), saved.sortedBy { it.id }.map { it.lastResponseStatus?.statusCode })
    }
}
