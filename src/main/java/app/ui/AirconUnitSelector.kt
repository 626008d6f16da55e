/*
 * Handles a tenant unit being picked: it stores the unit on the fragment and, when its time slot
 * group code differs from the previous unit's, empties the request's time slots; image loading
 * goes to the fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.TenantUnit

class AirconUnitSelector(private val fragment: AirconExtensionRequestFragment) : ItemActionListener {
    override fun onItemSelected(view: View, item: Any, position: Int) {
        var oldCode = ""
        if(fragment.selectedUnit != null){
            oldCode = fragment.selectedUnit!!.acExtensionTimeSlotGroup?.code ?: ""
        }
        fragment.selectedUnit = item as TenantUnit
        LOGGER.debug{ "aircon>>>>>> ${fragment.selectedUnit!!.acExtensionTimeSlotGroup!!.code}" }
        if(oldCode != fragment.selectedUnit?.acExtensionTimeSlotGroup?.code){//reset time slot selection
            fragment.viewModel.requestData.value?.timeSlots = arrayListOf()
            // Reassigning the same value makes the LiveData notify observers of the in-place
            // change.
            fragment.viewModel.requestData.value = fragment.viewModel.requestData.value
        }
    }

    override fun loadImage(view: ImageView, url: String?) {
        fragment.loadingImage(view, url)
    }
}
