/*
 * Wraps four defect-report API calls in LiveData. Each method makes a fresh MutableLiveData,
 * enqueues the call with a callback that is given that LiveData and this view model, and returns
 * at once, so the result arrives later through the observer. No field keeps the LiveData, so
 * callers must observe what is returned.
 */
package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.DefectReportItem
import okhttp3.RequestBody

/**
 * The defect reporting screens' view model: the active and history lists of a reporter, and
 * editing or deleting a draft item. Each call returns its own LiveData.
 */
class DefectReportingViewModel(application: Application) : DefectReportViewModel(application) {

    /**
     * Active reports of one condo filed by one tenant user.
     */
    fun getDefectReportsList(condoId: Long, reportedByTenantUserId: Long): MutableLiveData<Resource<ReturnObject<DefectReport>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
        apiService.getActiveDefectReports(condoId, reportedByTenantUserId).enqueue(DefectReportCallback5(liveData, this))
        return liveData
    }

    /**
     * Fetches the reporter's history list, with the same arguments as the active list.
     */
    fun getDefectReportsDetail(condoId: Long, reportedByTenantUserId: Long): MutableLiveData<Resource<ReturnObject<DefectReport>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
        apiService.getDefectReportHistory(condoId, reportedByTenantUserId).enqueue(DefectReportDetailCallback2(liveData, this))
        return liveData
    }

    /**
     * The edited item goes as the raw request body, which the caller builds.
     */
    fun updateDefectReportItem(condoId: Long, itemId: Long, body: RequestBody): MutableLiveData<Resource<ReturnObject<DefectReportItem>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReportItem>>>()
        apiService.updateDefectReportItem(condoId, itemId, body).enqueue(DefectReportCallback3(liveData, this))
        return liveData
    }

    /**
     * Deletion also yields a DefectReportItem result, through its own callback.
     */
    fun deleteDefectReportItem(condoId: Long, itemId: Long): MutableLiveData<Resource<ReturnObject<DefectReportItem>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReportItem>>>()
        apiService.deleteDefectReportItem(condoId, itemId).enqueue(DefectReportItemCallback2(liveData, this))
        return liveData
    }
}
