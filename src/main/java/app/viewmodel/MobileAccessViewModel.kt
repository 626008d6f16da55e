/*
 * Each method starts one asynchronous API call about mobile access groups and returns a new
 * MutableLiveData straight away. The callback is given that LiveData and this view model, and it
 * is what fills the LiveData later, so callers must observe the result rather than read it on
 * return.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.MobileAccessGroup

/**
 * The mobile access screen's view model: the access groups of this installation and the sync
 * check of one group.
 */
class MobileAccessViewModel(application: Application) : VisitorViewModel(application) {

    fun fetchMobileAccessGroups(installationId: String): MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>>()
        // The request body is a new object that holds only the installationId property.
        val body = JsonObject()
        body.addProperty("installationId", installationId)
        apiService.updateMobileAccessGroups(19L, body).enqueue(MobileAccessGroupCallback(liveData, this))
        return liveData
    }

    fun fetchMobileAccessGroup(groupId: Long, payload: JsonObject): MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<MobileAccessGroup>>>()
        apiService.checkMobileAccessGroup(19L, groupId, payload).enqueue(MobileAccessGroupRetryCallback(liveData, this))
        return liveData
    }
}
