package woodsquare.screens

import android.widget.AutoCompleteTextView
import android.view.View
import app.mobileaccess2.addButton
import app.ui.BookingTimeSlotFragment
import app.ui.FacilityBookingFragment
import app.ui.FacilityBookingFragment2
import app.ui.FacilityBookingFragment3
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import com.prolificinteractive.materialcalendarview.CalendarDay
import java.util.Date

/**
 * The "+" of the booking tabs opens the form; tower, facility, a free day of the
 * calendar, a slot, T&C, submit: the booking is confirmed and shows in "My booking".
 */
class FacilityBookingFlowTest : TenantScreenTest() {

    private fun myBookings(main: MainActivity) =
        TenantScreens.allFragments(main).filterIsInstance<FacilityBookingFragment2>().firstOrNull { it.listType == 0 && it.isAdded }

    @Test
    fun bookASlotThenItShowsInMyBooking() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_booking)
        // Alice has no bookings yet.
        TenantScreens.until { myBookings(main)?.viewBinding?.emptyView?.visibility == View.VISIBLE }

        main.binding.toolbar.toolbarBinding.addButton.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<FacilityBookingFragment3>(main)!!
        TenantScreens.until { form.facilityGroups.isNotEmpty() }
        form.viewBinding.spinnerTower.setText("Tower 1")
        TenantScreens.until { form.facilitiesByName.containsKey("Meeting Room 8A") }
        form.viewBinding.spinnerFacility.setText("Meeting Room 8A")
        form.viewBinding.tvSelectDate.performClick()
        TenantScreens.idle()

        val calendar = TenantScreens.find<FacilityBookingFragment>(main)!!
        TenantScreens.until { calendar.viewBinding.calendarView.visibility == View.VISIBLE }
        val day = calendar.viewModel.timeSlotsByFacility.entries.first { it.value.isNotEmpty() && it.key > System.currentTimeMillis() + 86400000L }.key
        calendar.viewBinding.calendarView.setDateSelected(CalendarDay.from(Date(day)), true)
        calendar.viewBinding.selectedDateView.performClick()
        TenantScreens.idle()

        val slots = TenantScreens.find<BookingTimeSlotFragment>(main)!!
        val list = slots.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        val slotName = calendar.viewModel.timeSlotsByFacility[day]!![0].name
        TenantScreens.row(list, 0).findViewById<AutoCompleteTextView>(R.id.spinnerTimeSlot).setText(slotName)
        slots.requireView().findViewById<View>(R.id.tvNext).performClick()
        TenantScreens.idle()

        form.viewBinding.chkTerms.isChecked = true
        form.viewBinding.tvConfirm.performClick()
        TenantScreens.until { form.viewBinding.bookingConfirmedLayout.visibility == View.VISIBLE }

        // Back on the tabs, "My booking" holds the new booking.
        main.onBackPressed()
        TenantScreens.until { myBookings(main)?.bookings?.size == 1 }
        assertTrue(myBookings(main)!!.bookings.any { it.from >= day && it.from < day + 86400000L })
    }
}
