package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookingSlotBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FacilityBookingDetails
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Lists facility bookings, one row per entry in items. There is a single view type, and every row
 * uses the same layout.
 */
class FacilityBookingAdapter (
    val context: Context,
    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var items = arrayListOf<FacilityBookingDetails>()

    class FacilityBookingHolder(
        val binding: BookingSlotBaseBinding,
        val callback: ItemActionListener
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates FacilityBookingHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FacilityBookingHolder
        val item = items[position]
        holder.binding.apply {
            dateView.text = item.requestNo
            statusView.text = context.getString(R.string.venue_format, item.facilityBooking?.facility?.facilityGroup?.name, item.facilityBooking?.facility?.name)
            // The double-bang throws when facilityBooking or its requestedStartDate is null, so
            // every item must carry a start date.
            val longValue = item.facilityBooking?.requestedStartDate!!
            // With no locale given, the month abbreviation follows the device locale. The day
            // follows the device time zone.
            val format = SimpleDateFormat("dd MMM yyyy")
            val date = Date(longValue)
            val startDate = try {
                format.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
            refNoView.text = context.getString(R.string.date_format, startDate)
            venueView.text = context.getString(R.string.timeslot_format, item.timeSlotConfigDesc)
            timeSlotView.text = context.getString(R.string.status_format, item.statusDesc)
            // The listener is rebuilt on every bind, so it carries this bind's item and position.
            root.setOnClickListener(
                RowClickListener(
                    holder,
                    item,
                    position
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<BookingSlotBaseBinding>(LayoutInflater.from(context), R.layout.item_facility_booking, parent, false)
        return FacilityBookingHolder(binding, callback)
    }
}
