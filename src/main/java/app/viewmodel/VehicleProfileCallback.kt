/*
 * Sends a vehicle profile reply to observers of the given LiveData, wrapped in a Resource. It
 * separates 2xx from other statuses and hands exceptions to ApplicationViewModel2.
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

class VehicleProfileCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<VehicleProfileInfo>>>,
    val viewModel: ApplicationViewModel2
) : Callback<ReturnObject<VehicleProfileInfo>> {

    /**
     * Reached on a thrown exception rather than on an HTTP status.
     */
    override fun onFailure(call: Call<ReturnObject<VehicleProfileInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<VehicleProfileInfo>>, response: Response<ReturnObject<VehicleProfileInfo>>) {
        with(response.raw()) {
            if (isSuccessful) {
                val data = response.body()
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody()?.let { CommonUtils.extractResponseMessage(it, code) }
                // postValue may be called from any thread; if several values are posted before the
                // main thread runs, observers see only the last.
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
