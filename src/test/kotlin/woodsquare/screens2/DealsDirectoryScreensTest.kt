package woodsquare.screens2

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.adapter.ShopAdapter
import app.dialog.FilterFragment
import app.ui.DealsFragment
import app.ui.FloorGuideFragment
import app.ui.PromotionDetailFragment
import app.ui.ShopDetailFragment
import app.ui.ShopDirectoryFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.model.FilterItem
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
import woodsquare.backend.CondoBackend
import woodsquare.screens2.ScreenHost.waitUntil

/** Issue 7: deals, promotion, retail/office directory, shop details and floor guide against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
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
    fun promotionTogglesItsTermsAndAsksAGuestToLogInToRedeem() {
        val promo = show(PromotionDetailFragment.newInstance("TAB_DEALS", null, 801L, "DINE") as PromotionDetailFragment)
        waitUntil { promo.viewBinding.tvTitle.text.toString() == "1-for-1 Kopi" }
        promo.viewBinding.tvViewTC.performClick()
        assertEquals(View.VISIBLE, promo.viewBinding.tcLayout.visibility)
        promo.viewBinding.closeCardView.performClick()
        assertEquals(View.GONE, promo.viewBinding.tcLayout.visibility)
        promo.viewBinding.btnRedeemLayout.performClick()
        ScreenHost.idle()
        assertTrue(promo.childFragmentManager.fragments.isNotEmpty())
    }

    @Test
    fun retailDirectorySearchesAndFiltersByCategory() {
        val directory = show(ShopDirectoryFragment.newInstance("TAB_DIRECTORY", Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id) as ShopDirectoryFragment)
        waitUntil { directory.shopList.isNotEmpty() && directory.filterList.size == 2 }
        directory.viewBinding.searchView.setQuery("kopi", true)
        waitUntil { directory.shopList.map { it.name } == listOf("Kopi Corner") }
        // Issue 25 (job 18): the grid redraws after a search and after a filter.
        val tiles = { ScreenHost.idle(); directory.viewBinding.recyclerView.let { g -> (0 until g.childCount).map { (g.getChildViewHolder(g.getChildAt(it)) as ShopAdapter.ShopViewHolder).binding.tvUnit.text.toString() } } }
        assertEquals(listOf("#01-12"), tiles())
        directory.viewBinding.searchView.setQuery("", true)
        val fitness = directory.filterList.first { it.title == "Category" }.items.map { it as FilterItem }.first { it.name == "Fitness" }
        app.ui.FilterSelectionCallback(directory).onAction(null, hashMapOf(fitness.name to fitness), 0)
        waitUntil { directory.shopList.map { it.name } == listOf("Pulse Fitness") }
        assertEquals(listOf("#03-01"), tiles())
    }

    @Test
    fun officeDirectoryListsTenantsWithoutTheFilter() {
        val directory = show(ShopDirectoryFragment.newInstance("TAB_DIRECTORY", Constants.DIRECTORY_TYPE.OFFICE_DIRECTORY.id) as ShopDirectoryFragment)
        waitUntil { directory.shopList.size == 4 }
        assertEquals(View.GONE, directory.viewBinding.cardView.visibility)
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
