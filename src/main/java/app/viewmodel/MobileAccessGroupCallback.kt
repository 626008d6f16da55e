/*
 * Translates a Retrofit reply carrying a mobile access group in a ReturnObject into a Resource on
 * the LiveData. A 2xx status becomes a success with the wrapped body, and other statuses become an
 * error with message and code. Thrown failures go to VisitorViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.MobileAccessGroup
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for retrieving a mobile access groups object that is wrapped in a ReturnObject.
 **/
class MobileAccessGroupCallback(val liveData: MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>>, val handler: VisitorViewModel) : Callback<ReturnObject<MobileAccessGroup>> {

    override fun onFailure(call: Call<ReturnObject<MobileAccessGroup>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<MobileAccessGroup>>, response: Response<ReturnObject<MobileAccessGroup>>) {

        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            // Errors use postValue while successes use setValue, so an error reaches observers
            // only after the main thread runs the posted task.
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
