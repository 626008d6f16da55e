package app.ui

import android.view.KeyEvent
import android.view.View

/**
 * Routes the back key to the parking fragment's result view.
 */
class BackKeyListener(val fragment: SeasonParkingFragment) : View.OnKeyListener {
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        // Check if the "Back" key was pressed
        if (keyCode == KeyEvent.KEYCODE_BACK && event!!.action == KeyEvent.ACTION_DOWN) {
            // Handle the "Back" button press here
            fragment.closeResultView()
            // Consuming the press stops further back handling. Key-up and other keys pass through.
            return true
        }
        return false
    }
}
