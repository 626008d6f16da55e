/*
 * Shows each defect item of a draft report as a single numbered row and passes taps to the
 * supplied listener. attachData loads the adapter: it swaps in the list and redraws every row.
 * Rows are inflated from item_draft_defect_item.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReportItem
import app.listener.ItemActionListener

class DraftDefectAdapter(private val context: Context,
                         private val callback: ItemActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<DefectReportItem>()

    /** Shows the given items (the report's items after a create or an add-more). */
    fun attachData(list: ArrayList<DefectReportItem>) {
        // The passed list itself is kept, not copied, so later changes the caller makes to it
        // appear on the next rebind.
        items = list
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DraftDefectViewHolder

        val item = items[position]
        // Only the 1-based index is shown, not any of the item's fields: the third row reads 3.
        viewHolder.binding.tvValue.setFormattedText((position + 1).toString(), context.getString(R.string.defect_format))

        viewHolder.binding.root.setOnClickListener {
            callback.onItemClicked(viewHolder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DraftDefectViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_draft_defect_item, parent, false), callback)
    }

    class DraftDefectViewHolder(val binding: SingleTextBinding, val callback: ItemActionListener)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultViewType = 0
        }
    }
}
