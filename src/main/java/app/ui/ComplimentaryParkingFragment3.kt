/*
 * Shows a refreshable list of complimentary parking tickets for one pager page, chosen by the TYPE
 * argument. onViewCreated reads the arguments, wires the adapter and the scroll, swipe-refresh and
 * back-stack listeners, then calls loadTickets. loadTickets sends one of two ticket requests for
 * the current user, and its callback posts into a fresh LiveData that a TicketListObserver watches
 * on the view lifecycle. viewModel is assigned in both getViewModel and onCreateView, and
 * loadTickets uses whichever instance was assigned last.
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
import app.adapter.ComplimentaryParkingAdapter
import app.databinding.RefreshListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.ComplimentaryParkingViewModel
import app.viewmodel.ComplimentaryTicketCallbackOne
import app.viewmodel.ComplimentaryTicketCallbackTwo
import app.widget.GridSpacingItemDecoration
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket

class ComplimentaryParkingFragment3: BaseFragment(){

    lateinit var adapter: ComplimentaryParkingAdapter
    lateinit var viewBinding: RefreshListBaseBinding
    lateinit var screenKey: String

    private lateinit var viewModel: ComplimentaryParkingViewModel

    /**
     * The listener currently registered on childFragmentManager, or null before the first view is
     * created.
     */
    private var backStackFlusher: ChildFragmentFlusher? = null

    @JvmField var tickets = ArrayList<ComplimentaryParkingTicket>()

    /**
     * Selects which request loadTickets sends: DEFAULT_FLAG (0) picks the issued-tickets call, and
     * every other value picks the unissued one.
     */
    @JvmField var type = DEFAULT_FLAG

    companion object {
        const val DEFAULT_FLAG = 0

        /** A page of the ticket pager: key of the screen and TYPE (0 issued, 1 history). */
        fun newInstance(key: String, type: Int): ComplimentaryParkingFragment3 {
            val fragment = ComplimentaryParkingFragment3()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }
    override fun getViewModel(): ViewModel {
        // AndroidViewModelFactory.create builds a new instance on every call instead of reusing
        // one from a ViewModelStore, so this replaces any earlier viewModel.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ComplimentaryParkingViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        val component = app.component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ComplimentaryParkingViewModel::class.java)
        // The cast requires R.layout.fragment_list to bind to RefreshListBaseBinding. Any other
        // generated binding type throws ClassCastException.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_list, container, false) as RefreshListBaseBinding
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, type stays DEFAULT_FLAG and screenKey stays uninitialized. A bundle
        // that lacks SCREEN_KEY makes the cast to String throw.
        arguments?.let {
            screenKey = it.getString("SCREEN_KEY") as String
            type = it.getInt("TYPE")
        }
        adapter = ComplimentaryParkingAdapter(requireContext(),
            ComplimentaryTicketClickListener(this)
        )

        viewBinding.recyclerView.addOnScrollListener(
            RefreshToggleScrollListener(this)
        )

        viewBinding.swipeRefresh.setOnRefreshListener(
            SwipeRefreshListener3(this)
        )

        val spanCount = 1
        // A single column, with R.dimen.margin_half as the spacing passed to the decoration.
        val spacing = resources.getDimensionPixelSize(R.dimen.margin_half)
        viewBinding.recyclerView.addItemDecoration(
            GridSpacingItemDecoration(spanCount, spacing, false)
        )

        loadTickets()

        // The old flusher is removed first because childFragmentManager lives as long as the
        // fragment. Without this, a recreated view would register a second listener on it.
        backStackFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        val flusher = ChildFragmentFlusher(this)
        backStackFlusher = flusher
        childFragmentManager.addOnBackStackChangedListener(
            flusher
        )
    }

    fun loadTickets() {

        // During a pull-to-refresh the swipe indicator is already showing, so the separate
        // progress bar appears only for other loads.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }

        // With no user, no request is sent and no observer is attached.
        getUser()?.let {
            when (type) {
                DEFAULT_FLAG -> {
                    val apiId = it.authentication.id

                    // A new LiveData is made for each call and observed with viewLifecycleOwner,
                    // so each load's observer is removed when the view is destroyed.
                    val liveData = MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>()

                    viewModel.apiService
                        .getIssuedComplimentaryTickets(19L, apiId)
                        .enqueue(
                            ComplimentaryTicketCallbackTwo(
                                liveData, viewModel
                            )
                        )

                    // Results of the issued request are observed with flag DEFAULT_FLAG, and those
                    // of the unissued request below with 1.
                    liveData.observe(viewLifecycleOwner, TicketListObserver(this, DEFAULT_FLAG))
                }
                else -> {
                    val apiId = it.authentication.id

                    val liveData = MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>()

                    viewModel.apiService
                        .getUnissuedComplimentaryTickets(19L, apiId)
                        .enqueue(
                            ComplimentaryTicketCallbackOne(
                                liveData, viewModel
                            )
                        )

                    liveData.observe(viewLifecycleOwner, TicketListObserver(this, 1))
                }
            }
        }

    }

}
