/*
 * Lazily builds a debug message with the fragment manager's back stack count, read at invocation
 * time.
 */
package app.update

import androidx.fragment.app.FragmentManager

internal class GoBackLog(val fragmentManager: FragmentManager) : Function0<Any> {
    override fun invoke(): Any {
        return "goBack() backStackEntryCount = ${fragmentManager.backStackEntryCount}"
    }
}
