/*
 * Reports a request whose body Retrofit parsed into a Gson JsonObject as a Resource on the given
 * live data.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Passes Gson JSON through untyped, so callers read the fields themselves. Failures go through
 * NotificationViewModel.
 */
class JsonCallback(
    val liveData: MutableLiveData<Resource<JsonObject>>,
    val repository: NotificationViewModel
)
    : Callback<JsonObject> {
    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }
    override fun onResponse(call: Call<JsonObject>,
                            response: Response<JsonObject>) {
        if (response.raw().isSuccessful) {
            // Success hands over the parsed object as is; a null body gives SUCCESS with null
            // data.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            // The error body is not parsed as JSON here; its text is left to
            // CommonUtils.extractResponseMessage, along with the HTTP code.
            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
