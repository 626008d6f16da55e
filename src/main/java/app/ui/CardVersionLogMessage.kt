/*
 * Builds a log line with the fragment's mobile access version, only when invoked.
 */
package app.ui

import kotlin.jvm.internal.Lambda

class CardVersionLogMessage(val fragment: MobileAccessFragment) : Lambda<Any>(0), Function0<Any> {

    override fun invoke() = "card version >> ${fragment.mobileAccessVersion}"
}
