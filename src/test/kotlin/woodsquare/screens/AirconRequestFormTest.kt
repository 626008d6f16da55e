/*
 * Fills in the aircon-extension request form through the tenant screens and checks both the
 * validation messages and what the backend stores. error() reads the errormsg argument of the
 * activity's current alert dialog, so each rejected step is checked by its message text.
 * chooseSlots opens one date row's slot chooser, ticks its first slots, verifies the check marks
 * and confirms. The submitted request is then fetched through the API and compared against the
 * first chosen day.
 */
package woodsquare.screens

import android.view.View
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.mobileaccess2.addButton
import app.ui.AirconExtensionListFragment
import app.ui.AirconExtensionPagerFragment
import app.ui.AirconExtensionRequestFragment
import app.ui.AirconExtensionTimeslotFragment
import app.ui.ChooseDateFragment
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import com.jalletia.woodsquare.view.fragment.AirconExtensionChoosingTimeSlotFragment
import com.prolificinteractive.materialcalendarview.CalendarDay
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/**
 * "+" on the aircon list, tick a unit, pick two dates, choose each date's slots, remove one
 * date, submit: the request shows under "My booking" and the backend holds it with its slots. A
 * missing unit, date or slot is told to the user.
 */
class AirconRequestFormTest : TenantScreenTest() {

    /**
     * alertDialog!! fails the test when no dialog is showing.
     */
    private fun error(main: MainActivity) = main.alertDialog!!.requireArguments().getCharSequence("errormsg").toString()

    /** Taps the date row [i]'s time and chooses the day's first [slots] slots. */
    private fun chooseSlots(main: MainActivity, dates: AirconExtensionTimeslotFragment, i: Int, slots: Int) {
        TenantScreens.row(dates.viewBinding.recyclerView, i).findViewById<View>(R.id.tvSelectedTimeSlot).performClick()
        TenantScreens.idle()
        val chooser = TenantScreens.find<AirconExtensionChoosingTimeSlotFragment>(main)!!.requireView()
        val list = chooser.findViewById<RecyclerView>(R.id.recyclerView)
        repeat(slots) { TenantScreens.row(list, it).performClick() }
        // the chosen slots show their check mark checked, the next one not
        val marks = (0..slots).map { TenantScreens.row(list, it).findViewById<CheckedTextView>(R.id.chkTvTimeSlot) }
        // A mark counts as chosen only when it is shown and its drawable state contains
        // state_checked.
        assertEquals(List(slots) { true } + false, marks.map { it.isShown && it.checkMarkDrawable!!.state.contains(android.R.attr.state_checked) })
        chooser.findViewById<View>(R.id.tvConfirmTimeSlots).performClick()
        TenantScreens.idle()
    }

    @Test
    fun requestTwoDatesRemoveOneAndSubmit() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_aircon_extension)
        TenantScreens.until { TenantScreens.find<AirconExtensionPagerFragment>(main) != null }
        main.binding.toolbar.toolbarBinding.addButton.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<AirconExtensionRequestFragment>(main)!!
        // Waits for tenantUnits to be filled before row 0 is ticked.
        TenantScreens.until { form.tenantUnits.isNotEmpty() }

        form.viewBinding.nameText.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.error_select_unit), error(main))
        TenantScreens.row(form.viewBinding.primaryRecyclerView, 0).findViewById<View>(R.id.chkSelectedUnitCondo).performClick()
        form.viewBinding.dateText.performClick()
        TenantScreens.idle()

        val calendar = TenantScreens.find<ChooseDateFragment>(main)!!
        TenantScreens.until { calendar.holidays.isNotEmpty() }
        calendar.viewBinding.tvSubtitle.performClick()
        assertEquals(main.getString(R.string.msg_select_date), error(main))
        // two weekdays from three days on (the day nine days on is a holiday)
        val days = (3..8).map { Calendar.getInstance().apply { add(Calendar.DATE, it) } }
            .filter { it.get(Calendar.DAY_OF_WEEK) !in listOf(Calendar.SATURDAY, Calendar.SUNDAY) }.take(2)
        // Days 3 to 8 ahead with weekends removed always leave at least two weekdays; for example,
        // from a Thursday, days 3 to 8 run Sunday to Friday and the two kept are Monday and
        // Tuesday.
        days.forEach { calendar.viewBinding.calendarView.setDateSelected(CalendarDay.from(it), true) }
        calendar.viewBinding.tvSubtitle.performClick()
        TenantScreens.idle()

        var dates = TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!
        chooseSlots(main, dates, 0, 2)
        dates = TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!
        dates.viewBinding.tvNext.performClick()
        // Only date 0 has slots so far, so Next is refused with the time-slot error.
        assertEquals(main.getString(R.string.error_aircon_select_timeslot), error(main))
        chooseSlots(main, dates, 1, 1)
        dates = TenantScreens.find<AirconExtensionTimeslotFragment>(main)!!
        // Date 1 gets one slot and is then removed, so only date 0's two slots should be
        // submitted.
        TenantScreens.row(dates.viewBinding.recyclerView, 1).findViewById<View>(R.id.tvRemoveDate).performClick()
        dates.viewBinding.tvNext.performClick()
        TenantScreens.idle()

        // The checkbox is ticked first; the same nameText tap that earlier reported the missing
        // unit now submits the form.
        form.viewBinding.checkBox.isChecked = true
        form.viewBinding.nameText.performClick()
        TenantScreens.until { form.viewBinding.contentScrollView.visibility == View.VISIBLE }
        val api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
        // single picks the only OPENED request, so the test relies on no other request being open
        // beforehand.
        val made = api.getAirconExtensionRequests(19L, 301L, 0L, "timeSlots.from", 0).execute().body()!!.entities.single { it.status == "OPENED" }
        val hour = 3_600_000L
        // The two slots chosen from 20:00 become one range on the first day, from 20:00 to 22:00.
        val first = days[0].apply { set(Calendar.HOUR_OF_DAY, 20); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis
        assertEquals(listOf(first to first + 2 * hour), made.timeSlots.map { it.from to it.to })
        assertEquals(161L, made.condoUnits.single().id)

        // Going back from the form returns to the list, where the new request must appear on the
        // current page.
        main.onBackPressed()
        TenantScreens.until { TenantScreens.allFragments(main).filterIsInstance<AirconExtensionListFragment>().any { l -> l.listType == 0 && l.requests.any { it.id == made.id } } }
    }
}
