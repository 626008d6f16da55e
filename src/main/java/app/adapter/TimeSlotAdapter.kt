/*
 * Lists bookable time slots as checkable rows, one for each entry of slots. Each row prints the
 * slot start with its date and the end as a time only, and it is checked when some entry in
 * selectedSlots covers the slot. Taps go to a RowClickListener built from the holder, the slot and
 * its position; selectedSlots is read only on bind, so callers refresh the rows after changing it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TimeSlotBaseBinding
import app.listener.ItemActionListener
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.BookingTimeSlot

class TimeSlotAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var slots = ArrayList<BookingTimeSlot>()
    /**
     * Entries are ranges and need not match slots exactly; one long selection can mark several
     * rows as checked.
     */
    var selectedSlots = ArrayList<BookingTimeSlot>()
    /**
     * The start gets day and month, e.g. "05 Jan, 09:00 AM - 10:00 AM", since the end uses
     * shortTimeFormat and shows only its time.
     */
    val timeFormat = "dd MMM, hh:mm a"
    val shortTimeFormat = "hh:mm a"

    override fun getItemCount(): Int {
        return slots.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimeSlotViewHolder
        val slot = slots[position]

        holder.binding.timeSlotText.text = "${
            DateUtils.formatMillis(
                slot.from,
                timeFormat
            )
        } - ${DateUtils.formatMillis(slot.to, shortTimeFormat)}"
        // Checked when a selection fully contains the slot: a selection of 09:00–12:00 checks
        // 10:00–11:00, but 10:30–12:30 does not check it.
        holder.binding.timeSlotText.isChecked = selectedSlots?.find {
            it.from <= slot.from && it.to >= slot.to
        } != null

        holder.binding.root.setOnClickListener(RowClickListener(holder, slot, position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: TimeSlotBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_select_time_slot,
            parent,
            false,
        )
        return TimeSlotViewHolder(binding, callback)
    }

    inner class TimeSlotViewHolder(
        val binding: TimeSlotBaseBinding,
        val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
