package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UserDetailBindingBase
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Invitation

/**
 * Shows invitees with name, email and reply status. A tap on the row reports its position to
 * callback.
 */
class InvitationAdapter(val context: Context,
                        val callback: ItemActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<Invitation>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: UserDetailBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_invite_contact_detail, parent, false)
        return InvitationHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as InvitationHolder
        val invitation = items[position]

        holder.binding.nameLabel.text = invitation.fullName
        holder.binding.emailLabel.text = invitation.emailAddress

        // The listener is set before the status branch, so a row click is reported whatever the
        // status.
        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, invitation, position)
        }

        when {
            // Declined is checked before accepted, so declined wins if both flags are set.
            invitation.isDeclined -> {
                holder.binding.statusLabel.text = context.getString(R.string.decline)
                // The status label is made non-clickable for declined and pending. The accepted
                // branch leaves its clickability as it was.
                holder.binding.statusLabel.isClickable = false
            }
            invitation.isAccepted -> {
                holder.binding.statusLabel.text = context.getString(R.string.accepted)
            }
            else -> {
                holder.binding.statusLabel.text = context.getString(R.string.pending)
                holder.binding.statusLabel.isClickable = false
            }
        }
    }

    inner class InvitationHolder(val binding: UserDetailBindingBase,
                                 val callback: ItemActionListener) : RecyclerView.ViewHolder(binding.root)
}
