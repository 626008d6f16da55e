/*
 * Forwards image-load requests from an item list to SeasonParkingFragment2.loadingImage; item
 * actions are ignored.
 */
package app.ui

import app.listener.ItemActionListener
import android.view.View
import android.widget.ImageView

class ImageLoaderAdapter(private val callback: SeasonParkingFragment2) : ItemActionListener {

    override fun loadImage(view: ImageView, imagePath: String?) {
        callback.loadingImage(view, imagePath)
    }

    override fun onItemAction(view: View, objects: Any, position: Int) {
    }
}
