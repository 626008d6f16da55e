/*
 * Refreshes the vehicle details panel of a SeasonParkingFragment whenever the watched text
 * changes. It ignores the edited text itself and reads the profile currently selected in the
 * fragment's spinner, then shows that profile's plate numbers, IU numbers and monthly rate. Only
 * afterTextChanged does any work.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.VehicleProfile

class VehiclePlateWatcher(val fragment: SeasonParkingFragment) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // Clears any spinner error and shows the info layout even when no profile turns out to be
        // selected.
        fragment.viewBinding.spinnerVehicleProfile.setError(null)
        fragment.viewBinding.vehicleInfoLayout.setVisibility(View.VISIBLE)
        val vehicleProfiles = fragment.vehicleProfiles
        val selectedItem = SpinnerLookup.lookupSelected(fragment.viewBinding.spinnerVehicleProfile,vehicleProfiles) as VehicleProfile?
        if (selectedItem != null){
            fragment.viewBinding.tvVehiclePlateNo.setText(selectedItem.vehicleNumbers)
            fragment.viewBinding.tvVehicleIUNumber.setText(selectedItem.iuNumbers)
            // A null vehicleType throws here; either vehicle type shows monthlyRate formatted
            // through rate_format.
            val vehicleTypeName = selectedItem.vehicleType!!.uppercase()
            if (vehicleTypeName == "CAR"){
                fragment.viewBinding.tvRate.setText(fragment.getString(R.string.rate_format, selectedItem.monthlyRate))
            }else{
                fragment.viewBinding.tvRate.setText(fragment.getString(R.string.rate_format, selectedItem.monthlyRate))
            }
            fragment.viewBinding.tvRate.setVisibility(View.VISIBLE)
        }
    }
}
