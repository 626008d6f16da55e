/*
 * Shows shops as unit cards with a logo, a unit number and a header. The header falls back from
 * the block number to the condo block's name. Assigning items calls notifyDataSetChanged, so
 * replacing the whole list redraws every row; editing the current list in place does not. The logo
 * is loaded through the shared ItemActionListener, and rows without a logo path have their image
 * cleared.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.UnitCardBase
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ShopInfo
import app.listener.ItemActionListener

class ShopAdapter (val context: Context,
                   val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    /**
     * The setter runs only on assignment. Calling add or clear on the current list bypasses it,
     * and no refresh happens.
     */
    var items = ArrayList<ShopInfo>()
        set(value) {
            field = value
            // A full refresh: RecyclerView rebinds every visible row and runs no item animations.
            notifyDataSetChanged()
        }

    class ShopViewHolder(
        val binding: UnitCardBase,
        val callback: ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root){

        companion object{

            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        holderItem as ShopViewHolder

        val item = items[position]
        if(!item.logoPicPath.isNullOrEmpty()) {
            // Loading is left to the callback, which gets the target view and the path.
            holderItem.callback.loadImage(holderItem.binding.imgPhoto, item.logoPicPath)
        }else{
            // clear any image left from a recycled row
            holderItem.binding.imgPhoto.setImageResource(0);
            holderItem.binding.imgPhoto.setImageDrawable(null)
            holderItem.binding.imgPhoto.setImageURI(null)
        }
        holderItem.binding.tvUnit.text = item.unitNo
        // A null or empty blockNo falls back to condoBlock's name. If condoBlock is also null, the
        // header is set to null, which a TextView shows as empty.
        if (item.blockNo.isNullOrEmpty()){
            holderItem.binding.tvHeader.text = item.condoBlock?.name;

        }else{
            holderItem.binding.tvHeader.text = item.blockNo;
        }
        val layoutParams = holderItem.binding.imgPhoto.layoutParams
        // Built on each bind so the click carries this row's current item and position.
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: UnitCardBase = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_shop_icon, parent, false)
        return ShopViewHolder(binding, callback)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as ShopViewHolder
    }
}
