/*
 * Converts the reply to a fault report request into a Resource on the caller's LiveData, splitting
 * on HTTP status and sending thrown failures to FaultReportViewModel.handleFailure with that same
 * LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaultReportCallbackAlt internal constructor(val result: MutableLiveData<Resource<ReturnObject<FaultReport>>>, private val errorHandler: FaultReportViewModel) : Callback<ReturnObject<FaultReport>> {
    override fun onResponse(call: Call<ReturnObject<FaultReport>>, response: Response<ReturnObject<FaultReport>>) {
        // Success needs a 2xx status; the body, which can be null, goes out with errorCode 0.
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            // For example, a 401 with no error body gives ERROR, a null message and errorCode 401.
            result.postValue(Resource(Status.ERROR, null, message, response.raw().code))
        }
    }

    override fun onFailure(call: Call<ReturnObject<FaultReport>>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
