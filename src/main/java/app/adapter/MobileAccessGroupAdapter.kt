/*
 * Lists mobile access groups as checkable rows showing tenant name and unit number. Replacing
 * items through its setter refreshes the whole list, and each bind copies the group's isSelected
 * flag into the checkbox. Only a click on the checkbox itself is reported to the listener, with
 * the row's root view, the group and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckableItemBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.MobileAccessGroup

class MobileAccessGroupAdapter(val context: Context,
                               val callback: ItemActionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<MobileAccessGroup>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: CheckableItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_mobile_access_group, parent, false)
        return MobileAccessGroupHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MobileAccessGroupHolder
        val group = items[position]

        // The checkbox is set from the model on each bind because recycled views keep the previous
        // row's check state; this adapter does not write isSelected back.
        if (group.isSelected) {
            holder.binding.checkBox.isChecked = true
        } else {
            holder.binding.checkBox.isChecked = false
        }

        holder.binding.checkBox.setOnClickListener {
            callback.onItemClick(holder.binding.root, group, position)
        }

        holder.binding.addressView.text = group.tenantName
        holder.binding.nameView.text = group.unitNo
    }

    inner class MobileAccessGroupHolder(val binding: CheckableItemBaseBinding,
                                        val callback: ItemActionListener) : RecyclerView.ViewHolder(binding.root)
}
