/*
 * Lifecycle callback that removes itself from the given fragment's child fragment manager the
 * first time a destroy event reaches it.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentLifecycleCallback(private val fragment: MobileAccessFragment): FragmentManager.FragmentLifecycleCallbacks() {
    // Unregisters itself after the first callback.
    override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
        // Removal targets the passed fragment's child manager, so it only takes effect if this
        // callback was registered there.
        fragment.childFragmentManager.unregisterFragmentLifecycleCallbacks(this)
    }
}
