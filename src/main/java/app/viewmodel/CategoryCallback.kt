/*
 * Turns the outcome of an asynchronous Retrofit call for category data into a Resource on the
 * LiveData it was given. A 2xx reply becomes SUCCESS with the parsed body. Any other code becomes
 * ERROR with a message read from the error body. Calls that fail before any reply go to the
 * ShopViewModel's shared handleFailure with the same LiveData.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import app.util2.CommonUtils
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CategoryData
import com.jalletia.woodsquare.viewmodel.Status
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CategoryCallback(val liveData:MutableLiveData<Resource<ReturnObject<CategoryData>>>, val viewModel:ShopViewModel): Callback<ReturnObject<CategoryData>>{
    override fun onResponse(call: Call<ReturnObject<CategoryData>>, response: Response<ReturnObject<CategoryData>>) {
        val rawResponse = response.raw()
        if (rawResponse.isSuccessful) {
            val returnValue: ReturnObject<CategoryData>? = response.body()
            // Success always carries code 0 and no message, but the body itself may still be null,
            // so observers must check the data before using it.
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

    override fun onFailure(call: Call<ReturnObject<CategoryData>>, t: Throwable) {
        viewModel.handleFailure(t, liveData)
    }

}
