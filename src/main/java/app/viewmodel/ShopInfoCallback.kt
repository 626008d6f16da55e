/*
 * Turns a shop info reply into a Resource on resultData. A 2xx status gives SUCCESS with the body
 * and code 0. Other statuses give ERROR with the extracted message and the HTTP code. Thrown
 * failures go to the shop view model's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.viewmodel.Status
import app.util2.CommonUtils.extractResponseMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 class ShopInfoCallback  constructor(private val resultData: MutableLiveData<Resource<ReturnObject<ShopInfo>>>,
                                     private val handler: ShopViewModel
) : Callback<ReturnObject<ShopInfo>> {

    override fun onFailure(call: Call<ReturnObject<ShopInfo>>, t: Throwable) {
        handler.handleFailure(t, resultData)
    }

    override fun onResponse(
        call: Call<ReturnObject<ShopInfo>>,
        response: Response<ReturnObject<ShopInfo>>
    ) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            resultData.value = Resource(
                Status.SUCCESS,
                response.body(),
                null, 0
            )
        } else {
            val e = response.errorBody()
            // The message is null when the reply has no error body. The error is posted, whereas
            // success is set directly on the calling thread.
            resultData.postValue(
                Resource(
                    Status.ERROR,
                    null,
                    if (e == null) null else extractResponseMessage(e, rawResponse.code), rawResponse.code
                )
            )
        }
    }
}
