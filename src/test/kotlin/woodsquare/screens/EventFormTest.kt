package woodsquare.screens

import android.os.Bundle
import app.ui.EndDateFragment
import app.ui.VisitorTabsFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.util.Date

/** Job 38: a new event needs a name, a start at least one hour ahead, an end after the start and a venue. */
class EventFormTest : TenantScreenTest() {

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

        // Times two and three hours ahead pass; the venue is still missing.
        val hour = 3_600_000L
        form.defaultStartDate = Date(System.currentTimeMillis() + 2 * hour)
        form.defaultEndDate = Date(System.currentTimeMillis() + 3 * hour)
        form.viewBinding.firstInput.setText("Quarterly review")
        form.viewBinding.firstLabel.performClick()
        assertEquals(main.getString(R.string.venue_required), form.viewBinding.spinner.error.toString())

        // starting now: less than an hour ahead
        form.defaultStartDate = Date()
        form.viewBinding.firstLabel.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.invalid_start_time), ShadowToast.getTextOfLatestToast())

        // starting in two hours but ending in one
        form.defaultStartDate = Date(System.currentTimeMillis() + 2 * hour)
        form.defaultEndDate = Date(System.currentTimeMillis() + hour)
        form.viewBinding.firstLabel.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.invalid_end_time), ShadowToast.getTextOfLatestToast())
    }
}
