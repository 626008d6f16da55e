/*
 * Turns the reply to an asynchronous Retrofit request for a notification count into a Resource on
 * the supplied LiveData. A 2xx status gives SUCCESS with the count, and other statuses give ERROR
 * with the extracted message and the status. Failures without a reply go to
 * UserViewModel.handleFailure.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.model.NotiCount
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class NotiCountCallback(val liveData:MutableLiveData<Resource<NotiCount>>, val viewModel: UserViewModel): Callback<NotiCount>{
    override fun onResponse(call: Call<NotiCount>, response: Response<NotiCount>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: NotiCount? = response.body()
            // The count object is not wrapped in ReturnObject, and a successful reply with an
            // empty body still posts SUCCESS with null data.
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

    override fun onFailure(call: Call<NotiCount>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
