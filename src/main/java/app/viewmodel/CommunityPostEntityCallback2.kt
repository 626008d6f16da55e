/*
 * Works like the wrapped community post callback but unwraps the single entity from the
 * ReturnObject, so observers receive a bare CommunityPost.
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

class CommunityPostEntityCallback2(
    val liveData: MutableLiveData<Resource<CommunityPost>>,
    val repository: CommunityPostViewModel
)
    : Callback<ReturnObject<CommunityPost>> {
    override fun onFailure(call: Call<ReturnObject<CommunityPost>>, t: Throwable) {
        repository.handleFailure(t, liveData)
    }

    override fun onResponse(
        call: Call<ReturnObject<CommunityPost>>,
        response: Response<ReturnObject<CommunityPost>>
    ) {
        if (response.raw().isSuccessful) {
            // The body is asserted non-null, so a successful response without a body throws here
            // instead of reaching the live data.
            val post = response.body()!!.entity

            liveData.value = Resource(Status.SUCCESS, post, null, 0)
        } else {
            // The error path posts null data, so observers only get the extracted message and the
            // HTTP status code.
            liveData.postValue(Resource(Status.ERROR, null, response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) }, response.raw().code)) }
    }
}
