/*
 * Routes time-slot list actions to the booking fragment: REMOVE clears the booking's details and
 * navigates back, while SELECT stores the chosen FacilityTimeSlot on the fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.utils.Constants
import app.listener.ItemActionListener

class FacilityActionListener(
    private val fragment:BookingTimeSlotFragment
): ItemActionListener{

    /**
     * Empty, so these items never load an image.
     */
    override fun loadImage(imageView: ImageView, str: String?) {
    }

    override fun onItemAction(view: View, obj: Any, action: Int) {
        if(action == Constants.ACTION_TYPE.REMOVE.index){
            fragment.viewModel.bookingCreate.value?.bookingDetails = null
            fragment.onBackPressed()
        }else if(action == Constants.ACTION_TYPE.SELECT.index) {
            fragment.selectedTimeSlot = obj as FacilityTimeSlot
        }
    }
}
