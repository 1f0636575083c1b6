/*
 * Koin module for the background-checks feature; both entries are singletons, so every injection
 * site shares one instance.
 */
package com.obbelio.background_checks_feature.di

import com.obbelio.background_checks_feature.data.repositories.backgroundChecksRepository.BackgroundChecksRepository
import com.obbelio.background_checks_feature.data.repositories.backgroundChecksRepository.BackgroundChecksRepositoryImpl
import com.obbelio.background_checks_feature.data.workManager.workers.PingWorker
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val backgroundChecksModule = module {

    // Callers resolve the BackgroundChecksRepository interface rather than the implementation
    // class.
    singleOf(::BackgroundChecksRepositoryImpl) bind BackgroundChecksRepository::class

    singleOf(::PingWorker)
}
