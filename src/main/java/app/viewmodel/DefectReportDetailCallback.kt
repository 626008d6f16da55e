/*
 * Maps a defect report detail reply onto resultData. An HTTP 2xx status yields SUCCESS with the
 * body and code 0. Other statuses yield ERROR with the extracted message, or null when there is no
 * error body, plus the status code. Transport failures are handed to the view model's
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

internal class DefectReportDetailCallback  constructor(
    private val resultData: MutableLiveData<Resource<ReturnObject<DefectReport>>>,
    private val handler: DefectReportViewModel
) : Callback<ReturnObject<DefectReport>> {


    override fun onResponse(
        call: Call<ReturnObject<DefectReport>>,
        response: Response<ReturnObject<DefectReport>>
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
            // Posted rather than set, so it reaches observers on a later main-thread pass and can
            // replace a value set directly in between.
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
