/*
 * Builds one row per requested booking date, letting the user pick a time slot for that date from
 * a drop-down list. Each bind labels the row with the date and either a matching holiday name or
 * its day type. It looks up the slots for that day in timeSlotsByDate, keyed by local midnight,
 * and fills the list from them. It attaches a TimeSlotTextWatcher that shares a slot-name map with
 * the row, so typed or picked names resolve back to FacilityTimeSlot objects. Slot choices reach
 * callback as SELECT actions, either during bind for an already chosen slot or later from the
 * watcher.
 */
package app.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SpinnerFormBindingBase
import app.listener.ItemActionListener
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FacilityBookingDetailsCreate
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.utils.Constants.ACTION_TYPE
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.internal.Ref

class FacilityBookingDetailsAdapter (
    val context: Context,
    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Compared by formatted date string against each row's date; an empty list means every row
     * shows its day type.
     */
    internal var holidays = arrayListOf<Holiday>()
    /**
     * Assigned by the owner; each entry yields one row, and its selectedDate must have slots in
     * timeSlotsByDate.
     */
    var bookings: List<FacilityBookingDetailsCreate> = arrayListOf()
    /**
     * Keys are epoch milliseconds of a day's local midnight, matching the value computed in
     * onBindViewHolder; any other time of day will not be found.
     */
    var timeSlotsByDate = HashMap<Long, ArrayList<FacilityTimeSlot>>()
    /**
     * Compared with ACTION_TYPE.EDIT.index to decide whether hintText is shown.
     */
    var actionType = 0

    class TimeSlotHolder (
        @JvmField val binding: SpinnerFormBindingBase,
        @JvmField val callback: ItemActionListener
    ): RecyclerView.ViewHolder(binding.root) {
        /**
         * Tracks the watcher added in the last bind, so the next bind of this recycled holder can
         * remove it.
         */
        var slotWatcher: TextWatcher? = null
    }

    override fun getItemCount(): Int {
        return bookings.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as TimeSlotHolder
        // Removing the previous watcher first stops it from reacting to the setText below with
        // another row's slot map. It also stops watchers from piling up on a recycled view.
        holder.slotWatcher?.let { holder.binding.categorySpinner.removeTextChangedListener(it) }
        holder.slotWatcher = null
        val item = bookings[position]
        with (holder) {
            // Date followed by the holiday name, or the day type when it is not a holiday
            binding.labelText.text = StringBuilder()
                .append(DateUtils.formatMillis(item.selectedDate, "dd MMM yyyy"))
                .append("\n(")
                .append(
                    when {
                        // The date is formatted as yyyy-MM-dd and compared with each holidayDate
                        // string. If no holiday matches, firstOrNull returns null and equals(null)
                        // is false, so the day-type branch runs.
                        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(item.selectedDate).equals(
                            holidays.firstOrNull { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(item.selectedDate).equals(it.holidayDate) }?.holidayDate) -> {
                            holidays.firstOrNull { SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(item.selectedDate).equals(it.holidayDate) }?.name.toString()
                        }
                        else -> {
                            // The day of week comes from the device's default time zone, the same
                            // one used to compute the slot key below.
                            val c = Calendar.getInstance()
                            c.timeInMillis = item.selectedDate
                            when {
                                c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY -> {
                                    context.getString(R.string.saturday)
                                }
                                c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY -> {
                                    context.getString(R.string.sunday)
                                }
                                else -> {
                                    context.getString(R.string.weekday)
                                }
                            }
                        }
                    }
                )
                .append(")")
                .toString()

            // Clearing the time fields turns selectedDate into local midnight. For example, any
            // moment at 14:30 becomes 00:00:00.000 of the same day, which is the form
            // timeSlotsByDate keys take.
            val c = Calendar.getInstance()
            c.timeInMillis = item.selectedDate
            c.set(Calendar.HOUR_OF_DAY, 0)
            c.set(Calendar.MINUTE, 0)
            c.set(Calendar.SECOND, 0)
            c.set(Calendar.MILLISECOND, 0)

            // The !! throws if the map has no entry for this day, so the owner must fill slots for
            // every booking date before binding.
            val slots = timeSlotsByDate[c.timeInMillis]!!
            val adapter = ArrayAdapter<String>(context, R.layout.item_textview, arrayListOf())
            // The map is held in an ObjectRef so that the watcher created below reads the same
            // instance this bind fills.
            val slotMap = Ref.ObjectRef<MutableMap<String, FacilityTimeSlot>>()
            slotMap.element = HashMap()
            slots.forEach {
                // Every slot must have a name. If two slots share a name, the later one replaces
                // the earlier in the map, yet both names still appear in the list.
                val name = it.name!!
                slotMap.element[name] = it
                adapter.add(name)
            }
            binding.categorySpinner.apply {
                // A non-zero timeSlotConfigId marks a slot already chosen. Its name is shown and
                // reported as SELECT at once; the cast throws if that name is not among this
                // date's slots.
                if (item.timeSlotConfigId != 0L) {
                    setText(item.facilityTimeSlot!!.name)
                    val selectedSlot = slotMap.element[item.facilityTimeSlot!!.name.toString()] as FacilityTimeSlot
                    callback.onItemAction(
                        binding.categorySpinner,
                        slotMap.element[binding.categorySpinner.text.toString()] as FacilityTimeSlot,
                        ACTION_TYPE.SELECT.index
                    )
                }
                else {
                    setText("")
                }
                setAdapter(adapter)
                // The watcher is added only after setText, so the initial text set during bind
                // does not reach it.
                holder.slotWatcher = TimeSlotTextWatcher(slotMap, holder).also {
                    addTextChangedListener(it)
                }
            }
            if (actionType == ACTION_TYPE.EDIT.index) {
                binding.hintText.visibility = View.GONE
            }
            else {
                binding.hintText.visibility = View.VISIBLE
            }
            // hintText and errorText share the listener class and pass 0 and 1 as the last
            // argument, not the row position, which tells the two taps apart.
            binding.hintText.setOnClickListener(
                FacilityBookingClickListener(
                    holder,
                    item,
                    0
                )
            )
            binding.errorText.setOnClickListener(
                FacilityBookingClickListener(
                    holder,
                    item,
                    1
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SpinnerFormBindingBase>(
            LayoutInflater.from(context),
            R.layout.item_facility_booking_timeslot,
            parent,
            false
        )
        return TimeSlotHolder(binding, callback)
    }
}
