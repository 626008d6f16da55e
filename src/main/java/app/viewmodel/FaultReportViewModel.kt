/*
 * Fetches fault reports for the given user's first condo and first tenant, together with the email
 * kept in SessionPreferences. Each call creates a fresh LiveData, enqueues the request with the
 * nested callback and returns the LiveData at once. The callback later fills it with a SUCCESS or
 * ERROR Resource, or passes failures to this view model's handleFailure.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.session.SessionPreferences
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaultReportViewModel(application: Application) : UserViewModel(application) {
    fun fetchFaultReports(user: User?): MutableLiveData<Resource<ReturnObject<FaultReport>>> {
        // Each call gets a new LiveData, so a caller observes only its own request, and it holds
        // no value until the callback runs.
        val result: MutableLiveData<Resource<ReturnObject<FaultReport>>> = MutableLiveData()
        // Throws if user is null, if it has no condo or tenant, or if SessionPreferences holds no
        // SharedPreferences.
        val call = getApiService().getFaultReports(user!!.condos[0].id, user.tenants[0].id, SessionPreferences.sharedPreferences!!.getString("SessionStore.EMAIL", "")!!)

        //load the callback which will be run after the execution
        call.enqueue(FaultReportCallback(result, this))
        return result
    }

    /**
     * Applies the same status split as FaultReportCallbackAlt.
     */
    class FaultReportCallback internal constructor(val result: MutableLiveData<Resource<ReturnObject<FaultReport>>>, private val errorHandler: FaultReportViewModel) : Callback<ReturnObject<FaultReport>> {
        override fun onResponse(call: Call<ReturnObject<FaultReport>>, response: Response<ReturnObject<FaultReport>>) {
            if (response.raw().isSuccessful) {
                result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
            } else {
                val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
                result.postValue(Resource(Status.ERROR, null, message, response.raw().code))
            }
        }

        override fun onFailure(call: Call<ReturnObject<FaultReport>>, t: Throwable) {
            errorHandler.handleFailure(t, result)
        }
    }
}
