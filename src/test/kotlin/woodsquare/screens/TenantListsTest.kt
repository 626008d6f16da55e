package woodsquare.screens

import androidx.test.core.app.ApplicationProvider
import app.api.CondoApi
import app.ui.AirconExtensionListFragment
import app.ui.CommunityPostListFragment
import app.ui.ComplimentaryParkingFragment3
import app.ui.DefectReportListFragment
import app.ui.InviteEventListFragment
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test

/**
 * Each tenant-service tile opens its list, which shows what the
 * backend holds for Alice (tenant 101, tenant user 301).
 */
class TenantListsTest : TenantScreenTest() {

    private lateinit var main: MainActivity
    private lateinit var api: CondoApi

    @Before
    fun setUp() {
        main = TenantScreens.mainAsAlice()
        api = UserViewModel(ApplicationProvider.getApplicationContext<App>()).apiService
    }

    /** The first page (the pagers build both pages) of a tabbed list. */
    private inline fun <reified T : androidx.fragment.app.Fragment> page(first: (T) -> Boolean): T? =
        TenantScreens.allFragments(main).filterIsInstance<T>().firstOrNull(first)

    /** Taps [tile], waits for the screen's list, and returns its ids. */
    private fun <T> shown(tile: Int, list: () -> List<T>?, id: (T) -> Long): List<Long> {
        TenantScreens.tapTile(main, tile)
        var ids: List<Long>? = null
        TenantScreens.until { ids = list()?.takeIf { it.isNotEmpty() }?.map(id); ids != null }
        return ids!!
    }

    @Test
    fun scheduledVisitingEvents() {
        val ids = shown(R.string.facility_invite_visitors, { page<InviteEventListFragment> { it.type == 0 }?.inviteEvents }, { it.id })
        val expected = api.getVisitingEvents(19L, 101L, "alice.tan@jalletia.example", true).execute().body()!!.entities.map { it.id }
        assertEquals(expected.toSet(), ids.toSet())
    }

    @Test
    fun airconRequests() {
        // The history page holds the cancelled request (the "My booking" page: opened/approved ones).
        val ids = shown(R.string.facility_aircon_extension, { page<AirconExtensionListFragment> { it.listType == 1 }?.requests }, { it.id })
        assertEquals(listOf(81L), ids)
    }

    @Test
    fun activeDefectReports() {
        val ids = shown(R.string.facility_defect_reporting, { page<DefectReportListFragment> { it.listType == 0 }?.defectReports }, { it.getId() })
        val expected = api.getActiveDefectReports(19L, 301L).execute().body()!!.entities.map { it.getId() }
        assertEquals(expected.toSet(), ids.toSet())
    }

    @Test
    fun communityPosts() {
        val ids = shown(R.string.facility_community, { TenantScreens.find<CommunityPostListFragment>(main)?.posts }, { it.id })
        val expected = api.getValidCommunityTopics(19L).execute().body()!!.entities.map { it.id }
        assertEquals(expected.toSet(), ids.toSet())
    }

    @Test
    fun issuedParkingTickets() {
        val ids = shown(R.string.facility_complimentary_parking, { page<ComplimentaryParkingFragment3> { it.type == 0 }?.tickets }, { it.id })
        val expected = api.getIssuedComplimentaryTickets(19L, 301L).execute().body()!!.entities.map { it.id }
        assertEquals(expected.toSet(), ids.toSet())
    }
}
