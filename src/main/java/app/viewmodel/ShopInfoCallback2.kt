/*
 * Publishes an enqueued shop info request's result as a Resource on the caller's LiveData.
 * Throwables go to the shop view model's inherited handleFailure. HTTP answers become SUCCESS on
 * 2xx codes or ERROR otherwise.
 */
package app.viewmodel

import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.viewmodel.Status
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShopInfoCallback2(
    val liveData: MutableLiveData<Resource<ReturnObject<ShopInfo>>>,
    val viewModel: ShopViewModel
) : Callback<ReturnObject<ShopInfo>> {

    override fun onFailure(call: Call<ReturnObject<ShopInfo>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

    override fun onResponse(
        call: Call<ReturnObject<ShopInfo>>,
        response: Response<ReturnObject<ShopInfo>>
    ) {
        if (response.raw().isSuccessful) {
            // Success keeps the whole ReturnObject as data, null if the body was empty, with
            // errorCode 0.
            liveData.value = Resource(Status.SUCCESS, response.body(), null, 0)
        } else {
            // A null error body gives a null message.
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
