/*
 * Room row for a saved HTTP request with its title, description, latest response status and
 * notification flag; the caller supplies the id, which Room does not generate.
 */
package com.obbelio.local_data_source.data.local.requestsSource

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.obbelio.local_data_source.data.local.db.Tables
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel

@Entity(tableName = Tables.REQUESTS_TABLE)
data class RequestsEntity(
    @PrimaryKey val id: Int,
    val title: String,
    val description: String,
    val httpRequestInfo: HttpRequestModel,
    val lastResponseStatus: HttpResponseStatusModel?,
    val notificationsEnabled: Boolean
)
