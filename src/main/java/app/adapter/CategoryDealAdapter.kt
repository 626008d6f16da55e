/*
 * Lists CategoryData deals with shop name, title and an optional image, and hands image loading
 * and taps to the ItemActionListener. Each holder keeps the same listener the adapter was given.
 * onBindViewHolder reads straight from items, so the list has to be in place before the
 * RecyclerView asks for rows.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CategoryData

class CategoryDealAdapter(val context: Context, val callback: ItemActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    @JvmField var items = ArrayList<CategoryData>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: ItemBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category_deal, parent, false)
        return CategoryDealHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CategoryDealHolder
        val data = items[position]

        holder.binding.subtitleView.text = data.shopName
        holder.binding.titleView.text = data.title

        // Image loading is left to the callback. When the path is null or empty, no load is made
        // and the ImageView is cleared in this bind.
        if (data.imagePath.isNullOrEmpty()) holder.binding.imageView.setImageDrawable(null)
        data.imagePath?.let { path ->
            if (path.isNotEmpty()) {
                // holder.callback is the listener passed in at construction, because
                // onCreateViewHolder hands that same listener to every holder.
                holder.callback.loadImage(holder.binding.imageView, path)
            }
        }

        // The click listener is replaced on each bind so that it captures this row's data and
        // position rather than those of an earlier row.
        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, data, position)
        }
    }

    inner class CategoryDealHolder(val binding: ItemBaseBinding,
                                   val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
