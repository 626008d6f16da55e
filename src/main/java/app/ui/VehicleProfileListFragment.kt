/*
 * Lists the current user's vehicle profiles in a pull-to-refresh recycler view. onCreateView makes
 * the view model and layout. onViewCreated then reads the screen key, builds the adapter and
 * listeners, and posts fetchVehicleProfiles to the main thread 100 ms later. fetchVehicleProfiles
 * enqueues one request whose callback fills a MutableLiveData that ResultObserver2 handles. A
 * child back-stack listener is added with the view and removed in onDestroyView.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.VehicleProfileAdapter
import app.core.AppContainer
import app.callback.ListCallback
import app.ui.AppLogger
import app.mobileaccess2.BaseFragment
import app.viewmodel.ApplicationViewModel2
import app.viewmodel.VehicleProfileCallback2
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import app.databinding.RefreshListBaseBinding
import com.jalletia.woodsquare.model.VehicleProfile

class VehicleProfileListFragment: BaseFragment() {

    companion object {
        /**
         * A lateinit in the companion, so every instance shares one value, and reading it before
         * assignment throws UninitializedPropertyAccessException.
         */
        lateinit var sharedCallbacks: ListCallback
    }

    lateinit var viewBinding: RefreshListBaseBinding
    private lateinit var viewModel: ApplicationViewModel2
    var vehicleProfiles = arrayListOf<VehicleProfile>()

    lateinit var vehicleAdapter: VehicleProfileAdapter
    lateinit var key: String
    private var backStackListener: BackStackListener? = null

    /**
     * Builds a new ApplicationViewModel2 through the application factory on each call and stores
     * it in viewModel.
     */
    override fun getViewModel(): ViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )
        viewModel = factory.create(ApplicationViewModel2::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        (requireActivity().application as App).component

        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        )
        viewModel = factory.create(ApplicationViewModel2::class.java)

        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_list, container, false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title is restored when the fragment returns to the front.
        setMenuBar(0, getString(R.string.vehicle_profile), 1 ,7)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            // The as String cast throws when SCREEN_KEY is absent; with no arguments at all, key
            // stays uninitialized.
            key = it.getString("SCREEN_KEY") as String
        }

        vehicleAdapter = VehicleProfileAdapter(
            requireContext(),
            VehicleProfileItemListener(this)
        )
        viewBinding.recyclerView.addOnScrollListener(ListRefreshScrollListener(
            this)
        )
        viewBinding.swipeRefresh.setOnRefreshListener(CondoRefreshListener(this))
        val spacingPixels = resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(1, spacingPixels, false, viewBinding.recyclerView)

        // The first load runs on the main thread at least 100 ms after the view is set up.
        AppContainer.getInstance().mainThread.postDelayed(
            Runnable { fetchVehicleProfiles() },
            100L
        )

        // Stored so onDestroyView removes this same instance.
        backStackListener = BackStackListener(
            this
        )
        childFragmentManager.addOnBackStackChangedListener(
            backStackListener!!
        )
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Shows the progress bar only when no swipe refresh is already running. It sends nothing when
     * getUser() returns null. The request takes 19L and the first tenant's id, so tenants must be
     * non-empty.
     */
    fun fetchVehicleProfiles() {
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }
        getUser()?.let { user ->
            AppLogger.logger.debug { "process >> vehicle profile list" }
            val data = MutableLiveData<Resource<ReturnObject<VehicleProfile>>>()

            viewModel.apiService.getParkingLotApplicant(
                19L,
                user.tenants[0].id
            ).apply {
                enqueue(VehicleProfileCallback2(data, viewModel))
            }

            // Each call observes a new LiveData, tied to the fragment's own lifecycle rather than
            // its view's.
            data.observe(this, ResultObserver2(this))
        }
    }
}
