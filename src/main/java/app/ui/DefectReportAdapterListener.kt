/*
 * Handles taps and image loading for defect report list rows. A tap casts the clicked item to
 * DefectReport, which throws for any other type. It then swaps a DefectReportSubmitFragment for
 * that report into the parent under the list's screen key, with a left-to-right animation. Image
 * requests go straight to the list fragment's loadingImage.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.utils.Constants

class DefectReportAdapterListener(private val defectReportListFragment: DefectReportListFragment) :
    ItemActionListener {
    override fun onItemClick(
        view: View,
        objects: Any,
        position: Int
    ) {
        defectReportListFragment.swapOnParentFragmentsOnMain(
            DefectReportSubmitFragment.newInstance(defectReportListFragment.screenKey, (objects as DefectReport)),
            defectReportListFragment.screenKey,
            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }

    override fun loadImage(view: ImageView, imageUrl: String?) {
        defectReportListFragment.loadingImage(view, imageUrl)
    }
}
