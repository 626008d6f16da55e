/*
 * Shows Category items as image-and-caption rows in a RecyclerView. The owner fills categories
 * directly and must notify the adapter itself, because nothing here calls a notify method.
 * onCreateViewHolder inflates item_home_category into a CategoryHolder, and onBindViewHolder
 * copies each item's image, name and a gray caption color into it before attaching a
 * RowClickListener.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category

class CategoryAdapter(
    val context: Context,
    val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    internal var categories = arrayListOf<Category>()

    class CategoryHolder(
        val binding: ImageTextBinding,
        val callback: ItemActionListener
    ): RecyclerView.ViewHolder(binding.root) {
        companion object {
            /**
             * Holds 0, the same value RecyclerView's default getItemViewType returns, because this
             * adapter does not override that method.
             */
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CategoryHolder; any other holder
        // type would throw ClassCastException here.
        holder as CategoryHolder
        val item = categories[position]
        holder.binding.apply {
            iconImage.setImageResource(item.imageId)
            captionText.text = item.name
            captionText.setTextColor(context.getColor(R.color.color_gray))
            // A new listener is created on every bind and captures the position at bind time, so a
            // row that moves without being rebound keeps its old position.
            root.setOnClickListener(RowClickListener(holder, item, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextBinding>(LayoutInflater.from(context), R.layout.item_home_category, parent, false)
        return CategoryHolder(binding, callback)
    }
}
