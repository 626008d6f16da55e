/*
 * Covers the complimentary parking tile in two flows that share a setUp, which signs in and opens
 * the tile. issueTicket opens the form from the toolbar add button once the ticket list exists,
 * fills in type, email and tomorrow's date, and submits. It then expects the issued message and a
 * logged POST. revokeTicket waits for the list with type 0 to hold tickets and opens ticket 1701
 * in the visitor detail screen. It confirms the revoke, then waits for the PUT revoke and for the
 * detail screen to close.
 */
package woodsquare.screens

import app.mobileaccess2.addButton
import app.ui.ComplimentaryParkingFragment
import app.ui.ComplimentaryParkingFragment3
import app.ui.VisitorFragment
import app.dialog.MessageDialogFragment
import app.ui.ComplimentaryTicketClickListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Date

/** Issue a complimentary parking ticket; open an issued one and revoke it. */
class ComplimentaryTicketTest : TenantScreenTest() {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_complimentary_parking)
    }

    /**
     * Gives the errormsg argument of the newest MessageDialogFragment child of fragment, or null
     * while none is shown, so it also serves as the wait condition after a submit.
     */
    private fun dialogMessage(fragment: androidx.fragment.app.Fragment): String? =
        fragment.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().lastOrNull()
            ?.requireArguments()?.getCharSequence("errormsg")?.toString()

    @Test
    fun issueTicket() {
        TenantScreens.until { TenantScreens.find<ComplimentaryParkingFragment3>(main) != null }
        main.binding.toolbar.toolbarBinding.addButton.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<ComplimentaryParkingFragment>(main)!!
        // The ticket type adapter is filled after a load, so the form waits for at least one entry
        // before using the first one as the type.
        TenantScreens.until { form.ticketTypeAdapter!!.count > 0 }

        form.viewBinding.spinner.setText(form.ticketTypeAdapter!!.getItem(0))
        form.viewBinding.etInput.setText("guest.three@example.com")
        // Now plus 86,400,000 ms is one day ahead, written with the day, short month and year
        // pattern the date field holds.
        form.viewBinding.tvSecond.setText(SimpleDateFormat("dd MMM yyyy").format(Date(System.currentTimeMillis() + 86400000L)))
        form.viewBinding.tvFirst.performClick()
        TenantScreens.until { dialogMessage(form) != null }

        assertEquals(main.getString(R.string.msg_ticket_is_issued), dialogMessage(form))
        assertTrue(backend.requestLog.any { it.startsWith("POST") && it.contains("complimentary-parking-ticket-requests") })
    }

    @Test
    fun revokeTicket() {
        var list: ComplimentaryParkingFragment3? = null
        TenantScreens.until { list = TenantScreens.allFragments(main).filterIsInstance<ComplimentaryParkingFragment3>().firstOrNull { it.type == 0 && it.tickets.isNotEmpty() }; list != null }
        val ticket = list!!.tickets.first { it.id == 1701L }
        ComplimentaryTicketClickListener(list!!).onItemClick(android.view.View(main), ticket, 0)
        TenantScreens.idle()
        val detail = TenantScreens.find<VisitorFragment>(main)!!
        // The detail screen loads ticket 1701 by id; waiting for that GET keeps the revoke tap
        // from reaching a screen that has no data yet.
        TenantScreens.until { backend.requestLog.any { it.startsWith("GET") && it.contains("complimentary-parking-ticket-requests/1701") } }
        TenantScreens.idle()

        detail.viewBinding.secondView.performClick()
        TenantScreens.idle()
        val confirm = detail.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("PUT") && it.contains("1701/revoke") } }
        TenantScreens.until { TenantScreens.find<VisitorFragment>(main) == null }
    }
}
