/*
 * Shows defect photos in a grid of image rows, taking the list through setImages. Each bind picks
 * an image source in order: a non-empty filePath goes through callback.loadImage, a local file
 * goes through Glide, and a row with neither is cleared. When editable is true, each row shows a
 * close icon wired to a RemoveClickListener for that position.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PhotoBaseBinding
import app.listener.ItemActionListener
import com.bumptech.glide.Glide
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectItemImage

class DefectImageAdapter(
    val context: Context,
    val callback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Private and replaced only by setImages, which keeps the caller's list itself rather than a
     * copy.
     */
    private var images = ArrayList<DefectItemImage>()
    /**
     * Read on bind only; after changing it the caller has to refresh the rows for the close icons
     * to appear or disappear.
     */
    var editable = false

    override fun getItemCount(): Int {
        return images.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as DefectImageViewHolder
        val image = images[position]

        // Set before choosing a source so every branch, including the callback loader, starts with
        // FIT_CENTER on a reused view.
        holder.binding.photoImage.scaleType = ImageView.ScaleType.FIT_CENTER

        // The remove listener captures the position at bind time, so rows must be rebound after
        // any removal for the positions to stay right.
        if(editable){
            holder.binding.closeImage.visibility = View.VISIBLE
            holder.binding.closeImage.setOnClickListener(
                RemoveClickListener(
                    holder,
                    position
                )
            )
        }else {
            holder.binding.closeImage.visibility = View.GONE
        }

        // filePath wins over file; a row with both loads through the callback, and Glide is used
        // only when filePath is null or empty.
        if (!image.filePath.isNullOrEmpty()) {
            holder.callback.loadImage(holder.binding.photoImage, image.filePath)
        }else if (image.file != null) {
            holder.binding.photoImage.scaleType = ImageView.ScaleType.FIT_CENTER
            Glide.with(context).load(image.file).into(holder.binding.photoImage)
        } else {
            // Clearing by resource, drawable and URI makes sure a recycled view shows nothing from
            // its previous row.
            holder.binding.photoImage.setImageResource(0)
            holder.binding.photoImage.setImageDrawable(null)
            holder.binding.photoImage.setImageURI(null)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: PhotoBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_image,
            parent,
            false
        )
        return DefectImageViewHolder(binding, callback)
    }

    inner class DefectImageViewHolder(val binding: PhotoBaseBinding, val callback: ItemActionListener) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces the list and redraws every row; later changes to the passed list show up on the
     * next bind without another call.
     */
    fun setImages(itemNameList: ArrayList<DefectItemImage>) {
        images = itemNameList
        notifyDataSetChanged()
    }
}
