/*
 * Handles item taps and image loading for a DealsFragment list. A tapped CategoryData whose type
 * is PROMOTION, in any letter case, opens PromotionDetailFragment for its item and category; other
 * types do nothing.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.CategoryData
import com.jalletia.woodsquare.utils.Constants.ANIMATE

class CategoryClickListener3(val fragment: DealsFragment) : ItemActionListener {
    override fun onItemClick(view: View, objects: Any, i: Int) {
        val category: CategoryData = objects as CategoryData
        // A null categoryType or category throws at the !! before any screen opens.
        when(category.categoryType!!.uppercase()){
            "PROMOTION"-> fragment.swapOnParentFragmentsOnMain(
                PromotionDetailFragment.newInstance(fragment.screenKey, null, category.itemId, category.category!!.uppercase()),
                fragment.screenKey, ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        }

    }

    override fun loadImage(view: ImageView, url: String?) {
        fragment.loadingImage(view, url)
    }
}
