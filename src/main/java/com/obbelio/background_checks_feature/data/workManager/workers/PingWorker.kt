/*
 * Background job that WorkManager runs on its schedule. It re-checks all saved requests through
 * the requests repository, which also stores the new statuses. It then posts one error
 * notification for each failing request that has notifications turned on.
 */
package com.obbelio.background_checks_feature.data.workManager.workers

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.notifications_feature.data.notifacations.NotificationChannelManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Checks every saved request, saves the statuses and notifies about each failing request whose
 * notifications are on. A request fails when no answer comes or its status is 400 or above.
 */
class PingWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params), KoinComponent {

    /**
     * Both are resolved lazily from Koin, because WorkManager builds the worker through its
     * (Context, WorkerParameters) constructor and can't pass them in.
     */
    private val requestsRepository: RequestsRepository by inject()
    private val notificationChannelManager: NotificationChannelManager by inject()

    override suspend fun doWork(): Result {
        // Example: requests answering 200, 503 and nothing at all, all with notifications on, give
        // two notifications, one for 503 and one for the missing answer; a failing request with
        // notifications off never notifies.
        requestsRepository.refreshRequests()
            .filter { it.notificationsEnabled }
            .filter { request -> request.lastResponseStatus?.statusCode.let { it == null || it >= 400 } }
            .forEach {
                notificationChannelManager.showErrorNotification(it.id, it.title, it.lastResponseStatus)
            }
        // Success is reported even when notifications were posted, so a failing server does not
        // make WorkManager retry the job.
        return Result.success()
    }

    companion object {
        /**
         * The name under which the periodic work is registered; one name means one schedule.
         */
        const val UNIQUE_WORK_NAME = "ping_worker"
    }
}
