/*
 * Turns a vehicle profile request's outcome into a Resource on the given LiveData. 2xx replies
 * carry the body, other statuses carry the code and an optional message, and thrown failures go to
 * ApplicationViewModel2.handleFailure with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VehicleProfile
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleProfileCallback2 internal constructor(val result: MutableLiveData<Resource<ReturnObject<VehicleProfile>>>, private val errorHandler: ApplicationViewModel2) : Callback<ReturnObject<VehicleProfile>> {

    override fun onResponse(call: Call<ReturnObject<VehicleProfile>>, response: Response<ReturnObject<VehicleProfile>>) {
        if (response.raw().isSuccessful) {
            result.setValue(Resource(Status.SUCCESS, response.body(), null, 0))
        } else {
            val message = if (response.errorBody() == null) null else CommonUtils.extractResponseMessage(response.errorBody()!!, response.raw().code)
            val errorCode = response.raw().code
            // postValue hands the value to the main thread later; if it is called again before
            // then, only the last value is delivered.
            result.postValue(Resource(Status.ERROR, null, message, errorCode))
        }
    }

    override fun onFailure(call: Call<ReturnObject<VehicleProfile>>, t: Throwable) {
        errorHandler.handleFailure(t, result)
    }
}
