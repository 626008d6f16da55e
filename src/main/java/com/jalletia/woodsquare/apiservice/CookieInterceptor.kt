/*
 * Builds a single Cookie request header from the session cookies in SessionStore plus the stored
 * rememberMe value, then sends the request on. Cookies whose text contains deleteMe are skipped.
 * If nothing is collected, the request goes out without a Cookie header.
 */
package com.jalletia.woodsquare.apiservice

import okhttp3.Interceptor
import okhttp3.Response
import app.session.SessionStore
import app.api.NetworkLogger
import java.io.IOException

class CookieInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {

        val builder = chain.request().newBuilder()

        val cookies: Set<String> = SessionStore.readSessionCookies()

        val stringBuilder = StringBuilder()

        if (cookies.isNotEmpty()) {
            for (cookie in cookies) {
                NetworkLogger.d { "delete Me : ${cookie.contains("deleteMe")}" }
                if (!cookie.contains("deleteMe")) {
                    stringBuilder.append(cookie).append(";")
                }
            }
        }
        val rememberMe: String? = SessionStore.getRememberMe()
        if (!rememberMe.isNullOrEmpty()) {
            stringBuilder.append(rememberMe).append(";")
            NetworkLogger.d { "rememberMe: cookie added" }
        }

        if (stringBuilder.length > 1) {
            // Drops the trailing separator, so "a=1;b=2;" becomes "a=1;b=2". The header call
            // replaces any Cookie header the request already had.
            val head = stringBuilder.substring(0, stringBuilder.length - 1)
            builder.header("Cookie", head)

            NetworkLogger.d { "OkHttp Adding Header: Cookie" }

        }
        return chain.proceed(builder.build())
    }
}
