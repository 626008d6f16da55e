/*
 * Pairs an HTTP status code with a response string; ApiException carries one.
 */
package com.jalletia.woodsquare.envelope

data class ErrorEnvelope(
    val httpCode: Int,
    val response: String
)
