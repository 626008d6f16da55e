/*
 * Builds a message from one field of the fragment's end date, read at the moment it is invoked.
 */
package app.ui

import app.util.DateUtils

class EndDateMinMessage(val fragment: EndDateFragment) : () -> Any {

    override fun invoke(): Any = "end date min" + DateUtils.getField(fragment.endDate, 12)
     }
