/*
 * Describes one request to send: its target URL and the HTTP method to use.
 */
package com.obbelio.ping_feature.utils.http

data class HttpRequestModel(
    val url: String,
    val httpMethod: HttpMethod,
)
