package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FiveTextViewsBinding
import app.listener.ItemActionListener
import app.util.formatMillisOrEmpty
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost

/**
 * Shows the user's community posts with title, reference number, status and date range. A row
 * click reports its position to callback.
 */
class CommunityPostAdapter(val context: Context, val callback: ItemActionListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val viewType = 0
    }

    var items = ArrayList<CommunityPost>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val b: FiveTextViewsBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_my_community_post, parent, false)
        return CommunityPostHolder(b, callback)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as CommunityPostHolder

        val post = items[position]
        // Field mapping: textView5 is the title, textView2 the reference number, textView4 the
        // status, textView3 the start date and textView1 the end date.
        holder.binding.textView5.text = post.title
        // Each string resource here takes one format argument, which fills in the value shown.
        holder.binding.textView2.text = context.getString(R.string.ref_no_, post.postNo)
        holder.binding.textView4.text =context.getString(R.string.status_format, post.statusDesc)
        // Both dates use "dd MMM yyyy" before being placed into their labelled format strings.
        holder.binding.textView3.text = context.getString(R.string.start_date_format, post.startDate.formatMillisOrEmpty("dd MMM yyyy"))
        holder.binding.textView1.text = context.getString(R.string.end_date_format, post.endDate.formatMillisOrEmpty("dd MMM yyyy"))


        holder.binding.root.setOnClickListener {
            callback.onItemClick(holder.binding.root, post, position)
        }
    }

    inner class CommunityPostHolder(val binding: FiveTextViewsBinding,
                                    val callback: ItemActionListener): RecyclerView.ViewHolder(binding.root)
}
