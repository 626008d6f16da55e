/*
 * Lists notifications as cards showing a subject, a message and an icon chosen by isAcknowledge.
 * onCreateViewHolder inflates the card layout. onBindViewHolder fills it from items by position
 * and attaches a new row click listener each time. items is a plain field with no change
 * notification, so callers must notify the adapter after changing it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardItemBindingBase
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Notification
import app.listener.ItemActionListener

class NotificationAdapter(val context: Context,
                          val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<Notification>()

    class NotificationViewHolder(
        val binding: CardItemBindingBase,
        val callback : ItemActionListener
    ): RecyclerView.ViewHolder(binding.root)
    {
        companion object{

            /**
             * getItemViewType is not overridden, so every row has type 0.
             */
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates this holder type.
        holderItem as NotificationViewHolder

        val item = items[position]

        // The subject goes into the subtitle view and the message into the title view.
        holderItem.binding.subtitleText.text = item.subject
        holderItem.binding.titleText.text = item.message

        // show unread and read icons
        if (item.isAcknowledge) {
            holderItem.binding.imageView.setImageResource(R.drawable.icon_noti) // read icon
        } else {
            holderItem.binding.imageView.setImageResource(R.drawable.icon_not_unread) // unread icon
        }

        // A fresh listener per bind keeps the click tied to this row's current item and position
        // after recycling.
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: CardItemBindingBase = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_noti, parent, false)
        return NotificationViewHolder(binding, callback)
    }

}
