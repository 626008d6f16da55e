/*
 * Fills a LiveData with a Resource built from the reply to an asynchronous Retrofit request for a
 * single defect report item. Successful replies carry the parsed ReturnObject. Failed replies
 * carry the message from the error body and the HTTP status. Transport failures are passed
 * unchanged to DefectReportViewModel.handleFailure.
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

internal class DefectReportItemCallback3(
    val liveData: MutableLiveData<Resource<ReturnObject<DefectReportItem>>>,
    val viewModel: DefectReportViewModel
) : Callback<ReturnObject<DefectReportItem>> {
    override fun onResponse(call: Call<ReturnObject<DefectReportItem>>, response: Response<ReturnObject<DefectReportItem>>) {
        // isSuccessful on the OkHttp response is true for codes 200 to 299, so a 201 or a 204
        // still takes the success branch, even when the body parses to null.
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<DefectReportItem>? = response.body()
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

    override fun onFailure(call: Call<ReturnObject<DefectReportItem>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
