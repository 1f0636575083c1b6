/*
 * Contract for sending one stored request and describing the outcome as a status stamped with the
 * time of the check.
 */
package com.obbelio.ping_feature.data.repositories.pingRepository

import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel

interface PingRepository {

    /**
     * Sends the request once. A server that can't be reached gives a status with no code.
     */
    suspend fun ping(request: HttpRequestModel): HttpResponseStatusModel

}
