/*
 * Shows tenant categories as an icon with a label. onBindViewHolder takes the icon from the
 * category's imageId as a drawable resource and the label from its name. Each bind attaches a new
 * row click listener with the item and position. items is a plain field with no change
 * notification.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.IconTextBaseBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import app.listener.ItemActionListener

class TenantCategoryAdapter(
    val context: Context,
    val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<Category>()

    class TenantCategoryViewHolder(
        val binding: IconTextBaseBinding,
        val callback : ItemActionListener
    ): RecyclerView.ViewHolder(binding.root){

        companion object{

            /**
             * getItemViewType is not overridden, so every row has this default type 0.
             */
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        holderItem as TenantCategoryViewHolder

        val item = items[position]
        // imageId is used as a drawable resource id. A value of 0 leaves the view with no image
        // rather than loading one.
        holderItem.binding.iconImage.setImageResource(item.imageId)
        holderItem.binding.iconLabelText.text= item.name

        // A new listener per bind ties the click to this row's current item and position.
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: IconTextBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_tenant_category, parent, false)
        return TenantCategoryViewHolder(binding, callback)
    }
}
