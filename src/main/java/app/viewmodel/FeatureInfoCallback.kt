/*
 * Converts the reply to an asynchronous Retrofit request for feature info into a Resource on the
 * given LiveData. A 2xx status yields SUCCESS with the body and code 0. Other statuses yield ERROR
 * with the extracted message and the status. A Throwable raised before any reply is passed to
 * ShopViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FeatureInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class FeatureInfoCallback(val liveData:MutableLiveData<Resource<ReturnObject<FeatureInfo>>>, val viewModel:ShopViewModel): Callback<ReturnObject<FeatureInfo>>{
    override fun onResponse(call: Call<ReturnObject<FeatureInfo>>, response: Response<ReturnObject<FeatureInfo>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<FeatureInfo>? = response.body()
            // setValue updates observers immediately and must run on the main thread, which is
            // where Retrofit's Android callbacks arrive by default. postValue in the error branch
            // instead queues the update for the main thread.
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

    override fun onFailure(call: Call<ReturnObject<FeatureInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
