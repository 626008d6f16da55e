package woodsquare.screens

import android.view.View
import app.ui.AddVehicleProfileFragment
import app.ui.CategoryClickListener2
import app.ui.CategoryListFragment
import app.ui.VehicleProfileListFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** A new vehicle profile needs an IU number of exactly 10 characters, then it is saved. */
class VehicleProfileTest : TenantScreenTest() {

    @Test
    fun iuNumberMustHaveTenCharacters() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_season_parking)
        val categories = TenantScreens.find<CategoryListFragment>(main)!!
        CategoryClickListener2(categories).onItemClick(View(main), Category(main.getString(R.string.vehicle_profile), 0, 0), 0)
        TenantScreens.idle()
        TenantScreens.until { TenantScreens.find<VehicleProfileListFragment>(main) != null }
        // what the list's "+" does (MainActivity, top screen VehicleProfileListFragment)
        main.swapFragmentOnParent(
            AddVehicleProfileFragment.newInstance(main.currentScreenKey, null, Constants.PAGE.PAGE_VEHICLE_PROFILE.pageId),
            main.currentScreenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        TenantScreens.idle()
        val form = TenantScreens.find<AddVehicleProfileFragment>(main)!!

        form.viewBinding.etVehicleProfileName.setText("Delivery van")
        form.viewBinding.etVehicle1PlateNo.setText("SGX1234A")
        form.viewBinding.etVehicle1IUNo.setText("12345")
        form.viewBinding.btnSave.performClick()
        assertEquals(main.getString(R.string.invalid_iu_no), form.viewBinding.etVehicle1IUNo.error.toString())
        assertFalse(backend.requestLog.any { it.startsWith("POST") && it.contains("parking-lot-applicant") })

        form.viewBinding.etVehicle1IUNo.setText("1234567890")
        form.viewBinding.btnSave.performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("POST /api/condos/19/condo-tenants/101/parking-lot-applicant") } }
    }
}
