/*
 * Shows a removable list of image files, loading each File with Glide and fitting it to the centre
 * of its view. A tap on a row's close image sends a "remove" action with the row position to the
 * listener. The adapter does not change items itself, so removing the file and notifying the
 * adapter is left to the caller.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoBaseBinding
import app.listener.ItemActionListener
import com.bumptech.glide.Glide
import com.jalletia.woodsquare.R
import java.io.File

open class PhotoAdapter(val context: Context,
                   val callback: ItemActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<File>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: PhotoBaseBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_image, parent, false)
        return PhotoHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as PhotoHolder
        val imageFile = items[position]
        holder.binding.photoImage.scaleType = ImageView.ScaleType.FIT_CENTER

        // Glide loads asynchronously and ties the request to context; loading into the same
        // ImageView on a rebind replaces any earlier request for that view.
        Glide.with(context).load(imageFile).into(holder.binding.photoImage)

        holder.binding.closeImage.setOnClickListener {
            callback.onItemAction(holder.binding.root, "remove", position)
        }
    }

    inner class PhotoHolder(val binding: PhotoBaseBinding,
                             val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
