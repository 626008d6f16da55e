package woodsquare.screens2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.adapter.ShopAdapter
import app.dialog.FilterFragment
import app.ui.DealsFragment
import app.ui.FloorGuideFragment
import app.ui.PromotionDetailFragment
import app.ui.ShopDetailFragment
import app.ui.ShopDirectoryFragment
import app.ui.WayfindingFragment
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import woodsquare.TestHost
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil

/** Deals, promotion, retail/office directory, shop details and floor guide against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "w411dp-h891dp")
class DealsDirectoryScreensTest {
    @Before
    fun setUp() = ScreenHost.start()

    @After
    fun tearDown() = ScreenHost.stop()

    private fun <T : androidx.fragment.app.Fragment> show(fragment: T): T {
        ScreenHost.show(ScreenHost.launch(), fragment)
        return fragment
    }

    @Test
    fun dealsShowFeaturedBannersAndCategoryDeals() {
        val deals = show(DealsFragment.newInstance("TAB_DEALS") as DealsFragment)
        waitUntil { deals.adapter.itemCount > 0 && deals.viewBinding.viewPager.adapter?.count == 3 }
    }

    @Test
    fun aDealRowOpensThePromotionWithItsTermsAndButtons() {
        val main = ScreenHost.launch()
        var deals: DealsFragment? = null
        waitUntil { deals = ScreenHost.find(main); (deals?.adapter?.itemCount ?: 0) > 0 }
        TestHost.tapRow(deals!!.viewBinding.recyclerView, deals!!.adapter.items.indexOfFirst { it.title == "1-for-1 Kopi" })
        var promo: PromotionDetailFragment? = null
        waitUntil { promo = ScreenHost.find(main); promo?.viewBinding?.tvTitle?.text?.toString() == "1-for-1 Kopi" }
        val b = promo!!.viewBinding
        for (shown in listOf(b.tvDescription, b.btnPromotionLayout, b.btnRedeemLayout, b.btnLocateShop)) TestHost.reach(shown)
        assertEquals("Buy one kopi, get one free before 10am.", b.tvDescription.text.toString())
        TestHost.tap(b.tvViewTC)
        TestHost.reach(b.tvTerms)
        assertEquals("Show this screen at the counter", b.tvTerms.text.toString())
        TestHost.tap(b.closeCardView)
        assertEquals(View.GONE, b.tcLayout.visibility)
        TestHost.tap(b.btnRedeemLayout)
        assertTrue(promo!!.childFragmentManager.fragments.isNotEmpty())
    }

    /** The way-finding tab's [tile] (0 retail, 1 office), tapped on the screen. */
    private fun directory(tile: Int): ShopDirectoryFragment {
        val main = ScreenHost.launch()
        TestHost.tap(main.binding.toolbar.bottomNavigation.findViewById(R.id.tabWayFinding))
        var way: WayfindingFragment? = null
        waitUntil { way = ScreenHost.find(main); way?.view != null }
        val tiles = way!!.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (tiles.adapter?.itemCount ?: 0) > tile }
        TestHost.tapRow(tiles, tile)
        var directory: ShopDirectoryFragment? = null
        waitUntil { directory = ScreenHost.find(main); directory?.view != null }
        return directory!!
    }

    @Test
    fun retailDirectorySearchesAndFiltersByCategory() {
        val directory = directory(0)
        waitUntil { directory.shopList.isNotEmpty() && directory.filterList.size == 2 }
        TestHost.reach(directory.viewBinding.searchView)
        directory.viewBinding.searchView.setQuery("kopi", true)
        waitUntil { directory.shopList.map { it.name } == listOf("Kopi Corner") }
        // The grid redraws after a search and after a filter.
        val tiles = { ScreenHost.idle(); directory.viewBinding.recyclerView.let { g -> (0 until g.childCount).map { (g.getChildViewHolder(g.getChildAt(it)) as ShopAdapter.ShopViewHolder).binding.tvUnit.text.toString() } } }
        assertEquals(listOf("#01-12"), tiles())
        directory.viewBinding.searchView.setQuery("", true)

        TestHost.tap(directory.viewBinding.cardView)
        val filter = ScreenHost.find<FilterFragment>(directory.requireActivity() as MainActivity)!!
        val choices = filter.viewBinding.recyclerView
        waitUntil { (0 until choices.childCount).any { choices.getChildAt(it).findViewById<TextView>(R.id.tvName)?.text.toString() == "Fitness" } }
        val fitness = (0 until choices.childCount).map { choices.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvName)?.text.toString() == "Fitness" }
        TestHost.tap(fitness.findViewById(R.id.chkSelect))
        TestHost.tap(filter.viewBinding.tvSubtitle)
        waitUntil { directory.shopList.map { it.name } == listOf("Pulse Fitness") }
        assertEquals(listOf("#03-01"), tiles())
    }

    @Test
    fun officeDirectoryListsTenantsWithoutTheFilter() {
        val directory = directory(1)
        waitUntil { directory.shopList.size == 4 }
        assertEquals(View.GONE, directory.viewBinding.cardView.visibility)
        TestHost.reach(directory.viewBinding.searchView)
        TestHost.reach(directory.viewBinding.recyclerView.getChildAt(0))
    }

    @Test
    fun shopWhoseUnitDoesNotParseToastsOnDirections() {
        val florist = ShopInfo(608L, "Lobby Florist", "Lobby", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null)
        val shop = show(ShopDetailFragment.newInstance("TAB_DIRECTORY", florist, Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id) as ShopDetailFragment)
        shop.viewBinding.tvGetDirection.performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Failed to parse unit no"))
    }

    @Test
    fun floorGuideShowsOnlyPublicEntriesToGuestsAndAllToTenants() {
        val guest = show(FloorGuideFragment.newInstance("TAB_DIRECTORY", null) as FloorGuideFragment)
        waitUntil { guest.itemNameList.isNotEmpty() }
        assertTrue(guest.itemNameList.all { it.access == "PUBLIC" })
        ScreenHost.login()
        val tenant = show(FloorGuideFragment.newInstance("TAB_DIRECTORY", null) as FloorGuideFragment)
        waitUntil { tenant.itemNameList.size > guest.itemNameList.size }
    }
}
