/*
 * Puts a User returned by Retrofit into the LiveData as a success Resource on 2xx replies, or as
 * an error Resource with message and code otherwise. Exceptions go to UserViewModel2.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.model.User
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UserCallback(val liveData: MutableLiveData<Resource<User>>, val handler: UserViewModel2) : Callback<User> {

  override fun onFailure(call: Call<User?>, t: Throwable) {
    handler.handleFailure(t, liveData)
  }

  override fun onResponse(call: Call<User?>, response: Response<User?>) {
    val rawResponse = response.raw()
    if (rawResponse.isSuccessful) {
      // This may be null on a 2xx reply without content, and it is passed on unchanged.
      val entity = response.body()
      liveData.value = Resource.success(data = entity)
    }
    else {
      val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
      liveData.postValue(Resource.error(responseMessage, response.raw().code))
    }
  }

}
