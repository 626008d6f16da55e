/*
 * Maps the reply of a Retrofit facility-booking request onto a Resource in the LiveData. A 2xx
 * body becomes success data, and any other status becomes an error with the extracted message and
 * the code. A thrown failure is passed to FacilityBookingViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityBooking
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for retrieving a facility booking that is wrapped in a ReturnObject.
 **/
class FacilityBookingCallback(val liveData: MutableLiveData<Resource<ReturnObject<FacilityBooking>>>, val handler: FacilityBookingViewModel) : Callback<ReturnObject<FacilityBooking>> {

    override fun onFailure(call: Call<ReturnObject<FacilityBooking>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<FacilityBooking>>, response: Response<ReturnObject<FacilityBooking>>) {

        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            // Retrofit returns a null body for 204 and 205, and that reply arrives here as a
            // success with null data.
            liveData.value = Resource.success(data = response.body())
        }
        else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
