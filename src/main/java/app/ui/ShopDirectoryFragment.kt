/*
 * Shows a three-column grid of shops or tenants that the user can search and filter, loaded from
 * the API service held by the view model. Each request is enqueued with a callback that writes
 * into a new MutableLiveData, which a ResultObserver watches. Shop searches use codes 0 and 1, and
 * filter lookups use codes 2 and 3. The fragment holds shared state: the shop list, the filter
 * list, the selected categories and brands, and the pendingLoad flag. onCreateView must run before
 * onViewCreated, because it creates the binding and view model that the later steps use.
 */
package app.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.Companion.getInstance
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ShopAdapter
import app.dialog.FilterFragment
import app.databinding.SearchBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.FilterItemCallback
import app.viewmodel.FilterItemCallback2
import app.viewmodel.ShopInfoCallback
import app.viewmodel.ShopInfoListCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import app.viewmodel.ShopItemViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Filter
import com.jalletia.woodsquare.model.FilterItem
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.utils.Constants
import app.core.AppContainer

class ShopDirectoryFragment : BaseFragment() {
    var directoryType: Int = 0
    lateinit var shopImageAdapter: ShopAdapter
    var rootView: View? = null
    lateinit var viewBinding: SearchBaseBinding
    private lateinit var viewModel: ShopItemViewModel
    /**
     * Backing list for the grid; refreshShopList pushes it into the adapter, and onViewCreated
     * reuses it instead of reloading when pendingLoad is already set.
     */
    @JvmField var shopList = ArrayList<ShopInfo>()
    lateinit var screenKey: String
    @JvmField var filterList = ArrayList<Filter>()
    var selectedCategories: ArrayList<String>? = null
    var selectedBrands: ArrayList<String>? = null
    var selectedFilterMap = HashMap<String, FilterItem>()
    var filterDialog: DialogFragment? = null
    @JvmField var layoutReady = false
    /**
     * Set to 1 once the first delayed load has been scheduled; a nonzero value together with a
     * non-empty shopList lets a recreated view skip the request.
     */
    @JvmField var pendingLoad = 0
    @JvmField var searchEnabled = false
    var firstLoad = true
    private var scrollListener: PaginationScrollListener? = null
    private var backStackListener: ChildFragmentFlusher? = null

    companion object {
        const val NONE = 0
        /**
         * The arguments are read back in onViewCreated, where a missing "SCREEN_KEY" throws at the
         * !! unwrap.
         */
        fun newInstance(
            screenKey: String, type: Int
        ): Fragment {
            val args = Bundle()
            args.putString("SCREEN_KEY", screenKey)
            args.putInt("TYPE", type)
            val fragment = ShopDirectoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) childFragmentManager.backStackEntryCount
        val application = requireActivity().application as App
        application.component

        // Clearing the list here means the filter lookup in onViewCreated runs again for each
        // newly created view.
        filterList = ArrayList()
        // The root view survives onDestroyView, so the binding and view model are built only once
        // per fragment instance, and later calls return the same view.
        if (rootView == null) {
            viewBinding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_directory, container, false
            )
            rootView = viewBinding.root
            viewModel = getInstance(requireActivity().application).create(ShopItemViewModel::class.java)
        }
        return rootView
    }

    override fun onDestroyView() {
        // Removes the listeners that onViewCreated adds, so recreating the view does not stack
        // duplicate scroll or back-stack listeners.
        scrollListener?.let { viewBinding.recyclerView.removeOnScrollListener(it) }
        scrollListener = null
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        // The retained root must leave its old parent, or attaching it again after onCreateView
        // would fail because a view can only have one parent.
        if (rootView!!.parent != null) {
            val parent = rootView!!.parent as ViewGroup
            parent.removeView(rootView!!)
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(NONE, "", 1, NONE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            screenKey = it.getString("SCREEN_KEY")!!
            directoryType = it.getInt("TYPE")
            viewBinding.cardView.setOnClickListener(this)
            viewBinding.searchView.setOnQueryTextListener(SearchTextListener(this))
            shopImageAdapter = ShopAdapter(this.requireContext(), ShopItemListener(this))
            viewBinding.recyclerView.adapter = shopImageAdapter
            val linearLayoutManager = GridLayoutManager(
                context, 3
            )
            viewBinding.recyclerView.layoutManager = linearLayoutManager
            scrollListener = PaginationScrollListener(
                this, linearLayoutManager
            )
            viewBinding.recyclerView.addOnScrollListener(scrollListener!!)
            layoutReady = true
            // On the first view, pendingLoad is 0, so a load is scheduled and the flag becomes 1.
            // When the view returns with shops already held, the adapter gets them directly with
            // no new request.
            if (pendingLoad != 0 && shopList.isNotEmpty()) {
                shopImageAdapter.items = shopList
            } else {
                pendingLoad = 1
                // The 100 ms delayed load is skipped if the view has been destroyed by the time it
                // fires.
                AppContainer.getInstance().mainHandler.postDelayed({ if (this@ShopDirectoryFragment.view != null) loadShops() }, 100L)
            }
            // Takes the SearchView's inner text field so its text and hint colours can be set.
            val searchPlate =
                viewBinding.searchView.findViewById<View>(R.id.search_src_text) as EditText
            searchPlate.setTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_black
                )
            )
            searchPlate.setHintTextColor(
                ContextCompat.getColor(
                    requireContext(), R.color.color_gray
                )
            )
            // The office directory hides the filter card, so the filter dialog cannot be opened
            // there.
            if (directoryType == Constants.DIRECTORY_TYPE.OFFICE_DIRECTORY.id) {
                viewBinding.cardView.visibility = View.GONE
            }
            if (directoryType == Constants.DIRECTORY_TYPE.OFFICE_DIRECTORY.id) {
                viewBinding.emptyText.text = getString(R.string.office_directory_coming_soon)
            } else if (directoryType == Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id) {
                viewBinding.emptyText.text = getString(R.string.retail_directory_coming_soon)
            }
        }
        // Condo block filters are always requested under code 3; the retail directory also
        // requests shop categories under code 2.
        if (filterList.isEmpty()) {
            val filterLiveData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<FilterItem>>>()
            viewModel.apiService.getCondoBlockFilters(19L).enqueue(FilterItemCallback(filterLiveData, viewModel))
            filterLiveData.observe(
                viewLifecycleOwner, ResultObserver(this, 3)
            )
            if (directoryType == Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id) {
                val mediatorLiveData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<FilterItem>>>()
                viewModel.apiService.getShopCategories(19L).enqueue(
                    FilterItemCallback2(
                        mediatorLiveData, viewModel
                    )
                )
                mediatorLiveData.observe(this, ResultObserver(this, 2))
            }
        }
        // Kept in a field so that onDestroyView can unregister it from the child back stack.
        backStackListener = ChildFragmentFlusher(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    /**
     * Calling create on the factory directly builds a new instance each time, and the result
     * replaces the field that loadShops uses.
     */
    override fun getViewModel(): ViewModel {
        viewModel = getInstance(requireActivity().application).create(ShopItemViewModel::class.java)
        return viewModel
    }

    /**
     * The retail directory calls searchShops with the query, categories and brands. For example,
     * categories ["a","b"] are joined as "a,b", and a null list stays null. Other directory types
     * call searchDirectoryTenants with the query and categories only. The progress bar appears
     * only when the query is empty. Each call gets its own LiveData and observer.
     */
    fun loadShops() {
        if (directoryType == Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id) {
            if (viewBinding.searchView.query.toString().isNullOrEmpty()) showProgressBar()
            val shopLiveData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<ShopInfo>>>()
            viewModel.apiService
                .searchShops(19L, viewBinding.searchView.query.toString(), selectedCategories?.let {
                    TextUtils.join(",", it)
                }, selectedBrands?.let {
                    TextUtils.join(
                        ",", it
                    )
                }).enqueue(ShopInfoListCallback(shopLiveData, viewModel))
            shopLiveData.observe(
                viewLifecycleOwner, ResultObserver(this, 1)
            )
        } else {
            if (viewBinding.searchView.query.toString().isNullOrEmpty()) showProgressBar()
            val shopLiveData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<ShopInfo>>>()
            viewModel.apiService
                .searchDirectoryTenants(19L, viewBinding.searchView.query.toString()
                    , selectedCategories?.let { TextUtils.join(",", it) }).enqueue(
                    ShopInfoCallback(shopLiveData, viewModel)
                )
            shopLiveData.observe(viewLifecycleOwner, ResultObserver(this, 0))
        }
    }

    /**
     * Reassigns the adapter's items from shopList after other code has updated the list.
     */
    fun refreshShopList() {
        shopImageAdapter.items = shopList
    }

    /**
     * Any earlier dialog is dismissed first. A new one is then built from the current filter
     * options and selections, and FilterSelectionCallback receives the result. The dialog is shown
     * on the activity's fragment manager under the tag "filter".
     */
    override fun onClick(view: View?) {
        if (view == viewBinding.cardView) {
            filterDialog?.dismiss()
            filterDialog = FilterFragment.newInstance(filterList, selectedFilterMap, FilterSelectionCallback(this))
            if (filterDialog!!.isVisible) return
            filterDialog!!.show(requireActivity().supportFragmentManager, "filter")
        }
    }


}
