/*
 * Orders RSVPs so pending ones come first, with each group sorted by eventDTO.from ascending. For
 * example, a pending 10:00 event sorts before a non-pending 08:00 one. eventDTO must be non-null
 * whenever both sides fall in the same group.
 */
package app.ui

import com.jalletia.woodsquare.model.RSVPPublicDTO

class EventDateComparator(private val inviteVisitorsFragment: InviteVisitorsFragment) :
    Comparator<RSVPPublicDTO> {
    override fun compare(
        event1: RSVPPublicDTO,
        event2: RSVPPublicDTO
    ): Int {
        return if (inviteVisitorsFragment.isPending(event1) && inviteVisitorsFragment.isPending(event2)) {
            event1.eventDTO!!.from.compareTo(event2.eventDTO!!.from)
        } else if (inviteVisitorsFragment.isPending(event1)) {
            -1
        } else if (inviteVisitorsFragment.isPending(event2)) {
            1
        } else event1.eventDTO!!.from.compareTo(event2.eventDTO!!.from)
    }
}
