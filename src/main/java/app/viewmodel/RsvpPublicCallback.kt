/*
 * Publishes the reply to an asynchronous Retrofit RSVP request as a Resource on the given
 * LiveData. A 2xx status gives SUCCESS with the parsed ReturnObject and code 0. Other statuses
 * give ERROR with the error-body message and the status. A Throwable without any reply is
 * delegated to InvitationViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class RsvpPublicCallback(val liveData:MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>>, val viewModel: InvitationViewModel) : Callback<ReturnObject<RSVPPublicDTO>> {
    override fun onResponse(call: Call<ReturnObject<RSVPPublicDTO>>, response: Response<ReturnObject<RSVPPublicDTO>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<RSVPPublicDTO>? = response.body()
            liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody == null) {
                null
            } else {
                CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
            }
            liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<RSVPPublicDTO>>, t: Throwable) {
        // RsvpCallback in InvitationViewModel handles the same body type but classifies failures
        // itself, while failures here go through the view model's shared handler.
        viewModel.handleFailure(t, liveData)
    }

}
