/*
 * Turns text in a booking row's time slot field into a slot choice. Once the text changes, the
 * watcher looks the text up in the slot-name map it shares with FacilityBookingDetailsAdapter, and
 * on a match reports the slot to the holder's callback as a SELECT action.
 */
package app.adapter

import android.text.Editable
import android.text.TextWatcher
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.utils.Constants.ACTION_TYPE
import kotlin.jvm.internal.Ref

/**
 * slotMap is the same ObjectRef filled during bind, so lookups see exactly that row's slots.
 */
class TimeSlotTextWatcher(
    private val slotMap: Ref.ObjectRef<MutableMap<String, FacilityTimeSlot>>,
    private val holder: FacilityBookingDetailsAdapter.TimeSlotHolder
): TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // nothing
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // nothing
    }

    /**
     * Only afterTextChanged acts, so a choice is reported once the edit is complete.
     */
    override fun afterTextChanged(s: Editable) {
        // Text that is not a slot name reports nothing.
        val slot = slotMap.element[s.toString()] ?: return
        // The slot is looked up again from the view's current text, and the method returns without
        // reporting when that text names no slot.
        holder.callback.onItemAction(holder.binding.categorySpinner, slotMap.element[holder.binding.categorySpinner.text.toString()] ?: return, ACTION_TYPE.SELECT.index)
    }
}
