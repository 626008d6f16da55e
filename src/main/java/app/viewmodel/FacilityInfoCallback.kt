/*
 * Has the same shape as FacilityCallback, with the same Facility ReturnObject type and the same
 * failure route through FacilityBookingViewModel. It delivers one response as a Resource to the
 * supplied live data.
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

class FacilityInfoCallback(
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
            // The value is set on the callback thread; Retrofit on Android runs these callbacks on
            // the main thread, which setValue requires.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            liveData.postValue(
                Resource(
                    Status.ERROR, null,
                    response.errorBody()?.run {
                        // This run block executes only for a non-null error body, so a missing
                        // body yields a null message while the code is still set.
                        CommonUtils.extractResponseMessage(this, response.raw().code)
                    },
                    response.raw().code
                )
            ) }
    }
}
