/*
 * Reports the outcome of an asynchronous Retrofit request for a filter item through a LiveData of
 * Resource. A 2xx reply becomes SUCCESS with the parsed body. Any other status becomes ERROR with
 * the message taken from the error body. Failures without a reply are delegated to the
 * UserViewModel that created the callback.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FilterItem
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FilterItemCallback2(
    val liveData: MutableLiveData<Resource<ReturnObject<FilterItem>>>,
    val viewModel: UserViewModel
) : Callback<ReturnObject<FilterItem>> {
    override fun onResponse(call: Call<ReturnObject<FilterItem>>, response: Response<ReturnObject<FilterItem>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<FilterItem>? = response.body()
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

    override fun onFailure(call: Call<ReturnObject<FilterItem>>, t: Throwable) {
        // The Throwable is not classified here, so how timeouts or lost connectivity are reported
        // is decided entirely by UserViewModel.handleFailure.
        viewModel.handleFailure(t, liveData)
    }

}
