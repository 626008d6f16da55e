package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants

class CategoryClickListener (private val host : WayfindingFragment) : ItemActionListener {

    override fun onItemClick(v: View, any: Any, position: Int) {
        // Any item that is not a Category throws ClassCastException here.
        val category = any as Category
        // Categories are matched against localized resource strings, so a name must equal the text
        // in the current locale. Any name that does not match shows the coming-soon message.
        when {
            category.name == host.getString(R.string.directory_retail) ->  // Retail
                host.swapOnParentFragmentsOnMain(
                    ShopDirectoryFragment.newInstance(host.screenKey, Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id),
                    host.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )

            category.name == host.getString(R.string.directory_office) ->  // Office
                host.swapOnParentFragmentsOnMain(
                    ShopDirectoryFragment.newInstance(host.screenKey, Constants.DIRECTORY_TYPE.OFFICE_DIRECTORY.id),
                    host.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )

            category.name == host.getString(R.string.directory_find_car) ->  // Parking
                host.swapOnParentFragmentsOnMain(
                    FindCarFragment().apply { arguments = Bundle().apply { putString("SCREEN_KEY", host.screenKey) } },
                    host.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )

            category.name == host.getString(R.string.directory_floor_guide) ->  // Floor Plan
                host.swapOnParentFragmentsOnMain(
                    FloorGuideFragment.newInstance(host.screenKey,null),
                    host.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )

            else -> host.showErrorMessage(0, host.getString(R.string.title_msg), host.getString(R.string.coming_soon))
        }
    }
    /**
     * Image loading always goes to the host.
     */
    override fun loadImage(view: ImageView, url: String?) {
        host.loadingImage(view, url)
    }
}
