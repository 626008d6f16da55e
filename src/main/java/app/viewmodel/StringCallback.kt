/*
 * Converts the reply to an asynchronous Retrofit request that returns a string wrapped in
 * ReturnObject into a Resource on the given LiveData. A 2xx reply gives SUCCESS, and any other
 * status gives ERROR with the extracted message and the code. Failures without a reply are handed
 * to UserViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class StringCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<String>>>,
    val viewModel: UserViewModel
) : Callback<ReturnObject<String>> {
    override fun onResponse(call: Call<ReturnObject<String>>, response: Response<ReturnObject<String>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<String>? = response.body()
            // The whole ReturnObject wrapper is stored, not just the string inside it, and a null
            // body still counts as SUCCESS.
            liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody == null) {
                null
            } else {
                CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
            }
            liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<String>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
