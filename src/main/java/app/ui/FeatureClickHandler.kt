/*
 * Handles taps on DealsFragment's featured items by turning each FeatureInfo into a navigation to
 * a detail screen, and hands image loading back to the fragment. Items without a categoryType are
 * ignored. The rest are matched case-insensitively against PROMOTION and OTHERS; any other
 * combination does nothing.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FeatureInfo
import com.jalletia.woodsquare.utils.Constants
import java.util.Locale

class FeatureClickHandler(private val fragment: DealsFragment) : ItemActionListener {

    /**
     * The cast throws ClassCastException if the adapter passes anything but a FeatureInfo.
     */
    override fun onItemClick(v: View, item: Any, position: Int) {

        (item as FeatureInfo).let {

            // return@let leaves only the let block, which here is the whole method body.
            if (it.categoryType.isNullOrEmpty()) return@let

            // Locale.ROOT keeps the match independent of the device locale, e.g. "promotion"
            // becomes "PROMOTION".
            val categoryType : String = it.categoryType!!.uppercase(Locale.ROOT)

            // A promotion needs both itemId and category. The id is converted to Long and the
            // category is uppercased with the default locale.
            if (it.itemId != null && it.category != null && categoryType == "PROMOTION") {

                fragment.swapOnParentFragmentsOnMain(
                    PromotionDetailFragment.newInstance(
                        fragment.screenKey,
                        null,
                        it.itemId!!.toLong(),
                        it.category!!.uppercase(Locale.getDefault())
                    ),
                    fragment.screenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )

            } else if (!it.externalLink.isNullOrEmpty() && categoryType == "OTHERS") {

                // OTHERS opens a non-empty externalLink in WebViewFragment, titled with the
                // featured string.
                fragment.swapOnParentFragmentsOnMain(
                    WebViewFragment.newInstance(
                        fragment.screenKey,
                        it.externalLink!!,
                        fragment.getString(R.string.featured),
                        true
                    ),
                    fragment.screenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
            }
        }
    }

    override fun loadImage(imageView: ImageView, path: String?) {

        fragment.loadingImage(imageView, path)
    }
}
