/*
 * A fragment lifecycle callback that unregisters itself from the given MobileAccessFragment's
 * parent fragment manager as soon as any watched fragment is destroyed.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class FragmentLifecycleCallback2(
  private val context: MobileAccessFragment
) : FragmentManager.FragmentLifecycleCallbacks(){
  override fun onFragmentDestroyed(
    fm: FragmentManager,
    f: Fragment
  ) {
    context.parentFragmentManager.unregisterFragmentLifecycleCallbacks(this)
  }
}
