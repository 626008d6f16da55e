/*
 * Observes the invitations fetch and rewrites the upcoming-events label on the mobile-access
 * screen each time the result changes.
 */
package app.ui

import androidx.lifecycle.Observer
import app.viewmodel.Resource
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.viewmodel.Status

/** The visitor's invitations: the upcoming-events label shows how many there are. */
class VisitorInvitationObserver(private val fragment: MobileAccessFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as? Resource<*> ?: return
        // No view means the screen is gone, so the binding is not touched.
        if (fragment.view == null) return
        val label = fragment.getString(R.string.upcoming_events)
        // Loading and error states count as zero and show the bare label; three entities show
        // "label (3)".
        val count = if (resource.status == Status.SUCCESS) (resource.data as? ReturnObject<*>)?.entities?.size ?: 0 else 0
        fragment.fragmentBinding.tvUpcomingEvent.text = if (count > 0) "$label ($count)" else label
    }
}
