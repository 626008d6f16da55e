/*
 * Maps a tap on a facility category tile to the screen it opens. The tapped item's name is
 * compared against localized string resources, and the first match builds the target fragment with
 * the tenant fragment's key as SCREEN_KEY. That fragment is swapped in through the parent with a
 * left-to-right animation. Some targets also get FRAME, a container id, or TYPE. A name that
 * matches none of the resources falls through to a coming-soon dialog.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants

class FacilityItemClickListener(private val fragment: TenantFacilityFragment) : ItemActionListener {
    override fun loadImage(imageView: ImageView, imageUrl: String?) {
        fragment.loadingImage(imageView, imageUrl)
    }

    override fun onItemClick(view: View, item: Any, position: Int) {
        // The cast throws if the adapter hands over anything but a Category. Matching below uses
        // exact string equality between category.name and the current locale's resource text, so a
        // name that differs in case, spacing or language reaches the coming-soon branch.
        val category = item as Category
        if (category.name == fragment.getString(R.string.facility_booking)) {
            fragment.swapOnParentFragments(
                BookingTabsFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        putInt("FRAME", R.id.container_fragment)
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_season_parking)) {
            // Season parking reuses the generic CategoryListFragment.newInstance, which takes the
            // category name along with the key and container id, instead of building a Bundle by
            // hand as most other branches do.
            fragment.swapOnParentFragments(
                CategoryListFragment.newInstance(
                    fragment.key,
                    category.name,
                    R.id.container_fragment
                ),
                fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_feedback)) {
            // Feedback opens FaultReportFragment with only SCREEN_KEY and no FRAME.
            fragment.swapOnParentFragments(
                FaultReportFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_complimentary_parking)) {
            fragment.swapOnParentFragments(
                ReportPagerFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        putInt("FRAME", R.id.container_fragment)
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_invite_visitors)) {
            fragment.swapOnParentFragments(
                VisitorTabsFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        putInt("FRAME", R.id.container_fragment)
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_circular_notices)) {
            fragment.swapOnParentFragments(
                CircularFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        // TYPE 1 is the only value this listener sends to CircularFragment, and
                        // unlike most branches it sends no FRAME.
                        putInt("TYPE", 1)
                    }
                },
                fragment.key,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_aircon_extension)) {
            fragment.swapOnParentFragments(
                AirconExtensionPagerFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        putInt("FRAME", R.id.container_fragment)
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_defect_reporting)) {
            fragment.swapOnParentFragments(
                FacilityDefectTabsFragment().also {
                    it.arguments = Bundle().apply {
                        putString(
                            "SCREEN_KEY",
                            fragment.key
                        )
                        putInt("FRAME", R.id.container_fragment)
                    }
                }, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (category.name == fragment.getString(R.string.facility_community)) {
            val listFragment = CommunityPostListFragment().also {
                it.arguments = Bundle().apply {
                    putString(
                        "SCREEN_KEY",
                        fragment.key
                    )
                }
            }
            // Community and concierge use swapOnParentFragmentsOnMain, while every other branch
            // uses the plain swapOnParentFragments.
            fragment.swapOnParentFragmentsOnMain(listFragment, fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        } else if (category.name == fragment.getString(R.string.facility_concierge)) {
            // Concierge builds the same kind of CategoryListFragment as season parking, differing
            // only in the name passed and the swap method used.
            fragment.swapOnParentFragmentsOnMain(
                CategoryListFragment.newInstance(
                    fragment.key,
                    category.name,
                    R.id.container_fragment
                ),
                fragment.key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else {
            // Any category without its own branch, including a new or unexpected name, ends here
            // with a coming-soon message built from the title and coming_soon strings.
            fragment.showErrorMessage(
                0,
                fragment.getString(R.string.title_msg),
                fragment.getString(R.string.coming_soon)
            )
        }
    }
}
