/*
 * Handles vehicle profile list items: images load through the fragment, and any action, whatever
 * its code, opens AddVehicleProfileFragment for the tapped VehicleProfile under the fragment's key
 * with a left-to-right animation.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.jalletia.woodsquare.model.VehicleProfile
import com.jalletia.woodsquare.utils.Constants
import app.listener.ItemActionListener

class VehicleProfileListener(
    private val fragment:VehicleProfileListFragment
): ItemActionListener{

    override fun loadImage(imageView: ImageView, str: String?) {
        fragment.loadingImage(imageView,str)
    }

    override fun onItemAction(view: View, obj: Any, action: Int) {
        val addVehicleProfileFragment = AddVehicleProfileFragment.newInstance(fragment.key, obj as VehicleProfile, Constants.PAGE.PAGE_VEHICLE_PROFILE.pageId)
        fragment.swapOnParentFragmentsOnMain(addVehicleProfileFragment,fragment.key,Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
    }
}
