package app.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.mobileaccess.MobileAccessActivationFragment
import app.update.FragmentLifecycleListener
import com.jalletia.woodsquare.view.MainActivity

/**
 * Shows the mobile-key activation dialog for an invitation code (activation type 1, card version
 * 2, backend acknowledged after activation), not cancelable, with a lifecycle callback on the
 * showing manager that removes itself once the dialog is gone. The activation lambdas of the
 * shrinker-merged app.uploader.ActionRunnable (its MainActivity, MobileAccessFragment and RsvpPinFragment cases),
 * written back.
 */
class ActivationDialogTask private constructor(
    private val code: String,
    private val activity: MainActivity?,
    private val fragment: Fragment?
) : Runnable {
    constructor(code: String, activity: MainActivity) : this(code, activity, null)
    constructor(code: String, fragment: MobileAccessFragment) : this(code, null, fragment)
    constructor(code: String, fragment: RsvpPinFragment) : this(code, null, fragment)

    override fun run() {
        val dialog = MobileAccessActivationFragment()
        dialog.arguments = Bundle().apply {
            putString(MobileAccessActivationFragment.ARG_INVITATION_CODE, code)
            putInt(MobileAccessActivationFragment.ARG_ACTIVATION_TYPE, 1)
            putInt(MobileAccessActivationFragment.ARG_CARD_VERSION, 2)
            putBoolean(MobileAccessActivationFragment.ARG_ACKNOWLEDGE_BACKEND, true)
        }
        dialog.isCancelable = false
        if (fragment != null) {
            // The dialog reports back to the screen that asked for it.
            @Suppress("DEPRECATION")
            dialog.setTargetFragment(fragment, 0)
            val manager = fragment.parentFragmentManager
            dialog.show(manager, MobileAccessActivationFragment::class.java.canonicalName)
            manager.registerFragmentLifecycleCallbacks(if (fragment is MobileAccessFragment) FragmentLifecycleCallback2(fragment) else FragmentUnregisterCallback(), false)
        } else {
            val manager = activity!!.supportFragmentManager
            dialog.show(manager, MobileAccessActivationFragment::class.java.canonicalName)
            manager.registerFragmentLifecycleCallbacks(FragmentLifecycleListener(activity), false)
        }
    }
}
