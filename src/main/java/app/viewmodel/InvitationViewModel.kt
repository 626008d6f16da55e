/*
 * Extends the visitor view model with two invitation requests. Each one starts an asynchronous
 * Retrofit call and returns a fresh LiveData, which the matching nested callback fills once the
 * call completes. HID card submission returns a bare HIDCardInfoBody and routes transport failures
 * through the view model's shared handleFailure. RSVP updates return a ReturnObject and map
 * failures to connection messages inside the callback itself. Both callbacks set SUCCESS with code
 * 0 on a 2xx reply, and ERROR with the HTTP status otherwise.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.HIDCardInfoBody
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.ArrayList

open class InvitationViewModel(application: Application) : VisitorViewModel(application) {
    private val extractCodeFromHeader: MutableList<Any> = ArrayList()

    /**
     * Sends the given JSON for the unit and returns at once, so observers see nothing until the
     * callback writes SUCCESS, ERROR or a failure Resource. Each call creates its own LiveData, so
     * the results of separate submissions never mix.
     */
    fun fetchHidCardInfo(unitID: Long, jsonObject: JsonObject): MutableLiveData<Resource<HIDCardInfoBody>> {
        val returnTypeLiveData = MutableLiveData<Resource<HIDCardInfoBody>>()
        apiService.submitHidVisitorInvitation(unitID, jsonObject).enqueue(HidCardCallback(returnTypeLiveData, this))
        return returnTypeLiveData
    }

    /**
     * The body type here is HIDCardInfoBody itself rather than a ReturnObject wrapper, so on
     * success the observer receives exactly what the server body was parsed into.
     */
    internal class HidCardCallback(val liveData:MutableLiveData<Resource<HIDCardInfoBody>>, val viewModel:InvitationViewModel): Callback<HIDCardInfoBody>{
        override fun onResponse(call: Call<HIDCardInfoBody>, response: Response<HIDCardInfoBody>) {
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                val returnValue: HIDCardInfoBody? = response.body()
                liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody == null) {
                    null
                } else {
                    CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
                }
                // A non-2xx reply with no error body yields a null message but still carries the
                // status code, so observers can branch on the code alone.
                liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
            }
        }

        override fun onFailure(call: Call<HIDCardInfoBody>, t: Throwable) {
            viewModel.handleFailure(t, liveData)
        }

    }

    fun submitRsvp(jsonObject: JsonObject): MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>> {
        val returnTypeLiveData = MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>>()
        // RsvpCallback holds no view model reference, so its failure handling cannot reach
        // handleFailure and is done inside the callback instead.
        apiService.updateRsvpInfo(jsonObject).enqueue(RsvpCallback(returnTypeLiveData))
        return returnTypeLiveData
    }

    internal class RsvpCallback(val liveData: MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>>): Callback<ReturnObject<RSVPPublicDTO>>{
        override fun onResponse(call: Call<ReturnObject<RSVPPublicDTO>>, response: Response<ReturnObject<RSVPPublicDTO>>) {
            val rawResponse = response.raw()
            if (rawResponse.isSuccessful) {
                val returnValue: ReturnObject<RSVPPublicDTO>? = response.body()
                liveData.setValue(Resource(Status.SUCCESS, returnValue, null, 0))
            } else {
                val errorBody = response.errorBody()
                val errorMsg = if (errorBody == null) {
                    null
                } else {
                    CommonUtils.extractResponseMessage(errorBody, rawResponse.code)
                }
                liveData.postValue(Resource(Status.ERROR, null, errorMsg, rawResponse.code))
            }
        }

        override fun onFailure(call: Call<ReturnObject<RSVPPublicDTO>>, t: Throwable) {
            // The timeout check must come before the IOException check. SocketTimeoutException is
            // a subclass of IOException, so reversing the order would report every timeout as a
            // missing internet connection.
            if (t is SocketTimeoutException) {
                liveData.postValue(
                    Resource(
                        Status.CONNECTION_FAILURE,
                        null,
                        "Connection Time out. Please try again.",
                        Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error
                    )
                )
            } else if (t is IOException) {
                liveData.postValue(
                    Resource(
                        Status.CONNECTION_FAILURE,
                        null,
                        "No Internet Connection",
                        Constants.ERROR.ERROR_INTERNET_CONNECTION.error
                    )
                )
            } else if (t is java.net.SocketTimeoutException) {
                liveData.postValue(
                    Resource(
                        Status.CONNECTION_FAILURE,
                        null,
                        "Connection Time out. Please try again.",
                        Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error
                    )
                )
            } else {
                // Any other Throwable, such as an exception raised while converting the body, is
                // reported as a server error, still under CONNECTION_FAILURE but with the server
                // maintenance code.
                liveData.postValue(
                    Resource(
                        Status.CONNECTION_FAILURE,
                        null,
                        "Server Error. Please reconnect again later",
                        Constants.ERROR.ERROR_SERVER_MAINTENANCE.error
                    )
                )
            }
        }
    }
}
