/*
 * Shows the filter groups as an expandable list in a full-screen dialog and keeps the user's picks
 * in selectedItems, keyed by item name. newInstance packs the groups and an initial selection into
 * the arguments. onCreateView unpacks them and builds the adapter; the adapter's listener edits
 * the map on each select, select-all or remove and hands it back to the adapter. The subtitle,
 * title and icon pass that same map to the callback. A back-stack listener is added to the child
 * fragment manager in onCreateView and taken off in onDestroyView.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterExpandableAdapter
import app.databinding.RecyclerItemBaseBinding
import app.listener.CarparkActionListener
import app.listener.ItemActionListener
import app.ui.ChildFragmentFlusher
import app.viewmodel.BaseViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Filter
import com.jalletia.woodsquare.model.FilterItem
import com.jalletia.woodsquare.utils.Constants.ACTION_TYPE

class FilterFragment : DialogFragment() {
    lateinit var viewBinding: RecyclerItemBaseBinding
    var callback: CarparkActionListener? = null
    var adapter: FilterExpandableAdapter? = null
    var filters = arrayListOf<Filter>()
    /**
     * Item names are the keys, so items with the same name in different groups share one entry:
     * selecting one replaces the other, and removing either clears both.
     */
    var selectedItems = hashMapOf<String, FilterItem>()
    var allItems = hashMapOf<String, FilterItem>()
    /**
     * Kept so that onDestroyView unregisters the very instance that onCreateView added.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val component = (requireActivity().application as App).component
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter, container, false)
        viewBinding = binding as RecyclerItemBaseBinding
        val dialogInflater: LayoutInflater = layoutInflater
        // Without arguments, neither the list nor the click handlers are set up, and the dialog
        // shows only its layout.
        if (arguments != null) {
            // Both casts throw if a key is missing, since a null cannot be cast to these non-null
            // types.
            filters = arguments?.getParcelableArrayList<Filter>("FILTER") as ArrayList<Filter>
            selectedItems = arguments?.getSerializable("DATA") as HashMap<String, FilterItem>
            val manager = LinearLayoutManager(requireContext())
            adapter = FilterExpandableAdapter(filters, object:ItemActionListener{
                override fun onItemAction(view: View, anyObj: Any, index: Int) {
                    // What anyObj holds depends on the action: a group title String for
                    // SELECT_ALL, and a FilterItem for REMOVE and SELECT.
                    when(index) {
                        ACTION_TYPE.SELECT_ALL.index -> {
                            // Select every item of the first filter whose key matches
                            val key = anyObj as String
                            // The loop stops at the first group with the key. With titles Size,
                            // Color, Color and key Color, position 0 misses, position 1 adds its
                            // items and sets found, and the loop ends at 2, leaving the second
                            // Color group alone.
                            var position = 0
                            var found = false
                            do {
                                if(filters[position].title == key) {
                                    for (itemIndex in 0..filters[position].items.size - 1) {
                                        val item = filters[position].items[itemIndex] as FilterItem
                                        selectedItems.put(item.name, item)
                                    }
                                    found = true
                                }
                                position++
                            } while (position < filters.size && !found)
                        }
                        // A name that is not in the map leaves it unchanged.
                        ACTION_TYPE.REMOVE.index -> { selectedItems.remove((anyObj as FilterItem).name) }
                        ACTION_TYPE.SELECT.index -> {
                            val item = anyObj as FilterItem
                            selectedItems.put(item.name, item)
                        }
                    }
                    // This runs for every index, known or not, so the adapter always redraws from
                    // the current map.
                    adapter!!.updateFilters(filters, selectedItems)
                }

                override fun onLoadImage(view: ImageView, url: String?) {}
            })
            // Initial sync, so items passed in through DATA show as selected before any tap.
            adapter!!.updateFilters(filters, selectedItems)
            viewBinding.recyclerView.layoutManager = manager
            viewBinding.recyclerView.adapter = adapter

            // Each view sends the same live selectedItems map with the tapped view first; only
            // the index, 0, 1 or 2, tells subtitle, title and image apart.
            viewBinding.tvSubtitle.setOnClickListener { v ->
                callback?.run {
                    onAction(v,selectedItems,0)
                }
            }

            viewBinding.tvTitle.setOnClickListener { v ->
                callback?.run {
                    onAction(v,selectedItems,1)
                }
            }
            viewBinding.imgIcon.setOnClickListener { v ->
                callback?.run {
                    onAction(v,selectedItems,2)
                }
            }
        }
        val baseViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(BaseViewModel::class.java)
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
        return viewBinding.root
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialog
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** FILTER and DATA as onCreateView reads them; the callback gets the selection. */
        fun newInstance(filters: ArrayList<Filter>, selected: HashMap<String, FilterItem>, callback: CarparkActionListener): FilterFragment {
            val fragment = FilterFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArrayList("FILTER", filters)
                putSerializable("DATA", selected)
            }
            // The callback is a plain field, not an argument, so a fragment that the system
            // recreates from its arguments has no callback and the header clicks send nothing.
            fragment.callback = callback
            return fragment
        }
    }
}
