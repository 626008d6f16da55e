package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.SeasonParkingDateInfo
import com.jalletia.woodsquare.viewmodel.Status
import remote.ApiCall
import remote.ResponseCallback
import retrofit2.Response

/**
 * Converts season parking date responses into Resource values; failures without a response go to
 * handleFailure.
 */
class SeasonParkingDateCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<SeasonParkingDateInfo>>>,
    val viewModel: ApplicationViewModel2
) : ResponseCallback<ReturnObject<SeasonParkingDateInfo>> {

    override fun onFailure(call: ApiCall<ReturnObject<SeasonParkingDateInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: ApiCall<ReturnObject<SeasonParkingDateInfo>>, response: Response<ReturnObject<SeasonParkingDateInfo>>) {
        with(response.rawResponse) {
            if (isSuccessful) {
                val data = response.body
                // Code 0 marks success, while errors keep the HTTP status; this assignment
                // requires the main thread.
                liveData.value = Resource(Status.SUCCESS, data, null, 0)
            } else {
                val errorMessage = response.errorBody?.let { CommonUtils.extractResponseMessage(it, code) }
                liveData.postValue(Resource(Status.ERROR, null, errorMessage, code))
            }
        }
    }
}
