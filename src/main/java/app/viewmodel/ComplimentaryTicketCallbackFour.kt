/*
 * Publishes the result of a Retrofit call for complimentary parking tickets as a Resource on the
 * LiveData it was built with. HTTP replies are split by status code, and transport failures go to
 * the view model's handleFailure with that same LiveData.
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

class ComplimentaryTicketCallbackFour internal constructor(val result: MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>, private val errorHandler: ComplimentaryParkingViewModel) : Callback<ReturnObject<ComplimentaryParkingTicket>> {

    override fun onResponse(call: Call<ReturnObject<ComplimentaryParkingTicket>>, response: Response<ReturnObject<ComplimentaryParkingTicket>>) {
        // Any 2xx code counts as success, and the body, possibly null, is sent with no message and
        // errorCode 0.
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            // The message stays null when there is no error body; for example, a 404 with an error
            // body becomes ERROR with the message CommonUtils extracts and errorCode 404.
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<ReturnObject<ComplimentaryParkingTicket>>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
