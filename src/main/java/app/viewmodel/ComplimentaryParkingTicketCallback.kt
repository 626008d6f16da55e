/*
 * Reports a complimentary parking ticket request to its LiveData as a Resource. The error case
 * keeps the HTTP status so observers can branch on it, and exceptions are left to the view model's
 * handleFailure.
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

class ComplimentaryParkingTicketCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>,
    val viewModel: ComplimentaryParkingViewModel
) : Callback<ReturnObject<ComplimentaryParkingTicket>> {

    override fun onFailure(call: Call<ReturnObject<ComplimentaryParkingTicket>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<ComplimentaryParkingTicket>>, response: Response<ReturnObject<ComplimentaryParkingTicket>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                // For example, a 400 reply yields Resource(ERROR, null, extracted message, 400);
                // if errorBody is null, the message is null and no extraction runs.
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
