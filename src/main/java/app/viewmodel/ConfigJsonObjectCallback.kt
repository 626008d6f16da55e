/*
 * Delivers a Gson JsonObject from an enqueued config request to the caller's LiveData as a
 * Resource, with the parsed object itself as data on success. Failures without an HTTP answer go
 * to the user view model's handleFailure.
 */
package app.viewmodel

import com.google.gson.JsonObject
import com.jalletia.woodsquare.viewmodel.Status
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ConfigJsonObjectCallback(
    val liveData: MutableLiveData<Resource<JsonObject>>,
    val viewModel: UserViewModel
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.raw().isSuccessful) {
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            // No error body leaves message null; with one, CommonUtils gets the body and the
            // status, e.g. a 500 answer gives errorCode 500.
            val errorMessage =
                    response.errorBody()?.let { body -> CommonUtils.extractResponseMessage(body, response.raw().code) }
            liveData.postValue(
                Resource(
                    status = Status.ERROR,
                    data = null,
                    message = errorMessage,
                    errorCode = response.raw().code
                )
            )
        }
    }
}
