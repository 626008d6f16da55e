/*
 * Lists the RSVPs of visitors tied to the installation id stored under
 * SessionStore.VISITOR_INSTALLATION_ID. onViewCreated reads SCREEN_KEY, wires the adapter and the
 * scroll and refresh listeners, calls loadVisitors and adds a back-stack listener, which
 * onDestroyView removes. loadVisitors sends the id as JSON through InvitationViewModel.submitRsvp,
 * and ResultObserver2 handles the LiveData that comes back. onResume refreshes the menu bar, and
 * swapOnParentFragments shows a child fragment in place of the list.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.session.SessionPreferences
import app.session.SessionStore
import app.adapter.RsvpAdapter
import app.databinding.AbstractRefreshBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.InvitationViewModel
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.RSVPPublicDTO

class InviteVisitorsFragment : BaseFragment() {

    lateinit var screenKey: String
    private lateinit var viewModel: InvitationViewModel
    lateinit var viewBinding: AbstractRefreshBinding
    lateinit var visitorAdapter: RsvpAdapter
    var visitors: List<RSVPPublicDTO>? = null

    private val handler = Handler()

    private var backStackListener: BackStackListener2? = null

    /**
     * Computed once, at construction. If SessionPreferences.prefs is still null, it is opened from
     * App.instance, which must already be set or the !! throws. An absent key yields the
     * empty-string default.
     */
    private val qrValidationPeriod: String = run { // minutes
        if (SessionPreferences.prefs == null) {
            SessionPreferences.prefs = App.instance!!.getSharedPreferences(
                "MBFC_NEW",
                Context.MODE_PRIVATE
            )
        }
        val prefs = SessionPreferences.prefs!!
        prefs.getString("SessionStore.QR_VALID_MINS", "").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        requireActivity().run {
            (application as App).component
            viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(InvitationViewModel::class.java)
        }

        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_invite,
            container,
            false
        )
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            screenKey = it.getString("SCREEN_KEY") as String
        }
        val itemClickListener = RsvpResultListener(this)
        visitorAdapter = RsvpAdapter(requireContext(), itemClickListener)
        viewBinding.listView.addOnScrollListener(ListScrollListener2(this))
        viewBinding.refreshLayout.setOnRefreshListener(RefreshListener2(this))
        loadVisitors()
        backStackListener = BackStackListener2(this).also {
            childFragmentManager.addOnBackStackChangedListener(it)
        }
    }

    /**
     * Only a true flag excludes an RSVP: with isCancelled null and isRejected false, the RSVP
     * counts as pending.
     */
    fun isPending(rsvp: RSVPPublicDTO): Boolean {
        return rsvp.isCancelled != true && rsvp.isRejected != true
    }

    fun loadVisitors() {
        val installationId = SessionStore.read("SessionStore.VISITOR_INSTALLATION_ID")

        // With no id, the empty text is shown, both spinners are cleared and no request is made.
        if (installationId.isNullOrEmpty()) {
            viewBinding.emptyTextView.visibility = View.VISIBLE
            viewBinding.refreshLayout.isRefreshing = false
            hideProgressBar()
            return
        }
        showProgressBar()
        val params = JsonObject()
        params.addProperty("installationId", installationId)
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed. Each
        // call adds an observer to the LiveData it gets back.
        viewModel.submitRsvp(params).observe(viewLifecycleOwner, ResultObserver2(this))
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        updateMenuBar()
    }

    /**
     * The last setMenuBar argument is 7 only when getUser returns null and the tenant id is null
     * or blank. A non-null user or a non-blank tenant id gives 0.
     */
    fun updateMenuBar() {
        if (getUser() == null) {
            val isTenant = SessionStore.read("SessionStore.TENANT_INSTALLATION_ID")
            if (isTenant == null || isTenant.isBlank()) {
                setMenuBar(0, getString(R.string.invites), 1, 7)
                return
            }
        }
        setMenuBar(0, getString(R.string.invites), 1, 0)
    }


    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InvitationViewModel::class.java)
        return viewModel
    }

    override fun onClick(view: View?) {
        super.onClick(view)
    }

    override fun swapOnParentFragments(fragment: Fragment, key: String, animation: Int) {
        val fTransaction = childFragmentManager.beginTransaction()
        animationFragmentTransaction(fTransaction, animation)
        fTransaction.replace(R.id.container_fragment, fragment, key)
        // Adding the transaction to the child back stack lets a back press undo the replace.
        fTransaction.addToBackStack(fragment.tag)
        fTransaction.commit()
        // commit only schedules the transaction, so these visibility changes happen before the
        // child fragment is attached. view must be non-null here, which holds between onCreateView
        // and onDestroyView.
        val listLayout = view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        listLayout.visibility = View.GONE
        val containerLayout = view!!.findViewById<FrameLayout>(R.id.container_fragment)
        containerLayout.visibility = View.VISIBLE
    }

    companion object {
        const val DEFAULT_MODE = 0

        /** SCREEN_KEY as onViewCreated reads it (RsvpTask opens this screen the same way). */
        fun newInstance(screenKey: String): Fragment = InviteVisitorsFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", screenKey) }
        }
    }
}
