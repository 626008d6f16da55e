/*
 * Opens a tapped defect item. A draft item, or one with no status, goes to
 * DefectReportFormFragment; any other status goes to DefectReportDetailFragment. Both are swapped
 * in on the main parent with a left-to-right animation.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.utils.Constants

class DefectItemClickListener(private val fragment: DefectReportNewFragment) : ItemActionListener {
    override fun onItemClick(view: View, model: Any, position: Int) {
        // The cast throws for anything that is not a DefectReportItem and otherwise smart-casts
        // model for the rest of the method.
        model as DefectReportItem
        when (model.getDefectReportItemStatus()){
            null, Constants.DEFECT_ITEM_STATUS.DRAFT.status -> fragment.swapOnParentFragmentsOnMain(
                DefectReportFormFragment.newInstance(
                    fragment.key,
                    model,
                    position + 1,
                    fragment.defectReport?.getReferenceNo()),
                fragment.key,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            else -> fragment.swapOnParentFragmentsOnMain(
                DefectReportDetailFragment.newInstance(
                    fragment.key,
                    model,
                    fragment.defectReport!!),
                fragment.key,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        }
    }

    override fun loadImage(view: ImageView, url: String?) {

    }

}
