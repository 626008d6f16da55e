/*
 * Lists vehicle profiles, each with its name, an edit control and a nested list of its vehicles.
 * Every bind builds a fresh VehicleAdapter for the row's nested RecyclerView and gives it the
 * profile's vehicles, so the inner list is rebuilt each time a row is rebound. Only the
 * primaryText control of an editable profile passes taps to the outer listener. The caller fills
 * profiles and must notify the adapter of changes.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerTextBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Vehicle
import com.jalletia.woodsquare.model.VehicleProfile
import app.listener.ItemActionListener

class VehicleProfileAdapter(private val context: Context,
                            private val callback: ItemActionListener)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var profiles = arrayListOf<VehicleProfile>()

    override fun getItemCount(): Int = profiles.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as VehicleProfileViewHolder
        val profile = profiles[position]
        viewHolder.binding.secondaryText.text = profile.referenceName
        viewHolder.binding.primaryText.apply {
            // isEditable is matched against true, false and else, so a null value is handled like
            // false. In that case the control is hidden with INVISIBLE and keeps its layout space.
            when (profile.isEditable) {
                true -> {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // adapterPosition is read when the tap happens, so it gives the row's
                        // current place in the adapter.
                        callback.onItemClicked(viewHolder, profile, viewHolder.adapterPosition)
                    }
                }
                false -> {
                    visibility = View.INVISIBLE
                }
                else -> {
                    visibility = View.INVISIBLE
                }
            }
        }

        // nested vehicle list ignores item clicks
        val adapter = VehicleAdapter(context, object : ItemActionListener {
            override fun onItemClicked(holder: RecyclerView.ViewHolder, item: Any, position: Int) {
            }
        })
        // Each bind attaches the new adapter, replacing the one set on this recycled row before.
        viewHolder.binding.itemList.apply {
            setAdapter(adapter)
        }

        val itemList = profile.vehicles
        adapter.apply {
            items = itemList
            notifyDataSetChanged()
        }
        adapter.notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return VehicleProfileViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.item_vehicle_profile, parent, false), callback)
    }


    class VehicleProfileViewHolder(@JvmField internal val binding: RecyclerTextBinding,
                                   @JvmField internal val callback: ItemActionListener)
        : RecyclerView.ViewHolder(binding.root) {

        companion object {
            const val defaultViewType = 0
        }
    }
}
