/*
 * Turns the Retrofit reply to an air-con extension request call into a Resource on resultData. On
 * HTTP success it also stores the returned entity in the view model's requestData. Transport
 * failures go to the view model's handleFailure along with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.viewmodel.Status
import app.util2.CommonUtils.extractResponseMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class AirconExtensionCallback2 internal constructor(
    private val viewModel: AirconExtensionViewModel,
    private val resultData: MutableLiveData<Resource<ReturnObject<AirconExtensionRequest>>>
) : Callback<ReturnObject<AirconExtensionRequest>> {

    override fun onResponse(
        call: Call<ReturnObject<AirconExtensionRequest>>,
        response: Response<ReturnObject<AirconExtensionRequest>>
    ) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            // Written before resultData, so an observer reacting to SUCCESS already finds the new
            // entity here. A missing body leaves requestData null.
            viewModel.requestData.value = response.body()?.entity
            resultData.value = Resource(
                Status.SUCCESS,
                response.body(),
                null, 0
            )
        } else {
            val e = response.errorBody()

            // The message is null when there is no error body. The HTTP status travels with it
            // (e.g. 404 gives code 404), while SUCCESS always carries 0.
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

    override fun onFailure(call: Call<ReturnObject<AirconExtensionRequest>>, t: Throwable) {
        viewModel.handleFailure(t, resultData)

    }
}
