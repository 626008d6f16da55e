package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.utils.Constants

/**
 * Opens the detail screen for a tapped fault report, and passes image loading on to the list
 * fragment.
 */
internal class FaultReportItemListener(
    private val fragment: FaultReportListFragment
) : ItemActionListener {

    override fun onItemClick(
        view: View,
        objects: Any,
        position: Int
    ) {
        fragment.run {
            // objects must be a FaultReport, or the cast throws. Inside run, key is the list
            // fragment's key.
            val fragment1 = FaultReportDetailFragment.newInstance(
                key,
                objects as FaultReport
            )
            swapOnParentFragmentsOnMain(
                fragment1,
                fragment.screenKey,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        }
    }

    override fun loadImage(
        view: ImageView,
        url: String?
    ) = fragment.loadingImage(view, url)

}
