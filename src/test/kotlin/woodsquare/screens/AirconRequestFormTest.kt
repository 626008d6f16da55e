package woodsquare.screens

import android.os.Bundle
import android.view.View
import app.ui.AirconExtensionPagerFragment
import app.ui.AirconExtensionRequestFragment
import app.ui.AirconUnitSelector
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** Job 44: an aircon extension request needs a unit, then an extension period, each with its message. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AirconRequestFormTest {

    @Before
    fun setUp() {
        TenantScreens.start()
    }

    @After
    fun tearDown() {
        TenantScreens.stop()
    }

    @Test
    fun unitThenPeriodAreRequired() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_aircon_extension)
        TenantScreens.until { TenantScreens.find<AirconExtensionPagerFragment>(main) != null }
        // what the "+" of the request list does (MainActivity, top screen AirconExtensionListFragment)
        main.swapFragmentOnParent(AirconExtensionRequestFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", main.currentScreenKey) }
        }, main.currentScreenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        TenantScreens.idle()
        val form = TenantScreens.find<AirconExtensionRequestFragment>(main)!!
        TenantScreens.until { form.tenantUnits.isNotEmpty() }

        form.viewBinding.nameText.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.error_select_unit), main.alertDialog!!.requireArguments().getCharSequence("errormsg").toString())

        AirconUnitSelector(form).onItemSelected(View(main), form.tenantUnits[0], 0)
        form.viewBinding.nameText.performClick()
        TenantScreens.idle()
        assertEquals(main.getString(R.string.error_msg_select_extension_period), main.alertDialog!!.requireArguments().getCharSequence("errormsg").toString())
    }
}
