package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SummaryBindingBase
import app.listener.ItemActionListener
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionRequest
import java.util.Date

/**
 * Lists extension requests, each showing its first unit and first time slot.
 */
class AirconExtensionAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var requests = ArrayList<AirconExtensionRequest>()

    override fun getItemCount(): Int {
        return requests.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as AirconExtensionViewHolder
        val requestRes = requests[position]

        holder.binding.secondText.text = requestRes.requestNo.toString()
        holder.binding.root.setOnClickListener(RowClickListener(holder, requestRes, position))
        // Only the first unit is shown; condoUnits must be non-empty or binding throws
        // IndexOutOfBoundsException.
        holder.binding.thirdText.text = String.format(
            context.getString(R.string.unit_format),
            requestRes.condoUnits[0].blockNo,
            requestRes.condoUnits[0].unitNo
        )

        // from and to are epoch milliseconds; timeSlots must be non-empty.
        val startDate = Date(requestRes.timeSlots[0].from)
        val endDate = Date(requestRes.timeSlots[0].to)

        // When the end falls on a different day the next-day string is used; the end shows only
        // the time either way.
        if (DateUtils.isSameDay(startDate, endDate)) {
            holder.binding.firstText.text = context.getString(
                R.string.extension_period_format,
                DateUtils.formatDate(startDate, "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(endDate, "hh:mm a")
            )
        } else {
            holder.binding.firstText.text = context.getString(
                R.string.extension_period_format_next_day,
                DateUtils.formatDate(startDate, "dd MMM yyyy, hh:mm a"),
                DateUtils.formatDate(endDate, "hh:mm a")
            )
        }
        // The status is appended after the text is set above, since setting the text replaces
        // everything; it goes on its own line.
        holder.binding.firstText.append("\n")
        holder.binding.firstText.append(
            context.getString(R.string.aircon_extension_status_format, requestRes.statusDesc)
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: SummaryBindingBase = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_aircon_extenstion,
            parent,
            false
        )
        return AirconExtensionViewHolder(binding, callback)
    }

    inner class AirconExtensionViewHolder(
        val binding: SummaryBindingBase,
        val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
