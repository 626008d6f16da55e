/*
 * Shows community posts as image cards in a RecyclerView. The caller fills items directly.
 * onCreateViewHolder inflates one card per row. onBindViewHolder writes the post title, asks the
 * shared ItemActionListener to load the first uploaded file's image, and attaches a row click
 * listener. items has no notifying setter, so whoever changes it must also call the adapter's
 * notify methods.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardImageBaseBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost
import app.listener.ItemActionListener

class CommunityPostAdapter2(
    val context: Context,
    val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * Rows are read from this list by position; replacing or editing it does not refresh the view
     * on its own.
     */
    var items = ArrayList<CommunityPost>()

    class CommunityPostViewHolder(
        val binding: CardImageBaseBinding,
        val callback : ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root){

        companion object{
            /**
             * getItemViewType is not overridden, so every row uses the default type 0.
             */
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        holderItem as CommunityPostViewHolder

        val item = items[position]
        holderItem.binding.captionText.text = item.title
        // only the first uploaded file is shown as the card image
        if(!item.uploadFiles.isNullOrEmpty() && !item.uploadFiles!![0].filePath.isNullOrEmpty()){
            holderItem.callback.loadImage(holderItem.binding.cardImage, item.uploadFiles!![0].filePath)
        } else {
            // Clearing the drawable keeps a recycled card from showing the previous post's image
            // when this post has no file or an empty path.
            holderItem.binding.cardImage.setImageDrawable(null)
        }

        // A new listener on each bind carries this item and position, so a recycled view never
        // reports the row it showed before.
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CardImageBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.item_community_post, parent, false
        )
        return CommunityPostViewHolder(binding, callback)
    }
}
