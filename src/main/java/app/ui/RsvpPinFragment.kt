/*
 * The screen lets a visitor enter an email and PIN, validates them and sends them through
 * InviateVisitorsViewModel, passing each request's LiveData result to ResultObserver3 with a
 * distinct integer: 0 for resend, 1 for visitor info, 2 for installation id and 3 for the RSVP
 * token. newInstance packs the arguments, and onViewCreated reads them, fills the fields and
 * starts a submission on its own when both email and PIN arrived. A successful mobile access
 * activation stores the card type and version in shared preferences, shows a tutorial dialog and
 * schedules a delayed TabActionRunnable. A key-update broadcast receiver is active only between
 * onResume and onPause.
 */
package app.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.core.AppContainer
import app.databinding.FormBaseBinding4
import app.mobileaccess2.BaseFragment
import app.mobileaccess.MobileAccessActivationFragment
import app.mobileaccess.MobileAccessTutorialDialog
import app.session.SessionPreferences
import app.session.SessionStore
import app.viewmodel.InviateVisitorsViewModel
import app.viewmodel.JsonObjectCallback2
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.RSVPPublicDTO
import app.viewmodel.RsvpPublicCallback
import com.google.gson.JsonObject
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.VisitorInfo
import com.jalletia.woodsquare.utils.Constants.TAB_NAME
import java.util.Date

/**
 * Implementing ActionResultListener lets MobileAccessActivationFragment report its activation
 * outcome back through onMobileAccessActionResult.
 */
class RsvpPinFragment : BaseFragment(), MobileAccessActivationFragment.ActionResultListener {
    /**
     * Assigned only inside the arguments block of onViewCreated, so reading it when the fragment
     * has no arguments throws UninitializedPropertyAccessException.
     */
    lateinit var key: String
    /**
     * Read by updateMenuBar to choose between its two setMenuBar calls.
     */
    var back: Boolean = false
    /**
     * Set in onCreateView and replaced on every getViewModel call, because each of those builds a
     * fresh instance directly from the factory.
     */
    private lateinit var viewModel: InviateVisitorsViewModel
    lateinit var viewBinding: FormBaseBinding4
    /**
     * Kept so onDestroyView can remove the same listener instance that onViewCreated added.
     */
    private var backStackListener: BackStackListener2? = null

    // Opens the shared session preferences on first use
    private val sessionPreferences: SharedPreferences
        get() {
            // The instance is cached in SessionPreferences.preferences, so later calls return the
            // same object; mode 0 is Context.MODE_PRIVATE.
            if (SessionPreferences.preferences == null) {
                SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
            }
            return SessionPreferences.preferences!!
        }

    override fun onMobileAccessActionResult(status: Boolean, message: String?) {
        logger.debug { ".onMobileAccessActionResult() success=$status message=$message" }
        // A failed activation skips all of this and only hides the progress bar.
        if (status) {
            // commit() writes synchronously; the stored "VISITOR" value later hides statusText in
            // onViewCreated and is not "TENANT", so onClick will not block a visitor submission.
            sessionPreferences.edit().putString("SessionStore.MOBILE_ACCESS_CARD_TYPE", "VISITOR").commit()
            // getInt yields 0 when the version key is missing, and arguments!! throws if the
            // fragment has no arguments.
            sessionPreferences.edit().putString(
                "SessionStore.MOBILE_ACCESS_VERSION", arguments!!.getInt("mobileaccesscard.CARD_VERSION").toString()
            ).commit()
            refreshMenuButton()
            val tutorialDialog = MobileAccessTutorialDialog()
            val arguments = Bundle()
            arguments.putInt("MobileAccessTutorialDialog.ARG_TYPE", 3)
            tutorialDialog.arguments = arguments
            tutorialDialog.show(childFragmentManager, MobileAccessTutorialDialog::class.java.canonicalName)

            val configuration = MobileAccessManager.configuration
            if (configuration != null) {
                // Both branches call getInstance(); only the log line differs.
                if(MobileAccessManager.instance == null) {
                    MobileAccessManager.getInstance()
                    logger.debug { ">>>>>HID ==== set config" }
                } else {
                    logger.debug { ">>>>>HID ==== refresh config" }
                    MobileAccessManager.getInstance()
                }

                // Relies on getInstance() having populated instance, otherwise the !! throws
                // NullPointerException.
                MobileAccessManager.instance!!.updateEndpoint(null)
                // Runs on the shared main-thread handler one second later, giving the tutorial
                // dialog time to appear first.
                AppContainer.getInstance().mainThread.handler.postDelayed(TabActionRunnable(this, 2), 1000L)
            } else {
                // The exception leaves the callback before hideProgressBar below runs.
                throw IllegalArgumentException("Mobile Access Manager requires configuration")
            }
        }

        // Reached after a failure, or after a success that had a configuration.
        hideProgressBar()
    }

    /**
     * The new fragment replaces the child container and goes on the back stack, so Back pops it,
     * while the form is hidden behind the section frame.
     */
    override fun swapOnParentFragments(fragment: Fragment, key: String, animType: Int) {
        val transaction = childFragmentManager.beginTransaction()
        animationFragmentTransaction(transaction, animType)
        transaction.replace(R.id.container_fragment, fragment, key)
        transaction.addToBackStack(null)
        transaction.commit()
        viewBinding.formLayout.visibility = View.GONE
        viewBinding.sectionFrame.visibility = View.VISIBLE
    }

    public override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Without arguments, only the two space-stripping watchers and the back stack listener
        // below are installed.
        arguments?.let {
            key = it.getString("SCREEN_KEY") ?: ""
            back = it.getBoolean("BACK")
            email = it.getString("EMAIL") ?: ""
            // May stay null; submitRsvpToken throws for a null or blank token.
            rsvpToken = it.getString("RSVPTOKEN")
            pin = it.getString("PIN") ?: ""
            updateMenuBar()
            when {
                email.isNotEmpty() -> viewBinding.nameInput.setText(email)
                else -> viewBinding.nameInput.setText("")
            }
            when {
                pin.isNotEmpty() -> viewBinding.contactInput.setText(pin)
                else -> viewBinding.contactInput.setText("")
            }
            // equals with ignoreCase false is case-sensitive; statusText is shown and clickable
            // only when no visitor card is stored and getUser() returns null.
            if (!sessionPreferences.getString("SessionStore.MOBILE_ACCESS_CARD_TYPE", "").equals("VISITOR", false)) {
                if (getUser() == null) {
                    viewBinding.statusText.visibility = View.VISIBLE
                    viewBinding.statusText.setOnClickListener(this)
                } else {
                    viewBinding.statusText.visibility = View.GONE
                }
            } else {
                viewBinding.statusText.visibility = View.GONE
            }
            // Sets the button's initial state after the inputs have been prefilled.
            updateSubmitButton()
            viewBinding.eventNameText.setOnClickListener(this)
            viewBinding.formCard.setOnClickListener(this)
            // nameInput also gets the anonymous watcher added below, so both watchers run on every
            // change.
            viewBinding.nameInput.addTextChangedListener(SpaceStrippingWatcher(this))
            // Both values arriving prefilled trigger submission straight away, without the
            // email-format check from onClick.
            if (this.email.isNotEmpty() && this.pin.isNotEmpty()) {
                submitVisitorInfo()
            }
        }
        viewBinding.nameInput.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence.toString().contains(" ")) {
                    viewBinding.nameInput.setText(viewBinding.nameInput.text.toString().replace(" ", ""))
                    viewBinding.nameInput.setSelection(viewBinding.nameInput.text.toString().length)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // Re-evaluates whether the submit card is clickable after every edit.
                updateSubmitButton()
            }
        })

        // Same space stripping for the PIN field, so pasted or typed spaces never reach the
        // request body.
        viewBinding.contactInput.addTextChangedListener(object : TextWatcher {

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                if (charSequence.toString().contains(" ")) {
                    viewBinding.contactInput.setText(viewBinding.contactInput.text.toString().replace(" ", ""))
                    viewBinding.contactInput.setSelection(viewBinding.contactInput.text.toString().length)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                updateSubmitButton()
            }
        })
        // Registered last and removed again in onDestroyView, so it lasts only as long as the
        // view.
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Removing it before super.onDestroyView keeps back stack changes from reaching a view
        // that is being torn down.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Default values that onViewCreated overwrites from the arguments.
     */
    var email: String = ""
    var pin: String = ""
    var rsvpToken: String? = ""
    var visitorInfo: VisitorInfo? = null
    var retryCount = DEFAULT_ZERO

    /**
     * A single receiver instance lets onPause unregister exactly what onResume registered.
     */
    val updateReceiver = KeyUpdateReceiver()

    /**
     * The two calls differ only in the third argument, chosen by back.
     */
    fun updateMenuBar(): Unit {
        if(back)
            setMenuBar(2, "", 1, 0)
        else
            setMenuBar(2, "", 17, 0)
    }

    /**
     * The body holds only installationId; the !! throws if the session store has none. The
     * observer is bound to viewLifecycleOwner, so results after the view is destroyed are dropped.
     */
    fun submitInstallationId() {
        showProgressBar()
        val jsonObject = JsonObject()
        jsonObject.addProperty("installationId", SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")!!)
        viewModel
            .fetchHidCardInfo(19L, jsonObject)
            .observe(
                viewLifecycleOwner,
                ResultObserver3(
                    this,
                    2
                )
            )
    }

    /**
     * The card is clickable only when both inputs are non-empty, which is what enables onClick for
     * formCard.
     */
    fun updateSubmitButton() {
        if (viewBinding.nameInput.text.toString().isNotEmpty()
            && viewBinding.contactInput.text.toString().isNotEmpty()
        ) {
            viewBinding.formCard.setCardBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_gold))
            viewBinding.formCard.alpha = 1.0f
            viewBinding.formCard.setClickable(true)
        } else {
            viewBinding.formCard.alpha = 0.5f
            viewBinding.formCard.setClickable(false)
        }
    }

    /**
     * The request is built from the current input text rather than the email and pin fields, so
     * edits made after prefill are what gets sent.
     */
    fun submitVisitorInfo() {
        showProgressBar()
        var jsonObject = JsonObject()
        // Only the email is lowercased; the PIN is sent exactly as typed.
        val lowercase = viewBinding.nameInput.text.toString().lowercase()
        jsonObject.addProperty("emailAddress", lowercase)
        jsonObject.addProperty("pin", viewBinding.contactInput.text.toString())
        jsonObject.addProperty("devicePlatform", "ANDROID")
        // Sends an empty string when no device token has been stored.
        jsonObject.addProperty("deviceToken", sessionPreferences.getString("SessionStore.DEVICE_TOKEN", ""))
        jsonObject.addProperty("model", Build.MODEL)
        jsonObject.addProperty("osVersion", Build.VERSION.SDK_INT)
        jsonObject.addProperty("applicationVersion", Build.VERSION.RELEASE)
        jsonObject.addProperty("manufacturer", Build.MANUFACTURER)
        jsonObject.toString()
        val installationId = SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID")
        // installationId is included only when the session store holds a non-null, non-empty
        // value.
        if (installationId.isNullOrEmpty().not())
            jsonObject.addProperty("installationId", SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID"))

        viewModel.getVisitorInfo(
            19L,
            jsonObject
        ).observe(viewLifecycleOwner, ResultObserver3(this, 1))
    }

    /**
     * The request can only start with a token: null, empty or whitespace-only tokens throw
     * RuntimeException before the progress bar appears.
     */
    fun submitRsvpToken() {
        if (rsvpToken == null || rsvpToken.isNullOrBlank()) {
            throw RuntimeException("RSVP token is empty")
        }

        showProgressBar()

        val token = rsvpToken!!
        // The local LiveData is filled by RsvpPublicCallback when the asynchronous call completes,
        // then observed with tag 3.
        val result = MutableLiveData<Resource<ReturnObject<RSVPPublicDTO>>>()
        viewModel.apiService().getRsvpByToken(token).enqueue(RsvpPublicCallback(result, viewModel))
        result.observe(viewLifecycleOwner, ResultObserver3(this, 3))
    }


    /**
     * AndroidViewModelFactory.create builds a new instance without the ViewModelStore, so repeated
     * calls never share a view model.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)
        return viewModel
    }

    override fun onClick(view: View?) {
        if (view == viewBinding.formCard) {
            var isValid = true
            // The format check runs first; an empty email fails both checks, so the later "fill
            // email" error overwrites "invalid email" and also takes focus.
            if (!Patterns.EMAIL_ADDRESS.matcher(viewBinding.nameInput.text.toString()).matches()) {
                isValid = false
                viewBinding.nameInput!!.error = this.getString(R.string.invalid_email)
            }
            if (viewBinding.nameInput.text.toString().isEmpty()) {
                isValid = false
                viewBinding.nameInput!!.error = this.getString(R.string.error_fill_email)
                viewBinding.nameInput.requestFocus()
            }
            // The PIN error is cleared on each tap, but the email error is not.
            viewBinding.contactInput.error = null
            if (viewBinding.contactInput!!.text.toString().isEmpty()) {
                isValid = false
                viewBinding.contactInput!!.error = this.getString(R.string.error_fill_pincode)
                viewBinding.contactInput!!.requestFocus()
            }
            if (isValid) {
                // A stored TENANT card blocks visitor submission and only shows an alert.
                if (sessionPreferences.getString("SessionStore.MOBILE_ACCESS_CARD_TYPE", "").equals("TENANT", false)) {
                    showErrorMessage(0, this.getString(R.string.alert_title), "A tenant mobile card has already been activated on this device. Do use it to gain access to other offices.")
                } else {
                    submitVisitorInfo()
                }
            }

        } else if (view == viewBinding.statusText) {
            goToMainPage(false)
        } else if (view == viewBinding.eventNameText) {
            // The resend path checks only the email, since no PIN is needed to resend RSVP
            // details.
            var isValid = true
            if (!Patterns.EMAIL_ADDRESS.matcher(viewBinding.nameInput.text.toString()).matches()) {
                isValid = false
                viewBinding.nameInput.error = this.getString(R.string.invalid_email)
            }
            if (viewBinding.nameInput.text.toString().isEmpty()) {
                isValid = false
                viewBinding.nameInput.error = this.getString(R.string.error_fill_email)
                viewBinding.nameInput.requestFocus()
            }
            if (isValid) {
                showProgressBar()
                val result = MutableLiveData<Resource<JsonObject>>()
                viewModel.apiService().resendRsvpInfo(viewBinding.nameInput.text.toString()).enqueue(JsonObjectCallback2(result, viewModel))
                // Observed with the fragment as lifecycle owner, unlike the other requests, so the
                // observer outlives the view until the fragment itself is destroyed.
                result.observe(this, ResultObserver3(this, 0))
            }
        } else {
            // Any other view falls back to BaseFragment's click handling.
            super.onClick(view)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        var instance: FragmentManager
        if (bundle != null) {
            instance = this.childFragmentManager
            instance.backStackEntryCount
        }
        (requireActivity().application as App).component
        // Created here so that onViewCreated and the submit methods can use it once the view
        // exists.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InviateVisitorsViewModel::class.java)
        // attachToRoot is false because the fragment machinery attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate<FormBaseBinding4>(inflater, R.layout.fragment_rsvp_pin_request, viewGroup, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts are received only while the
        // fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(updateReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the menu bar each time the fragment returns to the foreground.
        updateMenuBar()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver,
            android.content.IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        )
    }


    /**
     * A nested, not inner, class with no reference to the fragment; it only posts
     * ParkingTask.FIFTH one second after a key update completes.
     */
    class KeyUpdateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Checks the action again, although the IntentFilter in onResume already admits only
            // this one.
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                logger.debug { "onReceive call for ACTION_MOBILE_KEY_UPDATE_COMPLETED ${Date().time}" }
                AppContainer.getInstance().mainThread.handler.postDelayed(ParkingTask.FIFTH, 1000L)
            }
        }

        companion object {
            const val DEFAULT_ZERO = 0
        }
    }

    /**
     * Switches the root to MobileAccessFragment with the mobile access tab key, then posts
     * TabActionRunnable with 0 after two seconds on a Handler bound to the calling thread's
     * looper.
     */
    fun openMobileAccess() {
        val mobileAccessFragment = MobileAccessFragment()
        val arguments = Bundle()
        arguments.putString("SCREEN_KEY", TAB_NAME.TAB_MOBILE_ACCESS.name)
        mobileAccessFragment.setArguments(arguments)
        switchOnRootFragment(mobileAccessFragment, false, true)

        Handler().postDelayed(TabActionRunnable(this, 0), 2000)
    }

    companion object {
        @JvmStatic
        fun newInstance(
            key: String,
            back: Boolean,
            email: String?,
            pin: String?,
            rsvpToken: String?
        ): Fragment =
            RsvpPinFragment().apply {
                // Email and PIN may be null; onViewCreated turns a null into an empty string. The
                // token is stored only when it is not blank, so it reads back as null otherwise.
                val args = Bundle().apply {
                    putString("SCREEN_KEY", key)
                    putBoolean("BACK", back)
                    putString("EMAIL", email)
                    putString("PIN", pin)
                    if (false == rsvpToken.isNullOrBlank()) {
                        putString("RSVPTOKEN", rsvpToken)
                    }
                }
                arguments = args
            }

        const val DEFAULT_ZERO = 0
    }
}
