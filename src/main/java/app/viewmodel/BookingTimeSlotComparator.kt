/*
 * Orders booking slots by their from value via compareNullable. Any argument that is not a
 * BookingTimeSlot throws ClassCastException.
 */
package app.viewmodel

import app.util2.CommonUtils.compareNullable
import com.jalletia.woodsquare.model.BookingTimeSlot

class BookingTimeSlotComparator<T> : java.util.Comparator<Any> {
    override fun compare(p0: Any, p1: Any): Int {
        return compareNullable((p0 as BookingTimeSlot).from, (p1 as BookingTimeSlot).from)
    }
}
