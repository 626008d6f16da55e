/*
 * Adds an ErrorEnvelope to a ResponseException, which keeps the Retrofit response.
 */
package com.jalletia.woodsquare.exception

import com.jalletia.woodsquare.envelope.ErrorEnvelope

import retrofit2.Response

class ApiException(
    val errorEnvelope: ErrorEnvelope,
    response: Response<*>
) : ResponseException(response)
