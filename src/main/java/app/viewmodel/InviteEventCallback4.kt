/*
 * Maps the result of an asynchronous Retrofit request for an invite event onto a LiveData of
 * Resource, without going through any view model. Replies with a 2xx code become SUCCESS with the
 * parsed body and code 0. Other replies become ERROR with the extracted message and the HTTP
 * status. Calls that fail before any reply are classified here by exception type into
 * CONNECTION_FAILURE Resources, each with a user-facing message and an error constant.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException

internal class InviteEventCallback4(val liveData:MutableLiveData<Resource<ReturnObject<InviteEvent>>>):
    Callback<ReturnObject<InviteEvent>>{
    override fun onResponse(call: Call<ReturnObject<InviteEvent>>, response: Response<ReturnObject<InviteEvent>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<InviteEvent>? = response.body()
            liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody == null) {
                null
            } else {
                CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
            }
            liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<InviteEvent>>, t: Throwable) {
        // This test has to stay ahead of the IOException branch: SocketTimeoutException extends
        // IOException, so putting it later would turn timeouts into "No Internet Connection".
        if (t is SocketTimeoutException) {
            liveData.postValue(
                Resource(
                    Status.CONNECTION_FAILURE,
                    null,
                    "Connection Time out. Please try again.",
                    Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error
                )
            )
        } else if (t is IOException) {
            // Any other I/O problem, such as a refused connection or an unreachable host, is
            // reported as a lost internet connection.
            liveData.postValue(
                Resource(
                    Status.CONNECTION_FAILURE,
                    null,
                    "No Internet Connection",
                    Constants.ERROR.ERROR_INTERNET_CONNECTION.error
                )
            )
        } else if (t is java.net.SocketTimeoutException) {
            liveData.postValue(
                Resource(
                    Status.CONNECTION_FAILURE,
                    null,
                    "Connection Time out. Please try again.",
                    Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error
                )
            )
        } else {
            // Throwables that are not I/O errors land here and are still reported as
            // CONNECTION_FAILURE, only with the server maintenance code and message.
            liveData.postValue(
                Resource(
                    Status.CONNECTION_FAILURE,
                    null,
                    "Server Error. Please reconnect again later",
                    Constants.ERROR.ERROR_SERVER_MAINTENANCE.error
                )
            )
        }
    }

}
