/*
 * Shows a list of defect reports as summary rows and passes row taps to the supplied
 * ItemActionListener. The caller fills or replaces items and must notify the adapter itself, since
 * nothing here calls a notify method. onCreateViewHolder inflates item_defect_report into a
 * holder, and onBindViewHolder casts that holder back and fills it from the report at that
 * position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReport
import app.listener.ItemActionListener

class DefectReportAdapter(private val context: Context,
                          private val callback: ItemActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Public and mutable: getItemCount and onBindViewHolder read whatever list is assigned here.
     */
    var items = arrayListOf<DefectReport>()


    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates DefectReportViewHolder
        // instances.
        val viewHolder = holder as DefectReportViewHolder
        val item = items[position]
        viewHolder.binding.labelFive.setFormattedText(item.getDefectReportStatusDesc(), context.getString(R.string.status_format))
        viewHolder.binding.labelOne.setFormattedText(item.getBlockNo(), context.getString(R.string.building_format))
        viewHolder.binding.labelSix.text = String.format("Unit : %s", item.getUnitNo())
        // A reported date of 0 means no date is set, so the row shows "Not Set" in the same format
        // instead of a formatted date. The joint inspection date below follows the same rule.
        if (item.getReportedDate() != 0L) {
            viewHolder.binding.labelFour.setFormattedText(getDateWithFormat(item.getReportedDate()),
                    context.getString(R.string.report_date_format))
        } else {
            viewHolder.binding.labelFour.setFormattedText("Not Set",
                    context.getString(R.string.report_date_format))
        }
        if (item.getJointInspectionDate() != 0L) {
            viewHolder.binding.labelTwo.setFormattedText(getDateWithFormat(item.getJointInspectionDate()),
                    context.getString(R.string.joint_inspection_date_format))
        } else {
            viewHolder.binding.labelTwo.setFormattedText("Not Set",
                    context.getString(R.string.joint_inspection_date_format))
        }

        // A report with no reference number is labelled DRAFT.
        viewHolder.binding.labelThree.text = item.getReferenceNo() ?: "DRAFT"

        // The listener gets the position captured at bind time, not a position looked up when the
        // row is tapped.
        viewHolder.binding.root.setOnClickListener {
            callback.onItemClicked(viewHolder, item, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DefectReportViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_defect_report, parent, false), callback)
    }

    class DefectReportViewHolder(val binding: SummaryBinding, val callback: ItemActionListener)
        : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val defaultViewType = 0
        }
    }
}
