/*
 * Turns vehicle-profile list events into navigation. Taps open AddVehicleProfileFragment through
 * the parent fragment, and thumbnail requests go to the list fragment's image loader.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.VehicleProfile
import com.jalletia.woodsquare.utils.Constants

/** A tapped vehicle profile opens the vehicle form with that profile. */
class VehicleProfileItemListener(private val fragment: VehicleProfileListFragment) : ItemActionListener {
    override fun onItemClick(view: View, item: Any, position: Int) {
        // The form gets the list's key and the vehicle-profile page id; a non-VehicleProfile item
        // fails the cast.
        fragment.swapOnParentFragments(
            AddVehicleProfileFragment.newInstance(fragment.key, item as VehicleProfile, Constants.PAGE.PAGE_VEHICLE_PROFILE.pageId),
            fragment.key,
            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }

    override fun loadImage(view: ImageView, url: String?) {
        fragment.loadingImage(view, url)
    }
}
