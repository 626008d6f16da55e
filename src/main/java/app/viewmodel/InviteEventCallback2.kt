/*
 * Publishes the outcome of an invite event call on resultData. A 2xx reply becomes SUCCESS with
 * the body, other statuses become ERROR with the extracted message and code, and thrown failures
 * go to the invitation view model's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.viewmodel.Status
import app.util2.CommonUtils.extractResponseMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InviteEventCallback2 constructor(
    private val resultData: MutableLiveData<Resource<ReturnObject<InviteEvent>>>,
    private val handler: InvitationViewModel
) : Callback<ReturnObject<InviteEvent>> {

    override fun onResponse(
        call: Call<ReturnObject<InviteEvent>>,
        response: Response<ReturnObject<InviteEvent>>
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

            val errorString: String? =
                if (e == null) null else extractResponseMessage(e, rawResponse.code)
            val code: Int = rawResponse.code
            resultData.postValue(
                Resource(
                    Status.ERROR,
                    null,
                    errorString, code
                )
            )
        }
    }

    override fun onFailure(call: Call<ReturnObject<InviteEvent>>, t: Throwable) {
        // Failures where no HTTP reply arrives never reach onResponse. What resultData then
        // receives is decided by handleFailure.
        handler.handleFailure(t, resultData)

    }
}
