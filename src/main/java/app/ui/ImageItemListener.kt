/*
 * Row listener for a defect report detail list that ignores taps and only forwards image loading
 * to the owning fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

class ImageItemListener(private val owner: DefectReportDetailFragment) :
    ItemActionListener {

    override fun onItemClick(v: View, item: Any, actionCode: Int) {
    }

    override fun loadImage(view: ImageView, url: String?) {
        owner.loadingImage(view, url)
    }

}
