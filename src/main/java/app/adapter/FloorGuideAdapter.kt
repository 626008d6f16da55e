package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NamedPhotoCardBaseBinding
import app.listener.ItemActionListener
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.SystemData

/**
 * When visibilityMode is 0 the name visibility follows ext3; for other modes this adapter never
 * sets the name's visibility.
 */
class FloorGuideAdapter(
    val context: Context,
    val visibilityMode: Int,
    val imageCallback: ItemActionListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var floors = ArrayList<SystemData>()

    override fun getItemCount(): Int {
        return floors.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as FloorGuideViewHolder
        val floor = floors[position]
        
        //  "0" mean hide
        if (visibilityMode == 0) {
            // The name is hidden only when ext3 is exactly "0"; null, empty or any other value
            // shows it.
            if (floor.ext3.isNullOrEmpty() || (!floor.ext3.isNullOrEmpty() && floor.ext3 != "0")) {
                holder.binding.nameText.visibility = View.VISIBLE
            } else {
                holder.binding.nameText.visibility = View.GONE
            }
        }

        holder.binding.nameText.text = floor.value
        // ext1 is the image source handed to the callback's loader.
        if (!floor.ext1.isNullOrEmpty()) {
            holder.callback.loadImage(holder.binding.photoImage, floor.ext1)
        } else {
            // Clears the photo so a recycled row does not keep the previous floor's image.
            holder.binding.photoImage.setImageResource(0)
            holder.binding.photoImage.setImageDrawable(null)
            holder.binding.photoImage.setImageURI(null)
        }
        holder.binding.root.setOnClickListener(
            RowClickListener(
                holder, floor, position
            )
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val binding: NamedPhotoCardBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_floor_guide,
            parent,
            false
        )
        // The constructor's imageCallback becomes the holder callback used for loading images.
        return FloorGuideViewHolder(binding, imageCallback)
    }

    inner class FloorGuideViewHolder(
        val binding: NamedPhotoCardBaseBinding,
        val callback: ItemActionListener,
    ) :
        RecyclerView.ViewHolder(binding.root)
}
