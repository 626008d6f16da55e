/*
 * Publishes the result of an enqueued circular request to the LiveData the caller observes,
 * wrapped in a Resource. Thrown failures go to the base view model's handleFailure. Answered
 * requests become SUCCESS or ERROR by status code.
 */
package app.viewmodel

import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Circular
import com.jalletia.woodsquare.viewmodel.Status
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Circular Callback
class CircularCallback(
    val liveData: MutableLiveData<Resource<ReturnObject<Circular>>>,
    val viewModel: BaseViewModel
) :
        Callback<ReturnObject<Circular>> {

    override fun onFailure(call: Call<ReturnObject<Circular>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(
            call: Call<ReturnObject<Circular>>,
            response: Response<ReturnObject<Circular>>
    ) {
        if (response.raw().isSuccessful) {
            // setValue notifies observers at once and must run on the main thread, where Retrofit
            // runs enqueue callbacks on Android by default; errorCode 0 marks a response without
            // error.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            val errorMessage =
                    response.errorBody()?.let { body -> CommonUtils.extractResponseMessage(body, response.raw().code) }
            liveData.postValue(
                Resource(
                    status = Status.ERROR,
                    data = null,
                    message = errorMessage,
                    errorCode = response.raw().code
                )
            )
        }
    }
}
