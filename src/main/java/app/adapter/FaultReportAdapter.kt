/*
 * Lists fault reports in a RecyclerView, one row per FaultReport. The owner fills reports directly
 * and notifies the adapter itself. Each bind writes the serial number, the subject and status
 * through format strings, and the creation date as dd MMM yyyy under submitted_date_, then
 * attaches a RowClickListener with the holder, item and position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TextViewsBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FaultReport
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FaultReportAdapter (
    val context: Context,
    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read by index in onBindViewHolder, so changes must be followed by a notify call from the
     * owner.
     */
    internal var reports = arrayListOf<FaultReport>()

    class FaultReportHolder(
        val binding: TextViewsBaseBinding,
        val callback: ItemActionListener
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FaultReportHolder
        val item = reports[position]
        holder.binding.apply {
            // String.format uses the subject_ resource as the pattern, so that string must contain
            // a placeholder for the subject.
            textView3.text = String.format(
                context.getString(R.string.subject_),
                item.subject
            )
            textView1.text = item.serialNo.toString()
            textView2.text = String.format(
                context.getString(R.string.status_format),
                item.status
            )
            // The resource is read as a pattern that receives the formatted date string below.
            val submittedFormat = context.getString(R.string.submitted_date_)
            // No locale is given, so month names follow the device's default locale.
            val format = SimpleDateFormat("dd MMM yyyy")
            // createdDate is treated as epoch milliseconds.
            val date = Date(item.createdDate)
            val createdDate = try {
                format.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
            textView4.text = String.format(
                submittedFormat,
                createdDate
            )
            root.setOnClickListener(
                RowClickListener(
                    holder,
                    item,
                    position
                )
            )
        }
    }

    /**
     * Every view type is inflated from item_fault_report.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<TextViewsBaseBinding>(
            LayoutInflater.from(context),
            R.layout.item_fault_report,
            parent,
            false
        )
        return FaultReportHolder(binding, callback)
    }

}
