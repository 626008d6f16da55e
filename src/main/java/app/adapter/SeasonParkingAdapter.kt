/*
 * Lists season parking applications showing the reference number, status, vehicle profile name,
 * and start and end dates. Each text is built from a string resource that takes one argument. The
 * dates first go through DateUtils.formatMillisOrEmpty with a day-month-year pattern. The click
 * listener is attached before the texts are filled; that order is harmless because the listener
 * only runs on a later click. items is a plain field, so callers must notify the adapter of
 * changes.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ReservationItemBinding
import app.util.DateUtils
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.VehicleProfileInfo
import app.listener.ItemActionListener

class SeasonParkingAdapter(val context: Context,
                           val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<VehicleProfileInfo>()

    class SeasonParkingViewHolder(
        val binding: ReservationItemBinding,
        val callback : ItemActionListener
    ): RecyclerView.ViewHolder(binding.root){

        companion object{

            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        holderItem as SeasonParkingViewHolder

        val item = items[position]
        // toString shows a null reference number as "null".
        holderItem.binding.refNoView.text =  item.referenceNo.toString()
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))

        val statusTextView = holderItem.binding.statusView
        val statusFormat = context.getString(R.string.status_format)
        // String.format substitutes the status into the resource's single placeholder.
        statusTextView.text = String.format(statusFormat, item.status)

        val vehicleProfileTextView = holderItem.binding.vehicleProfileView
        val vehicleProfileFormat = context.getString(R.string.vehicle_profile_format)
        // vehicleProfile must be non-null here; the !! throws NullPointerException during binding
        // if it is not.
        vehicleProfileTextView.text = String.format(vehicleProfileFormat, item.vehicleProfile!!.referenceName)
        var st = DateUtils.formatMillisOrEmpty(item.startDate,"dd MMM yyyy")
        // getString with an argument formats the resource the same way String.format does above.
        var same = context.getString(R.string.start_date_format, st)
        holderItem.binding.startFromView.text =same
        // Same conversion and pattern as the start date, applied to endDate.
        var ed = DateUtils.formatMillisOrEmpty(item.endDate,"dd MMM yyyy")
        var desc = context.getString(R.string.end_date_format, ed)
        holderItem.binding.endDateView.text = desc

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ReservationItemBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_season_parking, parent, false)
        return SeasonParkingViewHolder(binding, callback)
    }
}
