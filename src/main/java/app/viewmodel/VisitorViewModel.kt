/*
 * Provides the visitor registration request and is the view model type that
 * CardReplacementCallback reports its failures to.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VisitorInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class VisitorViewModel(application: Application) : UserViewModel2(application) {
    /**
     * Calls registerVisitorAccount with the id and nonce object, and returns live data that
     * receives the VisitorInfo ReturnObject on a 2xx reply, or an ERROR with message and code
     * otherwise. Each call makes a fresh live data and a fresh request.
     */
    fun getVisitorInfo(id: Long, nonceObj: JsonObject?): MutableLiveData<Resource<ReturnObject<VisitorInfo>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<VisitorInfo>>>()
        // nonceObj is declared nullable but is asserted here, so passing null throws before any
        // request is enqueued or any live data is returned.
        apiService.registerVisitorAccount(id, nonceObj!!)
            .enqueue(object: Callback<ReturnObject<VisitorInfo>> {
                override fun onFailure(call: Call<ReturnObject<VisitorInfo>>, t: Throwable) {
                    handleFailure(t, liveData)
                }
                override fun onResponse(call: Call<ReturnObject<VisitorInfo>>,
                                        response: Response<ReturnObject<VisitorInfo>>) {
                    if (response.raw().isSuccessful) {
                        liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
                    } else {

                        // Errors are posted rather than set, so they reach observers on a later
                        // main-thread pass, while success is set at once.
                        liveData.postValue(
                            Resource(Status.ERROR, null,
                                response.errorBody()?.run {
                                    CommonUtils.extractResponseMessage(
                                        this,
                                        response.raw().code
                                    )
                                },
                                response.raw().code
                            ))
                    }                }
            })
        return liveData
    }
}
