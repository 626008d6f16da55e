package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.viewmodel.Status
import remote.ApiCall
import remote.ResponseCallback
import retrofit2.Response

/**
 * Like the other callbacks, but the body is a bare JsonObject, not wrapped in ReturnObject.
 */
class JsonObjectCallback(
    val liveData: MutableLiveData<Resource<JsonObject>>,
    val viewModel: ApplicationViewModel2
) : ResponseCallback<JsonObject> {

    override fun onFailure(call: ApiCall<JsonObject>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: ApiCall<JsonObject>, response: Response<JsonObject>) {
        with(response.rawResponse) {
            if (isSuccessful) {
                val data = response.body
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody?.let { CommonUtils.extractResponseMessage(it, code) }
                // The error Resource has null data; its message is null when no error body exists.
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
