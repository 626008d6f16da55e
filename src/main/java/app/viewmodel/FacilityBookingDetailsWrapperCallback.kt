/*
 * Publishes wrapped booking details from a Retrofit reply as a Resource on the LiveData. Replies
 * with 2xx become a success with the ReturnObject as is, and other statuses become an error with
 * message and code. Exceptions go to FacilityBookingViewModel.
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
 * Callback for retrieving a details object that is wrapped in a ReturnObject and wrapped in a Resource.
 **/
class FacilityBookingDetailsWrapperCallback(val liveData: MutableLiveData<Resource<ReturnObject<FacilityBookingDetails>>>, val handler: FacilityBookingViewModel) : Callback<ReturnObject<FacilityBookingDetails>> {

    override fun onFailure(call: Call<ReturnObject<FacilityBookingDetails>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<FacilityBookingDetails>>, response: Response<ReturnObject<FacilityBookingDetails>>) {

        // raw() is the underlying OkHttp response, and its isSuccessful and code drive both
        // branches.
        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            // The code is read again from raw(), so it matches the code given to the message
            // extractor.
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
