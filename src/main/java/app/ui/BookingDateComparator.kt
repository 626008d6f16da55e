/*
 * Orders bookings by requested start date, earliest first; throws if either booking or its start
 * date is null.
 */
package app.ui

import com.jalletia.woodsquare.model.FacilityBookingDetails

class BookingDateComparator : Comparator<FacilityBookingDetails> {

    override fun compare(obj1: FacilityBookingDetails, obj2: FacilityBookingDetails): Int {
        return (obj1.facilityBooking?.requestedStartDate!!).compareTo(obj2.facilityBooking?.requestedStartDate!!)
    }

}
