/*
 * Checks that a saved car location is restored into FindCarFragment. The test writes the
 * preference as "level@@@lot" and gives the fragment its binding and matching level lists. It then
 * runs MapLoadTask on the test thread and checks the parsed level and lot and the texts shown.
 */
package indoor

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import app.databinding.MainListBinding
import app.session.SessionPreferences
import app.ui.FindCarFragment
import app.ui.MapLoadTask
import com.jalletia.woodsquare.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FindCarRestoreTest {
    @Test
    fun theSavedLevelAndLotAreShownAgain() {
        val context = RuntimeEnvironment.getApplication()
        SessionPreferences.open(context)
        // "-2@@@B2-15" holds level -2 and lot B2-15, joined by the separator.
        SessionPreferences.preferences!!.edit().putString("MY_CAR_PARK_INFO", "-2@@@B2-15").commit()
        val fragment = FindCarFragment()
        fragment.viewBinding = DataBindingUtil.inflate<MainListBinding>(LayoutInflater.from(context), R.layout.fragment_findcar, null, false)
        // The two lists are parallel: level -2 is at index 2, so its displayed name is "B2".
        fragment.elderexLevelList = listOf(0, -1, -2)
        fragment.levelNameList = listOf("L1", "B1", "B2")

        // run() is called directly, so the restore finishes before the assertions.
        MapLoadTask(fragment, 1).run()

        assertEquals(-2, fragment.carparkLevel)
        assertEquals("B2-15", fragment.carparkUnit)
        // The level is shown by name, found through the parallel lists, not as the number -2.
        assertEquals("B2", fragment.viewBinding.monthText.text.toString())
        assertEquals("B2-15", fragment.viewBinding.detailText.text.toString())
    }
}
