package app.backstack

import androidx.fragment.app.FragmentManager

/** Reports the new back-stack depth of fragmentManager to callback on every change. */
class BackstackChangeListener(
    private val fragmentManager: FragmentManager,
    private val callback: (Int) -> Unit
) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        callback(fragmentManager.backStackEntryCount)
    }
}
