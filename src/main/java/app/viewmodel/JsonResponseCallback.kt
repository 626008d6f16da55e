/*
 * Publishes a raw JsonObject reply as a Resource on the caller's LiveData. HTTP errors carry the
 * status code and any extracted message, and thrown failures are handed to
 * ApplicationViewModel2.handleFailure together with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class JsonResponseCallback(private val result: MutableLiveData<Resource<JsonObject>>, private val errorHandler: ApplicationViewModel2) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        // Only 2xx statuses reach this branch, and errorCode 0 marks success.
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            //IF ERROR BODY IS NOT NULL GET THE MESSAGE IF AVAILABLE
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
