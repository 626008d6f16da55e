/*
 * Reports a facility group request to live data. Non-2xx replies become ERROR with the HTTP code,
 * other replies become SUCCESS with the whole ReturnObject, and transport failures go to
 * handleFailure on FacilityBookingViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityGroup
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FacilityGroupCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<FacilityGroup>>>,
    val repository: FacilityBookingViewModel
)
    : Callback<ReturnObject<FacilityGroup>> {
    override fun onFailure(call: Call<ReturnObject<FacilityGroup>>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }
    override fun onResponse(
        call: Call<ReturnObject<FacilityGroup>>,
        response: Response<ReturnObject<FacilityGroup>>
    ) {
        if (response.raw().isSuccessful) {
            // Success is read from the raw OkHttp response, so a 204 counts as success even though
            // Retrofit's body() is then null.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {

            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
