/*
 * Publishes an invitation call's result as a Resource on the caller's LiveData. It splits on the
 * raw response's 2xx check and passes thrown exceptions to InvitationViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Invitation
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class InvitationCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<Invitation>>>,
    val viewModel: InvitationViewModel
) : Callback<ReturnObject<Invitation>> {

    override fun onFailure(call: Call<ReturnObject<Invitation>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<Invitation>>, response: Response<ReturnObject<Invitation>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                // The message comes from CommonUtils.extractResponseMessage, given the error body
                // and the status. A 500 without an error body still posts ERROR with code 500 and
                // a null message.
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
