/*
 * Publishes the outcome of an aircon extension call to the caller's LiveData. Success carries the
 * body, an error carries a parsed message and the status, and network exceptions go through the
 * view model's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AirconExtensionRetryCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<AirconExtensionRequest>>>,
    val viewModel: AirconExtensionViewModel
) : Callback<ReturnObject<AirconExtensionRequest>> {

    override fun onFailure(call: Call<ReturnObject<AirconExtensionRequest>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<AirconExtensionRequest>>, response: Response<ReturnObject<AirconExtensionRequest>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                // Setting value delivers at once but must run on the main thread; the error branch
                // uses postValue instead, which queues delivery onto that thread.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
