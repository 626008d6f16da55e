/*
 * Shows a grid of facility tiles chosen from the signed-in user's roles, and switches between that
 * grid and a child fragment container. onCreateView sets viewBinding and viewModel, which
 * onViewCreated then needs to build the tiles and to run updateContentVisibility. Tapped tiles go
 * through FacilityItemClickListener, and swapOnParentFragments pushes the chosen screen onto the
 * child back stack and shows the container. When the child back stack is empty,
 * updateContentVisibility brings back the grid and requests the unread notification count.
 */
package app.ui

import app.adapter.TenantCategoryAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants
import app.databinding.CollapsingToolbarBinding
import app.widget.GridSpacingItemDecoration
import app.viewmodel.BaseViewModel
import app.viewmodel.NotiCountCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.model.NotiCount
import java.util.ArrayList

class TenantFacilityFragment : BaseFragment() {
    lateinit var viewBinding: CollapsingToolbarBinding
    @get:JvmName("viewModelValue")
    lateinit var viewModel: BaseViewModel
    /**
     * Rebuilt on every onViewCreated and handed to the adapter as its items; the order in which
     * tiles are added is the order they appear in the grid.
     */
    lateinit var categoryList: ArrayList<Category>
    lateinit var key: String
    /**
     * One instance for the fragment's whole life, so onViewCreated can remove and re-add it
     * without registering duplicates.
     */
    private val backStackListener = FragmentBackStackListener(this)

    override fun getViewModel(): BaseViewModel {
        // Also stores the result in the field, replacing the instance made in onCreateView.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            BaseViewModel::class.java
        )
        return viewModel
    }

    companion object {
        @JvmStatic
        fun newInstance(
            key: String
        ): Fragment {
            return TenantFacilityFragment().apply {
                arguments = Bundle().apply {
                    putString("SCREEN_KEY", key)
                }
            }
        }
        const val DEFAULT_VALUE8 = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        app.component
        // Created here so it exists before onViewCreated calls updateContentVisibility, which uses
        // its apiService.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            BaseViewModel::class.java
        )

        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_tenant_facility, container, false)

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // This is the same menu bar setup that updateContentVisibility applies when the child back
        // stack is empty.
        setMenuBar(DEFAULT_VALUE8, "", 17, 4)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            key = it.getString("SCREEN_KEY") as String
            // Runs right away, so a view recreated while child screens are still on the back stack
            // shows the container instead of the grid.
            updateContentVisibility(childFragmentManager.backStackEntryCount)
        }
        categoryList = ArrayList()
        val authUser = getUser()
        // Without a signed-in user the list stays empty and the grid shows no tiles.
        if (authUser != null) {

            // Feedback and circular notices are always offered to a signed-in user; every later
            // tile needs an exact role string in authUser.roles. Example: roles holding only
            // INVITES give three tiles, feedback, circular notices and invite visitors, in that
            // order.
            categoryList.add(
                Category(
                    title = getString(R.string.facility_feedback),
                    resource = R.drawable.icon_tenant_feedback,
                    background = R.color.colorAccent
                )
            )

            categoryList.add(
                Category(
                    title = getString(R.string.facility_circular_notices),
                    resource = R.drawable.icon_tenant_circular,
                    background = R.color.colorAccent
                )
            )

            if (authUser.roles.indexOf("FACILITIES_BOOKING")!= -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_booking),
                        resource = R.drawable.icon_tenant_booking,
                        background = R.color.colorAccent
                    )
                )
            }

            if (authUser.roles.indexOf("SEASON_PARKING_APPLY")!= -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_season_parking),
                        resource = R.drawable.icon_tenant_parking,
                        background = R.color.colorPrimary
                    )
                )
            }

            if (authUser.roles.indexOf("INVITES") != -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_invite_visitors),
                        resource = R.drawable.icon_tenant_invite_visitor,
                        background = R.color.colorPrimary
                    )
                )
            }

            if (authUser.roles.indexOf("AC_EXTENSION")!= -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_aircon_extension),
                        resource = R.drawable.icon_tenant_aircon,
                        background = R.color.colorPrimary
                    )
                )
            }

            if (authUser.roles.indexOf("DEFECT_REPORTING") != -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_defect_reporting),
                        resource = R.drawable.icon_tenant_defect_report,
                        background = R.color.colorPrimary
                    )
                )
            }

            if (authUser.roles.indexOf("AD_POST") != -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_community),
                        resource = R.drawable.icon_tenant_community,
                        background = R.color.colorPrimary
                    )
                )
            }

            if (authUser.roles.indexOf("COMPLIMENTARY_PARKING_TICKET") != -1) {
                categoryList.add(
                    Category(
                        title = getString(R.string.facility_complimentary_parking),
                        resource = R.drawable.icon_parking_ticket,
                        background = R.color.colorAccent
                    )
                )
            }
        }

        val adapter = TenantCategoryAdapter(
            requireContext(),
            FacilityItemClickListener(this)
        )
        viewBinding.recyclerView.adapter = adapter

        // The whole list is replaced, so the adapter is told to refresh everything.
        adapter.items = categoryList
        adapter.notifyDataSetChanged()

        val horizontalSpacing = resources.getDimensionPixelSize(R.dimen.margin_half)
        // Added to the freshly inflated RecyclerView, so decorations do not pile up across view
        // recreations.
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(
                3, horizontalSpacing,
                false
            )
        )

        // The child fragment manager outlives the view, so removing the listener first keeps it
        // registered only once after the view is rebuilt.
        childFragmentManager
            .removeOnBackStackChangedListener(backStackListener)
        childFragmentManager
            .addOnBackStackChangedListener(backStackListener)

    }

    override fun swapOnParentFragments(fragment: Fragment, tag: String, animationType: Int) {
        val ft = childFragmentManager.beginTransaction()
        // Animations are set before replace, because a transaction applies custom animations only
        // to operations added after them.
        animationFragmentTransaction(ft, animationType)
        ft.replace(R.id.container_fragment, fragment, tag)
        ft.addToBackStack(fragment.tag)
        ft.commit()
        // The grid is hidden at once rather than after a back stack callback, since commit runs
        // asynchronously.
        viewBinding.mainLayout.visibility = View.GONE
        viewBinding.frameLayout.visibility = View.VISIBLE
    }

    /**
     * An entry count above DEFAULT_VALUE8 (0) shows the child container, and a count of zero shows
     * the grid again. Example: popping the last child screen takes the count from 1 to 0, which
     * restores the grid and the menu bar and requests the notification count.
     */
    fun updateContentVisibility(backStackEntryCount: Int) {
        // Does nothing while the fragment has no view, since the binding and viewLifecycleOwner
        // can only be used while a view exists.
        if (view != null) {
            if (backStackEntryCount > DEFAULT_VALUE8) {
                viewBinding.mainLayout.visibility = View.GONE
                viewBinding.frameLayout.visibility = View.VISIBLE
            } else {
                setMenuBar(DEFAULT_VALUE8, "", 17, 4)
                viewBinding.mainLayout.visibility = View.VISIBLE
                viewBinding.frameLayout.visibility = View.GONE
                if (getUser() != null) {
                    // Each call makes a fresh LiveData and request; the callback is given the
                    // LiveData, and observing with viewLifecycleOwner stops delivery once the view
                    // is destroyed.
                    val data = MutableLiveData<Resource<NotiCount>>()
                    viewModel.apiService.getUnreadNotificationCount(19L).enqueue(
                        NotiCountCallback(
                            data,
                            viewModel
                        )
                    )
                    data.observe(
                        viewLifecycleOwner,
                        ResultObserver2(this)
                    )
                }
            }
        }
    }
}
