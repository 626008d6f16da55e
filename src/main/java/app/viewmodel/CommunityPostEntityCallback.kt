/*
 * Takes the entity out of a ReturnObject holding a community post and publishes it alone as a
 * Resource, so observers get the bare post rather than the wrapper. Error statuses and thrown
 * failures are handled as in the other callbacks.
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
 * Callback for retrieving a ReturnObject entity property.
 **/
class CommunityPostEntityCallback(val liveData: MutableLiveData<Resource<CommunityPost>>, val handler: CommunityPostViewModel) : Callback<ReturnObject<CommunityPost>> {

  override fun onFailure(call: Call<ReturnObject<CommunityPost>>, t : Throwable) {
    handler.handleFailure(t, liveData)
  }

  override fun onResponse(call: Call<ReturnObject<CommunityPost>>, response: Response<ReturnObject<CommunityPost>>) {

    val rawResponse = response.raw()

    if (rawResponse.isSuccessful) {
      // A 2xx reply must carry a body here, because !! throws a NullPointerException when, for
      // instance, a 204 arrives with none.
      liveData.value = Resource.success(data = response.body()!!.entity)
    }
    else {
      val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
      liveData.postValue(Resource.error(responseMessage, response.raw().code))
    }
  }

}
