/*
 * Starts the real application and checks what its startup leaves behind: the home screen with its
 * empty-list text, a notification channel for failures, and exactly one scheduled periodic check.
 * Koin is stopped after each test so the next application can register its own.
 */
package com.obbelio.pulse

import android.app.NotificationManager
import android.content.Context
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.WorkManager
import com.obbelio.background_checks_feature.data.workManager.workers.PingWorker
import org.junit.After
import org.junit.Assert.assertEquals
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

    private val app = ApplicationProvider.getApplicationContext<App>()

    /**
     * The global Koin context outlives each test's application, so it is cleared after every test.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun startShowsTheHomeScreen() {
        rule.waitUntilShown("Requests")
        rule.waitUntilShown("New")
        rule.waitUntilShown("No requests yet. Add one to start checking it.")
        println(rule.onRoot(useUnmergedTree = false).printToString())
    }

    @Test fun startCreatesTheErrorChannelAndKeepsOnePeriodicCheck() {
        val channel = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .getNotificationChannel("errors")
        assertEquals("Failed requests", channel?.name)
        // A lambda, so the lookup runs again after the restart; get() blocks until WorkManager
        // answers.
        val work = { WorkManager.getInstance(app).getWorkInfosForUniqueWork(PingWorker.UNIQUE_WORK_NAME).get() }
        assertEquals(1, work().size)
        // Koin is stopped before onCreate runs a second time, as in tearDown; the count must still
        // be 1, so a second start never adds a second check.
        stopKoin()
        app.onCreate()
        assertEquals(1, work().size)
    }
}
