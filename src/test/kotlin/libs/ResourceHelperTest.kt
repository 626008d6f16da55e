/*
 * Checks that ResourceHelper.loadColorStateList hands back the same instance when loaded again
 * with the same context, and that a plain colour resource still yields a list whose default colour
 * is that colour.
 */
package libs

import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import app.resources.ResourceHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourceHelperTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()

    @Test
    fun inflatedSelectorIsCachedPerConfiguration() {
        val id = androidx.appcompat.R.color.abc_primary_text_material_dark
        val first = ResourceHelper.loadColorStateList(context, id)
        // assertSame rather than assertEquals: a freshly built list would be a different instance
        // and fail here.
        assertSame(first, ResourceHelper.loadColorStateList(context, id))
    }

    @Test
    fun plainColourFallsBackToTheFramework() {
        val list = ResourceHelper.loadColorStateList(context, android.R.color.white)
        assertEquals(Color.WHITE, list.defaultColor)
    }
}
