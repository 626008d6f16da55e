package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.mobileaccess.MobileAccessActivationFragment

/**
 * Opens the activation dialog for a visitor invitation code over the given screen (activation type
 * 1, card version 2, acknowledged to the backend), not cancelable, with the screen as its target.
 * Written from app.uploader.ActionRunnable's tags 7 (MobileAccessFragment) and 8 (RsvpPinFragment).
 */
class ActivationDialogRunnable(private val code: String, private val fragment: Fragment) : Runnable {
    override fun run() {
        val dialog = MobileAccessActivationFragment()
        dialog.arguments = Bundle().apply {
            putString(MobileAccessActivationFragment.ARG_INVITATION_CODE, code)
            putInt(MobileAccessActivationFragment.ARG_ACTIVATION_TYPE, 1)
            putInt(MobileAccessActivationFragment.ARG_CARD_VERSION, 2)
            putBoolean(MobileAccessActivationFragment.ARG_ACKNOWLEDGE_BACKEND, true)
        }
        dialog.setTargetFragment(fragment, 0)
        dialog.isCancelable = false
        dialog.show(fragment.parentFragmentManager, MobileAccessActivationFragment::class.java.canonicalName)
        val callback: FragmentManager.FragmentLifecycleCallbacks =
            if (fragment is MobileAccessFragment) FragmentLifecycleCallback2(fragment) else FragmentUnregisterCallback()
        fragment.parentFragmentManager.registerFragmentLifecycleCallbacks(callback, false)
    }
}
