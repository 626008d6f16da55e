/*
 * Wraps a vehicle profile call's outcome in a Resource on the supplied LiveData. A 2xx reply sets
 * SUCCESS with the body, any other status posts ERROR with a message and code, and exceptions go
 * to handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VehicleProfileInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class VehicleProfileRetryCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<VehicleProfileInfo>>>,
    val viewModel: ApplicationViewModel2
) : Callback<ReturnObject<VehicleProfileInfo>> {

    /**
     * Receives exceptions such as a failed connection, where no status exists.
     */
    override fun onFailure(call: Call<ReturnObject<VehicleProfileInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<VehicleProfileInfo>>, response: Response<ReturnObject<VehicleProfileInfo>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                // Success always records code 0; only the error branch records the real HTTP
                // status.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
