/*
 * Pairs each supported HTTP verb with a colour resource, which the method selector uses to tint
 * its entry.
 */
package com.obbelio.ping_feature.utils.http

import com.obbelio.ping_feature.R

sealed class HttpMethod(val colorRes: Int) {
    data object GET : HttpMethod(R.color.blue)
    data object POST : HttpMethod(R.color.green)
    data object PUT : HttpMethod(R.color.yellow)
    /**
     * PATCH shares PUT's colour, so colour alone does not tell these two apart.
     */
    data object PATCH : HttpMethod(R.color.yellow)
    data object DELETE : HttpMethod(R.color.red)
}

/**
 * Every method, in the order the method selector shows them.
 */
val httpMethods: List<HttpMethod> =
    listOf(HttpMethod.GET, HttpMethod.POST, HttpMethod.PUT, HttpMethod.PATCH, HttpMethod.DELETE)
