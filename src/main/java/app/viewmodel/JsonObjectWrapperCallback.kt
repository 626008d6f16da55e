/*
 * Publishes a Gson JsonObject returned by Retrofit on the given LiveData. A 2xx reply becomes
 * success data, and any other reply becomes an error with the extracted message and the status
 * code.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonObjectWrapperCallback(val liveData: MutableLiveData<Resource<JsonObject>>, val handler: UserViewModel2) : Callback<JsonObject> {

    /**
     * Transport-level exceptions are handed to UserViewModel2.handleFailure together with the
     * LiveData to update.
     */
    override fun onFailure(call: Call<JsonObject?>, t: Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<JsonObject?>, response: Response<JsonObject?>) {

        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {

            liveData.value = Resource.success(data = response.body())
        } else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }
}
