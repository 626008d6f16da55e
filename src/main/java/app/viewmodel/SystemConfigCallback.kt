/*
 * Unwraps the entities list from an enqueued system config request and publishes it as a Resource
 * of List on the caller's LiveData, so observers get the list without the ReturnObject wrapper.
 * Throwables go to the user view model's handleFailure.
 */
package app.viewmodel

import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.SystemConfigData
import com.jalletia.woodsquare.viewmodel.Status
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SystemConfigCallback(
    val liveData: MutableLiveData<Resource<List<SystemConfigData>>>,
    val viewModel: UserViewModel
) :
        Callback<ReturnObject<SystemConfigData>> {

    override fun onFailure(call: Call<ReturnObject<SystemConfigData>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(
            call: Call<ReturnObject<SystemConfigData>>,
            response: Response<ReturnObject<SystemConfigData>>
    ) {
        if (response.raw().isSuccessful) {
            // The !! throws NullPointerException when the body or its entities is null, e.g. on a
            // 204 answer, and then nothing is published.
            val entities = response.body()?.entities!!
            liveData.value = Resource(Status.SUCCESS, entities, null, 0)
        } else {
            val errorMessage =
                    response.errorBody()?.let { body -> CommonUtils.extractResponseMessage(body, response.raw().code) }
            liveData.postValue(Resource(status = Status.ERROR, data = null, message = errorMessage, errorCode = response.raw().code))
        }
    }
}
