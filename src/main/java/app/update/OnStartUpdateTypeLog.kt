/*
 * Lazily builds the first debug message of the update check callback, naming the update type it
 * received.
 */
package app.update

import com.jalletia.common.utils.InAppUpdateHelper.UpdateType

internal class OnStartUpdateTypeLog(val updateType: UpdateType) : Function0<Any> {
    override fun invoke(): Any {
        return ">>>APPUPDATE : onStart: updateType = $updateType"
    }
}
