/*
 * Feeds a defect report call's outcome into the supplied LiveData. A 2xx status gives SUCCESS with
 * code 0, any other status posts ERROR with the status code, and exceptions go to handleFailure.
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

class DefectReportCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<DefectReport>>>,
    val viewModel: DefectReportViewModel
) : Callback<ReturnObject<DefectReport>> {

    override fun onFailure(call: Call<ReturnObject<DefectReport>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    /**
     * This is only reached once a full HTTP reply has arrived, whatever its status; error statuses
     * are sorted out below, not in onFailure.
     */
    override fun onResponse(call: Call<ReturnObject<DefectReport>>, response: Response<ReturnObject<DefectReport>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
