/*
 * Renders RSVP entries as event cards. Host, company, contact, address, venue and message rows
 * appear only when present, while the dates and the upper-cased event name are always filled. A
 * status label is chosen from the cancelled, rejected and accepted flags. After that, the card is
 * shown at full opacity only if the label reads Accepted and today falls within the event's start
 * and end days; otherwise it is dimmed to half. Each bind reads eventDTO through !!, so every item
 * needs a non-null event. Taps go to the listener with the RSVP and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EventBaseBinding
import app.listener.ItemActionListener
import app.util.formatDate
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.RSVPPublicDTO
import java.util.Calendar
import java.util.Locale

class RsvpAdapter(val context: Context,
                  val callback: ItemActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<RSVPPublicDTO>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: EventBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_event, parent, false)
        return RsvpHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as RsvpHolder
        val rsvp = items[position]

        /**
         * Update host name
         */
        if (rsvp.eventDTO!!.hostName.isNullOrEmpty()) {
            holder.binding.hostLayout.visibility = View.GONE
        } else {
            holder.binding.tvHost.text = rsvp.eventDTO!!.hostName
            holder.binding.hostLayout.visibility = View.VISIBLE
        }

        /**
         * Update company name
         */
        if (rsvp.eventDTO!!.companyName.isNullOrEmpty()) {
            holder.binding.companyLayout.visibility = View.GONE
        } else {
            holder.binding.tvCompany.text = rsvp.eventDTO!!.companyName
            holder.binding.companyLayout.visibility = View.VISIBLE
        }

        /**
         * Update host contact
         */
        if (rsvp.eventDTO!!.hostContact.isNullOrEmpty()) {
            holder.binding.contactLayout.visibility = View.GONE
        } else {
            holder.binding.tvContact.text = rsvp.eventDTO!!.hostContact
            holder.binding.contactLayout.visibility = View.VISIBLE
        }

        /**
         * Update address
         */
        if (rsvp.eventDTO!!.address.isNullOrEmpty()) {
            holder.binding.addressLayout.visibility = View.GONE
        } else {
            holder.binding.tvAddress.text = rsvp.eventDTO!!.address
            holder.binding.addressLayout.visibility = View.VISIBLE
        }

        // Both dates use a 12-hour clock with an AM/PM marker through hh:mma.
        holder.binding.tvStartDate.text = rsvp.eventDTO!!.from.formatDate("dd MMM yyyy, hh:mma")
        holder.binding.tvEndDate.text = rsvp.eventDTO!!.to.formatDate("dd MMM yyyy, hh:mma")
        holder.binding.tvEventName.text = rsvp.eventDTO!!.eventName.uppercase(Locale.getDefault())
        // Order decides the label: cancelled wins over rejected, and rejected over accepted. The
        // first two compare with == true, so null counts as false, but isAccepted!! throws if it
        // is null when neither earlier flag is true.
        when {
            rsvp.isCancelled == true -> {
                holder.binding.tvStatus.text = "Event Cancelled"
                holder.binding.tvStatus.alpha = 0.5f
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
            }
            rsvp.isRejected == true -> {
                holder.binding.tvStatus.text = "Declined"
                holder.binding.tvStatus.alpha = 0.5f
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_gray))
            }
            rsvp.isAccepted!! -> {
                holder.binding.tvStatus.text = "Accepted"
                holder.binding.tvStatus.alpha = 1.0f
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_black))
            }
            else -> {
                holder.binding.tvStatus.text = "Tap to reply"
                holder.binding.tvStatus.alpha = 1.0f
                holder.binding.tvStatus.setTextColor(ContextCompat.getColor(context, R.color.color_red))
            }
        }

        // Highlight accepted events that are running today
        val currentDate = Calendar.getInstance().timeInMillis.formatDate("yyyyMMdd").toLong()
        val startDate = rsvp.eventDTO!!.from.formatDate("yyyyMMdd").toLong()
        val endDate = rsvp.eventDTO!!.to.formatDate("yyyyMMdd").toLong()

        // The check reads the label text back, so it stays tied to the exact "Accepted" string set
        // above; changing or localizing that literal would dim every accepted event.
        if (holder.binding.tvStatus.text.toString() == "Accepted" && (currentDate >= startDate && currentDate <= endDate)) {
            holder.binding.tvEventName.alpha = 1.0f
            holder.binding.subLayout.alpha = 1.0f
        } else {
            holder.binding.tvEventName.alpha = 0.5f
            holder.binding.subLayout.alpha = 0.5f
        }

        /**
         * Update venue
         */
        if (rsvp.eventDTO!!.venue.isNullOrEmpty()) {
            holder.binding.venueLayout.visibility = View.GONE
        } else {
            holder.binding.tvVenue.text = rsvp.eventDTO!!.venue
            holder.binding.venueLayout.visibility = View.VISIBLE
        }

        /**
         * Update message
         */
        if (rsvp.eventDTO!!.message.isNullOrEmpty()) {
            holder.binding.remarkLayout.visibility = View.GONE
        } else {
            holder.binding.tvRemark.text = rsvp.eventDTO!!.message
            holder.binding.remarkLayout.visibility = View.VISIBLE
        }

        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, rsvp, position)
        }
    }

    inner class RsvpHolder(val binding: EventBaseBinding,
                            val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
