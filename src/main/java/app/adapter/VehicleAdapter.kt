/*
 * Lists vehicles with a numbered label, an IU number and a plate number, each built from a string
 * resource with one argument. onCreateViewHolder inflates the row and onBindViewHolder fills it by
 * position. No click listener is set here, so the rows only display data. items is a plain field,
 * so callers must notify the adapter after changing it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VehicleInfoBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Vehicle
import app.listener.ItemActionListener

class VehicleAdapter(
    val context: Context,
    val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<Vehicle>()

    /**
     * Declared inner, so each holder also keeps a reference to the adapter that created it.
     */
    inner class VehicleViewHolder(
        val binding: VehicleInfoBinding,
        val callback: ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        holderItem as VehicleViewHolder

        val item = items[position]
        // The number shown is the 1-based position, so the row at position 2 reads as vehicle 3.
        // Rows that move keep their old number until they are bound again.
        holderItem.binding.tvVehicle.text = context.getString(R.string.vehicle_format, (position + 1).toString())
        holderItem.binding.tvVehicleIUNumber.text = context.getString(R.string.vehicle_iu_format, item.iuNumber)
        holderItem.binding.tvVehiclePlateNo.text = context.getString(R.string.plate_number_format, item.vehicleNo)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: VehicleInfoBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_vehicle, parent, false
        )
        return VehicleViewHolder(binding, callback)
    }
}
