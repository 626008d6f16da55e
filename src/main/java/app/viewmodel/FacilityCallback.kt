/*
 * Hands a facility request's ReturnObject to live data as a Resource. Transport failures are
 * passed, along with that live data, to FacilityBookingViewModel's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Facility
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacilityCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<Facility>>>,
    val repository: FacilityBookingViewModel
)
    : Callback<ReturnObject<Facility>> {
    override fun onFailure(call: Call<ReturnObject<Facility>>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }
    override fun onResponse(
        call: Call<ReturnObject<Facility>>,
        response: Response<ReturnObject<Facility>>
    ) {
        if (response.raw().isSuccessful) {
            // SUCCESS carries the response body unchanged and code 0, whatever the ReturnObject
            // holds.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            // An HTTP error such as 403 yields ERROR with null data and code 403, plus the message
            // from the error body when one is present.
            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
