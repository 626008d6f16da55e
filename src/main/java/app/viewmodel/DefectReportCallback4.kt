/*
 * Delivers the result of an asynchronous Retrofit request for a defect report to a LiveData as a
 * Resource. The HTTP status decides the branch: 2xx gives SUCCESS with the body, and anything else
 * gives ERROR with the status code. A call that never got a reply is handed to
 * DefectReportViewModel.handleFailure together with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DefectReportCallback4(
    val liveData: MutableLiveData<Resource<ReturnObject<DefectReport>>>,
    val viewModel: DefectReportViewModel
) : Callback<ReturnObject<DefectReport>> {
    override fun onResponse(call: Call<ReturnObject<DefectReport>>, response: Response<ReturnObject<DefectReport>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<DefectReport>? = response.body()
            liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
        } else {
            val errorBody = response.errorBody()
            val errorMsg = if (errorBody == null) {
                null
            } else {
                CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
            }
            // For a 500 reply the posted Resource is ERROR, no data, the extracted message and
            // 500. A missing error body leaves the message null but still keeps the status code.
            liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<DefectReport>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
