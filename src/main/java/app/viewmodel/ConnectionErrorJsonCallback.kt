/*
 * Delivers a JSON request's outcome to a LiveData of Resource<JsonObject> without needing a view
 * model. HTTP replies are split into SUCCESS or ERROR by status, and transport failures are turned
 * here into CONNECTION_FAILURE resources with a user-facing message and an error code from
 * Constants.ERROR.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class ConnectionErrorJsonCallback(private val result: MutableLiveData<Resource<JsonObject>>) : Callback<JsonObject> {

    override fun onResponse(call: Call<JsonObject>, response: Response<JsonObject>) {
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            //IF ERROR BODY IS NOT NULL GET THE MESSAGE IF AVAILABLE
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            // The HTTP status, for example 503, becomes errorCode, and data is null on this
            // branch.
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<JsonObject>, t: Throwable) {
        // SocketTimeoutException is a subclass of IOException, so it must be tested first;
        // otherwise a timeout would be reported as no internet connection.
        if (t is SocketTimeoutException) {
            //Timeout Error
            result.postValue(Resource(Status.CONNECTION_FAILURE, null, "Connection Time out. Please try again.", Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error))
        } else if (t is IOException) {
            //No Internet Connection
            result.postValue(Resource(Status.CONNECTION_FAILURE, null, "No Internet Connection", Constants.ERROR.ERROR_INTERNET_CONNECTION.error))
        } else if (t is SocketTimeoutException) {
            //Timeout Error
            result.postValue(Resource(Status.CONNECTION_FAILURE, null, "Connection Time out. Please try again.", Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error))
        } else {
            // Any throwable that is not an IOException is reported as server maintenance.
            result.postValue(Resource(Status.CONNECTION_FAILURE, null, "Server Error. Please reconnect again later", Constants.ERROR.ERROR_SERVER_MAINTENANCE.error))
        }
    }
}
