/*
 * Delivers a community post request's ReturnObject to the live data as a Resource, keeping the
 * wrapper intact. Transport failures are passed to CommunityPostViewModel's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CommunityPostCallback2(
    val liveData: MutableLiveData<Resource<ReturnObject<CommunityPost>>>,
    val repository: CommunityPostViewModel
)
    : Callback<ReturnObject<CommunityPost>> {
    override fun onFailure(call: Call<ReturnObject<CommunityPost>>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }
    override fun onResponse(call: Call<ReturnObject<CommunityPost>>,
                            response: Response<ReturnObject<CommunityPost>>) {
        if (response.raw().isSuccessful) {
            // The value is set directly rather than posted, so observers see SUCCESS at once; code
            // 0 marks the absence of an HTTP error.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            // For example, a 500 with a body becomes ERROR with null data, the message
            // CommonUtils.extractResponseMessage pulls from that body, and code 500.
            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
