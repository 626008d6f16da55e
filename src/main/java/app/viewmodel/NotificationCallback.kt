/*
 * Maps a notification request's response onto live data. An HTTP success carries the whole
 * ReturnObject, an HTTP error carries the extracted message and status code, and a transport
 * failure is delegated.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Notification
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Delivers notification results. Failures go through NotificationViewModel rather than a view
 * model.
 */
class NotificationCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<Notification>>>,
    val repository: NotificationViewModel
)
    : Callback<ReturnObject<Notification>> {
    override fun onFailure(call: Call<ReturnObject<Notification>>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }
    override fun onResponse(call: Call<ReturnObject<Notification>>,
                            response: Response<ReturnObject<Notification>>) {
        if (response.raw().isSuccessful) {
            // The raw response's isSuccessful covers any 2xx code; the data is the ReturnObject as
            // received, with code 0.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {

            // With no error body the message is null, and only the status code, for example 401,
            // identifies the error.
            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
