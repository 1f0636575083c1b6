/*
 * Sends a request with OkHttp on the IO dispatcher and turns the outcome into a status. When the
 * server answers, the status has its response code and reason phrase; when the call fails with an
 * IOException, it has no code and no message. The time is taken after the call, so it marks when
 * the check ended.
 */
package com.obbelio.ping_feature.data.repositories.pingRepository

import com.obbelio.ping_feature.utils.http.HttpMethod
import com.obbelio.ping_feature.utils.http.HttpRequestModel
import com.obbelio.ping_feature.utils.http.HttpResponseStatusModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.time.LocalDateTime

class PingRepositoryImpl : PingRepository {

    /**
     * One client serves every ping and shares its connection pool; OkHttp's default timeouts
     * apply.
     */
    private val client = OkHttpClient()

    override suspend fun ping(request: HttpRequestModel): HttpResponseStatusModel =
        withContext(Dispatchers.IO) {
            // OkHttp wants a body for every method but GET; an empty one is sent.
            val body = if (request.httpMethod == HttpMethod.GET) null else ByteArray(0).toRequestBody()
            val call = client.newCall(
                Request.Builder()
                    .url(request.url)
                    .method(request.httpMethod.toString(), body)
                    .build()
            )
            try {
                // use closes the response so its connection is released; the body is never read.
                call.execute().use { HttpResponseStatusModel(it.code, it.message, LocalDateTime.now()) }
            } catch (e: IOException) {
                HttpResponseStatusModel(null, null, LocalDateTime.now())
            }
        }

}
