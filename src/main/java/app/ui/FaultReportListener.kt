/*
 * Routes item events from a fault-report list into its owning fragment. A click opens a detail
 * screen for the clicked report under the fragment's key, sliding left to right, and image loads
 * go straight to the fragment's loader.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.utils.Constants

class FaultReportListener(private val fragment: FaultReportListFragment2): ItemActionListener {
    override fun onItemClick(view: View, objects: Any, position: Int) {
        // The cast throws ClassCastException if the adapter passes anything other than a
        // FaultReport.
        val shopDetailFrgment = FaultReportDetailFragment.newInstance(fragment.key, objects as FaultReport)
        fragment.swapOnParentFragmentsOnMain(shopDetailFrgment, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
    }

    override fun loadImage(view: ImageView, path: String?) {
       fragment.loadingImage(view, path)
    }
}
