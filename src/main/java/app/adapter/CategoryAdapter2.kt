/*
 * Shows a list of Category rows, each with an icon, a name and a click target, in a RecyclerView.
 * onCreateViewHolder inflates item_category once per holder, and onBindViewHolder fills it from
 * items at the given position. Taps are forwarded to the ItemActionListener with the row's
 * Category and position. The items list is read directly on every count and bind, so callers fill
 * or replace it and refresh the adapter themselves.
 */
package app.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category

class CategoryAdapter2(val context: Context,
                    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    /**
     * Backing list for both getItemCount and onBindViewHolder, so its size has to match what the
     * RecyclerView was last told.
     */
    var items = ArrayList<Category>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: ImageTextBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category, parent, false)
        return CategoryHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CategoryHolder.
        val holder = viewHolder as CategoryHolder
        val category = items[position]

        holder.binding.imageView.setImageResource(category.imageId)
        holder.binding.textView.text = category.name
        // SRC_IN keeps the icon's shape and replaces its pixels with the category's color
        // resource, resolved through ContextCompat.
        holder.binding.imageView.setColorFilter(PorterDuffColorFilter(ContextCompat.getColor(context, category.colorCode), PorterDuff.Mode.SRC_IN))

        // The match is against the localized string resource, so it only fires when name holds
        // exactly that text in the current language.
        if (category.name == context.getString(R.string.category_purchase_corporate_voucher)) {
            // Smaller text for the longer label
            val textSize = context.resources.getDimension(R.dimen.text_size_small)
            holder.binding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }

        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, category, position)
        }
    }

    inner class CategoryHolder(val binding: ImageTextBaseBinding,
                            val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
