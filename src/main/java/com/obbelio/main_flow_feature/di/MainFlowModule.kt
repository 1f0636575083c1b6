/*
 * Registers with Koin one shared requests repository, resolvable by its interface, and two screen
 * view models.
 */
package com.obbelio.main_flow_feature.di

import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepository
import com.obbelio.main_flow_feature.data.repositories.requestsRepository.RequestsRepositoryImpl
import com.obbelio.main_flow_feature.presentation.screens.addRequestScreen.AddRequestScreenViewModel
import com.obbelio.main_flow_feature.presentation.screens.homeScreen.HomeScreenViewModel
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.viewModelOf
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Koin fills constructor arguments from this graph when each instance is created.
 */
val mainFlowModule = module {

    // === Repositories === //

    singleOf(::RequestsRepositoryImpl).bind<RequestsRepository>()

    // === ViewModels === //

    viewModelOf(::HomeScreenViewModel)

    // viewModelOf ties instances to their ViewModel owner, unlike the singleOf repository.
    viewModelOf(::AddRequestScreenViewModel)

}
