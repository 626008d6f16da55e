/*
 * Reads lotId.element at invoke time, so the message shows the value when logged rather than when
 * built.
 */
package app.ui

import kotlin.jvm.internal.Ref

class ParseLotLogger(private val lotId: Ref.IntRef) : () -> Any {
    override fun invoke(): Any = "parseLot >> ${lotId.element}"
}
