/*
 * Wraps a raw Gson JsonObject from a Retrofit call in a Resource on the LiveData and leaves any
 * reading of its fields to observers. Exceptions go to UserViewModel2.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonObjectCallback3(val liveData: MutableLiveData<Resource<JsonObject>>, val handler: UserViewModel2) : Callback<JsonObject> {

    /**
     * The nullable JsonObject? type arguments are accepted because Callback is a Java interface
     * whose type arguments are platform types.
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
