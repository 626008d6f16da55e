/*
 * Tests an invited event's detail screen. setUp signs in, opens the invite visitors tile, and
 * waits for the event list with type 0 to load and lay out rows. It records the first event's name
 * and the text in its first row's name view, then opens event 1801 through InviteEventListener and
 * waits for its visitors. The tests compare the recorded name pair and add one visitor, checking
 * the count and total label. They resend an invitation from the first visitor row with
 * confirmation, and cancel the event, checking the success dialog and the logged PUT.
 */
package woodsquare.screens

import android.view.View
import android.widget.EditText
import app.ui.AddVisitorFragment
import app.ui.EventDetailFragment
import app.ui.InviteEventListFragment
import app.ui.InviteEventListener
import app.ui.VisitorDetailFragment
import app.dialog.MessageDialogFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/** An event's visitors and totals, inviting one more, resending an invitation, cancelling the event. */
class EventVisitorsTest : TenantScreenTest() {

    private lateinit var main: MainActivity
    private lateinit var detail: EventDetailFragment
    private lateinit var firstEventName: String
    private lateinit var firstRowNameField: String

    @Before
    fun setUp() {
        main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_invite_visitors)
        var list: InviteEventListFragment? = null
        TenantScreens.until { list = TenantScreens.allFragments(main).filterIsInstance<InviteEventListFragment>().firstOrNull { it.type == 0 && it.inviteEvents.isNotEmpty() }; list != null }
        // Rows are laid out after the data arrives, so waiting for children keeps getChildAt(0)
        // from returning null.
        TenantScreens.until { list!!.viewBinding.recyclerView.childCount > 0 }
        firstEventName = list!!.inviteEvents[0].name.toString()
        // Both values are read in setUp while the list is on screen, before the detail screen is
        // opened over it.
        firstRowNameField = list!!.viewBinding.recyclerView.getChildAt(0).findViewById<android.widget.TextView>(R.id.tvEventName).text.toString()
        InviteEventListener(list!!).onItemClick(View(main), list!!.inviteEvents.first { it.id == 1801L }, 0)
        TenantScreens.idle()
        detail = TenantScreens.find<EventDetailFragment>(main)!!
        TenantScreens.until { detail.visitors.isNotEmpty() }
    }

    @Test
    fun eventListShowsEachEventsNameInItsNameField() = assertEquals(firstEventName, firstRowNameField)

    @Test
    fun inviteOneMoreVisitor() {
        val before = detail.visitors.size
        // The total label is the total_ string formatted with the visitor count; for 3 visitors it
        // is that string with "3".
        assertEquals(main.getString(R.string.total_, before.toString()), detail.viewBinding.tvTotal.text.toString())

        detail.viewBinding.tvAddVisitors.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<AddVisitorFragment>(main)!!
        // The form starts with one contact row; the name and email go into it before subtitleText
        // submits the form.
        val row = form.viewBinding.contactList.getChildAt(0)
        row.findViewById<EditText>(R.id.etName).setText("Hana Lee")
        row.findViewById<EditText>(R.id.etEmail).setText("hana.lee@visitor.example")
        form.viewBinding.subtitleText.performClick()
        // The form closing shows that the visitor was saved, after which detail.visitors should
        // hold exactly one more entry.
        TenantScreens.until { TenantScreens.find<AddVisitorFragment>(main) == null }

        assertEquals(before + 1, detail.visitors.size)
        assertTrue(detail.visitors.any { it.emailAddress == "hana.lee@visitor.example" })
    }

    @Test
    fun resendInvitation() {
        TenantScreens.until { detail.viewBinding.recyclerView.childCount > 0 }
        detail.viewBinding.recyclerView.getChildAt(0).performClick()
        TenantScreens.idle()
        val visitor = TenantScreens.find<VisitorDetailFragment>(main)!!
        visitor.viewBinding.tvReSendInvite.performClick()
        TenantScreens.idle()
        val confirm = visitor.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("PUT") && it.contains("/resend") } }
    }

    @Test
    fun cancelEvent() {
        detail.viewBinding.tvCancelEvent.performClick()
        TenantScreens.idle()
        val confirm = detail.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().last()
        (confirm.dialog as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        var done: MessageDialogFragment? = null
        // The confirmation can still be among the child fragments, so the wait looks for a dialog
        // other than it, which carries the outcome message.
        TenantScreens.until { done = detail.childFragmentManager.fragments.filterIsInstance<MessageDialogFragment>().lastOrNull { it !== confirm }; done != null }

        assertEquals(main.getString(R.string.msg_success_cancel_event), done!!.requireArguments().getCharSequence("errormsg").toString())
        assertTrue(backend.requestLog.any { it.startsWith("PUT") && it.contains("visiting-events/1801/cancel") })
    }
}
