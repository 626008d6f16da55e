package app.ui

import app.mobileaccess2.BaseFragment

/**
 * OK action of the complimentary-parking alerts: kind 0 after a ticket was issued, kind 1 when no
 * ticket type is available. Both leave the ticket screen.
 */
class TicketDialogListener(private val fragment: BaseFragment, private val kind: Int) : Runnable {
    override fun run() {
        fragment.onBackPressed()
    }
}
