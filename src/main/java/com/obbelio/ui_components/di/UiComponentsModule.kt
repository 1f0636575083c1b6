package com.obbelio.ui_components.di

import org.koin.dsl.module

/**
 * The components take everything they need as parameters, so nothing is registered here.
 */
val uiComponentsModule = module { }
