/*
 * Hands PingWorker to WorkManager as unique periodic work that runs about every 15 minutes. The
 * unique name and the KEEP policy mean a repeated call leaves the existing schedule and its timing
 * in place, so this can run at every app start without adding duplicate workers.
 */
package com.obbelio.background_checks_feature.data.repositories.backgroundChecksRepository

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.obbelio.background_checks_feature.data.workManager.workers.PingWorker
import java.util.concurrent.TimeUnit

class BackgroundChecksRepositoryImpl(private val context: Context) : BackgroundChecksRepository {

    override fun registerPingWorker() {
        // 15 minutes is the shortest interval WorkManager allows.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(
            PingWorker.UNIQUE_WORK_NAME,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<PingWorker>(15, TimeUnit.MINUTES).build()
        )
    }

}
