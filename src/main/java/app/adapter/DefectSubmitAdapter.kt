/*
 * Lists the items of a defect report with their status, category, remark and defect number, and
 * passes row taps to the supplied listener. The caller fills items and must also notify the
 * adapter of any changes. Each row is inflated from item_defect_submittiong_list and filled in
 * onBindViewHolder.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.BookingSummaryBindingBase
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReportItem
import app.listener.ItemActionListener

class DefectSubmitAdapter(private val context: Context,
                          private val callback: ItemActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items = arrayListOf<DefectReportItem>()


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as DefectSubmitViewHolder
        val item = items[position]

        // defaults to draft if null or empty
        if (item.getDefectReportItemStatusDesc()?.isEmpty() ?: true) {
            viewHolder.binding.timeView.setFormattedText("Draft", context.getString(R.string.status_format))
        } else {
            viewHolder.binding.timeView.setFormattedText(item.getDefectReportItemStatusDesc(), context.getString(R.string.status_format))
        }
        viewHolder.binding.amountView.setFormattedText(item.getCategoryName() ,context.getString(R.string.category_format))
        // String.format fills the remark into the description_format string resource.
        viewHolder.binding.dateView.text = String.format(context.getString(R.string.description_format),
                item.getDefectRemark())
        // An item with no defect number yet shows its 1-based row index instead: position 0 shows
        // 1, and position 4 shows 5.
        if (item.getDefectNo()?.isEmpty() ?: true) {
            viewHolder.binding.facilityView.setFormattedText((position + 1).toString(), context.getString(R.string.defect_format))
        } else {
            viewHolder.binding.facilityView.setFormattedText(item.getDefectNo().toString(), context.getString(R.string.defect_format))
        }

        // Taps report the item and the position it was bound at.
        viewHolder.binding.root.setOnClickListener {
            callback.onItemClicked(viewHolder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DefectSubmitViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_defect_submittiong_list, parent, false), callback)
    }

    class DefectSubmitViewHolder(val binding: BookingSummaryBindingBase, val callback: ItemActionListener)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultViewType = 0
        }
    }
}
