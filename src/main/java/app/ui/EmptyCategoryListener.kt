/*
 * An item listener for the AirconExtensionRequestFragment list: taps do nothing, and image loading
 * goes to the host fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener

class EmptyCategoryListener (private val host : AirconExtensionRequestFragment) : ItemActionListener {

    override fun onItemClick(v: View, any: Any, position: Int) {

    }

    override fun loadImage(view: ImageView, url: String?) {
        host.loadingImage(view, url)
    }
}
