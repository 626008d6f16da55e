/*
 * Passes image loading and taps from a community post list to its CommunityPostListFragment. A tap
 * opens a CommunityPostDetailFragment2 for the tapped post, carrying the list's screen key, and
 * swaps it in with a left-to-right animation.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.utils.Constants

class CommunityItemClickListener(private val community: CommunityPostListFragment): ItemActionListener {

    override fun loadImage(imageView: ImageView, imageUrl: String?) {
        community.loadingImage(imageView, imageUrl)
    }

    override fun onItemClick(view: View, item: Any, position: Int) {
        community.swapOnParentFragmentsOnMain(
                CommunityPostDetailFragment2()
                        .also {
                            it.arguments = Bundle().apply {
                                putString("SCREEN_KEY", community.screenKey)
                                // The cast throws if the adapter passes anything other than a
                                // CommunityPost.
                                putParcelable("OBJECT", item as CommunityPost)
                            }
                        }, community.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }
}
