package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CheckedItemBinding
import com.jalletia.woodsquare.R

/**
 * Single-choice list of level names.
 */
class LevelAdapter(
    val context: Context,
    val listener: LevelClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    internal var levels = arrayListOf<String>()
    /**
     * -1 means nothing is selected. A row is checked only when its position equals this value.
     */
    var selectedPosition = -1

    /**
     * Inner, so its click listener can reach the enclosing adapter through this@LevelAdapter.
     */
    inner class LevelHolder(
        val binding: CheckedItemBinding,
        val callback: LevelClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(name: String, position: Int, isSelected: Boolean) {
            binding.checkedText.text = name
            binding.checkedText.isChecked = isSelected
            binding.root.setOnClickListener(
                RowClickListener(
                    this@LevelAdapter,
                    this,
                    position
                )
            )
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }

    interface LevelClickListener {
        fun onLevelClick(position: Int): Boolean
    }

    override fun getItemCount(): Int {
        return levels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as LevelHolder
        // The checked state is recomputed on every bind, so a recycled row never keeps a stale
        // check.
        holder.bind(levels[position], position, selectedPosition == position)
    }

    /**
     * Payloads are ignored and the row is fully rebound, so a partial notify still refreshes the
     * text and the checked state.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder as LevelHolder
        holder.bind(levels[position], position, selectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LevelHolder(
            DataBindingUtil.inflate<CheckedItemBinding>(
                LayoutInflater.from(context), R.layout.item_level, parent, false
            ),
            listener
        )
    }
}
