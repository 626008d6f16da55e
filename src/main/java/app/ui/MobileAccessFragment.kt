/*
 * Shows the mobile-access home screen: the account header, whether the mobile key is activated,
 * and entry points to visitor invitations, card info and key activation. Each request goes to
 * MobileAccessViewModel or InviateVisitorsViewModel, and its LiveData is observed by a
 * MobileAccessObserver that takes a numeric code telling its cases apart. State is shared through
 * SessionStore and SessionPreferences, mainly the visitor installation id, visitor id, email and
 * card type. Child screens go into a container inside this fragment. When the child back stack
 * empties, onKeyCountChanged shows the main layout again, re-registers the key-update receiver and
 * runs the refresh chain.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.adapter.MobileAccessGroupAdapter
import app.core.AppContainer
import app.databinding.HomeFragmentBinding2
import app.mobileaccess.MobileAccessActivationFragment
import app.mobileaccess.MobileAccessTutorialDialog
import app.mobileaccess2.BaseFragment
import app.session.SessionPreferences
import app.session.SessionStore
import app.util.DialogFactory
import app.viewmodel.InviateVisitorsViewModel
import app.viewmodel.MobileAccessViewModel
import app.viewmodel.HidCardInfoCallback
import app.viewmodel.Resource
import androidx.lifecycle.MutableLiveData
import com.jalletia.woodsquare.model.HIDCardInfoBody
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.MobileAccessGroup
import com.jalletia.woodsquare.utils.Constants
import com.hid.origo.api.OrigoMobileKeysException
import java.io.File
import java.lang.ref.WeakReference
import java.util.Date

/**
 * As an ActionResultListener, this fragment gets the outcome of key activation through
 * onMobileAccessActionResult.
 */
class MobileAccessFragment : BaseFragment(), MobileAccessActivationFragment.ActionResultListener {
    /**
     * Set from the "SCREEN_KEY" argument in onViewCreated; it is used as the tag for child screens
     * and is passed to their newInstance calls.
     */
    lateinit var screenKey: String
    lateinit var mobileAccessViewModel: MobileAccessViewModel
    lateinit var inviteVisitorsViewModel: InviateVisitorsViewModel
    lateinit var fragmentBinding: HomeFragmentBinding2
    lateinit var groupAdapter: MobileAccessGroupAdapter

    private val mobileAccessHandler: Handler = MobileAccessHandler(this)
    private val backStackListener = BackStackListener2(this)
    /**
     * Fragment-wide flags and selections shared between the refresh methods and the observers
     * created with this fragment.
     */
    var mobileAccessGroups: ArrayList<MobileAccessGroup> = arrayListOf()
    var pendingEmailRegistration = false
    @JvmField var displayText = ""
    /**
     * Only when this is non-null does refreshSelectedGroup send a request, using its id.
     */
    var selectedGroup: MobileAccessGroup? = null

    /**
     * Registered in onResume and onKeyCountChanged and unregistered in onPause, so it only runs
     * while the fragment is resumed or back on its main layout.
     */
    val accessUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The filter is registered with this same literal action string, so the sender must
            // broadcast exactly this text for the completed branch to run.
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                UiEventBus.logger.debug{ ">>>HID - onreceived - mobileAccessFragment - onReceive call for ACTION_MOBILE_KEY}" }
                UiEventBus.logger.debug{ "onReceive call for ACTION_MOBILE_KEY_UPDATE_COMPLETED ${Date().time}" }
                // The follow-up refresh runs one second later as MobileAccessRunnable with code 6.
                // It is posted on the shared app state, not on this fragment's handler.
                AppContainer.instance.appState.postDelayed(MobileAccessRunnable(this@MobileAccessFragment, 6), 1000L)
            } else{
                UiEventBus.logger.debug{ "onReceive call for ACTION_MOBILE_KEY - not completed ${Date().time}" }
            }
            // Runs for any action, so a pull-to-refresh spinner always stops once any broadcast
            // arrives here.
            fragmentBinding.swipeRefreshLayout.isRefreshing = false
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        @JvmStatic
        fun newInstance(key: String): Fragment {
            val mobileAccessFragment = MobileAccessFragment()
            val arguments = Bundle()
            arguments.putString("SCREEN_KEY", key)
            mobileAccessFragment.arguments = arguments
            return mobileAccessFragment
        }
    }

    /**
     * Stays 0 unless onKeyCountChanged sets it to 1 because the SEOS id is "0".
     * onMobileAccessActionResult reads it to choose between the TENANT and VISITOR card types.
     */
    @JvmField var cardType = 0
    /**
     * Saved as a string to "SessionStore.MOBILE_ACCESS_VERSION" after an activation succeeds.
     */
    @JvmField var mobileAccessVersion = 0

    /**
     * Fills the header and the activation status from stored keys and saved profile data. Any
     * exception is logged and swallowed, so a failure part-way leaves the views that were already
     * set.
     */
    fun refreshAccountViews() {
        try {
            val mobileKeys = loadMobileKeysIgnoringException()
            // With no stored key, the status reads "Not activated" in the accent colour and the
            // activate button shows. Otherwise the device is checked for eligibility and the
            // status turns green.
            if (mobileKeys.isEmpty()) {
                fragmentBinding.tvCardStatus.text = "Not activated"
                fragmentBinding.tvCardStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                fragmentBinding.tvActivateMobileAccessCard.visibility = View.VISIBLE
            } else {
                checkForDeviceEligibility()
                fragmentBinding.tvCardStatus.text = "Activated"
                fragmentBinding.tvCardStatus.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_category_green))
                fragmentBinding.tvActivateMobileAccessCard.visibility = View.GONE
            }

            // With a user, this branch shows the photo, the company name from the first tenant
            // user and the full name. Without a user, it hides the photo and the activate button,
            // which overrides the VISIBLE set above when no key exists.
            val userInfo = getUser()
            if (userInfo != null) {
                val sharedValue =
                    SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
                if (!sharedValue.isNullOrEmpty()) {
                    val imgFile = File(sharedValue)
                    // The saved photo path is loaded as a local file, and the placeholder shows
                    // until it loads.
                    Glide.with(this)
                        .asDrawable()
                        .load(imgFile)
                        .placeholder(R.drawable.ic_profile)
                        .into(fragmentBinding.imgProfile)
                }
                val userProfileData =
                    SessionStore.getString("SessionStore.USER_PROFILE")
                if (!userProfileData.isNullOrEmpty()) {
                    val userInfoLR =
                        Gson().fromJson(userProfileData, AccountInfo::class.java)
                    // An empty tenantUsers list clears the company name, as a missing directory
                    // name does.
                    if (userInfoLR.getTenantUsers().isNotEmpty() && !userInfoLR.getTenantUsers()[0].tenant.directoryName.isNullOrEmpty()) {
                        fragmentBinding.tvCompanyName.text =
                            userInfoLR.getTenantUsers()[0].tenant.directoryName
                        fragmentBinding.tvCompanyName.setVisibility(View.VISIBLE)
                    } else {
                        fragmentBinding.tvCompanyName.text = ""
                    }
                }
                fragmentBinding.imgProfile.setVisibility(View.VISIBLE)
                fragmentBinding.tvName.text = userInfo.authentication.fullName
                // The logo comes only from the first tenant, and only when its URL is non-empty.
                if (userInfo.tenants != null && userInfo.tenants.size > 0) {
                    if (!userInfo.tenants.get(0).tenantLogoUrl.isNullOrEmpty()) {
                        loadingImage(
                            fragmentBinding.imgCompanyLogo,
                            userInfo.tenants.get(0).tenantLogoUrl
                        )
                    }
                }
            } else {
                val sharedValue =
                    SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
                if (!sharedValue.isNullOrEmpty()) {
                    val imgFile = File(sharedValue)
                    Glide.with(this)
                        .asDrawable()
                        .load(imgFile)
                        .placeholder(R.drawable.ic_profile)
                        .into(fragmentBinding.imgProfile)
                }
                fragmentBinding.imgProfile.visibility = View.GONE
                fragmentBinding.tvActivateMobileAccessCard.visibility = View.GONE
            }

            // Runs whether or not a user exists. A non-empty saved username replaces the full name
            // set above, so with both present the username wins.
            val userProfileData2 =
                SessionStore.getString("SessionStore.USER_PROFILE")
            if (!userProfileData2.isNullOrEmpty()) {
                val userInfoLR =
                    Gson().fromJson(userProfileData2, AccountInfo::class.java)
                if (!userInfoLR.getPersonDetails().username.isNullOrEmpty()) {
                    fragmentBinding.tvName.text =
                        userInfoLR.getPersonDetails().username
                }
            }

        } catch (e: Exception) {
            UiEventBus.logger.debug{ "refreshAccountViews exception: ${e.message}" }
        }
    }

    /**
     * Fetches the chosen group with the stored installation id and observes with code 6. It uses
     * the fragment itself as lifecycle owner, not viewLifecycleOwner.
     */
    fun refreshSelectedGroup() {
        if (selectedGroup != null) {
            showProgressBar()
            val payload = JsonObject()
            payload.addProperty(
                "installationId",
                SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
            )
            mobileAccessViewModel.fetchMobileAccessGroup(
                selectedGroup!!.id,
                payload
            ).observe(this, MobileAccessObserver(this, 6))
        }
    }

    /**
     * Despite its name, this asks the invite view model for HID card info, observed with code 0.
     * It only runs once a visitor id is stored.
     */
    fun loadVisitorInvitations() {
        val visitorId = SessionStore.getString("SessionStore.VISITOR_ID")
        if (!visitorId.isNullOrEmpty()) {
            showProgressBar()
            val params = JsonObject()
            // The installation id is asserted non-null, so a visitor id must never be stored
            // without it.
            val installationId = SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")!!
            params.addProperty("installationId", installationId)
            val hidCardInfoResponse = inviteVisitorsViewModel.fetchHidCardInfo(19L, params)
            hidCardInfoResponse.observe(viewLifecycleOwner,
                MobileAccessObserver(
                    this,
                    0
                )
            )
        }
    }

    /**
     * Fetches the access groups, observed with code 2, only when at least one mobile key exists
     * and either a user is signed in or an installation id is stored.
     */
    fun refreshMobileAccessGroups() {
        val userInfo = getUser()
        UiEventBus.logger.debug{ "check mobile key to call Mobile Access Group " }
        val keyCount = loadMobileKeysIgnoringException()
        val keys = keyCount
        if (!keys.isEmpty()) {
            if (userInfo != null || !SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
                    .isNullOrEmpty()
            ) {
                showProgressBar()
                UiEventBus.logger.debug{ "called Mobile Access Group " }
                val installationId =
                    SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")!!

                mobileAccessViewModel.fetchMobileAccessGroups(installationId)
                    .observe(viewLifecycleOwner, MobileAccessObserver(this, 2))
            }
        }
    }

    /**
     * Registers this device for the signed-in user's email, observed with code 1. Nothing is sent
     * without both a user and a stored email.
     */
    fun registerDeviceInstallation() {
        val email = SessionPreferences.getString("SessionStore.EMAIL")
        if (getUser() != null && !email.isNullOrEmpty()) {
            showProgressBar()
            val payload = JsonObject()
            payload.addProperty("emailAddress", email)
            payload.addProperty("devicePlatform", "ANDROID")
            payload.addProperty(
                "deviceToken", SessionPreferences.getString(
                    "SessionStore.DEVICE_TOKEN"
                )
            )
            payload.addProperty("model", Build.MODEL)
            payload.addProperty("osVersion", Build.VERSION.SDK_INT)
            payload.addProperty("applicationVersion", Build.VERSION.RELEASE)
            payload.addProperty("manufacturer", Build.MANUFACTURER)
            // The installation id is included only when one is already stored, so a first
            // registration goes without it.
            if (!SessionStore.getString(
                    "SessionStore.VISITOR_INSTALLATION_ID"
                ).isNullOrEmpty()
            ) {
                payload.addProperty(
                    "installationId",
                    SessionStore.getString(
                        "SessionStore.VISITOR_INSTALLATION_ID"
                    )
                )
            }
            val installDeviceResponse = mobileAccessViewModel.getVisitorInfo(19L, payload)
            installDeviceResponse.observe(viewLifecycleOwner,
                MobileAccessObserver(
                    this,
                    1
                )
            )
        }
    }

    /**
     * With no installation id, the device registration starts first, with pendingEmailRegistration
     * set to true. Otherwise the access groups are refreshed straight away.
     */
    fun refreshVisitorStatus() {
        UiEventBus.logger.debug{ ">>>HID - refresh Access Group" }
        val visitorInstallationId = SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
        if (visitorInstallationId.isNullOrEmpty()) {
            pendingEmailRegistration = true
            registerDeviceInstallation()
        } else {
            refreshMobileAccessGroups()
        }
        // Invitations are fetched only while the fragment is at least STARTED. The installation id
        // is read again here instead of reusing the value above.
        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            val installationId = SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
            if (!installationId.isNullOrEmpty()) {
                val payload = JsonObject()
                payload.addProperty("installationId", installationId)
                inviteVisitorsViewModel.fetchVisitorInvitations(payload)
                    .observe(viewLifecycleOwner, VisitorInvitationObserver(this))
            } else {
                fragmentBinding.tvUpcomingEvent.text = getString(R.string.upcoming_events)
            }
        }
    }

    // Shows the main content and refreshes the access state once no child fragment is stacked.
    fun onKeyCountChanged(backStackCount: Int) {
        // Does nothing once the view is gone, because fragmentBinding would then point at a
        // destroyed layout.
        if (view != null) {
            if (backStackCount > 0) {
                fragmentBinding.submainLayout.visibility = View.GONE
                fragmentBinding.containerFragment.visibility = View.VISIBLE
            } else {
                fragmentBinding.submainLayout.visibility = View.VISIBLE
                fragmentBinding.containerFragment.visibility = View.GONE
                // Unregistering first keeps the receiver registered only once, since onResume also
                // registers it.
                LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(accessUpdateReceiver)
                LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                    accessUpdateReceiver,
                    IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
                )
                setMenuBar(0, "", 17, 5)
                refreshVisitorStatus()
                // Example: with both an installation id and a visitor id stored and SEOS id "0",
                // cardType becomes 1, the card info is loaded and the method returns. With a
                // different SEOS id, the endpoint is updated instead. If either id is missing,
                // startMobileAccessManager runs.
                if (!SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID").isNullOrEmpty()) {
                    if (!SessionStore.getString("SessionStore.VISITOR_ID").isNullOrEmpty()) {
                        if (getSeosIdIgnoringException().equals("0")) {
                            cardType = 1
                            loadVisitorInvitations()
                            return
                        }
                        UiEventBus.logger.debug{ ">>>HID - updateEndpoint1" }
                        MobileAccessManager.getInstance().updateEndpoint(null)
                        return
                    }
                }
                startMobileAccessManager()
            }
        }
    }

    /**
     * AndroidViewModelFactory.create builds new instances on every call, so this replaces both
     * view-model fields with fresh objects that do not hold the earlier LiveData.
     */
    override fun getViewModel(): ViewModel {
        mobileAccessViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(MobileAccessViewModel::class.java)
        inviteVisitorsViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(InviateVisitorsViewModel::class.java)
        return mobileAccessViewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onClick(v: View?) {
        // Clicks are told apart by identity against the bound views. Anything not matched goes to
        // the base class.
        if (v === fragmentBinding.tvStartMobileAccessScanning) {
            MobileAccessManager.getInstance().startScanning(requireContext())
        } else if (v === fragmentBinding.tvUpcomingEvent) {
            val mobileKeys = loadMobileKeysIgnoringException()
            // Three cases: a signed-in user without a key gets an activation alert. A guest
            // holding a TENANT key is asked to log in through MobileAccessRunnable code 0.
            // Everyone else either registers the device first or opens the invite screen.
            if (getUser() != null && mobileKeys.isEmpty()) {
                val mainMessage = getString(R.string.alert_title)
                val description = getString(R.string.msg_activate_mobile_access)
                showErrorMessage(0, mainMessage, description)
            }else if (getUser() == null && !mobileKeys.isEmpty() &&
                SessionPreferences.getString("SessionStore.MOBILE_ACCESS_CARD_TYPE").contains("TENANT")){
                DialogFactory.createDialog(
                    getString(R.string.title_authentication_msg),
                    getString(R.string.msg_authentication_required_mobile_access),
                    getString(R.string.login),
                    getString(R.string.cancel),
                    MobileAccessRunnable(this, 0), null, false
                ).show(parentFragmentManager, "")
            }
            else {
                val visitorInstallationId = SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
                if (visitorInstallationId.isNullOrEmpty()) {
                    // Set to false here and to true from refreshVisitorStatus, so it records which
                    // path started the registration.
                    pendingEmailRegistration = false
                    registerDeviceInstallation()
                } else {
                    swapOnParentFragments(InviteVisitorsFragment.newInstance(screenKey), screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
                }
            }
        } else if (v === fragmentBinding.btnCardView) {
            goToMobileAccess()
        } else if (v === fragmentBinding.tvActivateMobileAccessCard) {
            val user = getUser()
            if (user != null) {
                showProgressBar()
                // Uses the first condo of the user, so the user must have at least one condo.
                val condoId = user.condos[0].id
                // The request is enqueued by hand into a new LiveData. HidCardInfoCallback fills
                // it, and observer code 3 handles the result.
                val hidInvitations = MutableLiveData<Resource<HIDCardInfoBody>>()
                mobileAccessViewModel.apiService.getHidInvitations(condoId).enqueue(HidCardInfoCallback(hidInvitations, mobileAccessViewModel))
                hidInvitations.observe(this, MobileAccessObserver(this, 3))
            }
        } else if (v === fragmentBinding.imgInfoMobileAccessCard) {
            hideProgressBar()
            swapOnParentFragments(
                MobilePassInfoFragment.newInstance(screenKey),
                screenKey,
                Constants.ANIMATE.ANIMATE_BOTTOM_TO_TOP.type
            )
        } else {
            super.onClick(v)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null != savedInstanceState) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).component
        // The view models are created before the binding, because the listeners and refresh calls
        // set up in onViewCreated use them.
        mobileAccessViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(MobileAccessViewModel::class.java)
        inviteVisitorsViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(InviateVisitorsViewModel::class.java)
        fragmentBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_mobile_access, container, false)

        return fragmentBinding.root
    }

    override fun onPause() {
        super.onPause()
        val context: Context = requireContext()
        // Stops key-update broadcasts and drops every queued callback on the shared app state
        // handler. The delayed runnable posted after a successful activation is cleared too if the
        // fragment pauses first.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(accessUpdateReceiver)
        AppContainer.instance.appState.handler.removeCallbacksAndMessages(null)
    }

    override fun onResume() {
        super.onResume()
        // setMenuBar is given the same arguments as in onKeyCountChanged, so returning to the
        // screen and popping back to the main layout show the same toolbar.
        setMenuBar(0, "", 17, 5)
        val context: Context = requireContext()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(accessUpdateReceiver)
        LocalBroadcastManager.getInstance(context).registerReceiver(
            accessUpdateReceiver,
            IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (null != arguments) {
            // When arguments are absent, screenKey stays uninitialised and the first refresh chain
            // is skipped.
            screenKey = arguments!!.getString("SCREEN_KEY")!!
            // Runs the main-layout refresh chain on the first view creation, when the child back
            // stack count is normally 0.
            onKeyCountChanged(childFragmentManager.backStackEntryCount)
        }
        UiEventBus.logger.debug{ ">>>HID - mobile Access fragment - onViewCreated()" }
        fragmentBinding.btnCardView.setOnClickListener(this)
        fragmentBinding.tvUpcomingEvent.setOnClickListener(this)
        fragmentBinding.tvStartMobileAccessScanning.setOnClickListener(this)
        fragmentBinding.imgInfoMobileAccessCard.setOnClickListener(this)
        fragmentBinding.tvActivateMobileAccessCard.setOnClickListener(this)
        // Pull-to-refresh, access-group clicks and scroll-based toggling each go to a small helper
        // holding this fragment.
        fragmentBinding.swipeRefreshLayout.setOnRefreshListener(MobileAccessRefreshListener(this))
        groupAdapter = MobileAccessGroupAdapter(requireContext(), AccessGroupClickListener(this))
        fragmentBinding.recyclerView.addOnScrollListener(ScrollRefreshToggler(this))
        refreshAccountViews()
        // The saved photo is loaded again even though refreshAccountViews has already done this.
        val s = SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
        if (!s.isNullOrEmpty()){
            val imgFile = File(s)
            Glide.with(this)
                .asDrawable()
                .load(imgFile)
                .placeholder(R.drawable.ic_profile)
                .into(fragmentBinding.imgProfile)
        }
        // Removing before adding keeps one listener registration when the view is recreated,
        // because childFragmentManager outlives the view.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    @Throws(OrigoMobileKeysException::class)
    override fun onMobileAccessActionResult(success: Boolean, message: String?) {
        UiEventBus.logger.debug{ ".onMobileAccessActionResult() success=$success message=$message" }
        hideProgressBar()
        if (success) {
            MobileAccessManager.getInstance().startScanning(requireContext())
            SessionPreferences.putString(
                "SessionStore.MOBILE_ACCESS_VERSION",
                mobileAccessVersion.toString()
            )
            // cardType 0 saves TENANT and shows the tutorial with type 2. Any other value saves
            // VISITOR, shows type 3 and also updates the endpoint.
            if (cardType == 0) {
                SessionPreferences.putString(
                    "SessionStore.MOBILE_ACCESS_CARD_TYPE", "TENANT")
                val dialog = MobileAccessTutorialDialog()
                val bundle = Bundle()
                bundle.putInt(
                    "MobileAccessTutorialDialog.ARG_TYPE",
                    2
                )
                dialog.arguments = bundle
                dialog.show(
                    parentFragmentManager,
                    MobileAccessTutorialDialog::class.java.canonicalName
                )
            } else {
                SessionPreferences.putString(
                    "SessionStore.MOBILE_ACCESS_CARD_TYPE", "VISITOR")
                val dialog = MobileAccessTutorialDialog()
                val bundle = Bundle()
                bundle.putInt(
                    "MobileAccessTutorialDialog.ARG_TYPE",
                    3
                )
                dialog.arguments = bundle
                dialog.show(
                    parentFragmentManager,
                    MobileAccessTutorialDialog::class.java.canonicalName
                )
                UiEventBus.logger.debug{ ">>>HID - updateEndpoint2" }
                MobileAccessManager.getInstance().updateEndpoint(null)
            }
            // After the card type is saved, the visitor status refreshes right away. Runnable code
            // 2 then follows 500 ms later, unless onPause clears it first.
            refreshVisitorStatus()

            AppContainer.instance.appState.handler.postDelayed(MobileAccessRunnable(this, 2), 500L)

        }
    }

    /**
     * Holds the fragment only weakly, so queued messages do not keep a destroyed fragment in
     * memory.
     */
    class MobileAccessHandler(mobileAccessFragment: MobileAccessFragment) :
        Handler() {
        val fragmentRef: WeakReference<MobileAccessFragment>

        init {
            fragmentRef = WeakReference(mobileAccessFragment)
        }

        override fun handleMessage(msg: Message) {
            val mobileAccessFragment: MobileAccessFragment? = fragmentRef.get()
            // A message counts only when the fragment is still alive, attached to an activity and
            // added.
            if (mobileAccessFragment != null && mobileAccessFragment.activity != null && mobileAccessFragment.isAdded) {

            }
        }
    }

    /**
     * Puts the child screen into the embedded container instead of the parent's. Because the
     * transaction is added to the back stack, Back pops it and the back-stack count drops to 0
     * again.
     */
    override fun swapOnParentFragments(fragment: Fragment, key: String, animationType: Int) {
        val fm: FragmentManager = this.childFragmentManager
        val ft: FragmentTransaction = fm.beginTransaction()
        animationFragmentTransaction(ft, animationType)
        ft.replace(R.id.container_fragment, fragment, key)
        ft.addToBackStack(null)
        ft.commit()
        // The visibility swap happens straight away, before the committed transaction runs, so the
        // main layout hides without waiting for the back-stack change.
        fragmentBinding.submainLayout.visibility = View.GONE
        fragmentBinding.containerFragment.visibility = View.VISIBLE
    }
}
