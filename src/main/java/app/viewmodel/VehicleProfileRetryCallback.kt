package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.VehicleProfileInfo
import com.jalletia.woodsquare.viewmodel.Status
import remote.ApiCall
import remote.ResponseCallback
import retrofit2.Response

/**
 * Same handling as VehicleProfileCallback, feeding the same Resource shape into liveData.
 */
class VehicleProfileRetryCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<VehicleProfileInfo>>>,
    val viewModel: ApplicationViewModel2
) : ResponseCallback<ReturnObject<VehicleProfileInfo>> {

    override fun onFailure(call: ApiCall<ReturnObject<VehicleProfileInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: ApiCall<ReturnObject<VehicleProfileInfo>>, response: Response<ReturnObject<VehicleProfileInfo>>) {
        with(response.rawResponse) {
            if (isSuccessful) {
                val data = response.body
                // LiveData value assignment throws IllegalStateException off the main thread. A
                // null body still yields SUCCESS.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
