/*
 * Lists complimentary parking tickets as info rows. For each ticket, onBindViewHolder fills four
 * text views: the reference number, a status line joining the request status and the recipient,
 * the ticket type, and a valid-till date converted from epoch milliseconds to day, month and year.
 * Each text except the reference number goes through a format string resource. A row click
 * listener is attached on every bind. items is a plain field, so callers must signal changes
 * themselves.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.InfoRowBinding
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import app.listener.ItemActionListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class ComplimentaryParkingAdapter(
    val context: Context,
    val callback : ItemActionListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    var items = ArrayList<ComplimentaryParkingTicket>()

    class ComplimentaryParkingViewHolder(
        val binding: InfoRowBinding,
        val callback : ItemActionListener
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object{
            const val VIEW_TYPE = 0
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holderItem: RecyclerView.ViewHolder, position: Int) {
        holderItem as ComplimentaryParkingViewHolder

        val item = items[position]

        // toString renders a null reference number as the text "null".
        holderItem.binding.tvSubtitle.text = item.referenceNo.toString()

        val titleTextView = holderItem.binding.tvTitle
        val titleFormat = context.getString(R.string.status_format1)
        // Status and recipient are joined before formatting, so the resource gets a single
        // argument, for example "Approved: Tom".
        titleTextView.text = String.format(titleFormat, item.requestStatusText + ": "+item.issuedToRecipient)

        val valueTextView = holderItem.binding.tvSubtitle2
        val valueFormat = context.getString(R.string.ticket_type_format1)
        valueTextView.text = String.format(valueFormat, item.ticketTypeDesc)

        val footerTextView = holderItem.binding.tvFoot
        val footerFormat = context.getString(R.string.valid_till_format1)
        // The pattern writes a two-digit day, a short month name and a four-digit year. Month
        // names follow the device's default locale.
        val outputFormat = SimpleDateFormat("dd MMM yyyy")
        // If the conversion below leaves this unchanged, the footer shows the format with an empty
        // date.
        var xpiryDate: String = ""

        try {
            // Date(Long) reads validTillDate as milliseconds since the epoch, and format renders
            // it in the device's time zone.
            val date: Date = Date(item.validTillDate!!)
            xpiryDate = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        footerTextView.text = String.format(footerFormat, xpiryDate)


        // Built on every bind so the listener carries this row's current item and position, not
        // those of a recycled row.
        holderItem.binding.root.setOnClickListener(RowClickListener(holderItem, item, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: InfoRowBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.item_complimentary_parking, parent, false)
        return ComplimentaryParkingViewHolder(binding, callback)
    }
}
