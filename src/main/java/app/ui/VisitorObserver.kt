package app.ui

import androidx.lifecycle.Observer
import app.viewmodel.Resource
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import com.jalletia.woodsquare.viewmodel.Status

/**
 * Result of fetching (kind 0) or revoking (kind 1) a complimentary parking ticket: the returned
 * ticket is shown; an error goes to the error handler.
 */
class VisitorObserver(private val fragment: VisitorFragment, private val kind: Int) : Observer<Resource<ReturnObject<ComplimentaryParkingTicket>>> {
    override fun onChanged(value: Resource<ReturnObject<ComplimentaryParkingTicket>>) {
        fragment.hideProgressBar()
        if (value.status == Status.SUCCESS) {
            val ticket = value.data?.entity
            if (ticket != null) {
                fragment.visitor = ticket
                fragment.bindTicket()
            }
        } else {
            fragment.errorHandler(value.errorCode, fragment.getString(R.string.error_title), value.message ?: "", null)
        }
    }
}
