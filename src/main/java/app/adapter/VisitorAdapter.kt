/*
 * Builds an editable form row for each visitor invitation, with an email field, a first-name
 * field, a numbered label and a remove control. Each bind detaches the row's previous
 * SpaceStripTextWatcher, fills the fields from the invitation, wires the remove tap to a
 * RemoveClickListener for that position, and then attaches a new watcher. The holder keeps the
 * current watcher so that the next bind can remove it.
 */
package app.adapter

import android.content.Context
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.EditFormBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.InvitationCreateReq

class VisitorAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers fill and change this list; the numbering and remove positions follow its order at
     * bind time.
     */
    var visitors = ArrayList<InvitationCreateReq>()

    override fun getItemCount(): Int {
        return visitors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as VisitorViewHolder
        // The old watcher is removed before setText because setText fires attached TextWatchers,
        // and the watcher built for the previous row would otherwise react to this row's data.
        holder.spaceStripWatcher?.let { holder.binding.firstInputText.removeTextChangedListener(it) }
        holder.spaceStripWatcher = null
        val invitationCreate = visitors[position]

        // Empty or null values set an empty string so a recycled row does not keep the last
        // visitor's input.
        if (!invitationCreate.emailAddress.isNullOrEmpty()) {
            holder.binding.firstInputText.setText(invitationCreate.emailAddress)
        } else {
            holder.binding.firstInputText.setText("")
        }

        if (!invitationCreate.firstName.isNullOrEmpty()) {
            holder.binding.secondInputText.setText(invitationCreate.firstName)
        } else {
            holder.binding.secondInputText.setText("")
        }

        // The position is captured at bind time, so the rows after a removed visitor must be
        // rebound to get the right index and number.
        holder.binding.firstLabelText.setOnClickListener(
            RemoveClickListener(
                holder,
                position
            )
        )
        // The label number is one-based: position 0 shows 1 and position 2 shows 3.
        holder.binding.secondLabelText.text = String.format(
            context.resources.getString(R.string.visitor_number), position + 1
        )

        // Attached only after both fields are filled, so only edits made after the bind reach the
        // watcher.
        holder.spaceStripWatcher = SpaceStripTextWatcher(holder).also {
            holder.binding.firstInputText.addTextChangedListener(it)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: EditFormBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_add_visitor,
            parent,
            false,
        )
        return VisitorViewHolder(binding, callback)
    }

    inner class VisitorViewHolder(
        val binding: EditFormBaseBinding,
        val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the watcher now attached to the email field, or null between detaching the old one
         * and attaching the new one during a bind.
         */
        var spaceStripWatcher: TextWatcher? = null
    }
}
