/*
 * Room type converters that turn the request model and its optional last status into JSON strings
 * and back, so each fits in one text column. Only the URL and method of a request are kept. A
 * status keeps its code, message and time; a missing code or message is written as JSON null, and
 * a missing status becomes a null column.
 */
package com.obbelio.local_data_source.data.local.db

import androidx.room.TypeConverter
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import com.obbelio.ping_feature.utils.http.httpMethods
import org.json.JSONObject
import java.time.LocalDateTime

/**
 * Stores the request and its last status as JSON text columns.
 */
class Converter {

    @TypeConverter
    fun fromHttpRequestModel(request: HttpRequestModel): String =
        JSONObject()
            .put(URL, request.url)
            .put(METHOD, request.httpMethod.toString())
            .toString()

    @TypeConverter
    fun toHttpRequestModel(json: String): HttpRequestModel {
        val obj = JSONObject(json)
        val method = obj.getString(METHOD)
        // The method is matched by its toString text, the same text fromHttpRequestModel writes;
        // first throws if no known method has that text, so changing a method's text makes older
        // rows unreadable.
        return HttpRequestModel(obj.getString(URL), httpMethods.first { it.toString() == method })
    }

    @TypeConverter
    fun fromHttpResponseStatusModel(status: HttpResponseStatusModel?): String? =
        status?.let {
            // isNull on the reading side treats JSONObject.NULL as absent, so a null code or
            // message comes back as null rather than as a string.
            JSONObject()
                .put(STATUS_CODE, it.statusCode ?: JSONObject.NULL)
                .put(MESSAGE, it.message ?: JSONObject.NULL)
                .put(UPDATED_AT, it.updatedAt.toString())
                .toString()
        }

    @TypeConverter
    fun toHttpResponseStatusModel(json: String?): HttpResponseStatusModel? =
        json?.let {
            val obj = JSONObject(it)
            // updatedAt is written with LocalDateTime.toString and read with LocalDateTime.parse,
            // which use the same ISO form.
            HttpResponseStatusModel(
                statusCode = if (obj.isNull(STATUS_CODE)) null else obj.getInt(STATUS_CODE),
                message = if (obj.isNull(MESSAGE)) null else obj.getString(MESSAGE),
                updatedAt = LocalDateTime.parse(obj.getString(UPDATED_AT)),
            )
        }

    /**
     * These are the JSON keys; renaming one stops rows written earlier from being read.
     */
    private companion object {
        const val URL = "url"
        const val METHOD = "method"
        const val STATUS_CODE = "statusCode"
        const val MESSAGE = "message"
        const val UPDATED_AT = "updatedAt"
    }
}
