/*
 * Reacts to each edit of the watched text by clearing the chosen facility and, when a tower is
 * selected in spinnerTower, reloading that tower group's facilities. The request goes through the
 * view model's apiService. FacilityInfoCallback posts the reply into a fresh LiveData that
 * FacilityObserver watches on the owner's lifecycle. updateFacilityDetails runs after every edit,
 * whether or not a tower is selected.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.MutableLiveData
import app.viewmodel.FacilityBookingViewModel
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Facility
import app.viewmodel.FacilityInfoCallback
import com.jalletia.woodsquare.model.FacilityGroup

class FacilitySearchWatcher(val owner: FacilityBookingFragment3) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        s.toString()
        owner.viewBinding.spinnerFacility.setText(null as String?)
        if (SpinnerLookup.lookupSelected(owner.viewBinding.spinnerTower, owner.towerGroups) != null) {
            owner.showProgressBar()
            val viewModel: FacilityBookingViewModel = owner.viewModel
            val towerGroups: Map<String?, FacilityGroup?> = owner.towerGroups
            // The !! throws if the selected group has no id.
            val selected: Long = (SpinnerLookup.lookupSelected(owner.viewBinding.spinnerTower, towerGroups) as FacilityGroup?)?.id!!
            val liveData = MutableLiveData<Resource<ReturnObject<Facility>>>()
            val api = viewModel.apiService
            api.getFacilitiesInGroup(19L, selected).enqueue(
                    FacilityInfoCallback(liveData, viewModel))
            liveData.observe(owner, FacilityObserver(owner, 2))
        }
        owner.updateFacilityDetails()
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }
}
