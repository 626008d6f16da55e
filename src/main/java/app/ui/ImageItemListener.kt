package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

class ImageItemListener(private val owner: DefectReportDetailFragment) :
    ItemActionListener<DefectsImage> {

    /**
     * Tapping a defect image does nothing; only image loading is delegated.
     */
    override fun onItemClick(v: View, item: DefectsImage, actionCode: Int) {
    }

    override fun loadImage(view: ImageView, url: String?) {
        owner.loadingImage(view, url)
    }

}
