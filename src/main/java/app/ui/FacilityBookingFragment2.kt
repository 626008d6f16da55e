/*
 * One tab page listing the signed-in user's facility bookings from six months back. onCreateView
 * binds the activity-scoped view model and inflates the list layout. onViewCreated reads the
 * page's arguments, wires the adapter, scroll, refresh and spacing, then schedules loadBookings on
 * the main thread. Each load makes a fresh LiveData, which the API callback fills and
 * ResultObserver2 observes.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.FacilityBookingAdapter
import app.callback.ListCallback
import app.core.AppContainer
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.FacilityBookingDetailsCallback
import app.viewmodel.FacilityBookingViewModel
import app.viewmodel.Resource
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FacilityBookingDetails
import java.util.Calendar

/**
 * One page of the facility-booking tabs (BookingTabsFragment): the user's bookings, upcoming
 * (TYPE 0) or past (TYPE 1) - ResultObserver2 sorts them into the page. A tap opens the booking's
 * detail screen (BookingClickListener).
 */
class FacilityBookingFragment2 : BaseFragment() {
    companion object {
        /** Shared by the booking pages; the tabs' pager sets it for each page it creates. */
        @JvmField
        var itemClickDispatcher: ListCallback? = null
    }

    /**
     * Set by getViewModel during onCreateView; any read before that throws.
     */
    lateinit var viewModel: FacilityBookingViewModel
    /**
     * Set in onViewCreated from SCREEN_KEY; without arguments it stays unset and getScreenKey
     * throws.
     */
    lateinit var key: String
    var listType = 0
    var bookings: ArrayList<FacilityBookingDetails> = ArrayList()
    lateinit var adapter: FacilityBookingAdapter
    lateinit var viewBinding: RefreshListBaseBinding
    /**
     * Kept so that onDestroyView removes the same instance it registered.
     */
    private var backStackListener: PendingFragmentAction? = null

    fun getScreenKey(): String = key

    /**
     * Scoped to the activity, so every page and fragment in it shares one view model; it throws
     * when the fragment is detached.
     */
    override fun getViewModel(): ViewModel =
        (activity?.let { ViewModelProvider(it).get(FacilityBookingViewModel::class.java) }
            ?: throw Exception("Invalid Activity")).also { viewModel = it }

    /** Bookings from local midnight six months back; the swipe spinner replaces the progress bar. */
    fun loadBookings() {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }
        if (getUser() != null) {
            // Local midnight today, then six months earlier; Calendar clamps the day, so a 31st
            // moves to the last day of the shorter month.
            val from = Calendar.getInstance().run {
                this[Calendar.HOUR_OF_DAY] = 0
                this[Calendar.MINUTE] = 0
                this[Calendar.SECOND] = 0
                this[Calendar.MILLISECOND] = 0
                add(Calendar.MONTH, -6)
                timeInMillis
            }
            val result = MutableLiveData<Resource<ReturnObject<FacilityBookingDetails>>>()
            // listType is not sent, so both pages make the same request.
            viewModel.apiService.getFacilityBookingDetails(19L, from).enqueue(FacilityBookingDetailsCallback(result, viewModel))
            result.observe(this, ResultObserver2(this))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity().application as App).component
        // Binds viewModel before the delayed first load can run.
        getViewModel()
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.run {
            key = getString("SCREEN_KEY") as String
            listType = getInt("TYPE")
        }
        adapter = FacilityBookingAdapter(requireContext(), BookingClickListener(this))
        viewBinding.recyclerView.addOnScrollListener(ScrollStateListener2(this))
        viewBinding.swipeRefresh.setOnRefreshListener(RefreshListener3(this))
        SpacingUtils.addSpacingDecoration(
            1, resources.getDimensionPixelSize(R.dimen.margin_half), false, viewBinding.recyclerView
        )
        // The first load runs 100 ms later on the main thread, after onViewCreated has returned.
        AppContainer.getInstance().mainThread.postDelayed(Runnable { loadBookings() }, 100)
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view never holds a second
        // listener.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }
}
