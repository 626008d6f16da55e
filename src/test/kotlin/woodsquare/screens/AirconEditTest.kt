/*
 * Takes one opened aircon-extension request through the tenant screens: it is created through the
 * API, opened from the current list, edited to add a slot, then cancelled. ok() looks up a
 * MessageDialogFragment by tag in a fragment's child manager and presses its positive button.
 * page() finds an added list fragment by listType, 0 for current requests and 1 for history as
 * used here. slots() re-reads the request from the backend, so each step is checked against stored
 * data.
 */
package woodsquare.screens

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.dialog.MessageDialogFragment
import app.ui.AirconExtensionDetailFragment
import app.ui.AirconExtensionListFragment
import app.ui.AirconExtensionTimeslotFragment
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionCreateRequest
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.CondoUnit
import com.jalletia.woodsquare.view.fragment.AirconExtensionChoosingTimeSlotFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * An opened request shows Edit and Cancel; Edit adds a slot and saves it (one slot a date,
 * from its first to its last chosen slot); Cancel moves it to History.
 */
class AirconEditTest : TenantScreenTest() {

    private fun ok(host: Fragment, tag: String) {
        var dialog: MessageDialogFragment? = null
        // The tag lookup sits inside the until condition, so a dialog that is added only after
        // pending transactions run is still found.
        TenantScreens.until { dialog = host.childFragmentManager.findFragmentByTag(tag) as MessageDialogFragment?; dialog != null }
        (dialog!!.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.idle()
    }

    @Test
    fun editThenCancelAnOpenedRequest() {
        val main = TenantScreens.mainAsAlice()
        // Alice asks for 20:00-22:00 on a weekday five or more days ahead.
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        val day = TenantScreens.weekdayAhead(5)
        // Times are in milliseconds and day is used as the start of the chosen date, so day + 20 *
        // hour is 20:00 on it.
        val hour = 3_600_000L
        val made = api.createAirconExtensionRequest(19L, AirconExtensionCreateRequest(
            listOf(CondoUnit(161L, "Tower 1", "#08-01", "08", "01", "OFFICE")),
            listOf(BookingTimeSlot(day + 20 * hour, day + 22 * hour, day))
        )).execute().body()!!.entity
        fun page(type: Int) = TenantScreens.allFragments(main).filterIsInstance<AirconExtensionListFragment>().firstOrNull { it.listType == type && it.isAdded }
        // Fetches the request list sorted by timeSlots.from and picks this request by id; single
        // fails if it is absent or appears twice.
        fun slots() = api.getAirconExtensionRequests(19L, 301L, 0L, "timeSlots.from", 0).execute().body()!!.entities.single { it.id == made.id }

        TenantScreens.tapTile(main, R.string.facility_aircon_extension)
        TenantScreens.until { page(0)?.requests?.any { it.id == made.id } == true }
        TenantScreens.row(page(0)!!.viewBinding.recyclerView, 0).performClick()
        TenantScreens.idle()
        var detail = TenantScreens.find<AirconExtensionDetailFragment>(main)!!
        TenantScreens.until { detail.viewBinding.btnEdit.isShown }
        assertTrue(detail.viewBinding.btnCancel.isShown)

        // Edit: the date's time, then the 22:00 slot is added to the chosen 20:00 and 21:00 ones.
        detail.viewBinding.btnEdit.performClick()
        TenantScreens.idle()
        val dates = TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!
        TenantScreens.row(dates.viewBinding.recyclerView, 0).findViewById<View>(R.id.tvSelectedTimeSlot).performClick()
        TenantScreens.idle()
        val chooser = TenantScreens.find<AirconExtensionChoosingTimeSlotFragment>(main)!!.requireView()
        TenantScreens.row(chooser.findViewById(R.id.recyclerView), 2).performClick()
        chooser.findViewById<View>(R.id.tvConfirmTimeSlots).performClick()
        TenantScreens.idle()
        TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!.viewBinding.tvNext.performClick()
        ok(TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!, "updatedAirconExtension")
        // The hourly slots 20:00, 21:00 and 22:00 are stored as one range, from day + 20 * hour to
        // day + 23 * hour.
        assertEquals(listOf(day + 20 * hour to day + 23 * hour), slots().timeSlots.map { it.from to it.to })

        // Cancel, confirmed: the request leaves "My booking" for History.
        detail = TenantScreens.find<AirconExtensionDetailFragment>(main)!!
        TenantScreens.until { detail.viewBinding.btnCancel.isShown }
        detail.viewBinding.btnCancel.performClick()
        // Two dialogs follow in order: the cancel confirmation, then the success message.
        ok(detail, "CancelAirconExtensionAlert")
        ok(detail, "SuccessAirconExtensionMsg")
        assertEquals("CANCELLED", slots().status)
        TenantScreens.until { page(1)?.requests?.any { it.id == made.id } == true }
        // page(0) must still exist and must no longer list the request.
        assertEquals(false, page(0)!!.requests.any { it.id == made.id })
    }
}
