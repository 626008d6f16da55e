/*
 * Shows a three-column grid of category tiles picked by a category type passed in the arguments.
 * newInstance packs the screen key, type and frame into a Bundle. onViewCreated reads them back,
 * builds the tiles and hands them to CategoryAdapter2, whose clicks go to a CategoryClickListener2
 * bound to this fragment. onResume sets the menu bar from the same type, so it needs onViewCreated
 * to have set categoryType first, which the fragment lifecycle provides. A ChildFragmentFlusher
 * watches the child fragment manager's back stack.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.CategoryAdapter2
import app.widget.GridSpacingItemDecoration
import app.databinding.RecyclerListBinding3
import app.mobileaccess2.BaseFragment
import app.viewmodel.UserViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category

class CategoryListFragment : BaseFragment() {
    lateinit var key: String
    lateinit var categoryType: String

    /**
     * Builds a new UserViewModel straight from the application factory on each call; no
     * ViewModelProvider store is used, so no instance is shared between calls.
     */
    override fun getViewModel(): ViewModel {
        return ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())
                .create(UserViewModel::class.java)
    }

    private lateinit var viewBinding: RecyclerListBinding3
    private var categories = ArrayList<Category>()
    private var backStackFlusher: FragmentManager.OnBackStackChangedListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            getChildFragmentManager().getBackStackEntryCount()
        }
        (requireActivity().getApplication() as App).getComponent()
        ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().getApplication())
                .create(UserViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_categoryitem_list, container, false)
        return viewBinding.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Only the facilities type passes 5 as the first argument, with an empty title. The other
        // known types pass 0 and their own title, and any other type passes 0 with an empty title.
        if (categoryType == getString(R.string.facility_concierge)) {
            setMenuBar(0, getString(R.string.facility_concierge), 1, 0)
        } else if (categoryType == getString(R.string.facility_circular_notices)) {
            setMenuBar(0, getString(R.string.facility_circular_notices), 1, 0)
        } else if (categoryType == getString(R.string.category_facilities)) {
            setMenuBar(5, "", 1, 0)
        } else if (categoryType == getString(R.string.facility_season_parking)) {
            setMenuBar(0, getString(R.string.facility_season_parking), 1, 0)
        } else {
            setMenuBar(0, "", 1, 0)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args: Bundle? = getArguments()
        if (args != null) {
            // The casts to String need both keys to hold non-null strings, or they throw.
            key = args.getString("SCREEN_KEY") as String
            categoryType = args.getString("CATEGORY_TYPE") as String
            args.getInt("FRAME")
        }
        // The list is rebuilt from scratch on each view creation, so a view re-created after a
        // back-stack return shows each tile once and not twice.
        categories = ArrayList()
        // Only these three types add tiles: season parking adds three, the others one each. Any
        // other type leaves the grid empty.
        if (categoryType == getString(R.string.facility_circular_notices)) {
            // Only the text, drawable and colour resources differ between tiles; the other fields
            // are zero, empty or null.
            categories.add(Category(0, "", "", 0, 0, "",
                    getString(R.string.category_circular), R.drawable.icon_facility_circular, R.color.colorPrimary, null))
        } else if (categoryType == getString(R.string.facility_concierge)) {
            categories.add(Category(0, "", "", 0, 0, "",
                    getString(R.string.category_umbrella_loan), R.drawable.icon_category_borrow_umbrella, R.color.colorPrimary, null))
        } else if (categoryType == getString(R.string.facility_season_parking)) {
            categories.add(Category(0, "", "", 0, 0, "",
                    getString(R.string.season_parking_application), R.drawable.ico_season_parking_application, R.color.colorAccent, null))
            categories.add(Category(0, "", "", 0, 0, "",
                    getString(R.string.vehicle_profile), R.drawable.icon_find_car, R.color.colorAccent, null))
            // the enquiry tile CategoryClickListener2 routes to SeasonParkingEnquiryFragment
            categories.add(Category(0, "", "", 0, 0, "",
                    getString(R.string.season_parking_enquiry), R.drawable.ico_season_parking_application, R.color.colorAccent, null))
        }
        val listener: CategoryClickListener2 = CategoryClickListener2(this)
        val adapter = CategoryAdapter2(requireContext(), listener)
        viewBinding.listView.setAdapter(adapter)
        adapter.items = categories
        adapter.notifyDataSetChanged()
        adapter.notifyDataSetChanged()
        // With three columns, the three season parking tiles fill exactly one row, and each other
        // known type fills a single cell.
        val spanCount = 3 // 3 columns
        val spacing: Int = resources.getDimensionPixelSize(R.dimen.margin_half)
        val includeEdge = false
        viewBinding.listView.addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
        val fragmentManager: FragmentManager = getChildFragmentManager()
        // The child fragment manager outlives the view, so the listener from an earlier view is
        // removed first. Otherwise each re-creation would add one more, and ChildFragmentFlusher
        // would run several times per back-stack change.
        backStackFlusher?.let { fragmentManager.removeOnBackStackChangedListener(it) }
        val flusher: FragmentManager.OnBackStackChangedListener = ChildFragmentFlusher(this)
        backStackFlusher = flusher
        // A new back-stack listener replaces the earlier one on the child manager each time the
        // view is created.
        fragmentManager.addOnBackStackChangedListener(flusher)
    }

    companion object {
        const val INITIAL_STATE = 0

        @JvmStatic
        fun newInstance(screenKey: String?, categoryType: String, currentFrame: Int): Fragment {
            val fragment = CategoryListFragment()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            bundle.putString("CATEGORY_TYPE", categoryType)
            bundle.putInt("FRAME", currentFrame)
            fragment.setArguments(bundle)
            return fragment
        }
    }
}
