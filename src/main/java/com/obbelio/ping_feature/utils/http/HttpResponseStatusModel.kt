/*
 * Records a response's status code and message, either of which may be null, with when it changed.
 */
package com.obbelio.ping_feature.utils.http

import java.time.LocalDateTime

data class HttpResponseStatusModel(
    var statusCode: Int?,
    var message: String?,
    var updatedAt: LocalDateTime,
)
