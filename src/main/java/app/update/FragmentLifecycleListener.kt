/*
 * Fragment lifecycle callback that, on the first fragment-destroyed event it receives, removes
 * itself from the activity's support fragment manager and does nothing else.
 */
package app.update

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalletia.woodsquare.view.MainActivity

class FragmentLifecycleListener(private val activity: MainActivity) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
