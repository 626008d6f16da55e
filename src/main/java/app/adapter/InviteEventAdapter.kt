/*
 * Lists invited events as rows showing a date or date range, a time range, a name and a venue. The
 * owner fills events directly and notifies the adapter itself. Each bind formats the event's from
 * and to values through formatDate, collapsing the date to a single day when both ends fall on the
 * same formatted day, and attaches a RowClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventItemBaseBinding
import app.listener.ItemActionListener
import app.util.formatDate
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.InviteEvent

class InviteEventAdapter(
    val context: Context,
    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Each event must have non-null from and to values, because onBindViewHolder dereferences both
     * with !!.
     */
    internal var events = arrayListOf<InviteEvent>()

    class InviteEventHolder(
        val binding: EventItemBaseBinding,
        val callback: ItemActionListener
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as InviteEventHolder
        val item = events[position]
        holder.binding.apply {
            // Set before the text fields, so a row keeps a listener for the current item even if a
            // later !! throws.
            root.setOnClickListener(RowClickListener(holder, item, position))
            when {
                // Both ends are compared as formatted day strings. An event that starts and ends
                // on the same day shows one date; one that crosses midnight shows "start - end".
                item.from!!.formatDate("dd MMM yyyy") == item.to!!.formatDate("dd MMM yyyy") -> {
                    dateView.text = item.from!!.formatDate("dd MMM yyyy")
                }
                else -> {
                    dateView.text = String.format(
                        "%s - %s",
                        item.from!!.formatDate("dd MMM yyyy"),
                        item.to!!.formatDate("dd MMM yyyy")
                    )
                }
            }
            // The time range is always shown. Both ends use the HH:mm pattern, so an overnight
            // event shows a start time later than its end.
            timeView.text = String.format(
                "%s - %s",
                item.from!!.formatDate("HH:mm"),
                item.to!!.formatDate("HH:mm")
            )
            eventNameView.text = item.name
            venueView.text = item.venue
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<EventItemBaseBinding>(LayoutInflater.from(context), R.layout.item_visitor_invite, parent, false)
        return InviteEventHolder(binding, callback)
    }
}
