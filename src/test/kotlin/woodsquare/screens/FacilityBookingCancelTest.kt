package woodsquare.screens

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import app.dialog.MessageDialogFragment
import app.ui.FacilityBookingDetailFragment
import app.ui.FacilityBookingFragment2
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.FacilityBookingCreate
import com.jalletia.woodsquare.model.FacilityBookingDetailsCreate
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** A booking opens in its detail screen; Cancel (shown) and confirm: the backend cancels it. */
@Config(qualifiers = "w411dp-h891dp")
class FacilityBookingCancelTest : TenantScreenTest() {

    @Test
    fun viewAndCancelABooking() {
        val main = TenantScreens.mainAsAlice()
        // Alice books Meeting Room 8A, 14:00, on a weekday a week ahead.
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        val day = TenantScreens.weekdayAhead(5)
        val facility = api.getFacilitiesInGroup(19L, 21L).execute().body()!!.entities.first { it.getId() == 51L }
        val booked = api.createFacilityBooking(19L, FacilityBookingCreate(facility, CondoBlock(21L, "Tower 1"), "COMPANY", "",
            listOf(FacilityBookingDetailsCreate(5103L, day)))).execute()
        assertEquals(200, booked.code())

        TenantScreens.tapTile(main, R.string.facility_booking)
        fun myBookings() = TenantScreens.allFragments(main).filterIsInstance<FacilityBookingFragment2>().firstOrNull { it.listType == 0 && it.isAdded }
        TenantScreens.until { myBookings()?.bookings?.size == 1 }
        TestHost.tapRow(myBookings()!!.viewBinding.recyclerView, 0)

        val detail = TenantScreens.find<FacilityBookingDetailFragment>(main)!!
        TenantScreens.until { detail.viewBinding.tvRefNo.text.isNotEmpty() }
        TestHost.tap(detail.viewBinding.btnCancel)
        val confirm = detail.childFragmentManager.findFragmentByTag("CancelFacilityBookingAlert") as MessageDialogFragment
        TestHost.tap((confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE))
        var done: MessageDialogFragment? = null
        TenantScreens.until {
            done = detail.childFragmentManager.findFragmentByTag("SuccessFacilityBookingMsg") as MessageDialogFragment?
            done != null
        }
        val bookings = api.getFacilityBookingDetails(19L, day - 86400000L).execute().body()!!.entities
        assertEquals("CANCELLED", bookings.single().status)
    }
}
