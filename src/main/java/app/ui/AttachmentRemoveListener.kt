package app.ui

import android.view.View
import app.listener.ItemActionListener

/** The close button of an attached photo removes that photo from the new defect report. */
class AttachmentRemoveListener(private val fragment: DefectReportNewFragment) : ItemActionListener {
    override fun onItemAction(view: View, item: Any, position: Int) {
        if (position in fragment.imageFiles.indices) {
            fragment.imageFiles.removeAt(position)
        }
        fragment.refreshImageList()
    }
}
