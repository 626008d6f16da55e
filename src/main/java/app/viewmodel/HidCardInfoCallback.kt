/*
 * Reports an unwrapped HIDCardInfoBody fetched through Retrofit as a Resource on the LiveData.
 * Failures without a reply are passed to VisitorViewModel.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.model.HIDCardInfoBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Unlike the ReturnObject callbacks, the payload type here is the response body itself.
 */
class HidCardInfoCallback(val liveData: MutableLiveData<Resource<HIDCardInfoBody>>, val handler: VisitorViewModel) : Callback<HIDCardInfoBody> {

    override fun onFailure(call: Call<HIDCardInfoBody>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<HIDCardInfoBody>, response: Response<HIDCardInfoBody>) {

        val rawResponse = response.raw()

        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            // On a 500 with no error body, this posts an error with a null message and code 500.
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
