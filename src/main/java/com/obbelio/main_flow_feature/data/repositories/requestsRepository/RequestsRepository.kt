/*
 * Contract for the saved requests, shared by the screens and the background worker: listing,
 * adding, changing and deleting them, and re-checking all of them at once.
 */
package com.obbelio.main_flow_feature.data.repositories.requestsRepository

import com.obbelio.main_flow_feature.utils.requests.RequestModel
import com.obbelio.ping_feature.utils.http.HttpRequestModel

interface RequestsRepository {

    suspend fun getAllRequests(): List<RequestModel>

    /**
     * Checks the new request once and saves it with that status.
     */
    suspend fun addRequest(
        title: String,
        description: String,
        httpRequestInfo: HttpRequestModel,
        notificationsEnabled: Boolean,
    )

    suspend fun updateRequest(request: RequestModel)

    /**
     * Takes the stored id of the request, not its position in a list.
     */
    suspend fun deleteRequest(id: Int)

    /**
     * Checks every saved request now and saves the new statuses.
     */
    suspend fun refreshRequests(): List<RequestModel>

}
