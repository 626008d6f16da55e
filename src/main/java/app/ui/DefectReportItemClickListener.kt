package app.ui

import android.view.View
import android.widget.ImageView
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.utils.Constants
import app.listener.ItemActionListener

/**
 * Item action listener for defect report items.
 * Draft items open the edit screen, all others open the detail screen.
 */
class DefectReportItemClickListener(
    val fragment: DefectReportSubmitFragment
) : ItemActionListener {

    /**
     * Handles task item click.
     *
     * @param view View containing the item.
     * @param objects Selected item associated data.
     * @param index Item adapter position.
     */
    override fun onItemClick(view: View, objects: Any, index: Int) {
        // The adapter must pass a DefectReportItem here. Any other type throws ClassCastException.
        val item = objects as DefectReportItem
        item.getDefectReportItemStatus()?.let {
            when (it) {
                Constants.DEFECT_ITEM_STATUS.DRAFT.status -> {
                    // Item numbers are 1-based, so adapter position 0 opens as item 1.
                    fragment.swapOnParentFragmentsOnMain(
                        DefectReportFormFragment.newInstance(
                            fragment.key,
                            item,
                            index+1,
                            fragment.defectReportInfo.getReferenceNo()
                        ),
                        fragment.key,
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                }
                else -> {
                    // The detail screen gets the whole report, while the edit screens get only its
                    // reference number.
                    fragment.swapOnParentFragmentsOnMain(
                        DefectReportDetailFragment.newInstance(
                            fragment.key,
                            item,
                            fragment.defectReportInfo
                        ),
                        fragment.key,
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                }
            }
        } ?: run {
            // Items without a status are handled like drafts
            fragment.swapOnParentFragmentsOnMain(
                DefectReportFormFragment.newInstance(
                    fragment.key,
                    item,
                    index+1,
                    fragment.defectReportInfo.getReferenceNo()
                ),
                fragment.key,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        }
    }

    /**
     * Loads media from the given URL and into the given ImageView.
     *
     * @param url Url of remote media.
     * @param view ImageView to receive the media.
     */
    override fun loadImage(view: ImageView, url: String?) {
        // Loading goes through the fragment, so image handling stays in one place.
        fragment.loadingImage(view, url)
    }
}
