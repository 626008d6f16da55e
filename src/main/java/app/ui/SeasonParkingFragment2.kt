/*
 * Loads and lists vehicle profile data for one pager tab, current or history, chosen by the TYPE
 * argument. getInstance stores the pager callback and sets SCREEN_KEY and TYPE; onViewCreated
 * reads TYPE into screenType, wires scroll, swipe and spacing, then calls loadVehicles.
 * loadVehicles sends submitParkingLoginRequest for the user's first tenant with an isCurrent flag
 * and hands the result to ResultObserver2 through LiveData.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.SeasonParkingAdapter
import app.callback.ListCallback
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.widget.GridSpacingItemDecoration
import app.viewmodel.ApplicationViewModel2
import app.viewmodel.VehicleProfileCallback
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.VehicleProfileInfo

class SeasonParkingFragment2: BaseFragment() {

    companion object {
        /**
         * Held in the companion, so all instances share it and each getInstance call overwrites
         * it; the last page created holds it.
         */
        var sharedPrefs: ListCallback? = null

        /** A page of the applications pager: screen key, TYPE (0 current, 1 history) and the pager's callback. */
        fun getInstance(key: String, type: Int, callback: ListCallback): SeasonParkingFragment2 {
            sharedPrefs = callback
            val fragment = SeasonParkingFragment2()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }
    lateinit var binding: RefreshListBaseBinding
    lateinit var seasonViewModel: ApplicationViewModel2
    lateinit var vehicleAdapter: SeasonParkingAdapter
    /**
     * 0 unless TYPE says otherwise; loadVehicles maps 0 to isCurrent 1 and any other value to
     * isCurrent 0.
     */
    var screenType = 0
    var vehicles = ArrayList<VehicleProfileInfo>()
    /**
     * Built once with the fragment, so the remove in onDestroyView matches the add in
     * onViewCreated.
     */
    private val backStackListener = FragmentBackStackListener(this)

    /**
     * Each call creates a new ApplicationViewModel2 from the application factory. onCreateView
     * assigns the field again, so the latest instance wins.
     */
    override fun getViewModel(): ViewModel {
        seasonViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ApplicationViewModel2::class.java)
        return seasonViewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).component
        seasonViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        ).create(ApplicationViewModel2::class.java)
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // getInstance always sets SCREEN_KEY; if it were absent, the null would fail the cast
            // to String and throw.
            it.getString("SCREEN_KEY") as String
            screenType = it.getInt("TYPE")
        }

        vehicleAdapter = SeasonParkingAdapter(requireContext(), ImageLoaderAdapter(this))

        binding.recyclerView.addOnScrollListener(ScrollRefreshListener2(this))
        binding.swipeRefresh.setOnRefreshListener(SwipeRefreshHandler(this))

        // Sets an equal spacing for all items.
        val margin: Int = resources.getDimensionPixelSize(R.dimen.margin_half)
        binding.recyclerView.addItemDecoration(GridSpacingItemDecoration(1, margin, false))


        loadVehicles()
        // Added here and removed in onDestroyView, so a view recreated on the same fragment does
        // not register twice.
        childFragmentManager.addOnBackStackChangedListener(backStackListener)

    }

    override fun onDestroyView() {
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        super.onDestroyView()
    }


    fun loadVehicles() {
        // Skipped during a swipe refresh, whose own spinner is already showing.
        if (!binding.swipeRefresh.isRefreshing) showProgressBar()

        val user = getUser()
        // With no user, no request is sent.
        user?.let { account ->
            val params = JsonObject()
            if (screenType == 0) {
                // E.g. TYPE 1 gives screenType 1, so the body is {"isCurrent":0}.
                params.addProperty("isCurrent", 1)
            } else {
                params.addProperty("isCurrent", 0)
            }

            // Only the first tenant is used; an empty tenants list throws
            // IndexOutOfBoundsException.
            val tenantId = account.tenants[0].id
            // A new LiveData per load; VehicleProfileCallback fills it once the response arrives.
            val result = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<VehicleProfileInfo>>>()
            seasonViewModel.apiService.submitParkingLoginRequest(19L,tenantId, params).enqueue(
                VehicleProfileCallback(result, seasonViewModel))

            // Observing after enqueue still delivers the result, since LiveData passes its latest
            // value to a newly active observer; each load adds one observer tied to the fragment's
            // lifecycle.
            result.observe(this, ResultObserver2(this))
        }
    }

}
