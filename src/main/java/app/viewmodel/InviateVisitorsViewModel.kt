package app.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.model.User

/**
 * The view model of the visitor invitation screens: one visiting event of the user's tenant, and
 * the invitations of this device's visitor installation.
 */
class InviateVisitorsViewModel(application: Application) : InvitationViewModel(application) {

    fun fetchEvent(user: User, eventId: Long): MutableLiveData<Resource<ReturnObject<InviteEvent>>> {
        val liveData = MutableLiveData<Resource<ReturnObject<InviteEvent>>>()
        apiService.getVisitingEvent(user.condos[0].id, user.tenants[0].id, eventId).enqueue(InviteEventCallback2(liveData, this))
        return liveData
    }

    /** The payload carries the installationId; the RSVP info of that installation lists its invitations. */
    fun fetchVisitorInvitations(payload: JsonObject): MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>> = submitRsvp(payload)
}
