package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.DefectReportItem
import okhttp3.RequestBody

/**
 * The defect report calls of the report form and the item detail screens. The defect report
 * callbacks use handleFailure inherited through UserViewModel.
 */
open class DefectReportViewModel(application: Application) : UserViewModel(application) {

    /** A new report (multipart: building, unit, reporter, first item and its images). */
    fun createDefect(condoId: Long, body: RequestBody): MutableLiveData<Resource<ReturnObject<DefectReport>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
        apiService.createDefectReport(condoId, body).enqueue(DefectReportCallback2(liveData, this))
        return liveData
    }

    /** Another item added to an existing report. */
    fun updateDefectReport(condoId: Long, defectReportId: Long, body: RequestBody): MutableLiveData<Resource<ReturnObject<DefectReport>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReport>>>()
        apiService.addMoreToDefectReport(condoId, defectReportId, body).enqueue(DefectReportCallback(liveData, this))
        return liveData
    }

    fun fetchDefectReportItem(condoId: Long, itemId: Long): MutableLiveData<Resource<ReturnObject<DefectReportItem>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReportItem>>>()
        apiService.getDefectReportItem(condoId, itemId).enqueue(DefectReportItemCallback(liveData, this))
        return liveData
    }

    /** Accepts the management office's rectification of an item. */
    fun completeDefectItem(condoId: Long, itemId: Long): MutableLiveData<Resource<ReturnObject<DefectReportItem>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<DefectReportItem>>>()
        apiService.acceptRectification(condoId, itemId).enqueue(DefectReportItemCallback(liveData, this))
        return liveData
    }
}
