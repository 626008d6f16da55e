/*
 * A function object that gives the logger a fixed debug message about refreshing the timeslot.
 */
package app.ui

object RefreshTimeslotLog : () -> Any {
    override fun invoke(): Any {
        return "aircon>>>>>> refresh timeslot"
    }
}
