/*
 * Turns the result of an asynchronous Retrofit call for wrapped account info into a Resource on
 * the given LiveData. A 2xx status gives a success, and any other status gives an error. Transport
 * failures are routed to UserViewModel2.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AccountInfo
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callback for retrieving an account info object that is wrapped in a ReturnObject.
 **/
class AccountInfoCallback2(val liveData: MutableLiveData<Resource<ReturnObject<AccountInfo>>>, val handler: UserViewModel2) : Callback<ReturnObject<AccountInfo>> {

    override fun onFailure(call: Call<ReturnObject<AccountInfo>>, t : Throwable) {
        handler.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<AccountInfo>>, response: Response<ReturnObject<AccountInfo>>) {

        val rawResponse = response.raw()

        // OkHttp counts only codes 200 to 299 as successful, so a 302 or a 404 falls to the error
        // branch.
        if (rawResponse.isSuccessful) {
            liveData.value = Resource.success(data = response.body())
        }
        else {
            // This is null when the reply has no error body, and the Resource then carries only
            // the status code.
            val responseMessage = response.errorBody()?.let { errorBody -> CommonUtils.extractResponseMessage(errorBody, rawResponse.code) }
            liveData.postValue(Resource.error(responseMessage, response.raw().code))
        }
    }

}
