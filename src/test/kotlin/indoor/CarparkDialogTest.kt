package indoor

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.dialog.CarparkInputDialogFragment
import app.listener.CarparkActionListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CarparkDialogTest {
    @Test
    fun theEnteredLotIsPassedOnAsLevelAndLot() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        var saved: Any? = null
        val dialog = CarparkInputDialogFragment().apply {
            callback = object : CarparkActionListener {
                override fun onAction(view: View?, objects: Any, type: Int) { saved = objects }
            }
        }
        dialog.show(activity.supportFragmentManager, "DialogEditCardPark")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.viewBinding.spinner.setSelection(1)
        dialog.viewBinding.textInput.setText("B2-15")
        shadowOf(Looper.getMainLooper()).idle()
        dialog.viewBinding.tvValue1.performClick()
        assertEquals("-2@@@B2-15", saved)
    }
}
