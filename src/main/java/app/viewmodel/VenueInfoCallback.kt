/*
 * Publishes venue info from a Retrofit call to its LiveData as a Resource. Errors keep the HTTP
 * status, and exceptions are passed to InvitationViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VenueInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VenueInfoCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<VenueInfo>>>,
    val viewModel: InvitationViewModel
) : Callback<ReturnObject<VenueInfo>> {

    override fun onFailure(call: Call<ReturnObject<VenueInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<VenueInfo>>, response: Response<ReturnObject<VenueInfo>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                // The ?.let skips extraction when errorBody is null, so a 503 without a body posts
                // ERROR with a null message and code 503.
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
