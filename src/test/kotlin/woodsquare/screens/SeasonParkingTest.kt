package woodsquare.screens

import android.view.View
import app.mobileaccess2.addButton
import app.ui.CategoryClickListener2
import app.ui.CategoryListFragment
import app.ui.SeasonParkingEnquiryFragment
import app.ui.SeasonParkingFragment
import app.ui.SeasonParkingFragment2
import app.ui.SeasonParkingFragment3
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** Alice's season-parking applications, a new application through the list's "+", and an enquiry from the category grid. */
@Config(qualifiers = "w411dp-h891dp")
class SeasonParkingTest : TenantScreenTest() {

    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_season_parking)
    }

    private fun openApplications() {
        val categories = TenantScreens.find<CategoryListFragment>(main)!!
        CategoryClickListener2(categories).onItemClick(View(main), Category(main.getString(R.string.season_parking_application), 0, 0), 0)
        TenantScreens.idle()
        TenantScreens.until { TenantScreens.find<SeasonParkingFragment3>(main) != null }
    }

    @Test
    fun historyListsPastApplication() {
        openApplications()
        var page: SeasonParkingFragment2? = null
        TenantScreens.until { page = TenantScreens.allFragments(main).filterIsInstance<SeasonParkingFragment2>().firstOrNull { it.vehicles.isNotEmpty() }; page != null }
        val item = page!!.vehicles.first()
        assertEquals("SP-001501", item.referenceNo)
        assertEquals("Alice's car", item.vehicleProfile!!.referenceName)
    }

    @Test
    fun applyForQuarter() {
        openApplications()
        main.binding.toolbar.toolbarBinding.addButton.performClick()
        TenantScreens.idle()
        val form = TenantScreens.find<SeasonParkingFragment>(main)!!
        TenantScreens.until { form.vehicleAdapter!!.count > 0 && form.quarterlyPeriodAdapter!!.count > 0 }

        form.viewBinding.spinnerVehicleProfile.setText(form.vehicleAdapter!!.getItem(0))
        form.viewBinding.spinnerQuarterlySeasonParkingPeriod.setText(form.quarterlyPeriodAdapter!!.getItem(0))
        assertTrue(form.viewBinding.spinnerQuarterlySeasonParkingPeriod.isShown && form.viewBinding.chkTerms.isShown && form.viewBinding.tvSubmit.isShown)
        form.viewBinding.chkTerms.performClick()
        form.viewBinding.tvSubmit.performClick()
        TenantScreens.until { form.viewBinding.successfullySubmittedLayout.visibility == View.VISIBLE }

        assertEquals(form.vehicleAdapter!!.getItem(0), form.viewBinding.tvVehicleProfile.text.toString())
        assertTrue(form.viewBinding.tvReferenceNo.isShown && form.viewBinding.tvReferenceNo.text.startsWith("SP-") && form.viewBinding.tvClose.isShown)
        form.viewBinding.tvClose.performClick()
        TenantScreens.idle()
        assertFalse(form.isAdded)
    }

    @Test
    fun enquiryIsSentAndItsReferenceShows() {
        val grid = TenantScreens.find<CategoryListFragment>(main)!!.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        TenantScreens.until { grid.childCount == 3 }
        TestHost.tap(grid.getChildAt(2))
        val form = TenantScreens.find<SeasonParkingEnquiryFragment>(main)!!.requireView()
        fun field(id: Int) = form.findViewById<android.widget.EditText>(id).also { TestHost.reach(it) }
        assertFalse(form.findViewById<View>(R.id.tvTextThank).isShown || form.findViewById<View>(R.id.tvReferenceNO).isShown)
        TestHost.tap(form.findViewById(R.id.submitLayout))
        assertEquals(main.getString(R.string.vehicle_no_required), field(R.id.etVehicleNo).error.toString())
        assertFalse(backend.requestLog.any { it.contains("/parking-lot-enquiry") })

        field(R.id.etVehicleNo).setText("SGX4321B")
        field(R.id.spinnerCarpark).setText(main.resources.getStringArray(R.array.list_building)[0])
        field(R.id.spinnerStartingDate).setText("Feb 2027")
        field(R.id.etMessage).setText("Two lots for delivery bikes")
        TestHost.tap(form.findViewById(R.id.submitLayout))
        TenantScreens.until { form.findViewById<View>(R.id.successfullySubmittedLayout).isShown }
        assertTrue(backend.requestLog.any { it.startsWith("POST /api/condos/19/condo-tenants/") && it.contains("/parking-lot-enquiry") })
        val reference = form.findViewById<android.widget.TextView>(R.id.tvReferenceNO)
        TestHost.reach(form.findViewById(R.id.tvTextThank))
        TestHost.reach(reference)
        assertTrue(reference.text.startsWith("SPE-"))
        TestHost.tap(form.findViewById(R.id.closeCardView))
        assertTrue(TenantScreens.find<SeasonParkingEnquiryFragment>(main) == null)
    }
}
