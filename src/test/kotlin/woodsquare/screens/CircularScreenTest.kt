package woodsquare.screens

import app.ui.CircularFragment
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.content.Intent
import org.robolectric.Shadows.shadowOf
import org.junit.Test

/** The circulars tile lists the condo's circulars grouped by category. */
class CircularScreenTest : TenantScreenTest() {

    @Test
    fun circularsAreGroupedByCategory() {
        val main = TenantScreens.mainAsAlice()
        TenantScreens.tapTile(main, R.string.facility_circular_notices)
        var screen: CircularFragment? = null
        TenantScreens.until {
            screen = TenantScreens.find<CircularFragment>(main)
            screen?.circularsByCategory?.isNotEmpty() == true
        }
        assertEquals(setOf("Maintenance", "Safety"), screen!!.circularsByCategory.keys)
        // two category headers, each followed by its two circulars
        val list = screen!!.viewBinding.listView
        assertEquals(6, list.adapter!!.itemCount)

        // Tapping a circular opens its document.
        TenantScreens.row(list, 1).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString(), opened.data.toString().startsWith("https://portal.example/documents/"))
    }
}
