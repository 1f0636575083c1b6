package com.obbelio.main_flow_feature.utils.requests

import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel

/**
 * A saved request as the screens show it; lastResponseStatus is null until it has been checked.
 */
data class RequestModel(
    val id: Int,
    val title: String,
    val description: String,
    val httpRequestInfo: HttpRequestModel,
    val lastResponseStatus: HttpResponseStatusModel?,
    val notificationsEnabled: Boolean = false,
)
