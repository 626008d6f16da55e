/*
 * Orders booking time slots by ascending start time, with equal starts comparing as 0.
 */
package app.adapter

import com.jalletia.woodsquare.model.BookingTimeSlot

class TimeSlotStartComparator : Comparator<BookingTimeSlot> {
    override fun compare(
        o1: BookingTimeSlot,
        o2: BookingTimeSlot,
    ): Int {
        return compareValues(o1.from, o2.from)
    }
}
