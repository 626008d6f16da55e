package app.backstack

import androidx.fragment.app.FragmentManager

/** Follows the depth of one fragment manager's back stack. */
class BackstackStateManager {
    var fragmentManager: FragmentManager? = null

    /** Depth seen at the last change. */
    var backStackEntryCount: Int = 0

    val callback: (Int) -> Unit = { count -> backStackEntryCount = count }
}
