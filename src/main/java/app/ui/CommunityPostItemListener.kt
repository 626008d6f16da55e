package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.utils.Constants

/**
 * Opens CommunityPostDetailFragment for the tapped post, and passes image loading on to the list
 * fragment.
 */
internal class CommunityPostItemListener(
    private val fragment: CommunityPostFragment
) : ItemActionListener {

    override fun onItemClick(
        view: View,
        objects: Any,
        position: Int
    ) {
        fragment.run {
            // objects must be a CommunityPost, or the cast throws ClassCastException.
            val post = objects as CommunityPost
            val fragment1: Fragment = CommunityPostDetailFragment()
            // Uses the same "SCREEN_KEY" and "OBJECT" argument keys as the other detail screens.
            // Here key is the list fragment's key.
            fragment1.arguments = Bundle().apply {
                putString("SCREEN_KEY", key)
                putParcelable("OBJECT", post)
            }
            swapOnParentFragmentsOnMain(
                fragment1,
                fragment.screenKey,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type

            )
        }
    }

    override fun loadImage(
        view: ImageView,
        url: String?
    ) = fragment.loadingImage(view, url)

}
