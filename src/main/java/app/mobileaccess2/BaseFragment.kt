/*
 * Gives every screen fragment one set of helpers that act on whichever activity hosts it: progress
 * indicators, toolbar and bottom navigation, navigation between screens, permission and Bluetooth
 * prompts, links, mobile keys and wake locks. Almost every helper first returns early when the
 * fragment is detached, then checks the host's type and forwards the call to that activity.
 * MainActivity gets the fullest handling, LogInActivity a smaller set of calls, and
 * BaseMobileAccessActivity the key, permission and alert calls. On creation each fragment
 * registers a back-stack listener on the host's fragment manager, and it removes that listener
 * again in onDestroy.
 */
package app.mobileaccess2

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModel

import app.update.WakeLockAcquireLog
import app.update.WakeLockReleaseLog
import app.update.ProgressBarShowCalledLog
import app.update.WebLinkClickListener
import app.update.ShowProgressBarLog
import app.update.MainActivityTask
import app.update.LogInDialogTask
import app.update.MainEventBus
import app.update.LogInEventBus
import app.util.DialogFactory
import app.session.SessionPreferences
import indoor.manager.IndoorLocationManager
import indoor.manager.ContextUtils
import app.ui.AppLogger

import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.view.LogInActivity
import com.jalletia.woodsquare.view.MainActivity
import com.jalletia.woodsquare.view.MobileAccessActivity
import com.jalletia.woodsquare.view.SplashScreenActivity
import com.jalletia.woodsquare.R
import com.hid.origo.api.OrigoMobileKey

import app.backstack.BackstackStateManager
import app.backstack.BackstackChangeListener
import app.callback.ImageCallback

abstract class BaseFragment : Fragment(), View.OnClickListener {
    /**
     * Created anew in every onCreate and bound to the host activity's fragment manager, so it
     * follows the activity's back stack, not this fragment's child stack.
     */
    internal var myFragmentBackstackStateManager: BackstackStateManager? = null
    /**
     * Kept so that onDestroy can unregister exactly the listener that onCreate added.
     */
    private var myBackStackChangeListener: BackstackChangeListener? = null

    /**
     * Every branch returns the host activity's own manager, never the child manager. When the
     * fragment is detached, neither type check matches, so the last branch runs and
     * requireActivity throws IllegalStateException.
     */
    val supportFragmentManager: FragmentManager
        get() = if (activity is MainActivity) {
            (activity as MainActivity).supportFragmentManager
        } else if (activity is LogInActivity) {
            (activity as LogInActivity).supportFragmentManager
        } else {
            requireActivity().supportFragmentManager
        }

    abstract fun getViewModel(): ViewModel?

    fun showProgressBar() {
        // The progress helpers do nothing while detached. A host that is neither MainActivity nor
        // LogInActivity is also ignored.
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).showProgress()
        } else if (activity is LogInActivity) {
            val logInActivity = activity as LogInActivity
            LogInEventBus.log.debug(ProgressBarShowCalledLog)
            // On the login screen the dialog is posted to the main looper and not shown inline, so
            // it appears after the current message finishes.
            Handler().post(LogInDialogTask(logInActivity, 1))
        }
    }

    /**
     * For MainActivity this posts a task instead of calling showProgress directly, and it logs the
     * request on the main event bus first. For a LogInActivity host it does the same thing as
     * showProgressBar.
     */
    fun showCancelableProgressBar() {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            MainEventBus.instance.debug(ShowProgressBarLog())
            Handler().post(MainActivityTask(mainActivity, 1))
        } else if (activity is LogInActivity) {
            val logInActivity = activity as LogInActivity
            LogInEventBus.log.debug(ProgressBarShowCalledLog)
            Handler().post(LogInDialogTask(logInActivity, 1))
        }
    }

    fun hideProgressBar() {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).hideProgress()
        } else if (activity is LogInActivity) {
            (activity as LogInActivity).setProgressVisible(true)
        }
    }

    /**
     * The listener registration depends on requireActivity, which is fine here because onCreate
     * runs only after the fragment is attached.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireActivity().application as App).component
        val myFragmentManager = requireActivity().supportFragmentManager

        myFragmentBackstackStateManager = BackstackStateManager()

        // The listener gets the state manager's callback, so back-stack changes on the activity's
        // manager reach that manager.
        myFragmentBackstackStateManager!!.let { it ->
            it.fragmentManager = myFragmentManager
            val listener = BackstackChangeListener(
                myFragmentManager,
                it.callback
            )
            myBackStackChangeListener = listener
            myFragmentManager.addOnBackStackChangedListener(listener)

        }
    }

    /**
     * Unregistering has to happen before super.onDestroy and while the activity is still attached.
     * If the fragment is already detached, the listener stays on the manager and only the
     * reference is dropped.
     */
    override fun onDestroy() {
        myBackStackChangeListener?.let {
            activity?.supportFragmentManager?.removeOnBackStackChangedListener(it)
        }
        myBackStackChangeListener = null
        super.onDestroy()
    }

    override fun onClick(v: View?) {}
    /**
     * Each time a fragment resumes, any progress indicator is hidden and the bottom bar is shown
     * again. A subclass that wants progress or a hidden bar on resume must apply it after calling
     * super.onResume.
     */
    override fun onResume() {
        super.onResume()
        hideProgressBar()
        showBottomNavBar()
    }

    /**
     * The host must be MainActivity. Any other attached host makes the cast throw.
     */
    open fun refreshMenuButton() {
        if (activity == null) return
        val mainActivity = activity as MainActivity?
        mainActivity!!.updateNavigationMenu()
    }

    fun permissionOnLocation() {
        if (activity == null) return
        val baseMobileAccessActivity = activity as BaseMobileAccessActivity
        // Passes false, while startMobileAccessManager passes true when keys exist. The flag is
        // the only difference between the two permission paths shown here.
        baseMobileAccessActivity.requestBluetoothPermissions(false)
    }

    /**
     * The callback is stored on the activity before the request for type is made, so the activity
     * already holds it when the request starts.
     */
    fun permissionOnSystemSetting(type: Int, callback: ImageCallback) {
        if (activity == null) return
        val mainActivity = activity as MainActivity?
        mainActivity!!.pendingCallback = callback
        mainActivity.requestPermissionForCode(type)
    }

    fun permissionOnSystemSetting(type: Int) {
        if (activity == null) return
        val mainActivity = activity as MainActivity?
        mainActivity!!.requestPermissionForCode(type)
    }

    /**
     * With isBackAllow true the current activity finishes once the next one is started, which
     * takes it off the task's stack.
     */
    fun goToSplashScreenPage(isBackAllow: Boolean) {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            mainActivity.startActivity(
                Intent(
                    mainActivity.applicationContext,
                    SplashScreenActivity::class.java
                )
            )
            if (isBackAllow) mainActivity.finish()
        } else if (activity is LogInActivity) {
            val logInActivity = activity as LogInActivity
            logInActivity.startActivity(
                Intent(
                    logInActivity.applicationContext,
                    MainActivity::class.java
                )
            )
            if (isBackAllow) logInActivity.finish()
        }
    }

    /**
     * Inside MainActivity this only switches to the default tab. From the login screen it starts
     * MainActivity as a new task.
     */
    fun goToMainPage(isBackAllow: Boolean) {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            mainActivity!!.selectDefaultTab()
        } else if (activity is LogInActivity) {
            val logInActivity = activity as LogInActivity
            val intent = Intent(logInActivity.applicationContext, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            logInActivity.startActivity(intent)
            if (isBackAllow) logInActivity.finish()
        }
    }

    /**
     * The manager is created once and cached in MainActivity.disposable, so later calls from any
     * fragment return the same instance. Any other host, or a detached fragment, gets null.
     */
    open fun setupElderexManager(): IndoorLocationManager? {
        if (activity == null) return null
        return if (activity is MainActivity) {
            val mainActivity = activity as MainActivity
            if (mainActivity.disposable == null) {
                val indoorManager = ContextUtils.getInstance(mainActivity).indoorLocationManager
                mainActivity.disposable = indoorManager
                // The engine (IndoorLocationManager2) has no switches for the start-up flag, the
                // heading callback and the transition zone that the app used to set here: zones
                // tagged "transition" are always honoured. The stored preference is still read
                // so that a value set through the drawer's long click is logged.
                if (SessionPreferences.preferences == null) {
                    // The preferences object is filled in lazily from the application instance
                    // when no earlier code has set it.
                    val application = App.instance
                    SessionPreferences.preferences = application!!.getSharedPreferences("MBFC_NEW", 0)
                }
                val transitionZone = SessionPreferences.preferences!!.getString("SessionStore.USE_TRANSITION_ZONE", "")
                AppLogger.logger.debug { "transition zone setting: '$transitionZone' (always on)" }
            }
            mainActivity.disposable as IndoorLocationManager?
        } else {
            null
        }
    }

    fun showToastMessage(type: Int, msg: String) {
        if (activity == null) return
        val baseMobileAccessActivity = activity as BaseMobileAccessActivity
        Toast.makeText(baseMobileAccessActivity, msg, Toast.LENGTH_LONG).show()
    }

    fun enableBlueTooth() {
        if (activity == null) return
        (activity as BaseMobileAccessActivity).enableBluetooth()
    }

    /**
     * Uses ACTION_DIAL, so the dialer opens with the number filled in and the user still has to
     * place the call. Any exception from startActivity, for example when no dialer app exists, is
     * swallowed.
     */
    fun callPhone(phone: String) {
        if (activity == null) return
        val baseMobileAccessActivity = activity as BaseMobileAccessActivity
        try {
            val intent = Intent(
                Intent.ACTION_DIAL,
                Uri.fromParts("tel", phone, null)
            )
            baseMobileAccessActivity.startActivity(intent)
        } catch (e: Exception) {
        }
    }

    /**
     * The email string is parsed as-is into the intent's data URI. Subject and body start empty,
     * and any failure to launch is swallowed.
     */
    fun sendEmail(email: String) {
        if (activity == null) return
        val baseMobileAccessActivity = activity as BaseMobileAccessActivity?
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO)
            emailIntent.data = Uri.parse(email)
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "")
            emailIntent.putExtra(Intent.EXTRA_TEXT, "")
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            baseMobileAccessActivity!!.startActivity(emailIntent)
        } catch (e: Exception) {
        }
    }

    /**
     * Only the first occurrence of clickableText gets the link and underline spans. Example: for
     * the text "Read the terms here" and clickableText "terms", index is 9, so both spans cover 9
     * to 14. If the text is absent, nothing changes.
     */
    fun makeClickableTextView(
        textView: TextView,
        clickableText: String,
        urlString: String,
        title: String
    ) {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            textView.movementMethod = LinkMovementMethod.getInstance()
            val str = textView.text
            // The TextView's text must already be Spannable, for example set with a spannable
            // buffer type. A plain String makes this cast throw.
            val sp = str as Spannable
            val source = textView.text.toString()
            val index = source.indexOf(clickableText)
            if (index != -1) {
                sp.setSpan(
                    WebLinkClickListener(mainActivity!!, urlString, title),
                    index,
                    index + clickableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                sp.setSpan(
                    UnderlineSpan(),
                    index,
                    index + clickableText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Builds the toolbar from scratch for each screen. A null or empty title shows the logo
     * instead of the title text, isBackEnable picks the leading button, and trailingBtnType picks
     * the trailing buttons.
     */
    fun setMenuBar(
        buttonType: Int,
        title: String?,
        isBackEnable: Int,
        trailingBtnType: Int
    ) {
        if (activity == null) return
        if (activity == null || activity !is MainActivity) return
        val mainActivity = activity as MainActivity?
        val binding = mainActivity!!.binding

        binding.toolbar.toolbarBinding.actionBar.visibility = View.VISIBLE
        binding.toolbar.toolbarBinding.headerView.visibility = View.GONE
        if (title == null || title.length == 0) {
            binding.toolbar.toolbarBinding.logoImage.visibility = View.VISIBLE
            binding.toolbar.toolbarBinding.titleText.visibility = View.GONE
        } else {
            binding.toolbar.toolbarBinding.titleText.text = title
            binding.toolbar.toolbarBinding.titleText.visibility = View.VISIBLE
            binding.toolbar.toolbarBinding.logoImage.visibility = View.GONE
        }
        // Every button is hidden first, so no button from the previous screen stays visible. The
        // two when blocks below then turn on only the ones this screen asks for.
        binding.toolbar.toolbarBinding.closeButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.backButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.menuButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.notificationButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.writeButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.contactButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.filterButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.serviceButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.refreshButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.infoButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.updateButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.editButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.captureButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.removeButton.visibility = View.GONE
        binding.toolbar.toolbarBinding.moreButton.visibility = View.GONE
        // 1 shows the back button, 17 the close button
        when (isBackEnable) {
            1 -> {
                binding.toolbar.toolbarBinding.backButton.visibility = View.VISIBLE
                binding.toolbar.toolbarBinding.closeButton.visibility = View.GONE
            }

            17 -> {
                binding.toolbar.toolbarBinding.closeButton.visibility = View.VISIBLE
                binding.toolbar.toolbarBinding.backButton.visibility = View.GONE
            }

            else -> {
                binding.toolbar.toolbarBinding.closeButton.visibility = View.GONE
                binding.toolbar.toolbarBinding.backButton.visibility = View.GONE
            }
        }
        // Codes 3 and 4 show the notification button only when a user is signed in. Code 18 shows
        // both capture and write. A code that is not listed, such as 0, leaves every trailing
        // button hidden.
        when (trailingBtnType) {
            3 -> if (mainActivity.getSignedInUser() != null) binding.toolbar.toolbarBinding.notificationButton.visibility =
                View.VISIBLE

            4 -> if (mainActivity.getSignedInUser() != null) binding.toolbar.toolbarBinding.notificationButton.visibility =
                View.VISIBLE

            5 -> binding.toolbar.toolbarBinding.contactButton.visibility =
                View.VISIBLE

            6 -> binding.toolbar.toolbarBinding.writeButton.visibility =
                View.VISIBLE

            7 -> binding.toolbar.toolbarBinding.filterButton.visibility =
                View.VISIBLE

            8 -> binding.toolbar.toolbarBinding.serviceButton.visibility =
                View.VISIBLE

            9 -> binding.toolbar.toolbarBinding.refreshButton.visibility =
                View.VISIBLE

            10 -> binding.toolbar.toolbarBinding.removeButton.visibility =
                View.VISIBLE

            14 -> binding.toolbar.toolbarBinding.infoButton.visibility =
                View.VISIBLE

            15 -> binding.toolbar.toolbarBinding.updateButton.visibility =
                View.VISIBLE

            16 -> binding.toolbar.toolbarBinding.editButton.visibility =
                View.VISIBLE

            18 -> {
                binding.toolbar.toolbarBinding.captureButton.visibility = View.VISIBLE
                binding.toolbar.toolbarBinding.writeButton.visibility = View.VISIBLE
            }

            else -> {}
        }
        mainActivity.showActionBar()
    }

    /**
     * Hides both the bottom navigation and the action bar. The host must be MainActivity when
     * attached.
     */
    fun hideActionBar() {
        if (activity != null) {
            (activity as MainActivity).binding.toolbar.bottomNavigation.visibility = View.GONE
            (activity as MainActivity).binding.toolbar.toolbarBinding.actionBar.visibility = View.GONE
        }
    }

    fun showActionBar() {
        if (activity != null) {
            (activity as MainActivity).showActionBar()
        }
    }

    /**
     * Returns "" when detached, null for a host other than MainActivity, and otherwise
     * MainActivity's current screen key.
     */
    val currentTab: String?
        get() = if (activity == null) "" else {
            if (activity is MainActivity) {
                (activity as MainActivity).currentScreenKey
            } else {
                null
            }
        }

    fun showNotiNew(isUnread: Boolean) {
        if (activity == null) return
        if (activity is MainActivity) {
            if (isUnread) {
                (activity as MainActivity).binding.toolbar.toolbarBinding.notificationButton.setImageResource(R.drawable.icon_not_unread)
            } else {
                (activity as MainActivity).binding.toolbar.toolbarBinding.notificationButton.setImageResource(R.drawable.icon_noti)
            }
        }
    }

    fun showMessageOfBluetoothOn() {
        // The comparison with false means the dialog appears only when an adapter exists and is
        // switched off. A device with no adapter yields null here, so no dialog is shown.
        if (BluetoothAdapter.getDefaultAdapter()?.isEnabled == false) {
            DialogFactory.createDialog(
                getString(R.string.title_msg),
                getString(R.string.msg_turn_on_bluetooth),
                getString(R.string.allow), "",
                Runnable { enableBlueTooth() }, null, false)
                .show(childFragmentManager, "")
        }
    }

    /**
     * This has no detached check, so reading it while detached, or from a host other than
     * MainActivity, throws on the cast.
     */
    val userType: String
        get() = (activity as MainActivity).getUserType()

    fun getAppVersionName(): String {
        return if (activity == null) "" else (activity as BaseMobileAccessActivity).getAppVersionName()
    }

    fun setStatusOnOpenDrawer(status: Boolean) {
        if (activity != null) {
            (activity as MainActivity).drawerNeedsReset = status
        }
    }

    /**
     * Dispatches exactly like swapOnParentFragmentsOnMain. MainActivity swaps on its parent
     * container, LogInActivity swaps its child fragments, and any other host is ignored.
     */
    open fun swapOnParentFragments(fragment: Fragment, key: String, animationType: Int) {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).swapFragmentOnParent(fragment, key, animationType)
        } else if (activity is LogInActivity) {
            (activity as LogInActivity).swapChildFragments(fragment, key, animationType)
        }
    }

    /**
     * Replaces the fragment, whereas swapOnRootTopFragments adds the fragment only when the
     * activity reports it as absent. Both require a MainActivity host.
     */
    fun swapFragments(fragment: Fragment, from: Int, key: String) {
        if (activity != null) {
            (activity as MainActivity).replaceFragment(fragment, from, key)
        }
    }

    fun swapOnRootTopFragments(fragment: Fragment, from: Int, key: String) {
        if (activity != null) {
            (activity as MainActivity).addFragmentIfAbsent(fragment, from, key)
        }
    }

    fun showErrorMessage(type: Int, title: String, msg: String) {
        if (activity == null) return
        (activity as BaseMobileAccessActivity).showAlert(type, title, msg)
    }

    /**
     * Image loading is handed to the activity, and url may be null. The call is skipped when the
     * host is not a BaseMobileAccessActivity.
     */
    fun loadingImage(imageView: ImageView, url: String?) {
        if (activity == null) return
        if (activity is BaseMobileAccessActivity) {
            (activity as BaseMobileAccessActivity).loadImage(imageView, url)
        }
    }

    /**
     * Tints each non-null compound drawable with SRC_IN, which keeps the drawable's shape and
     * alpha but replaces its colour with the colour resource. Null slots, such as a view with only
     * a start drawable, are skipped.
     */
    fun setTextViewDrawableColor(textView: TextView, resource: Int, mode: Int) {
        if (activity == null) return
        val mainActivity = activity as BaseMobileAccessActivity?
        for (drawable in textView.compoundDrawables) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(
                        mainActivity!!,
                        resource
                    ), PorterDuff.Mode.SRC_IN
                )
            }
        }
    }

    fun setToRootPage() {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).clearFragmentStack()
        }
    }

    /**
     * Opens the mobile access screen as a separate activity on top, without finishing
     * MainActivity.
     */
    fun goToMobileAccess() {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            mainActivity!!.startActivity(
                Intent(
                    mainActivity.applicationContext,
                    MobileAccessActivity::class.java
                )
            )
        }
    }

    /**
     * The picker is started from the activity, not the fragment, so the result with request code
     * 107 goes to MainActivity's result handling and not to this fragment's.
     */
    fun launchGallery() {
        if (activity == null) return
        val mainActivity: ComponentActivity = activity as MainActivity
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        mainActivity.startActivityForResult(intent, 107)
    }

    open fun switchOnRootFragment(
        fragment: Fragment,
        hasAddTransition: Boolean,
        shouldCheckback: Boolean
    ) {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).showFragment(
                fragment,
                hasAddTransition,
                shouldCheckback
            )
        }
    }

    /**
     * An `is` check that fails also covers the detached case, which is why there is no separate
     * null check here.
     */
    fun showMobileAccessMsg(type: Int, message: String) {
        if (activity is MainActivity) {
            val baseMobileAccessActivity: BaseMobileAccessActivity = activity as MainActivity
            baseMobileAccessActivity.showSnackbar(message)
        }
    }

    open fun swapOnParentFragmentsOnMain(fragment: Fragment, key: String, animationType: Int) {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).swapFragmentOnParent(fragment, key, animationType)
        } else if (activity is LogInActivity) {
            (activity as LogInActivity).swapChildFragments(fragment, key, animationType)
        }
    }

    fun checkBLEorNFCState() {
        if (activity == null) return
        (activity as BaseMobileAccessActivity).checkDeviceReadiness()
    }

    fun clearUserInfo() {
        if (activity == null) return
        (activity as BaseMobileAccessActivity).clearSessionData()
    }

    fun errorHandler(errorType: Int, title: String, message: String, runnable: Runnable?) {
        if (activity == null) return
        if (activity is MainActivity) {
            (activity as MainActivity).handleError(errorType, title, message, runnable)
        } else if (activity is LogInActivity) {
            (activity as LogInActivity).handleError(errorType, title, message, runnable)
        }
    }

    /**
     * The four arguments are enter, exit, pop-enter and pop-exit. The new fragment slides in from
     * the right, leaves to the right when popped, and the 0 values mean no animation for the other
     * two. Bottom-to-top applies only under MainActivity, and any other type leaves the
     * transaction unchanged.
     */
    fun animationFragmentTransaction(transaction: FragmentTransaction, animationType: Int) {
        if (activity == null) return
        if (activity is MainActivity) {
            val mainActivity = activity as MainActivity?
            if (animationType == Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_right, 0, 0, R.anim.exit_to_right
                )
            } else if (animationType == Constants.ANIMATE.ANIMATE_BOTTOM_TO_TOP.type) {
                transaction.setCustomAnimations(
                    R.anim.slide_up, 0, 0, R.anim.slide_down
                )
            }
        } else if (activity is LogInActivity) {
            val logInActivity = activity as LogInActivity?
            if (animationType == Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type) {
                transaction.setCustomAnimations(
                    R.anim.enter_from_right, 0, 0, R.anim.exit_to_right
                )
            }
        }
    }

    fun goToWebView(url: String) {
        if (activity == null) return
        if (activity != null) {
            val mainActivity: Activity = (activity as MainActivity?)!!
            val link = if (!url.startsWith("http")) {
                "http://$url"
            } else url
            val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            mainActivity.startActivity(i)
        }
    }

    fun showBottomNavBar() {
        if (activity != null && activity is MainActivity) {
            (activity as MainActivity).showBottomNavigation()
        }
    }

    /**
     * Returns "0" when detached or when the host is not a BaseMobileAccessActivity. Callers cannot
     * tell that fallback apart from a real id of "0".
     */
    open fun getSeosIdIgnoringException(): String {
        if (activity == null) return "0"
        if (activity is BaseMobileAccessActivity) {
            return (activity as BaseMobileAccessActivity).getSeosId()
        }
        return "0"
    }

    fun startMobileAccessManager() {
        if (activity == null) return
        val baseMobileAccessActivity = activity as BaseMobileAccessActivity
        // With no mobile keys loaded, no Bluetooth permission request is made at all.
        if (baseMobileAccessActivity.getMobileKeys().isEmpty()) return
        baseMobileAccessActivity.requestBluetoothPermissions(true)
    }

    open fun checkForDeviceEligibility() {
        if (activity == null) return
        (activity as BaseMobileAccessActivity).checkDeviceEligibility()
    }

    /**
     * Returns null when detached, under a host other than MainActivity, and when no user is signed
     * in.
     */
    fun getUser(): User? {
        return if (activity == null) null else if (activity is MainActivity) {
            (activity as MainActivity?)!!.getSignedInUser()
        } else null
    }

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**
     * Returns a new empty list when detached or under another host, so callers can iterate without
     * a null check.
     */
    open fun loadMobileKeysIgnoringException(): List<OrigoMobileKey> {
        if (activity == null) return ArrayList()
        if (activity is BaseMobileAccessActivity) {
            return (activity as BaseMobileAccessActivity).getMobileKeys()
        }
        return ArrayList()
    }
    /**
     * Besides the activity's wake lock, the window flags keep the screen on and allow it to show
     * over the lock screen. wakeLockRelease clears the same two flags.
     */
    open fun wakeLockAcquire() {
        val mainActivity = (activity ?: return) as MainActivity
        mainActivity.acquireWakeLock()
        mainActivity.wakeLock?.acquire()
        mainActivity.window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        MainEventBus.instance.debug(WakeLockAcquireLog)
    }
    /**
     * Mirrors wakeLockAcquire. The safe call skips releasing when the activity holds no wake lock,
     * but the flags are still cleared and the release is still logged.
     */
    open fun wakeLockRelease() {
        val mainActivity = (activity ?: return) as MainActivity
        mainActivity.wakeLock?.release()
        mainActivity.window.clearFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    or WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        MainEventBus.instance.debug(WakeLockReleaseLog)
    }

    /**
     * Forwards to the host's own back handling, so the activity decides whether to pop a fragment
     * or leave.
     */
    fun onBackPressed() {
        val mainActivity = activity ?: return
        if (mainActivity is MainActivity) {
            (activity as MainActivity?)!!.onBackPressed()
        } else if (activity is LogInActivity) {
            (activity as LogInActivity?)!!.onBackPressed()
        }
    }
    fun hideBottomNavBar() {
        if (activity != null) {
            val binding = (activity as MainActivity?)!!.binding
            binding.toolbar.bottomNavigation.visibility = View.GONE
        }
    }

    /**
     * The view's window token is needed to hide the keyboard. A view that is not attached has no
     * token, and then the keyboard stays open.
     */
    fun hideKeyboardFrom(view: View) {
        if (activity == null) return
        val imm: InputMethodManager =
            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
