/*
 * Koin module that provides one shared NotificationChannelManager, built with the Android context
 * Koin supplies.
 */
package com.obbelio.notifications_feature.di

import com.obbelio.notifications_feature.data.notifacations.NotificationChannelManager
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val notificationsFeatureModule = module {

    singleOf(::NotificationChannelManager)

}
