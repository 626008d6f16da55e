/*
 * Maps the outcome of one InviteEvent request onto a LiveData of Resource. A 2xx response becomes
 * SUCCESS with the body, and any other status becomes ERROR with the HTTP code and whatever
 * message the error body yields. Unlike the defect and filter callbacks it needs no view model:
 * transport failures are classified here and posted as CONNECTION_FAILURE, without logging.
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

class InviteEventCallback3(val data: MutableLiveData<Resource<ReturnObject<InviteEvent>>>): Callback<ReturnObject<InviteEvent>> {
    override fun onResponse(
        call: Call<ReturnObject<InviteEvent>>,
        response: Response<ReturnObject<InviteEvent>>
    ) {
        if (response.isSuccessful) {
            data.setValue(Resource(Status.SUCCESS, response.body(), message = null, errorCode = 0))
        } else {
            val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
            data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
        }
    }

    override fun onFailure(call: Call<ReturnObject<InviteEvent>>, t: Throwable) {
        // SocketTimeoutException extends IOException, so its branch has to come before the
        // IOException one or timeouts would read as no connection; any throwable that is not an
        // IOException falls to the server-error case. Every branch posts null data and differs
        // only in message and error code.
        when (t) {
            is SocketTimeoutException -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "Connection Time out. Please try again.", errorCode = Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error))
            is IOException -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "No Internet Connection", errorCode = Constants.ERROR.ERROR_INTERNET_CONNECTION.error))
            is SocketTimeoutException -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "Connection Time out. Please try again.", errorCode = Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error))
            else -> data.postValue(Resource(Status.CONNECTION_FAILURE, null,
                message = "Server Error. Please reconnect again later", errorCode = Constants.ERROR.ERROR_SERVER_MAINTENANCE.error))
        }
    }
}
