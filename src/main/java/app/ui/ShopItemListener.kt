/*
 * Routes shop list events into the directory fragment. A click opens a detail screen for the
 * clicked shop, passing the fragment's screen key and directory type and sliding left to right.
 * Image loads go to the fragment's own loader.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.utils.Constants

class ShopItemListener(private val fragment: ShopDirectoryFragment): ItemActionListener {
    override fun onItemClick(view: View, objects: Any, position: Int) {
        // The flag is cleared before the swap, so it is already false when the detail screen is
        // committed.
        fragment.firstLoad = false
        // The cast throws ClassCastException if the adapter passes anything other than a ShopInfo.
        val shopDetailFrgment = ShopDetailFragment.newInstance(fragment.screenKey, objects as ShopInfo, fragment.directoryType)
        fragment.swapOnParentFragmentsOnMain(shopDetailFrgment, fragment.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
    }

    override fun loadImage(view: ImageView, path: String?) {
        fragment.loadingImage(view, path)
    }
}
