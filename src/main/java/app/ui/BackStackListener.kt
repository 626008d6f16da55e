package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Back-stack listener on a screen's child fragment manager; it reads the child stack depth. */
class BackStackListener(private val fragment: Fragment) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        fragment.childFragmentManager.backStackEntryCount
    }
}
