/*
 * Sets a Resource for a complimentary parking ticket request on the LiveData given at
 * construction, choosing SUCCESS or ERROR from the HTTP status and leaving thrown failures to the
 * view model's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Here result is private, so it cannot be read back from the callback object.
 */
class ComplimentaryTicketCallbackTwo internal constructor(private val result: MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>, private val errorHandler: ComplimentaryParkingViewModel) : Callback<ReturnObject<ComplimentaryParkingTicket>> {

    override fun onResponse(call: Call<ReturnObject<ComplimentaryParkingTicket>>, response: Response<ReturnObject<ComplimentaryParkingTicket>>) {
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            // Without an error body the message is null, leaving observers only the status code;
            // for example, a 403 yields ERROR with errorCode 403.
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<ReturnObject<ComplimentaryParkingTicket>>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
