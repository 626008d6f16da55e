/*
 * Lazily builds a debug message with the pending update type, reading the shared reference's
 * element only when invoked.
 */
package app.update

import kotlin.jvm.internal.Ref

internal class CheckPendingUpdateLog(val pendingType: Ref.ObjectRef<String>) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : checkPendingUpdate: updateType = ${pendingType.element}"
    }
}
