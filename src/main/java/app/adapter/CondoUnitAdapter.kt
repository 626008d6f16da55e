/*
 * Lists tenant units as checkboxes for picking one unit. Each row shows the block and unit number.
 * A row is checked when its id matches selectedUnit, which is the adapter's shared selection
 * state. The checkbox click listener also receives the adapter itself. Rows whose condoUnit is
 * null have nothing written to them here.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckboxBaseBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.TenantUnit
import app.listener.ItemActionListener

class CondoUnitAdapter(val context: Context,
                       val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    @JvmField var items = ArrayList<TenantUnit>()

    class CondoUnitViewHolder(
        val binding: CheckboxBaseBinding,
        val callback : ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Compared by id when binding, so a different object with the same id still checks the row.
     * Changing it only shows once the rows are bound again.
     */
    @JvmField var selectedUnit: TenantUnit? = null

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        holderItem as CondoUnitViewHolder

        val item = items[position]
        // With a null condoUnit this block is skipped, and the row's text, check state and
        // listener are left as they were.
        item.condoUnit?.let {
            holderItem.binding.checkbox.text = it.blockNo + ", " + it.unitNo
            holderItem.binding.checkbox.isChecked = (selectedUnit?.id == item.id)

            // Built on each bind with this row's holder, item and position, plus this adapter.
            holderItem.binding.checkbox.setOnClickListener(TypedClickListener(holderItem, item, position, this))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CheckboxBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_condo_unit, parent, false)
        return CondoUnitViewHolder(binding, callback)
    }
}
