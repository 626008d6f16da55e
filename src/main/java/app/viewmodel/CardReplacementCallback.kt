/*
 * Turns the outcome of a Retrofit card-replacement request into a Resource on the supplied live
 * data. Transport failures go to the visitor view model's handleFailure, and HTTP errors become
 * ERROR resources.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CardReplacementInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CardReplacementCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<CardReplacementInfo>>>,
    val viewModel: VisitorViewModel
)
    : Callback<ReturnObject<CardReplacementInfo>> {
    override fun onFailure(call: Call<ReturnObject<CardReplacementInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(
        call: Call<ReturnObject<CardReplacementInfo>>,
        response: Response<ReturnObject<CardReplacementInfo>>
    ) {
        // Success is judged from the raw OkHttp status, meaning any 2xx code. A successful
        // response with a null body therefore still yields SUCCESS, with null data and code 0.
        if (response.raw().isSuccessful) {
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            liveData.postValue(
                Resource(Status.ERROR, null,
                    response.errorBody()?.run { CommonUtils.extractResponseMessage(this, response.raw().code) },
                    response.raw().code
                )) }
    }
}
