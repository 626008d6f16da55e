/*
 * Shows floor-guide entries from system data in a three-column grid: either the top-level
 * directory or the children of a SystemData passed as JSON in the arguments. The root view is
 * inflated once and cached, and onDestroyView detaches it so the next onCreateView can return it
 * again. Each onViewCreated builds a new adapter and scroll listener. It then either schedules
 * fetchFloorGuide 100 ms later or rebinds the entries already in itemNameList. fetchFloorGuide
 * asks BaseViewModel for data and hands the result to ResultObserver2. The fragment itself is
 * passed to SystemDataListener, PagedScrollListener, PendingFragmentAction and ResultObserver2.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.FloorGuideAdapter
import app.databinding.ListBaseBinding2
import app.core.AppContainer as AppExecutors
import app.mobileaccess2.BaseFragment
import app.ui.BundleBuilder
import app.viewmodel.BaseViewModel
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.SystemData

/*
*
* Floor Guide
*
* */
class FloorGuideFragment : BaseFragment() {

    /**
     * Set from SCREEN_KEY in onViewCreated; as a lateinit, reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String

    private lateinit var viewModel: BaseViewModel
    lateinit var viewBinding: ListBaseBinding2
    lateinit var floorGuideAdapter: FloorGuideAdapter
    /**
     * Decoded from FLOOR_GUIDE_ITEM. When non-null, its value becomes the title, the adapter gets
     * mode 1, and its code replaces "DIRECTORY" as the fetch key.
     */
    var selectedItem: SystemData? = null

    /**
     * Together with itemNameList, decides in onViewCreated whether to fetch or to rebind cached
     * entries.
     */
    var loadAttempts: Int = 0
    var isLoaded : Boolean = false
    var adapterAttached: Boolean = false
    /**
     * The cached root lets a re-created view reuse the same inflated layout and binding.
     */
    private var rootView: View? = null

    private var scrollListener: PagedScrollListener? = null
    private var backStackListener: PendingFragmentAction? = null

    /**
     * When non-empty, onViewCreated rebinds these entries without fetching, and fetchFloorGuide
     * skips the progress bar.
     */
    var itemNameList: ArrayList<SystemData> = arrayListOf()

    companion object {

        const val DEFAULT_STATE = 0

        // The optional SystemData is stored as a Gson JSON string under FLOOR_GUIDE_ITEM and left
        // out when null; onViewCreated decodes it back.
        fun newInstance(screenKey: String, systemData: SystemData?) : Fragment {

            val fragment = FloorGuideFragment()
            val bundle = BundleBuilder.create("SCREEN_KEY", screenKey)

            systemData?.let {
                bundle.putString("FLOOR_GUIDE_ITEM", Gson().toJson(it))
            }

            fragment.arguments = bundle

            return fragment
        }

    }

    override fun getViewModel(): ViewModel {

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(BaseViewModel::class.java)

        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (savedInstanceState != null) {

            childFragmentManager.backStackEntryCount
        }

        (requireActivity().application as App).getComponent()

        // Inflation and view-model creation happen only on the first call. Later calls return the
        // cached root together with the earlier binding and viewModel.
        if (rootView == null) {

            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_floor_guide, container, false)

            viewBinding = binding as ListBaseBinding2
            rootView = viewBinding.root

            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(BaseViewModel::class.java)
        }

        return rootView
    }

    override fun onDestroyView() {

        // A View can have only one parent, so the cached root is removed from its old container
        // before onCreateView hands it out again.
        rootView!!.let { v ->

            if (v.parent != null) (v.parent as ViewGroup).removeView(v)
        }

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0, "", 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        if (args != null) {

            key = args.getString("SCREEN_KEY")!!

            val itemData = args.getString("FLOOR_GUIDE_ITEM")

            if (!itemData.isNullOrEmpty()) {

                selectedItem = Gson().fromJson(itemData, SystemData::class.java)
            }

            selectedItem?.let {

                viewBinding.tvTitle.text = it.value

            } ?: run {

                viewBinding.tvTitle.text = getString(R.string.directory_floor_guide)
            }

            val listener = SystemDataListener(this)
            // The adapter mode depends only on whether a selectedItem was decoded: 1 if so,
            // otherwise DEFAULT_STATE.
            floorGuideAdapter = FloorGuideAdapter(requireContext(), if (selectedItem != null) 1 else DEFAULT_STATE, listener)
            viewBinding.recyclerView.adapter = floorGuideAdapter

            val layoutManager = GridLayoutManager(context, 3)

            viewBinding.recyclerView.layoutManager = layoutManager
            // Removing the previous scroll listener keeps re-created views from accumulating
            // listeners on the same RecyclerView.
            scrollListener?.let { viewBinding.recyclerView.removeOnScrollListener(it) }
            scrollListener = PagedScrollListener(
                this,
                layoutManager
            )
            viewBinding.recyclerView.addOnScrollListener(scrollListener!!)

            adapterAttached = true

            // Fetches on first load or when nothing is cached. For example, returning to the
            // fragment with 12 cached entries skips the request and rebinds those 12.
            if (loadAttempts == DEFAULT_STATE || itemNameList.isEmpty())  {

                loadAttempts = 1

                // Load the floor guide shortly after the view is set up
                AppExecutors.getInstance().mainThread.executeDelayed(
                    Runnable {
                        // If the view is destroyed within the 100 ms delay, the fetch is skipped.
                        if (this@FloorGuideFragment.view != null) fetchFloorGuide()
                    },
                    100L
                )

            } else {

                floorGuideAdapter.floors = itemNameList
                floorGuideAdapter.notifyDataSetChanged()
            }

            viewBinding.tvNoRecord.text = getString(R.string.floor_guide_coming_soon)
        }

        // Same replace-then-add pattern, so only one back-stack listener stays registered.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = PendingFragmentAction(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    fun fetchFloorGuide() {

        // For example, a selected item with code "F1" requests "F1"; with none selected,
        // "DIRECTORY" is requested.
        val itemName = if (selectedItem != null) selectedItem!!.code else "DIRECTORY"

        // The progress bar shows only when nothing is cached, so a reload over existing entries
        // runs without it.
        if (itemNameList.isEmpty()) {

            showProgressBar()
        }

        // Each call adds a new observation tied to viewLifecycleOwner, which removes the observer
        // when the view is destroyed.
        viewModel.fetchSystemData(19, itemName)
            .observe(viewLifecycleOwner, ResultObserver2(this))
    }
}
