/*
 * A clickable text span that, when tapped, reads the facility chosen in the booking fragment's
 * spinner. With none chosen it shows a facility-required toast. Otherwise it shows progress,
 * requests that facility from the API and passes the result to FacilityObserver with flag 3.
 */
package app.ui

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.databinding.BookingConfirmedBaseBinding
import android.text.style.ClickableSpan
import app.viewmodel.FacilityCallback
import app.viewmodel.FacilityBookingViewModel
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Facility

internal class FacilityClickListener(private val fragment: FacilityBookingFragment3) :
    ClickableSpan() {

    @SuppressLint("FragmentLiveDataObserve")
    public override fun onClick(view: View) {
        val itemsMap: Map<String?, Facility?> = fragment.facilitiesByName
        val binding: BookingConfirmedBaseBinding = fragment.viewBinding
        // Resolves the spinner's current entry through the name-to-facility map; null means
        // nothing usable is selected.
        val selectedItem: Any? = SpinnerLookup.lookupSelected(
            binding.spinnerFacility,
            itemsMap
        )
        if (selectedItem == null) {
            val msg: String = fragment.getString(R.string.facility_required)
            fragment.showToastMessage(DEFAULT_FLAG, msg)
            return
        }
        fragment.showProgressBar()
        val facility: Facility = selectedItem as Facility
        val viewModel: FacilityBookingViewModel = fragment.viewModel
        val data = MutableLiveData<Resource<ReturnObject<Facility>>>();
        viewModel.apiService
            .getFacility(
                19L,
                facility.getId()
            )
            .enqueue(FacilityCallback(data, viewModel))
        // Observed with the fragment itself rather than its view lifecycle, so the observer lives
        // until the fragment is destroyed; the lint suppression covers this.
        data.observe(fragment, FacilityObserver(fragment, 3))
    }

    public companion object {
        const val DEFAULT_FLAG: Int = 0
    }
}
