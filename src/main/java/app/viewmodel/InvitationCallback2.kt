/*
 * Publishes the outcome of an invitation call on resultData. A 2xx reply becomes SUCCESS with the
 * body, a non-2xx reply becomes ERROR with message and code, and thrown failures go to the view
 * model's handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Invitation
import com.jalletia.woodsquare.viewmodel.Status
import app.util2.CommonUtils.extractResponseMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class InvitationCallback2 constructor(
    private val resultData: MutableLiveData<Resource<ReturnObject<Invitation>>>,
    private val handler: InvitationViewModel
) : Callback<ReturnObject<Invitation>> {

    override fun onResponse(
        call: Call<ReturnObject<Invitation>>,
        response: Response<ReturnObject<Invitation>>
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

            // The message is null when the reply has no error body. The code is the HTTP status,
            // e.g. 403, whereas SUCCESS always reports 0.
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

    override fun onFailure(call: Call<ReturnObject<Invitation>>, t: Throwable) {
        handler.handleFailure(t, this.resultData)

    }
}
