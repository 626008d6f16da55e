/*
 * Turns notification list events into navigation. A tap builds a detail fragment from the tapped
 * notification and swaps it in through the parent under the list's screen key. Image requests go
 * back to the list fragment's loader.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.Notification
import com.jalletia.woodsquare.utils.Constants

/** A tapped notification opens its detail screen (arguments SCREEN_KEY, NOTI, NOTI_ACK). */
class NotificationClickListener(private val fragment: NotificationListFragment) : ItemActionListener {
    override fun onItemClick(view: View, item: Any, position: Int) {
        // The adapter must pass a Notification; any other item throws ClassCastException.
        val notification = item as Notification
        val detailFragment = NotificationDetailFragment()
        detailFragment.arguments = Bundle().apply {
            putString("SCREEN_KEY", fragment.screenKey)
            putParcelable("NOTI", notification)
            putBoolean("NOTI_ACK", notification.isAcknowledge)
        }
        fragment.swapOnParentFragments(detailFragment, fragment.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
    }

    override fun loadImage(view: ImageView, url: String?) {
        fragment.loadingImage(view, url)
    }
}
