/*
 * Adds a current-user fetch to UserViewModel, returning live data that the asynchronous request
 * fills in later.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class UserViewModel2(application: Application) : UserViewModel(application) {

    /**
     * Each call creates its own live data and enqueues a new getCurrentUser request, so two calls
     * make two requests and two unrelated streams. The object is returned before any result
     * arrives and holds no value until the callback runs.
     */
    fun getUser(): MutableLiveData<Resource<User>> {
        val liveData = MutableLiveData<Resource<User>>()
        apiService.getCurrentUser().enqueue(object: Callback<User> {
            override fun onFailure(call: Call<User>, t: Throwable) {
                // Transport failures go to the handleFailure this class inherits, along with the
                // same live data.
                handleFailure(t, liveData)
            }
            override fun onResponse(call: Call<User>,
                                    response: Response<User>) {
                if (response.raw().isSuccessful) {
                    liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
                } else {
                    liveData.postValue(
                        Resource(
                            Status.ERROR, null,
                            response.errorBody()?.run {
                                CommonUtils.extractResponseMessage(
                                    this,
                                    response.raw().code
                                )
                            },
                            response.raw().code
                        )
                    )
                }
            }
        })
        return liveData
    }
}
