/*
 * When a visitor invitation row is tapped, opens an RSVP fragment with the owner's screen key and
 * the tapped item. Image loading is delegated to the owner.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.listener.ItemActionListener
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.utils.Constants.ANIMATE

class RsvpResultListener(private val owner: InviteVisitorsFragment) :
    ItemActionListener {

    override fun onItemClick(v: View, item: Any, actionCode: Int) {
        item as RSVPPublicDTO
        val rsvp = item
        // Answers that are already accepted, rejected or cancelled are not opened; a null rejected
        // or cancelled flag counts as false.
        if (rsvp.isAccepted!! || rsvp.isRejected != null && rsvp.isRejected!! || rsvp.isCancelled != null && rsvp.isCancelled!!) return
        val screenKey = owner.screenKey
        val gotoFragment: Fragment = RsvpFragment.newInstance(screenKey, rsvp, false, 1)
        owner.swapOnParentFragmentsOnMain(
            gotoFragment,
            owner.screenKey,
            ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
        )
    }

    override fun loadImage(view: ImageView, url: String?) {
        owner.loadingImage(view, url)
    }
}
