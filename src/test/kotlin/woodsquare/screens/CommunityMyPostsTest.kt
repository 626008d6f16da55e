/*
 * Drives the community screens as a signed-in tenant. It opens the community tile and uses the
 * toolbar write button to reach the tab host, then waits for the tab whose listType is 0 to load
 * posts. It checks that the list request carried tenantUserId, opens a post whose end date is
 * still ahead through the item listener, and taps its date label to raise the cancel confirmation.
 * The test passes once the backend log records the PUT cancel request for that post's id.
 */
package woodsquare.screens

import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.dialog.MessageDialogFragment
import app.mobileaccess2.writeButton
import app.ui.CommunityPostDetailFragment
import app.ui.CommunityPostFragment
import app.ui.CommunityPostFragment3
import app.ui.CommunityPostItemListener
import app.ui.CommunityPostListFragment
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** The community list's "My post" opens my posts; one of them is cancelled after the confirmation. */
@Config(qualifiers = "w411dp-h891dp")
class CommunityMyPostsTest : TenantScreenTest() {

    @Test
    fun myPostsListAndCancelOne() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_community)
        TenantScreens.until { TenantScreens.find<CommunityPostListFragment>(main)?.isResumed == true }
        assertEquals(View.VISIBLE, main.binding.toolbar.toolbarBinding.writeButton.visibility)
        main.binding.toolbar.toolbarBinding.writeButton.performClick()
        TenantScreens.idle()
        assertNotNull(TenantScreens.find<CommunityPostFragment3>(main))
        var page: CommunityPostFragment? = null
        TenantScreens.until {
            // Several CommunityPostFragment instances can exist at once; the one with listType 0
            // is used here, and the wait holds until its posts have arrived.
            page = TenantScreens.allFragments(main).filterIsInstance<CommunityPostFragment>().firstOrNull { it.listType == 0 }
            page?.posts?.isNotEmpty() == true
        }
        assert(backend.requestLog.any { it.startsWith("GET /api/condos/19/community-topics") && it.contains("tenantUserId") })
        // The chosen post must still be running, with endDate after the current time; the !!
        // requires an endDate on each post checked before a match is found.
        val post = page!!.posts.first { it.endDate!! > System.currentTimeMillis() }

        CommunityPostItemListener(page!!).onItemClick(View(main), post, 0)
        TenantScreens.idle()
        val detail = TenantScreens.find<CommunityPostDetailFragment>(main)!!
        TestHost.tap(detail.viewBinding.tvDate)
        val confirm = detail.childFragmentManager.findFragmentByTag("CancelCommunityPostAlert") as MessageDialogFragment
        (confirm.dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TenantScreens.until { backend.requestLog.any { it.startsWith("PUT /api/condos/19/community-topics/${post.id}/cancel") } }
    }
}
