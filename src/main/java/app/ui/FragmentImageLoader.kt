/*
 * Passes image loading for list items to DefectReportDetailFragment.loadingImage and ignores item
 * clicks.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

internal class FragmentImageLoader(private val defectReportDetailFragment: DefectReportDetailFragment) : ItemActionListener {

    override fun onItemClick(view: View, objects: Any, position: Int) {

    }

    override fun loadImage(view: ImageView, file: String?) {
        defectReportDetailFragment.loadingImage(view, file)
    }
}
