/*
 * Receives the result of a Retrofit call for a single community post and publishes it, still
 * inside its ReturnObject, as a Resource on the LiveData. Failed requests that never got an HTTP
 * response go to CommunityPostViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CommunityPost
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for requesting a single community post wrapped in a ReturnObject.
 **/
class CommunityPostCallback(val liveData: MutableLiveData<Resource<ReturnObject<CommunityPost>>>, val handler: CommunityPostViewModel) : Callback<ReturnObject<CommunityPost>> {

    override fun onFailure(call: Call<ReturnObject<CommunityPost>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<CommunityPost>>, response: Response<ReturnObject<CommunityPost>>) {

        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            // setValue notifies observers at once and must run on the main thread, which is where
            // Retrofit's default Android executor delivers callbacks.
            liveData.value = Resource.success(data = response.body())
        }
        else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }
}
