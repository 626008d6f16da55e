/*
 * Converts the outcome of a complimentary parking ticket request into a Resource on the LiveData
 * passed in. The status code decides between SUCCESS and ERROR, and a thrown failure is left to
 * ComplimentaryParkingViewModel.handleFailure.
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

class ComplimentaryTicketCallbackThree internal constructor(val result: MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>, private val errorHandler: ComplimentaryParkingViewModel) : Callback<ReturnObject<ComplimentaryParkingTicket>> {

    override fun onResponse(call: Call<ReturnObject<ComplimentaryParkingTicket>>, response: Response<ReturnObject<ComplimentaryParkingTicket>>) {
        // isSuccessful holds only for statuses 200 to 299, so a 304 or a 401 falls to the error
        // branch.
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<ReturnObject<ComplimentaryParkingTicket>>, t: Throwable) {
        // Passes result along with the throwable, so the view model can report the failure on the
        // LiveData the caller observes.
        errorHandler.handleFailure(t, result)
    }
}
