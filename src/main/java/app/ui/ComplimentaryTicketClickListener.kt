/*
 * Handles taps on complimentary parking tickets. A tapped ticket opens `VisitorFragment`, which
 * gets the host's screen key and the ticket as a parcelable. Image loading is passed straight
 * through to the host fragment.
 */
package app.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import com.jalletia.woodsquare.utils.Constants.ANIMATE
import app.listener.ItemActionListener

class ComplimentaryTicketClickListener(private val host: ComplimentaryParkingFragment3) : ItemActionListener {

  override fun onItemClick(view: View, objects: Any, position: Int) {
    val key = host.screenKey
    // The cast throws if the adapter passes any other item type.
    val ticket = objects as ComplimentaryParkingTicket
    val fragment = VisitorFragment().apply {
      arguments = Bundle().apply {
        putString("SCREEN_KEY", key)
        putParcelable("OBJECT", ticket)
      }
    }
    host.swapOnParentFragmentsOnMain(
      fragment, host.screenKey,
      ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
  }

  override fun loadImage(view: ImageView, imageLink: String?) {
    host.loadingImage(view, imageLink)
  }
}
