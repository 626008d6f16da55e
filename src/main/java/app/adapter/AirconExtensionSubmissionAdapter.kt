/*
 * Binds air-con extension requests into three-text rows for the submission list, one row for each
 * entry of requests. Each row shows the request number, the block and unit of the first condo
 * unit, and the first time slot as a period, with no status line. Row taps go to a
 * RowClickListener built from the holder, the request and its position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.TripleTextBinding
import app.listener.ItemActionListener
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionRequest
import java.util.Date

class AirconExtensionSubmissionAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers replace or fill this list directly and must notify the adapter themselves, because
     * no method here does.
     */
    var requests = ArrayList<AirconExtensionRequest>()

    override fun getItemCount(): Int {
        return requests.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only creates AirconExtensionSubmissionViewHolder, so this cast holds
        // for every holder this adapter receives.
        holder as AirconExtensionSubmissionViewHolder
        val requestRes = requests[position]

        holder.binding.tvSecond.text = requestRes.requestNo.toString()
        holder.binding.root.setOnClickListener(RowClickListener(holder, requestRes, position))
        // Reads index 0 of condoUnits and of timeSlots, so each request needs at least one of
        // each, or the bind throws IndexOutOfBoundsException.
        holder.binding.tvThird.text = String.format(
            context.getString(R.string.unit_format),
            requestRes.condoUnits[0].blockNo,
            requestRes.condoUnits[0].unitNo
        )

        val startDate = Date(requestRes.timeSlots[0].from)
        val endDate = Date(requestRes.timeSlots[0].to)

        // Same-day periods use one format string and periods that cross midnight use the next-day
        // string; e.g. 09:00 PM to 02:00 AM picks the second one, and the end still shows only its
        // time.
        if (DateUtils.isSameDay(startDate, endDate)) {
            holder.binding.tvFirst.text = context.getString(
                R.string.extension_period_format,
                DateUtils.formatDate(startDate, "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(endDate, "hh:mm a")
            )
        } else {
            holder.binding.tvFirst.text = context.getString(
                R.string.extension_period_format_next_day,
                DateUtils.formatDate(startDate, "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(endDate, "hh:mm a")
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: TripleTextBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_aircon_extenstion_submittion,
            parent,
            false
        )
        return AirconExtensionSubmissionViewHolder(binding, callback)
    }

    inner class AirconExtensionSubmissionViewHolder(
        val binding: TripleTextBinding,
        val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
