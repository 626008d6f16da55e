/*
 * Wraps each outcome of an aircon extension status call in a Resource on the given LiveData, so
 * observers see SUCCESS, ERROR, or whatever handleFailure publishes for exceptions.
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

class AirconExtensionStatusCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<AirconExtensionRequest>>>,
    val viewModel: AirconExtensionViewModel
) : Callback<ReturnObject<AirconExtensionRequest>> {

    /**
     * Runs when no HTTP reply was obtained, such as after a connection or parsing exception.
     */
    override fun onFailure(call: Call<ReturnObject<AirconExtensionRequest>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<AirconExtensionRequest>>, response: Response<ReturnObject<AirconExtensionRequest>>) {
        with(response.raw()) {
            if (isSuccessful) {
                // A 204 reply counts as success here, and Retrofit gives a null body for it, so
                // data can be null even with SUCCESS.
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
