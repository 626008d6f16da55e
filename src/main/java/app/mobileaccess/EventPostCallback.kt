package app.mobileaccess

import android.content.Context
import app.session.SessionStore
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Outcome of the mobile-access usage report. Once the stream has taken it, the stored access time
 * is cleared, so the same opening is not reported again at the next start.
 */
class EventPostCallback(private val context: Context) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.isSuccessful) {
            RequestObserverHolder.instance.info { "Mobile access usage reported" }
            SessionStore.putString(context, "SessionStore.ACCESS_TIME", "")
        } else {
            RequestObserverHolder.instance.warn { "Mobile access usage report refused: ${response.code()}" }
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        RequestObserverHolder.instance.error(t) { "Mobile access usage report failed" }
    }
}
