/*
 * Two-step flag for the home list: LOADING until the first read completes, then LOADED.
 */
package com.obbelio.main_flow_feature.utils.loading

enum class LoadingState {
    LOADING,
    LOADED,
}
