package woodsquare.screens

import android.os.Bundle
import app.ui.EndDateFragment
import app.ui.VisitorTabsFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.Calendar
import java.util.Date

/** A new event needs a name, a start at least one hour ahead, an end after the start and a venue. */
class EventFormTest : TenantScreenTest() {

    /** Tomorrow at the given hour, so that no time of day the test runs at moves it past midnight. */
    private fun tomorrowAt(hour: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DAY_OF_MONTH, 1)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
    }.time

    @Test
    fun eventDatesAreChecked() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_invite_visitors)
        TenantScreens.until { TenantScreens.find<VisitorTabsFragment>(main) != null }
        // what the "+" of the visitor screen does (MainActivity, top screen VisitorTabsFragment)
        main.swapFragmentOnParent(EndDateFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", main.currentScreenKey) }
        }, main.currentScreenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        TenantScreens.idle()
        val form = TenantScreens.find<EndDateFragment>(main)!!

        form.viewBinding.firstLabel.performClick()
        assertEquals(main.getString(R.string.event_name_required), form.viewBinding.firstInput.error.toString())

        // Tomorrow from 10:00 to 11:00 passes; the venue is still missing.
        form.startDate = tomorrowAt(10)
        form.endDate = tomorrowAt(11)
        form.defaultStartDate = tomorrowAt(10)
        form.defaultEndDate = tomorrowAt(11)
        form.viewBinding.firstInput.setText("Quarterly review")
        form.viewBinding.firstLabel.performClick()
        assertEquals(main.getString(R.string.venue_required), form.viewBinding.spinner.error.toString())

        // starting now: less than an hour ahead
        form.startDate = Date()
        form.defaultStartDate = Date()
        form.viewBinding.firstLabel.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.invalid_start_time), ShadowToast.getTextOfLatestToast())

        // starting tomorrow at 12:00 but ending at 11:00
        form.startDate = tomorrowAt(12)
        form.endDate = tomorrowAt(11)
        form.defaultStartDate = tomorrowAt(12)
        form.defaultEndDate = tomorrowAt(11)
        form.viewBinding.firstLabel.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.invalid_end_time), ShadowToast.getTextOfLatestToast())
    }
}
