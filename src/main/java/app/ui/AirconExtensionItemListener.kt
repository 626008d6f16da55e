/*
 * Handles taps on aircon extension request rows. The request goes to the list fragment's view
 * model, then a detail fragment carrying the same screen key is swapped in on the parent. Image
 * loading is delegated to that fragment.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.utils.Constants.ANIMATE

class AirconExtensionItemListener(private val fragment: AirconExtensionListFragment) :
    ItemActionListener {

    override fun onItemClick(v: View, item: Any, actionCode: Int) {
        // An unchecked cast, so any other item type throws ClassCastException here.
        item as AirconExtensionRequest
        fragment.viewModel.processRequest(item)
        val screenKey = fragment.screenKey
        val gotoFragment: Fragment = AirconExtensionDetailFragment()
        val bundle = Bundle()
        bundle.putString("SCREEN_KEY", screenKey)
        gotoFragment.arguments = bundle
        fragment.swapOnParentFragmentsOnMain(
            gotoFragment,
            fragment.screenKey,
            ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }

    override fun loadImage(view: ImageView, url: String?) {
        fragment.loadingImage(view, url)
    }

}
