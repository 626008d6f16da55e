/*
 * On invoke, returns a text holding field 12 of the fragment's defaultStartDate, read through
 * DateUtils.getField at that moment.
 */
package app.ui

import app.util.DateUtils
import kotlin.jvm.internal.Lambda

internal class StartDateMinMessage(
  private val fragment: EndDateFragment,
) : Lambda<Any>(0), Function0<Any> {
  override fun invoke(): Any {
    return "start date min" + DateUtils.getField(this.fragment.defaultStartDate, 12)
  }
}
