/*
 * Lazily builds a message with the login activity's lifecycle state, read when the message is
 * evaluated.
 */
package app.update

import com.jalletia.woodsquare.view.LogInActivity

internal class LogInActivityStateLog(val activity: LogInActivity) : Function0<Any> {
    override fun invoke(): Any {
        return "current state ${activity.lifecycle.currentState}"
    }
}
