/*
 * Delivers booking details, still in their ReturnObject, from a Retrofit callback to a LiveData as
 * a Resource. The HTTP status decides the branch, and exceptions with no HTTP reply are handed to
 * FacilityBookingViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityBookingDetails
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for retrieving a details object that is wrapped in a ReturnObject.
 **/
class FacilityBookingDetailsCallback(val liveData: MutableLiveData<Resource<ReturnObject<FacilityBookingDetails>>>, val handler: FacilityBookingViewModel) : Callback<ReturnObject<FacilityBookingDetails>> {

    /**
     * Retrofit calls this for network errors or for exceptions while building the request or
     * converting the reply, and never for an HTTP error status.
     */
    override fun onFailure(call: Call<ReturnObject<FacilityBookingDetails>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<FacilityBookingDetails>>, response: Response<ReturnObject<FacilityBookingDetails>>) {

        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            // For example, a 400 with a body yields the extracted message and code 400.
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
