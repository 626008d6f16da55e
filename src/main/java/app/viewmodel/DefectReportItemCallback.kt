/*
 * Converts a defect report item reply into a Resource on the given LiveData. It returns the body
 * on success and a parsed message plus the status on error; exceptions are delegated to the view
 * model.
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

class DefectReportItemCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<DefectReportItem>>>,
    val viewModel: DefectReportViewModel
) : Callback<ReturnObject<DefectReportItem>> {

    override fun onFailure(call: Call<ReturnObject<DefectReportItem>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<DefectReportItem>>, response: Response<ReturnObject<DefectReportItem>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                // Success records code 0 rather than the real status, so observers cannot tell 200
                // from 201 through this Resource.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
