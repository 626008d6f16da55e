/*
 * Lazily builds one Retrofit client for posting JSON usage events and reuses it afterwards. An
 * OkHttp interceptor rewrites the scheme, host and port of requests aimed at the stream host
 * whenever the base-URL system property is set, keeping path and query. Request and response
 * bodies go through a converter that writes and parses Gson objects directly.
 */
package m9

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.lang.reflect.Type
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Client of the mobile-access usage stream (MainActivity posts the last door opening to it). The
 * stream's host can be pointed elsewhere with the system property woodsquare.stream.baseUrl: a
 * request to https://stream.service.example/... then goes to that base URL with the same path.
 */
object HttpClientHolder {

    const val STREAM_HOST = "stream.service.example"
    const val STREAM_URL_PROPERTY = "woodsquare.stream.baseUrl"

    interface StreamEventsApi {
        @POST
        fun postEvents(@Url url: String, @Header("apiKey") apiKey: String, @Body payload: JsonObject): Call<JsonObject>
    }

    private var client: StreamEventsApi? = null

    @JvmStatic
    @Synchronized
    fun getClient(): StreamEventsApi {
        // The check and the assignment below run under the same lock, so concurrent first callers
        // share one instance.
        client?.let { return it }
        val okHttp = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                // Read on every request, so changing the property takes effect without rebuilding
                // the client.
                val base = System.getProperty(STREAM_URL_PROPERTY)
                // With the property unset or empty, or for any other host, the request goes out
                // unchanged.
                if (base.isNullOrEmpty() || request.url.host != STREAM_HOST) {
                    chain.proceed(request)
                } else {
                    val target = base.toHttpUrl()
                    val url = request.url.newBuilder()
                        .scheme(target.scheme).host(target.host).port(target.port).build()
                    chain.proceed(request.newBuilder().url(url).build())
                }
            }
            .build()
        // Retrofit needs a base URL even though each call passes its full address through @Url.
        val api = Retrofit.Builder()
            .baseUrl("https://$STREAM_HOST/")
            .client(okHttp)
            .addConverterFactory(JsonObjectConverters)
            .build()
            .create(StreamEventsApi::class.java)
        client = api
        return api
    }

    /** Sends and reads the JSON objects of the stream API as they are. */
    private object JsonObjectConverters : Converter.Factory() {
        /**
         * Types other than JsonObject get null, so Retrofit asks its other factories for them.
         */
        override fun requestBodyConverter(
            type: Type, parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<*, RequestBody>? = if (type == JsonObject::class.java) {
            Converter<JsonObject, RequestBody> { it.toString().toRequestBody("application/json; charset=UTF-8".toMediaType()) }
        } else null

        override fun responseBodyConverter(
            type: Type, annotations: Array<out Annotation>, retrofit: Retrofit
        ): Converter<ResponseBody, *>? = if (type == JsonObject::class.java) {
            Converter<ResponseBody, JsonObject> { body ->
                val text = body.string()
                // A blank body yields an empty object; JSON that is not an object makes
                // asJsonObject throw.
                if (text.isBlank()) JsonObject() else JsonParser.parseString(text).asJsonObject
            }
        } else null
    }
}
