/*
 * Item listener for the invite-event list. Every click casts the item to InviteEvent, so any other
 * type throws ClassCastException. It then opens that event's EventDetailFragment on the main
 * container under the list's screen key, animating left to right, and images load through the list
 * fragment.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.utils.Constants

class InviteEventListener(
  private val visitorListFragment: InviteEventListFragment
) : ItemActionListener {
  override fun onItemClick(
    view: View,
    `object`: Any,
    category: Int
  ) {
    visitorListFragment.swapOnParentFragmentsOnMain(
      EventDetailFragment.newInstance(visitorListFragment.screenKey, `object` as InviteEvent),
      visitorListFragment.screenKey,
      Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
    )
  }

  override fun loadImage(imageView: ImageView, path: String?) {
    visitorListFragment.loadingImage(imageView, path)
  }
}
