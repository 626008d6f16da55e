/*
 * Turns an invite event reply into a Resource for observers of the given LiveData, and routes
 * exceptions that produced no HTTP reply to the view model.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InviteEventCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<InviteEvent>>>,
    val viewModel: InvitationViewModel
) : Callback<ReturnObject<InviteEvent>> {

    /**
     * Called when the call produced no HTTP reply, so no status code is available here.
     */
    override fun onFailure(call: Call<ReturnObject<InviteEvent>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<InviteEvent>>, response: Response<ReturnObject<InviteEvent>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                // This assignment runs synchronously and needs the main thread, while the error
                // branch below queues its update with postValue.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
