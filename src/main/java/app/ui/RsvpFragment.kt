/*
 * Shows an event invitation's details and lets a visitor accept or decline it. newInstance packs
 * the screen key, RSVP data, deep-link flag and origin page into arguments. onViewCreated reads
 * them, fills the event fields, hides rows whose values are empty and prefills name and contact
 * from the session store. Accepting validates the form and posts the acceptance through the view
 * model's API service into a LiveData observed by invitationAccepted, which saves the entered
 * details, broadcasts a refresh and switches to mobile access. Declining goes through a
 * confirmation dialog, and routeOnResume picks where to leave to; the back stack listener added in
 * onViewCreated is removed in onDestroyView.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.utils.Constants
import app.databinding.EventDetailsBindingBase
import app.mobileaccess2.BaseFragment
import app.session.SessionStore as SessionCache
import app.session.SessionPreferences
import app.util.DialogFactory
import app.viewmodel.InviateVisitorsViewModel
import app.viewmodel.JsonObjectRefreshCallback
import app.viewmodel.Resource
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class RsvpFragment : BaseFragment() {
    /**
     * Calls the factory's create directly rather than going through a ViewModelProvider, so each
     * call builds a new instance; it is stored in viewModel as well as returned.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)
        return viewModel
    }

    /**
     * Set in onViewCreated from the arguments; reading key or rsvpInfo before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var key: String
    lateinit var rsvpInfo: RSVPPublicDTO
    lateinit var viewBinding: EventDetailsBindingBase
    /**
     * Stays 0 unless the FROM_PAGE argument says otherwise; a value of 1 makes routeOnResume only
     * go back, without reopening the invite visitors screen.
     */
    private var fromPage = DEFAULT_VALUE6
    lateinit var viewModel: InviateVisitorsViewModel
    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated registered.
     */
    private var backStackListener: PendingFragmentAction? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the fragment is being recreated, queued child fragment transactions are run before
        // the view is rebuilt.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        (requireActivity().application as App).component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)

        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_rsvp,
            container,
            false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.rsvp), 1, 0)
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Needs the arguments built by newInstance: the !! calls throw if SCREEN_KEY or RSVP is
        // missing, and eventDTO must be non-null for every field read below.
        arguments?.run {
            key = getString("SCREEN_KEY")!!
            rsvpInfo = getParcelable("RSVP")!!
            getBoolean("DEEP_LINK")
            fromPage = getInt("FROM_PAGE")
            // Each optional row follows the same rule: the text is set and the row shown only for
            // a non-empty value, otherwise its whole layout is GONE so no empty label is left.
            if (rsvpInfo.eventDTO!!.hostName.isNullOrEmpty().not()) {
                viewBinding.tvHost.text = rsvpInfo.eventDTO!!.hostName
                viewBinding.hostLayout.visibility = View.VISIBLE
            } else {
                viewBinding.hostLayout.visibility = View.GONE
            }

            if (rsvpInfo.eventDTO!!.companyName.isNullOrEmpty().not()) {
                viewBinding.tvCompany.text = rsvpInfo.eventDTO!!.companyName
                viewBinding.companyLayout.visibility = View.VISIBLE
            } else {
                viewBinding.companyLayout.visibility = View.GONE
            }

            if (rsvpInfo.eventDTO!!.hostContact.isNullOrEmpty().not()) {
                viewBinding.tvContact.text = rsvpInfo.eventDTO!!.hostContact
                viewBinding.contactLayout.visibility = View.VISIBLE
            } else {
                viewBinding.contactLayout.visibility = View.GONE
            }

            if (rsvpInfo.eventDTO!!.address.isNullOrEmpty().not()) {
                viewBinding.tvAddress.text = rsvpInfo.eventDTO!!.address
                viewBinding.addressLayout.visibility = View.VISIBLE
            } else {
                viewBinding.addressLayout.visibility = View.GONE
            }

            var tempDate: String
            // from and to are taken as epoch milliseconds and formatted in the device's default
            // locale and time zone, on a 12-hour clock with the AM/PM marker directly after the
            // minutes.
            val formatter1 = SimpleDateFormat("dd MMM yyyy, hh:mma")
            val date = Date(rsvpInfo.eventDTO!!.from)
            try {
                tempDate = formatter1.format(date)
            } catch (e: ParseException) {
                e.printStackTrace()
                tempDate = ""
            }
            viewBinding.tvStartDate.text = tempDate

            val formatter2 = SimpleDateFormat("dd MMM yyyy, hh:mma")
            val date1 = Date(rsvpInfo.eventDTO!!.to)
            try {
                tempDate = formatter2.format(date1)
            } catch (e: ParseException) {
                e.printStackTrace()
                tempDate = ""
            }

            viewBinding.tvEndDate.text = tempDate

            viewBinding.tvEventName.text = rsvpInfo.eventDTO!!.eventName

            if (rsvpInfo.eventDTO!!.venue.isNullOrEmpty().not()) {
                viewBinding.tvVenue.text = rsvpInfo.eventDTO!!.venue
                viewBinding.venueLayout.visibility = View.VISIBLE
            } else {
                viewBinding.venueLayout.visibility = View.GONE
            }
            if (rsvpInfo.eventDTO!!.message.isNullOrEmpty().not()) {
                viewBinding.tvRemark.text = rsvpInfo.eventDTO!!.message
                viewBinding.remarkLayout.visibility = View.VISIBLE
            } else {
                viewBinding.remarkLayout.visibility = View.GONE
            }
        }

        // The fragment is the click listener for both buttons; onClick tells them apart by
        // comparing the clicked view.
        viewBinding.btnDecline.setOnClickListener(this)
        viewBinding.btnAttendingEvent.setOnClickListener(this)

        // Prefills the form when the session store holds a name or contact; invitationAccepted
        // writes these same keys after a successful acceptance.
        if (SessionCache.getString("SessionStore.RSVP_NAME").isNullOrEmpty()
                .not()
        ) {
            viewBinding.etName.setText(SessionCache.getString("SessionStore.RSVP_NAME"))
        }

        if (SessionCache.getString("SessionStore.RSVP_CONCACT").isNullOrEmpty()
                .not()
        ) {
            viewBinding.etContactNo.setText(SessionCache.getString("SessionStore.RSVP_CONCACT"))
        }

        // The current time in milliseconds is appended as the ts query value, so the link differs
        // each time the view is created.
        makeClickableTextView(
            viewBinding.chkTerms, getString(R.string.text_privacy_notice),
            "https://portal.example/site/privacy.html?ts=%s".format(
                Calendar.getInstance().timeInMillis.toString()
            ),
            getString(R.string.text_privacy_notice)
        )

        // Registered after the view is set up and unregistered in onDestroyView, so the listener
        // never outlives this view.
        backStackListener = PendingFragmentAction(this)
        childFragmentManager.addOnBackStackChangedListener(
            backStackListener!!
        )
    }

    override fun onClick(view: View?) {
        when (view) {
            viewBinding.btnAttendingEvent -> {
                // Both fields are checked before deciding, so both errors can show at once; when
                // both are empty, focus ends on the contact field because it asks last.
                var isValid = true
                viewBinding.apply {
                    if (etName.text.toString().isEmpty()) {
                        etName.error = getString(R.string.error_fill_name)
                        etName.requestFocus()
                        isValid = false
                    }
                    if (etContactNo.text.toString().isEmpty()) {
                        etContactNo.error = getString(R.string.error_fill_contact)
                        etContactNo.requestFocus()
                        isValid = false
                    }

                    // The privacy checkbox is only checked once both fields are filled, so the
                    // user sees at most one dialog per tap.
                    if (isValid) {
                        if (chkTerms.isChecked.not()) {
                            showErrorMessage(
                                0,
                                getString(R.string.alert_title),
                                getString(R.string.accept_privacy_notice)
                            )
                            isValid = false
                        }
                    }

                    if (isValid) {
                        // The progress bar stays up until invitationAccepted receives a result.
                        showProgressBar()
                        val jsonDto = JsonObject()
                        jsonDto.addProperty("mobileNumber", etContactNo.text.toString())
                        jsonDto.addProperty("icName", etName.text.toString())
                        jsonDto.addProperty(
                            "installationId",
                            SessionPreferences.getInstance().getString("SessionStore.VISITOR_INSTALLATION_ID")!!
                        )
                        // Uses the first tenant of the logged-in user, falling back to the event
                        // venue's tenantId when there is no user or the user has no tenants.
                        val tenantInfo: Long = getUser()?.tenants?.firstOrNull()?.id
                            ?: rsvpInfo.eventDTO!!.venueInfoDTO!!.tenantId
                        val data = MutableLiveData<Resource<JsonObject>>()
                        viewModel.apiService.acceptInvitation(
                            19L,
                            tenantInfo,
                            rsvpInfo.eventDTO!!.eventId!!,
                            rsvpInfo.eventDTO!!.invitationDto!!.invitationId!!, jsonDto
                        ).enqueue(JsonObjectRefreshCallback(data, viewModel))
                        // The callback posts its result into data; observing with this fragment as
                        // lifecycle owner delivers it to invitationAccepted only while the
                        // fragment is active.
                        data.observe(this@RsvpFragment, Observer(::invitationAccepted))
                    }
                }
            }
            viewBinding.btnDecline -> {
                // Confirming sends the decline (RsvpTask 0); RsvpObserver then leaves through
                // routeOnResume.
                DialogFactory.createDialog(getString(R.string.title_decline_invite),
                    getString(R.string.msg_confire_decline_invitation),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    RsvpTask(this, 0),
                    null, false)
                    .show(childFragmentManager, "")
            }
            else -> super.onClick(view)
        }
    }

    private fun invitationAccepted(response: Any?) {
        hideProgressBar()

        // A successful Resource means success. Any other non-null value is shown as the error text.
        // Null only dismisses the progress bar.
        if (response is Resource<*> && response.status == com.jalletia.woodsquare.viewmodel.Status.SUCCESS) {
            SessionPreferences.getInstance().putString(
                "SessionStore.RSVP_NAME",
                viewBinding.etName.text.toString()
            )
            SessionPreferences.getInstance().putString(
                "SessionStore.RSVP_CONCACT",
                viewBinding.etContactNo.text.toString()
            )

            // Sent with IS_REFRESH set to true, for any receiver of this action to reload its
            // mobile access data before the screen switches.
            val intent = Intent(getString(R.string.action_show_mobile_access))
            intent.putExtra("IS_REFRESH", true)
            requireActivity().sendBroadcast(intent)
            openMobileAccess()
        } else if (response != null) {
            showErrorMessage(0, getString(R.string.alert_title), (response as? Resource<*>)?.message ?: response.toString())
        }
    }

    companion object {
        const val DEFAULT_VALUE6 = 0

        /**
         * The bundle keys here must match those read in onViewCreated; fromPage 1 changes how
         * routeOnResume leaves.
         */
        fun newInstance(
            screeKey: String,
            rsvp: RSVPPublicDTO,
            deepLink: Boolean,
            fromPage: Int
        ): Fragment {
            val fragment = RsvpFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", screeKey)
            args.putParcelable("RSVP", rsvp)
            args.putBoolean("DEEP_LINK", deepLink)
            args.putInt("FROM_PAGE", fromPage)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Replaces the root fragment with MobileAccessFragment keyed by the mobile access tab name;
     * both the accept path and routeOnResume end here.
     */
    private fun openMobileAccess() {
        val screenKey = Constants.TAB_NAME.TAB_MOBILE_ACCESS.name
        val mobileAccessFragment = MobileAccessFragment()
        val args2 = Bundle()
        args2.putString("SCREEN_KEY", screenKey)
        mobileAccessFragment.arguments = args2

        switchOnRootFragment(mobileAccessFragment, false, true)
        // The Handler is created on the calling main thread and hides the progress bar again 500
        // ms after the switch, covering a bar still shown during the transition.
        Handler().postDelayed({
            hideProgressBar()
        }, 500)
    }

    // Leaves the RSVP screen: back to the visitor invitations for a logged-in user, otherwise to mobile access.
    fun routeOnResume() {
        // USER_DATA being non-empty counts as logged in: onBackPressed first leaves this screen,
        // then, unless fromPage is 1, InviteVisitorsFragment is opened with the same screen key
        // and a left-to-right animation.
        try {
            val userJson = SessionPreferences.getInstance().getString("SessionStore.USER_DATA")
            if (!userJson.isNullOrEmpty()) {
                onBackPressed()
                if (fromPage != 1) {
                    val inviteVisitorsFragment = InviteVisitorsFragment()
                    val itemDetailArgs = Bundle()
                    itemDetailArgs.putString("SCREEN_KEY", key)
                    inviteVisitorsFragment.arguments = itemDetailArgs
                    swapOnParentFragments(
                        inviteVisitorsFragment,
                        key,
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                }
            } else {
                openMobileAccess()
            }
        } catch (e: Exception) {
            // Any exception is only printed, so a failed navigation leaves the user on this
            // screen.
            e.printStackTrace()
        }
    }
}
