/*
 * Converts the Retrofit reply to a defect report call into a Resource on resultData. HTTP 2xx
 * gives SUCCESS with the whole body. Any other status gives ERROR with the extracted message and
 * the status code. Transport failures go, with the same LiveData, to the view model's
 * handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.viewmodel.Status
import app.util2.CommonUtils.extractResponseMessage
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class DefectReportCallback2  constructor(
    private val resultData: MutableLiveData<Resource<ReturnObject<DefectReport>>>,
    private val handler: DefectReportViewModel
) : Callback<ReturnObject<DefectReport>> {


    override fun onResponse(
        call: Call<ReturnObject<DefectReport>>,
        response: Response<ReturnObject<DefectReport>>
    ) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            // Set synchronously with value, which LiveData allows only on the main thread. The
            // body may be null, and the code is always 0.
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

    override fun onFailure(call: Call<ReturnObject<DefectReport>>, t: Throwable) {
        handler.handleFailure(t, resultData)

    }
}
