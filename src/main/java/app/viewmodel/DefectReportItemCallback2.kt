/*
 * Feeds the result of a defect-report item request into a shared LiveData of Resource. The
 * repository view model is held only for its handleFailure, so network failures land on the same
 * LiveData that successes and HTTP errors use.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DefectReportItemCallback2(val data: MutableLiveData<Resource<ReturnObject<DefectReportItem>>>, val repository: DefectReportViewModel): Callback<ReturnObject<DefectReportItem>> {
    override fun onResponse(
        call: Call<ReturnObject<DefectReportItem>>,
        response: Response<ReturnObject<DefectReportItem>>
    ) {
        if (response.isSuccessful) {
            // Retrofit counts any 2xx status as successful, so a 204 arrives here with a null
            // body, which is passed through as the SUCCESS payload.
            data.setValue(Resource(Status.SUCCESS, response.body(), message = null, errorCode = 0))
        } else {
            val errorMsg = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, response.code()) }
            data.postValue(Resource(Status.ERROR, null, message = errorMsg, errorCode = response.code()))
        }
    }

    override fun onFailure(call: Call<ReturnObject<DefectReportItem>>, t: Throwable) {
        repository.handleFailure(t, data)
    }

}
