/*
 * Routes a tap on a category row to the matching screen by comparing the row's name against
 * localized string resources. Each branch builds the destination fragment, gives it the list
 * fragment's key, and asks the list fragment to swap it in on the parent with a left-to-right
 * animation. A name that matches none of the strings does nothing.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants
import java.util.Calendar

class CategoryClickListener2(private val fragment: CategoryListFragment) : ItemActionListener {
    override fun onItemClick(view: View, model: Any, position: Int) {
        // Throws ClassCastException if the adapter hands over anything but a Category.
        val category = model as Category
        // Branches are tested top to bottom and the first equal name wins. Matching is on display
        // text, so it depends on the string values of the device locale.
        when {
            category.name == fragment.getString(R.string.category_feedback) ->
                fragment.swapOnParentFragments(
                    FeedbackFragment.newInstance(
                        fragment.key,
                        Constants.PAGE.PAGE_CATEGORY.pageId, null),
                    fragment.key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            category.name == fragment.getString(R.string.season_parking_enquiry) ->
                fragment.swapOnParentFragments(
                    SeasonParkingEnquiryFragment().apply {
                        // The key is passed as a SCREEN_KEY argument because this fragment is
                        // built with its no-argument constructor, not a factory method.
                        arguments = Bundle().apply {
                            putString("SCREEN_KEY", fragment.key)
                        }
                    },
                    fragment.key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            category.name == fragment.getString(R.string.category_circular) -> {
                // The current epoch time in milliseconds, as a decimal string, fills the ts
                // parameter, so every tap produces a distinct URL.
                val circularUrl = "https://portal.example/offices/occupant/usefulinfo/circular?ts=%s&viewFormat=EXTMAX".format(Calendar.getInstance().timeInMillis.toString())
                fragment.swapOnParentFragments(
                    WebViewFragment.newInstance(
                        fragment.key,
                        circularUrl,
                        fragment.getString(R.string.category_circular),
                        true),
                    fragment.key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            }
            category.name == fragment.getString(R.string.season_parking_application) ->
                fragment.swapOnParentFragments(
                    SeasonParkingFragment3().apply {
                        arguments = Bundle().apply {
                            putString("SCREEN_KEY", fragment.key)
                        }
                    },
                    fragment.key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            category.name == fragment.getString(R.string.vehicle_profile) -> {
                fragment.swapOnParentFragments(
                    VehicleProfileListFragment().apply {
                        arguments = Bundle().apply {
                            putString("SCREEN_KEY", fragment.key)
                        }
                    },
                    fragment.key,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            }
        }
    }

    /**
     * Empty, so image requests routed to this listener are ignored.
     */
    override fun loadImage(view: ImageView, url: String?) {

    }

}
