/*
 * Lists booking time slots grouped by date, one row for each map entry, with rows ordered by date
 * key. setData takes the groups, the holidays and an action type, sorts the groups and refreshes
 * the list. Each bind prints the date with a holiday name or a day-type label, sorts that day's
 * slots by start and shows their overall span. Taps on the second and third texts go to
 * VehicleEntryClickListener with the tapped text told apart by index.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ThreeTextBaseBinding
import app.listener.ItemActionListener
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class DateGroupAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each entry pairs a date with its slots; the lists inside are sorted in place on bind, so
     * callers holding the same lists see that order too.
     */
    var dateGroups = ArrayList<Map.Entry<Date, ArrayList<BookingTimeSlot>>>()
    var holidays = ArrayList<Holiday>()
    /**
     * Compared against Constants.ACTION_TYPE.EDIT.index on bind; the default of 0 counts as EDIT
     * only if that index is 0.
     */
    var actionType : Int = 0

    override fun getItemCount(): Int {
        return dateGroups.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DateGroupViewHolder
        val dateGroup = dateGroups[position]

        // The date line and its description in brackets are split by a newline, e.g. "05 Jan
        // 2024\n(Sunday)", or the holiday name when the date matches a holiday.
        holder.binding.firstText.text =
            DateUtils.formatDate(dateGroup.key, "dd MMM yyyy") + "\n" + "(" + getDateDescForDisplay(
                dateGroup.key
            ) + ")"

        if(dateGroup.value.isNotEmpty()) {
            val timeSlots = dateGroup.value
            // After sorting by start, the span runs from the first slot's start to the end of the
            // slot that starts last; slots 09:00–10:00 and 10:00–11:00 show "09:00 AM - 11:00 AM".
            timeSlots.sortWith(TimeSlotStartComparator())
            holder.binding.thirdText.text = "${
                DateUtils.formatMillis(
                    timeSlots.first().from,
                    "hh:mm a"
                )
            } - ${
                DateUtils.formatMillis(timeSlots.last().to, "hh:mm a")
            }"
        }else{
            // Cleared so a recycled holder does not keep the span of the row it showed before.
            holder.binding.thirdText.text = null
        }

        // Visibility is set on both branches because holders are reused across rows.
        if(actionType == Constants.ACTION_TYPE.EDIT.index){
            holder.binding.secondText.visibility = View.GONE
        }else{
            holder.binding.secondText.visibility = View.VISIBLE
        }

        // Index 0 marks taps on the second text and 1 marks taps on the third, so both texts share
        // one listener type.
        holder.binding.secondText.setOnClickListener(
            VehicleEntryClickListener(
                holder, dateGroup, 0
            )
        )


        holder.binding.thirdText.setOnClickListener(
            VehicleEntryClickListener(
                holder, dateGroup, 1
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: ThreeTextBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_aircon_timeslot,
            parent,
            false,
        )
        return DateGroupViewHolder(binding, callback)
    }

    inner class DateGroupViewHolder(
        @JvmField val binding: ThreeTextBaseBinding,
        @JvmField val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root)

    private fun getDateDescForDisplay(date: Date): String? {
        /**
         * The date is formatted as text such as 2024-01-05 and matched by string equality against
         * holidayDate, so holiday dates must use the same yyyy-MM-dd form.
         */
        val formatString = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val dateStr = formatString.format(date)
        val holiday = holidays.find { dateStr == it.holidayDate }
        if (holiday != null) {
            return holiday.name.toString()
        } else {
            // Only reached when no holiday matches; Saturday and Sunday get their own strings and
            // every other day shares the weekday string.
            val cal: Calendar = Calendar.getInstance()
            cal.time = date
            return when (cal[Calendar.DAY_OF_WEEK]) {
                Calendar.SATURDAY -> context.getString(R.string.saturday)
                Calendar.SUNDAY -> context.getString(R.string.sunday)
                else -> context.getString(R.string.weekday)
            }
        }
    }

    fun setData(
        itemNameList: Iterable<Map.Entry<Date, ArrayList<BookingTimeSlot>>>,
        holidayList: ArrayList<Holiday>,
        actionType : Int
    ) {
        // Holidays are stored before notifyDataSetChanged so rows bound by that refresh find the
        // new list.
        this.holidays = holidayList
        dateGroups.clear()
        this.actionType = actionType
        // The new entries are sorted into a fresh list before being added, so the caller's
        // iterable is left in its own order.
        dateGroups.addAll(itemNameList.sortedWith(DateKeyComparator()))
        notifyDataSetChanged()
    }

    /**
     * Orders groups by ascending date key; compareValues puts null keys first.
     */
    class DateKeyComparator : Comparator<Map.Entry<Date, ArrayList<BookingTimeSlot>>> {
        override fun compare(
            o1: Map.Entry<Date, ArrayList<BookingTimeSlot>>,
            o2: Map.Entry<Date, ArrayList<BookingTimeSlot>>,
        ): Int {
            return compareValues(o1.key, o2.key)
        }
    }
}
