package woodsquare.screens

import android.view.View
import app.mobileaccess2.addButton
import app.ui.AirconExtensionPagerFragment
import app.ui.AirconExtensionRequestFragment
import app.ui.AirconUnitSelector
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 44: "+" opens the aircon extension request, which needs a unit, then an extension period, each with its message. */
class AirconRequestFormTest : TenantScreenTest() {

    @Test
    fun unitThenPeriodAreRequired() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_aircon_extension)
        TenantScreens.until { TenantScreens.find<AirconExtensionPagerFragment>(main) != null }
        main.binding.toolbar.toolbarBinding.addButton.performClick()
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
