/*
 * Maps a reply whose body is a raw Gson JsonObject, not a ReturnObject wrapper, onto a Resource in
 * the LiveData; exceptions go to ApplicationViewModel2's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class JsonObjectCallback(
    val liveData: MutableLiveData<Resource<JsonObject>>,
    val viewModel: ApplicationViewModel2
) : Callback<JsonObject> {

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                // Success stores the JsonObject untouched with code 0, and callers read its fields
                // themselves.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                // The error case keeps the real status; for example, a 401 gives Resource(ERROR,
                // null, message, 401).
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
