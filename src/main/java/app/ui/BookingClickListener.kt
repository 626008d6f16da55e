/*
 * Opens a facility booking's detail screen when a list item is clicked. It packs the current
 * screen key and the clicked booking, serialised to JSON under DATA, into the new fragment's
 * arguments, then asks the owning fragment to swap it in with a left-to-right animation. Image
 * loading is handed straight to the same fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.FacilityBookingDetails
import com.jalletia.woodsquare.utils.Constants

class BookingClickListener(private val fragment: FacilityBookingFragment2) : ItemActionListener {
    override fun onItemClick(view: View, data: Any, position: Int) {
        val screenKey = fragment.key
        // The cast throws ClassCastException if the clicked item is not a FacilityBookingDetails.
        data as FacilityBookingDetails

        // This local shadows the constructor property, so the owning fragment is reached through
        // this.fragment below.
        val fragment: Fragment = FacilityBookingDetailFragment()
        val bundle = BundleBuilder.create("SCREEN_KEY", screenKey)

        bundle.putString("DATA", Gson().toJson(data))
        fragment.arguments = bundle
        this.fragment.swapOnParentFragmentsOnMain(
            fragment,
            this.fragment.key,
            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )

    }

    override fun loadImage(view: ImageView, altId: String?) {
        fragment.loadingImage(view, altId)
    }
}
