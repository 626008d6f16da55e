/*
 * OkHttp interceptor that fails a request early with NoConnectivityException when the system
 * reports no connected active network, and otherwise passes on an unchanged copy of the request.
 */
package com.jalletia.woodsquare.apiservice

import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**Interceptor Class checking for internet availability**/
class ConnectivityInterceptor(private val mContext: Context) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        // No active network (a null activeNetworkInfo) counts as disconnected.
        val isConnected = (mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
                .activeNetworkInfo?.isConnected ?: false
        if (!isConnected) {
            throw NoConnectivityException()
        }

        val builder = chain.request().newBuilder()
        return chain.proceed(builder.build())
    }
}
