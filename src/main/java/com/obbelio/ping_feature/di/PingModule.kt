/*
 * Koin module that exposes one shared PingRepositoryImpl under the PingRepository type, so
 * dependents ask for the interface.
 */
package com.obbelio.ping_feature.di

import com.obbelio.ping_feature.data.repositories.pingRepository.PingRepository
import com.obbelio.ping_feature.data.repositories.pingRepository.PingRepositoryImpl
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

val pingModule = module {

    singleOf(::PingRepositoryImpl) bind PingRepository::class

}
