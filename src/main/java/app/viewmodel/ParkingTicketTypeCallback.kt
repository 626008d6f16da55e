/*
 * Reports the result of a parking ticket type request on a LiveData of Resource, using the status
 * code to choose SUCCESS or ERROR and leaving thrown failures to
 * ComplimentaryParkingViewModel.handleFailure with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ParkingTicketType
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ParkingTicketTypeCallback internal constructor(val result: MutableLiveData<Resource<ReturnObject<ParkingTicketType>>>, private val errorHandler: ComplimentaryParkingViewModel) : Callback<ReturnObject<ParkingTicketType>> {
    override fun onResponse(call: Call<ReturnObject<ParkingTicketType>>, response: Response<ReturnObject<ParkingTicketType>>) {
        if (response.raw().isSuccessful) {
            // setValue dispatches straight to active observers, so they see the body before this
            // method returns.
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            // No error body means a null message, and observers must then rely on the status code
            // alone.
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<ReturnObject<ParkingTicketType>>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
