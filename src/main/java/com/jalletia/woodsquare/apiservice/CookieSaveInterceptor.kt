/*
 * Runs after the response arrives and stores the cookies the server set through SessionStore. Any
 * Set-Cookie header containing rememberMe is stored on its own, and the rest are saved together as
 * the session cookie set.
 */
package com.jalletia.woodsquare.apiservice

import okhttp3.Interceptor
import okhttp3.Response
import app.session.SessionStore
import java.io.IOException
import java.util.HashSet

class CookieSaveInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())

        if (response.headers("Set-Cookie").isNotEmpty()) {
            val cookies = HashSet<String>()
            for (header in response.headers("Set-Cookie")) {
                if (header.contains("rememberMe")) {
                    SessionStore.storeRememberMe(header)
                } else {
                    cookies.add(header)
                }
            }
            // Reached only when at least one Set-Cookie header was present. If every header held
            // rememberMe, the set written here is empty.
            SessionStore.writeSessionCookies(cookies)
        }
        return response
    }
}
