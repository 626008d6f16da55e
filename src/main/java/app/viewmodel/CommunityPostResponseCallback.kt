/*
 * Publishes the wrapped community post returned by a Retrofit call as a Resource, keeping the
 * ReturnObject intact, and turns non-2xx replies into an error Resource with the status code.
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
 * Holds the target LiveData and the view model whose handleFailure receives transport errors.
 */
class CommunityPostResponseCallback(val liveData: MutableLiveData<Resource<ReturnObject<CommunityPost>>>, val handler: CommunityPostViewModel) : Callback<ReturnObject<CommunityPost>> {

  override fun onFailure(call: Call<ReturnObject<CommunityPost>>, t : Throwable) {
    handler.handleFailure(t, liveData)
  }

  override fun onResponse(call: Call<ReturnObject<CommunityPost>>, response: Response<ReturnObject<CommunityPost>>) {

    val rawResponse = response.raw()
    if (rawResponse.isSuccessful) {
      liveData.value = Resource.success(data = response.body())
    }
    else {
      val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
      // postValue queues the update for the main thread, so if two posts land before it runs, only
      // the last one is delivered.
      liveData.postValue(Resource.error(responseMessage, response.raw().code))
    }
  }
}
