/*
 * Publishes season parking date info from a Retrofit call to the given LiveData as a Resource.
 * SUCCESS carries the body and code 0, ERROR carries the extracted message and the HTTP status,
 * and exceptions are delegated to the view model.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.SeasonParkingDateInfo
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SeasonParkingDateCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<SeasonParkingDateInfo>>>,
    val viewModel: ApplicationViewModel2
) : Callback<ReturnObject<SeasonParkingDateInfo>> {

    override fun onFailure(call: Call<ReturnObject<SeasonParkingDateInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(call: Call<ReturnObject<SeasonParkingDateInfo>>, response: Response<ReturnObject<SeasonParkingDateInfo>>) {
        // Branching reads the OkHttp raw response, so any status from 200 to 299 is success and
        // 300 or above is an error.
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
