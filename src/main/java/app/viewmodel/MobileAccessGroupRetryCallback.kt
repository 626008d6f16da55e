/*
 * Handles the reply to a Retrofit request for a wrapped mobile access group, writing a success or
 * error Resource to the LiveData. Exceptions are passed to VisitorViewModel. Each reply produces
 * exactly one LiveData update.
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
 * Callback for retrieving a mobile access group object that is wrapped in a ReturnObject wrapped in a Resource.
 **/
class MobileAccessGroupRetryCallback(val liveData: MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>>, val handler: VisitorViewModel) : Callback<ReturnObject<MobileAccessGroup>> {

    override fun onFailure(call: Call<ReturnObject<MobileAccessGroup>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<MobileAccessGroup>>, response: Response<ReturnObject<MobileAccessGroup>>) {

        val rawResponse = response.raw()

        // A status of 201 counts as success here just as 200 does, since any 2xx passes.
        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            // The ?.let skips extraction when errorBody is null, which gives a null message
            // alongside the code.
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
