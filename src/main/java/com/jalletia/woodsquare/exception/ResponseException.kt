/*
 * Unchecked exception carrying the Retrofit Response it was built from; ApiException extends it.
 */
package com.jalletia.woodsquare.exception

import retrofit2.Response

open class ResponseException(
    val response: Response<*>
) : RuntimeException()
