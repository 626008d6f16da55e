/*
 * Lifecycle callback that unregisters itself the first time an observed fragment is detached, so
 * it acts at most once.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentUnregisterCallback : FragmentManager.FragmentLifecycleCallbacks() {
    override fun onFragmentDetached(
        fm: FragmentManager,
        f: Fragment
    ) {
        fm.unregisterFragmentLifecycleCallbacks(this)
    }
}
