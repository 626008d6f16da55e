/*
 * Writes the outcome of an asynchronous Retrofit request for promotion info into a LiveData as a
 * Resource. A 2xx reply stores the parsed ReturnObject with code 0. Any other reply stores no
 * data, the message read from the error body, and the HTTP status. Failures without a reply are
 * passed to ShopViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.PromotionInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PromotionInfoCallback(val liveData:MutableLiveData<Resource<ReturnObject<PromotionInfo>>>, val viewModel:ShopViewModel): Callback<ReturnObject<PromotionInfo>>{
    override fun onResponse(call: Call<ReturnObject<PromotionInfo>>, response: Response<ReturnObject<PromotionInfo>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<PromotionInfo>? = response.body()
            liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody == null) {
                null
            } else {
                CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
            }
            // Data is always null on this branch, even if the error body held JSON, so only the
            // extracted message and the status reach observers.
            liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<PromotionInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
