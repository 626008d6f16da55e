/*
 * Opens the first loaded community post through CommunityItemClickListener and drives its report
 * flow on the detail screen through the data binding attached to its root view. The subtitle label
 * acts as the report button. The first tap reveals the reason box, and a second tap with the box
 * empty sets an error and sends nothing. A tap after a reason is entered must lead to the exact
 * PUT report request for that post's id.
 */
package woodsquare.screens

import android.view.View
import androidx.databinding.DataBindingUtil
import app.databinding.FormBaseBinding5
import app.ui.CommunityItemClickListener
import app.ui.CommunityPostDetailFragment2
import app.ui.CommunityPostListFragment
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.robolectric.annotation.Config
import woodsquare.TestHost

/** The first tap on "report" shows the reason box, an empty reason is refused, a reason is sent. */
@Config(qualifiers = "w411dp-h891dp")
class CommunityReportTest : TenantScreenTest() {

    @Test
    fun reportNeedsAReason() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_community)
        var list: CommunityPostListFragment? = null
        TenantScreens.until { list = TenantScreens.find<CommunityPostListFragment>(main); list?.posts?.isNotEmpty() == true }
        val post = list!!.posts[0]
        CommunityItemClickListener(list!!).onItemClick(View(main), post, 0)
        TenantScreens.idle()
        val detail = TenantScreens.find<CommunityPostDetailFragment2>(main)!!
        // getBinding reads the binding stored on the fragment's root view, so that view must have
        // been inflated through data binding for the !! to hold.
        val binding = DataBindingUtil.getBinding<FormBaseBinding5>(detail.requireView())!!

        TestHost.tap(binding.subtitleText)
        assertEquals(View.VISIBLE, binding.actionLayout.visibility)

        TestHost.tap(binding.subtitleText)
        assertNotNull(binding.inputEditText.error)
        assertFalse(backend.requestLog.any { it.contains("/report") })

        binding.inputEditText.setText("Advertising")
        TestHost.tap(binding.subtitleText)
        TenantScreens.until { backend.requestLog.any { it == "PUT /api/condos/19/community-topics/${post.id}/report" } }
    }
}
