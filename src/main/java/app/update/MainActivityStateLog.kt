/*
 * Lazily builds a message holding the main activity's lifecycle state at the moment it is
 * evaluated.
 */
package app.update

import com.jalletia.woodsquare.view.MainActivity

internal class MainActivityStateLog(val activity: MainActivity) : Function0<Any> {
    override fun invoke(): Any {
        return "current state ${activity.lifecycle.currentState}"
    }
}
