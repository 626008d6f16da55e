/*
 * Renders a plain text menu from Category items, using only each item's name. Taps on a row are
 * forwarded to the listener with that Category and its position. It shares the Category model with
 * CategoryAdapter2 but inflates item_menu and ignores images and colors.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SingleTextBinding2
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category

class MenuAdapter(val context: Context,
                  val callback: ItemActionListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<Category>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: SingleTextBinding2 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_menu, parent, false)
        return MenuHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as MenuHolder
        val menu = items[position]

        holder.binding.label.text = menu.name
        // A new listener is set on each bind so that the closure holds the current item rather
        // than one from a recycled row.
        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, menu, position)
        }
    }

    inner class MenuHolder(val binding: SingleTextBinding2,
                            val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
