/*
 * Starts the application: it sets up Koin with every feature module, then registers the ping
 * worker and creates the error notification channel. The repository and the channel manager are
 * lazy Koin lookups against the global context, so they resolve only when first read. That read
 * must come after startKoin inside onCreate. WorkManager takes its default configuration from this
 * class.
 */
package com.obbelio.pulse

import android.app.Application
import androidx.work.Configuration

import com.obbelio.background_checks_feature.data.repositories.backgroundChecksRepository.BackgroundChecksRepository
import com.obbelio.background_checks_feature.di.backgroundChecksModule
import com.obbelio.local_data_source.di.localDataSourceModule
import com.obbelio.main_flow_feature.di.mainFlowModule
import com.obbelio.notifications_feature.data.notifacations.NotificationChannelManager
import com.obbelio.notifications_feature.di.notificationsFeatureModule
import com.obbelio.ping_feature.di.pingModule
import com.obbelio.ui_components.di.uiComponentsModule

import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.java.KoinJavaComponent

class App : Application(), Configuration.Provider {
    /**
     * WorkManager initialises on demand from this configuration, as no startup provider runs it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    /**
     * Reading either lazy property before startKoin has run would fail, since no global Koin
     * context exists yet.
     */
    private val backgroundChecksRepository: BackgroundChecksRepository by
        KoinJavaComponent.inject(BackgroundChecksRepository::class.java)
    private val notificationChannelManager: NotificationChannelManager by
        KoinJavaComponent.inject(NotificationChannelManager::class.java)

    override fun onCreate() {
        super.onCreate()

        GlobalContext.startKoin {
            androidContext(this@App)
            modules(
                mainFlowModule,
                uiComponentsModule,
                pingModule,
                backgroundChecksModule,
                notificationsFeatureModule,
                localDataSourceModule,
            )
        }

        // These calls come after startKoin, so the lazy lookups above resolve on first use.
        backgroundChecksRepository.registerPingWorker()
        notificationChannelManager.initializeErrorNotificationChannel()
    }
}
