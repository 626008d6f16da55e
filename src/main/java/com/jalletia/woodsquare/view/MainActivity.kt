/*
 * Hosts the app's main screen: a bottom bar of tab roots, a side drawer menu and a toolbar whose
 * buttons all route through onClick, with frame_container holding the current tab root and each
 * root keeping its own child fragment stack. Tab roots are shown through addFragmentIfAbsent,
 * replaceFragment or showFragment, and each tab's saved state is kept in savedFragmentStates under
 * the tab's menu id. Camera, gallery and contact flows start in requestPermissionForCode, record
 * pendingPermissionRequest, pass through the PermissionHelper callbacks and onActivityResult, and
 * end in deliverResultToFragment or a one-shot pendingCallback. onCreate wires the view models,
 * bindings and click listeners, reports mobile access usage, loads the signed-in user's data and
 * finally handles the launch deep link. currentTabIndex sits in the companion object, so every
 * instance of the activity reads and writes the same value.
 */
package com.jalletia.woodsquare.view

import app.mobileaccess2.actionBar
import app.mobileaccess2.addButton
import app.mobileaccess2.backButton
import app.mobileaccess2.editButton
import app.mobileaccess2.helpButton
import app.mobileaccess2.homeButton
import app.mobileaccess2.imageView
import app.mobileaccess2.menuButton
import app.mobileaccess2.notificationButton
import app.mobileaccess2.profileButton
import app.mobileaccess2.progressLayout
import app.mobileaccess2.qrButton
import app.mobileaccess2.reportButton
import app.mobileaccess2.searchButton
import app.mobileaccess2.shopButton
import app.mobileaccess2.writeButton
import app.session.SessionPreferences
import app.session.SessionStore
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.PowerManager
import android.provider.ContactsContract
import android.provider.MediaStore
import android.provider.Settings
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.update.CategoryClickListener
import app.update.DeferredUiTask
import app.update.GoBackLog
import app.update.HideProgressBarCalledLog
import app.update.MainActivityObserver
import app.update.MainActivityTask
import app.update.MainDrawerToggle
import app.update.TokenRefreshObserver
import app.update.TokenUpdateObserver
import app.update.TransitionZoneToggleListener
import app.update.UpdateFlowLogHolder
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.model.InvitationCreateReq
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.utils.FileUtils
import com.jalletia.woodsquare.utils.InternalStorageContentProvider
import com.hid.origo.api.OrigoMobileKey
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.adapter.MenuAdapter
import app.ui.AddVehicleProfileFragment
import app.ui.AddVisitorFragment
import app.ui.AirconExtensionListFragment
import app.ui.AirconExtensionPagerFragment
import app.ui.AirconExtensionRequestFragment
import app.ui.BookingTabsFragment
import app.ui.CommunityPostFragment2
import app.ui.CommunityPostFragment3
import app.ui.CommunityPostListFragment
import app.ui.ComplimentaryParkingFragment3
import app.ui.ComplimentaryParkingFragment
import app.ui.CursorCountMessage
import app.ui.DealsFragment
import app.ui.DefectReportSubmitFragment
import app.ui.FacilityDefectTabsFragment
import app.ui.DefectReportNewFragment
import app.ui.EditProfileFragment
import app.ui.FacilityBookingFragment3
import app.ui.FacilityBookingFragment2
import app.ui.FaultReportFragment
import app.ui.FaultReportListFragment
import app.ui.FeedbackFragment
import app.ui.FaultReportListFragment2
import app.ui.FindCarFragment
import app.ui.FoundSkipMessage
import app.ui.LoggerHolder
import app.ui.MobileAccessFragment
import app.ui.NotificationListFragment
import app.ui.ProfileFragment
import app.ui.FaultReportFragment2
import app.ui.ReportPagerFragment
import app.ui.ResultMessageSupplier
import app.ui.RsvpFragment
import app.ui.InviteVisitorsFragment
import app.ui.RsvpPinFragment
import app.ui.SeasonParkingFragment
import app.ui.SeasonParkingFragment3
import app.ui.ShopDetailFragment
import app.ui.SkippingMessage
import app.ui.TenantFacilityFragment
import app.ui.VehicleProfileListFragment
import app.ui.WebViewFragment
import app.ui.EndDateFragment
import app.ui.VisitorTabsFragment
import app.ui.WayfindingFragment
import app.viewmodel.AccountInfoCallback
import app.viewmodel.ConfigJsonObjectCallback
import app.viewmodel.ConfigJsonObjectRefreshCallback
import app.viewmodel.InvitationViewModel
import app.viewmodel.JsonObjectCallback3
import app.viewmodel.UserViewModel2
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AccountInfo
import app.core.AppContainer
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import app.mobileaccess.EventFailureLogMessage
import app.mobileaccess.EventPostCallback
import app.mobileaccess.EventsPayloadMessage
import app.mobileaccess.MobileAccessActivationFragment
import app.mobileaccess.MobileAccessTutorialDialog
import app.mobileaccess.NetworkStartedMessage
import app.mobileaccess.NoAccessTimeMessage
import app.mobileaccess.NoMobileKeysMessage
import app.mobileaccess.NotActivatedMessage
import app.mobileaccess.RequestObserverHolder
import m9.HttpClientHolder
import app.session.SessionStore as PreferenceStore
import app.mobileaccess2.BaseMobileAccessActivity
import location.LocationProvider
import app.databinding.DrawerMainBaseBinding
import app.callback.ImageCallback
import permission.PermissionHelper

/**
 * The activity is the PermissionHelper callback target, so every helper built in
 * requestPermissionForCode reports back to onPermissionGranted, onPermissionsDenied or
 * onPermissionDeniedPermanently here. As the View.OnClickListener it receives every toolbar,
 * drawer and bar click registered in onCreate, and onClick tells them apart by comparing the
 * clicked view with the binding's views.
 */
class MainActivity :
    PermissionHelper.PermissionCallback,
    BaseMobileAccessActivity(),
    MobileAccessActivationFragment.ActionResultListener,
    View.OnClickListener {
    fun onActionStarted() {

    }

    override fun onMobileAccessActionResult(success: Boolean, message: String?) {
    }

    /**
     * Both view models are assigned in onCreate before any click or lifecycle callback can use
     * them; userViewModel.apiService carries the logout, account and device token calls made in
     * this class.
     */
    lateinit var inviteVisitorsViewModel: InvitationViewModel
    lateinit var userViewModel: UserViewModel2

    /**
     * Built once in onCreate from dialog_progress and made non-cancelable, so the back key cannot
     * close it; hideProgress is the only place in this class that dismisses it.
     */
    @JvmField var progressDialog: Dialog? = null
    /**
     * Target file for camera and gallery images before cropping, then repointed at the cropped
     * copy. Its absolute path is saved in onSaveInstanceState and restored in onCreate, so a crop
     * that finishes after recreation still has a file to work on.
     */
    var tempImageFile: File? = null
    /**
     * Adapter of the drawer menu; its items are swapped for a freshly built menuItems list in
     * onCreate and on every updateNavigationMenu.
     */
    var categoryAdapter: MenuAdapter? = null
    /**
     * Created at most once per activity by acquireWakeLock as a partial wake lock.
     */
    var wakeLock: PowerManager.WakeLock? = null

    /**
     * Assigned in onCreate by DataBindingUtil.setContentView; every view access in this class goes
     * through it, so no UI method may run before that call.
     */
    lateinit var binding: DrawerMainBaseBinding

    /**
     * Request code of the last requestPermissionForCode call. The permission callbacks branch on
     * it, and after a crop it tells deliverResultToFragment which flow the image came from. It is
     * saved and restored with the instance state; the default 0 matches no branch anywhere.
     */
    var pendingPermissionRequest = 0
    /**
     * When set, the next cropped image goes to this callback instead of the visible fragment, and
     * the field is cleared right after, so each callback is used once.
     */
    var pendingCallback: ImageCallback? = null
    /**
     * Replaced on every permission request; onRequestPermissionsResult forwards results only to
     * the helper held here.
     */
    var permissionHelper2: PermissionHelper? = null

    /**
     * Bundle key under which onSaveInstanceState stores currentTabIndex and onCreate reads it
     * back.
     */
    val saveStateKey = "currentKeyPosition"
    /**
     * Fragment states keyed by bottom menu item id, e.g. R.id.tabDeals. saveCurrentFragment writes
     * them, addFragment hands them to a new fragment as its initial state, and replaceFragment
     * removes an entry so the new screen starts fresh.
     */
    var savedFragmentStates = SparseArray<Fragment.SavedState>()
    /**
     * Menu item id of the tab whose state saveCurrentFragment stores the frame_container fragment
     * under; it moves to the next tab's id after each save.
     */
    var currentTabId = R.id.tabMobileAccess
    /**
     * Tag of the current tab root and the SCREEN_KEY argument given to every child screen opened
     * from the toolbar, so child screens know which tab stack they belong to.
     */
    var currentScreenKey: String = Constants.TAB_NAME.TAB_DEALS.name
    /**
     * The bottom bar: each tab shows its root screen under the tab's name, keeping the state the
     * tab had when it was left.
     */
    val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                // In every branch the index is the tab's position in the bottom menu, the screen
                // key doubles as the fragment tag, and the root is added only when no fragment
                // with that tag exists. Selecting Tenant, for example, sets index 2 and key
                // TAB_TENANT and passes R.id.tabTenant as the id under which the tab's state is
                // kept.
                R.id.tabDeals -> {
                    currentTabIndex = 0
                    currentScreenKey = Constants.TAB_NAME.TAB_DEALS.name
                    addFragmentIfAbsent(DealsFragment.newInstance(currentScreenKey), R.id.tabDeals, currentScreenKey)
                }
                R.id.tabMobileAccess -> {
                    currentTabIndex = 1
                    currentScreenKey = Constants.TAB_NAME.TAB_MOBILE_ACCESS.name
                    addFragmentIfAbsent(MobileAccessFragment.newInstance(currentScreenKey), R.id.tabMobileAccess, currentScreenKey)
                }
                R.id.tabTenant -> {
                    currentTabIndex = 2
                    currentScreenKey = Constants.TAB_NAME.TAB_TENANT.name
                    addFragmentIfAbsent(TenantFacilityFragment.newInstance(currentScreenKey), R.id.tabTenant, currentScreenKey)
                }
                R.id.tabWayFinding -> {
                    currentTabIndex = 3
                    currentScreenKey = Constants.TAB_NAME.TAB_WAY_FINDING.name
                    // WayfindingFragment gets its SCREEN_KEY through a hand-built Bundle instead
                    // of a newInstance factory; the key is the same one the other tab roots
                    // receive.
                    addFragmentIfAbsent(
                        WayfindingFragment().apply { arguments = Bundle().apply { putString("SCREEN_KEY", currentScreenKey) } },
                        R.id.tabWayFinding,
                        currentScreenKey
                    )
                }
            }
            // Returning true tells BottomNavigationView to show the tapped item as selected,
            // whichever branch ran.
            true
        }

    companion object {
        /**
         * Tab position shared by all instances of the activity: 0 deals, 1 mobile access, 2
         * tenant, 3 wayfinding, with -1 marking a drawer page in showFragment and
         * clearFragmentStack. It is also used as a menu position in getItem calls, so it must
         * match the bottom menu's order.
         */
        var currentTabIndex = 0
    }

    /**
     * On the main thread the dialog is dismissed at once. From any other thread a DeferredUiTask
     * carrying the flag is handed to the app state executor, because views may only be touched on
     * the main thread. On the main thread the flag is only logged.
     */
    fun hideProgress(visible: Boolean = true) {
        UpdateFlowLogHolder.log.debug(HideProgressBarCalledLog(visible))

        if (Looper.myLooper() == Looper.getMainLooper()) {
            progressDialog?.dismiss()
        } else {
            AppContainer.instance.appState.execute(DeferredUiTask(this, visible))
        }
    }

    /**
     * Disposed in onDestroy; the safe call makes that a no-op when nothing was assigned.
     */
    var disposable: LocationProvider? = null

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * The fragment replaces whatever sits in frame_container without a back stack entry, and takes
     * the state stored under tabPosition as its initial state, so a tab root comes back as it was
     * left. setInitialSavedState must run before the fragment is added, which is why it comes
     * before the transaction. The key becomes the fragment tag that addFragmentIfAbsent and
     * replaceFragment look up.
     */
    fun addFragment(fragment: Fragment, key: String, tabPosition: Int) {
        val id: Int = tabPosition
        fragment.setInitialSavedState(savedFragmentStates.get(id))
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.frame_container, fragment, key)
        transaction.commit()
    }

    var menuItems: ArrayList<Category> = ArrayList()

    /**
     * Rebuilds the drawer entries from scratch on each call, so repeated calls never duplicate
     * items. A signed-in user gets four entries with Profile first; a guest gets the three others.
     * Only the title, icon and colour differ between entries; the remaining Category fields are
     * zero, empty or null.
     */
    fun buildMenuItems() {

        menuItems = ArrayList()

        if (getSignedInUser() != null) {
            menuItems.add(
                Category(
                    0,
                    "",
                    "",
                    0,
                    0,
                    "",
                    getString(R.string.profile),
                    R.drawable.icon_facility_circular,
                    R.color.colorAccent,
                    null
                )
            )
        }

        menuItems.add(
            Category(
                0,
                "",
                "",
                0,
                0,
                "",
                getString(R.string.privacy_policy),
                R.drawable.icon_facility_fault_report,
                R.color.colorAccent,
                null
            )
        )

        menuItems.add(
            Category(
                0,
                "",
                "",
                0,
                0,
                "",
                getString(R.string.t_and_c),
                R.drawable.icon_facility_fault_report,
                R.color.colorAccent,
                null
            )
        )

        menuItems.add(
            Category(
                0,
                "",
                "",
                0,
                0,
                "",
                getString(R.string.help_support),
                R.drawable.icon_facility_circular,
                R.color.colorAccent,
                null
            )
        )
    }

    /**
     * Parses the stored user JSON on every call; a missing or empty value means no one is signed
     * in, and then null is returned.
     */
    fun getSignedInUser(): User? {
        val userRaw = SessionStore.instance.getValue("SessionStore.USER_DATA")
        if (!userRaw.isNullOrEmpty())
            return Gson().fromJson(userRaw, User::class.java)
        else
            return null
    }

    //retail or office
    fun getUserType(): String {
        // Reads the first tenant's tenancyType: a non-empty value other than "OFFICE" makes a
        // shopper, while "OFFICE" or an empty value makes a tenant, and no signed-in user makes a
        // guest. "RETAIL" would give SHOPER. Each getSignedInUser call parses the stored JSON
        // again.
        if (getSignedInUser() != null) {
            if (getSignedInUser()!!.tenants[0].tenancyType.isNotEmpty() && getSignedInUser()!!.tenants[0].tenancyType != "OFFICE") {
                return Constants.USER_TYPE.SHOPER.type
            } else {
                return Constants.USER_TYPE.TENANT.type
            }
        } else {
            return Constants.USER_TYPE.GUEST.type
        }
    }

    /**
     * LogInActivity always starts; with needToFinish false this activity stays alive beneath it.
     */
    fun navigateToLogin(needToFinish: Boolean) {
        val intent = Intent(this.applicationContext, LogInActivity::class.java)
        startActivity(intent)
        if (needToFinish) {
            //logout
            finish()
        }
    }

    /**
     * Set to true each time the menu button opens the drawer.
     */
    var drawerNeedsReset = true

    /**
     * Closes the drawer and sets the status bar back to white, undoing the colour set when the
     * menu button opens it. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for statusBarColor to
     * take effect, and translucency is cleared so the colour is not overlaid.
     */
    fun resetStatusBar() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        this.getWindow()
            .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        val window = this.getWindow()
        window.statusBarColor =
            ContextCompat.getColor(this@MainActivity, R.color.color_white)
    }

    /**
     * With data, only a scheme equal to scheme_ws, ignoring case, is accepted; any other scheme
     * shows the unsupported-URL alert and stops. Without data, the default tab is shown and an
     * optional extra can open the notification list.
     */
    fun handleDeepLink(intent: Intent) {

        if (intent.data != null) {
            val scheme = intent.data?.scheme
            if (scheme == null || !scheme.equals(getString(R.string.scheme_ws), true)) {
                val title = getString(R.string.alert_title)
                val message = getString(R.string.unsupported_url)
                showAlert(0, title, message)
                return
            }

            val url = intent.data!!.toString()
            val cutParams: MutableMap<String, String> = mutableMapOf()
            try {
                // The query is everything between the first and second "?". A query of
                // email=x%40y&pin=12 gives email → x@y and pin → 12. A parameter with no value,
                // such as "k=" or "k", gives an empty string, because the trailing empty part is
                // dropped. A repeated key keeps its last value, and only the first segment after
                // "=" is kept as the value.
                val uriParts = url.split("?").dropLastWhile { it.isEmpty() }.toTypedArray()
                if (uriParts.size > 1) {
                    val query = uriParts[1]
                    for (param in query.split("&").dropLastWhile { it.isEmpty() }.toTypedArray()) {
                        val pair = param.split("=").dropLastWhile { it.isEmpty() }.toTypedArray()
                        val key = URLDecoder.decode(pair[0], "UTF-8")
                        var value = ""
                        if (pair.size > 1) {
                            value = URLDecoder.decode(pair[1], "UTF-8")
                        }
                        cutParams[key] = value
                    }
                }
            } catch (ex: UnsupportedEncodingException) {
                // UTF-8 is a charset every Java platform must support, so this exception cannot
                // arise here and is rethrown as an assertion.
                throw AssertionError(ex)
            } catch (ex: IllegalArgumentException) {
                // URLDecoder throws IllegalArgumentException on a malformed escape such as "%zz";
                // the link is then rejected with the same alert as a wrong scheme and nothing
                // navigates.
                showAlert(0, getString(R.string.alert_title), getString(R.string.unsupported_url))
                return
            }

            // The part before the first "?" is the path that is matched. isNotEmpty guards the
            // case where dropLastWhile removed every part; a link with a valid scheme but any
            // other path leaves the tabs as they are.
            val urlParts = url.split("?").dropLastWhile { it.isEmpty() }.toTypedArray()
            if (urlParts.isNotEmpty()) {
                val relativePath = urlParts[0]
                // The match is case-sensitive and may occur anywhere in the scheme, host and path
                // text before the "?".
                if (relativePath.contains(
                        getString(R.string.deep_link_visitor_register),
                        false
                    )
                ) {
                    // A missing email or pin leaves that field of the form empty for non-tenant
                    // users. The token may be missing.
                    val email = cutParams[getString(R.string.deep_link_email)]
                    val pin = cutParams[getString(R.string.deep_link_pin)]
                    val token = cutParams[getString(R.string.deep_link_rsvptoken)]
                    // The link always lands on the mobile access tab, at index 1, under that tab's
                    // screen key.
                    currentTabIndex = 1
                    binding.toolbar.bottomNavigation.setSelectedItemId(currentTabIndex)
                    binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).isChecked = true
                    currentScreenKey = Constants.TAB_NAME.TAB_MOBILE_ACCESS.name

                    // Tenants get the normal mobile access screen and the link's email, pin and
                    // token are not used. Shoppers and guests get the PIN screen prefilled from
                    // the link. replaceFragment removes any existing fragment with the tab's tag
                    // first, so a screen already open with old arguments is replaced rather than
                    // kept, as addFragmentIfAbsent would do.
                    if (getUserType() == Constants.USER_TYPE.TENANT.type) {
                        replaceFragment(
                            MobileAccessFragment.newInstance(currentScreenKey),
                            R.id.tabMobileAccess,
                            currentScreenKey
                        )
                    } else {
                        replaceFragment(
                            RsvpPinFragment.newInstance(currentScreenKey, false, email ?: "", pin ?: "", token),
                            R.id.tabMobileAccess,
                            currentScreenKey
                        )
                    }
                }
            }
        } else {
            // A plain launch or a notification tap arrives without data. When the extra names
            // NotificationListFragment, the notification button click is posted instead of run at
            // once, so the tab root committed by selectDefaultTab can be attached before onClick
            // looks for a visible fragment to host the list.
            selectDefaultTab()
            if (intent.getStringExtra("EXTRA_PAGE_INDEX") == NotificationListFragment::class.java.canonicalName) binding.root.post { onClick(binding.toolbar.toolbarBinding.notificationButton) }
        }
    }

    /**
     * A partial wake lock keeps the CPU running while the screen may turn off; the null check
     * keeps this to one instance however often it is called.
     */
    fun acquireWakeLock() {
        if (wakeLock == null) {
            val pm = getSystemService(Context.POWER_SERVICE) as PowerManager
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "app:wakelock")
        }
    }

    /**
     * Records the code first so the callbacks and the later crop result know which flow is
     * running. 106 asks for the camera and then captures a photo, 107 opens the gallery at once
     * with no permission request, 100 asks for contacts and then opens a contact picker, 110 and
     * 111 ask for camera and phone, and 105 asks for Bluetooth or location. Any other code is only
     * recorded.
     */
    fun requestPermissionForCode(requestCode: Int) {
        pendingPermissionRequest = requestCode

        if (requestCode == 106) {
            // The same file name is used for every camera or gallery image, so each new picture
            // overwrites the previous temporary one; the cropped result is later copied to a file
            // of its own.
            tempImageFile = File(filesDir, "temp_image.jpg")

            val permissions = arrayOf(Manifest.permission.CAMERA)
            permissionHelper2 = PermissionHelper(
                this,
                permissions,
                106
            )
            permissionHelper2!!.request(this)

        } else if (requestCode == 107) {
            tempImageFile = File(filesDir, "temp_image.jpg")

            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            startActivityForResult(intent, 107)

        } else if (requestCode == 100) {

            val permissions = arrayOf(Manifest.permission.READ_CONTACTS)
            permissionHelper2 = PermissionHelper(
                this,
                permissions,
                100
            )
            permissionHelper2!!.request(this)
        } else if (requestCode == 110) {

            val permissions = arrayOf(Manifest.permission.CAMERA)
            permissionHelper2 = PermissionHelper(
                this,
                permissions,
                110
            )
            permissionHelper2!!.request(this)
        } else if (requestCode == 111) {

            val permissions = arrayOf(Manifest.permission.CALL_PHONE)
            permissionHelper2 = PermissionHelper(
                this,
                permissions,
                111
            )
            permissionHelper2!!.request(this)
        } else if (requestCode == 105) {
            // Build.VERSION_CODES.S is API 31, the level at which Bluetooth scan, connect and
            // advertise became runtime permissions; below it location permission is what allows
            // Bluetooth scanning.
            permissionHelper2 =
                if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)) {
                    PermissionHelper(
                        this,
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_ADVERTISE,
                            Manifest.permission.BLUETOOTH_SCAN

                        ),
                        105
                    );
                } else {
                    PermissionHelper(
                        this,
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION

                        ),
                        105
                    );
                }


            // A new helper is built for each request so that onRequestPermissionsResult reaches
            // the helper belonging to this request.
            permissionHelper2?.request(this)
        }

    }

    /**
     * A visible top-level fragment with no child gets nothing. Otherwise the last entry of its child
     * list is taken as the screen on top, and the result goes to it according to its type. Codes
     * 106 and 107 expect a File; codes 101 and 102 expect an Intent.
     */
    fun deliverResultToFragment(result: Any?, requestCode: Int) {
        // Every visible top-level fragment is checked, so the result reaches the top child of each
        // visible root; the last entry of the child fragment list is taken as the top child.
        val fragments = supportFragmentManager.fragments
        for (fragment in fragments) {
            if (fragment != null && fragment.isVisible) {
                val remainingFragment =
                    fragment.childFragmentManager.fragments.lastOrNull()
                if (remainingFragment is FaultReportFragment) {
                    // Camera and gallery results arrive as the cropped File from the code 203
                    // branch of onActivityResult; the image is shown fit-centred and the button
                    // label turns to "Retake".
                    if (requestCode == 106 || requestCode == 107) {
                        remainingFragment.viewBinding.imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                        remainingFragment.imageFile = result as File
                        Glide.with(remainingFragment.requireActivity())
                            .load(remainingFragment.imageFile!!)
                            .into(remainingFragment.viewBinding.imageView)
                        remainingFragment.viewBinding.tvFirst.text = "Retake"
                    }

                } else if (remainingFragment is AddVisitorFragment) {

                    // Code 101 comes from the multi-select contact screen, whose "result" extra
                    // holds strings whose part before the first ";" is a contact id; "42;x" yields
                    // the id "42".
                    if (requestCode == 101) {
                        // Handle multi-select contact
                        val returnFromActivity =
                            (result as Intent).extras
                        val resultStrings: List<String> = returnFromActivity!!.getStringArrayList("result")!!
                        val stringAsWhere: MutableList<String> = ArrayList()
                        for (key in resultStrings) {
                            LoggerHolder.logger.debug(ResultMessageSupplier(key))
                            stringAsWhere.add(key.split(";").dropLastWhile { it.isEmpty() }
                                .toTypedArray()[0])
                        }

                        val contentResolver1 = remainingFragment.requireActivity().contentResolver
                        @SuppressLint("InlinedApi")
                        val emailUri = ContactsContract.Data.CONTENT_URI

                        @SuppressLint("InlinedApi")
                        val emailProjection = null

                        // An empty IN list is not valid SQL, so an empty selection returns here
                        // without querying.
                        if (stringAsWhere.size < 1) {
                            return
                        }
                        // One "?" per selected contact id
                        val placeholders = StringBuilder(stringAsWhere.size * 2 - 1)
                        placeholders.append("?")
                        for (i in 1 until stringAsWhere.size) {
                            placeholders.append(",?")
                        }
                        // For three ids the selection reads "_id in (?,?,?)" and the ids go in as
                        // selection arguments, so no id text is written into the SQL itself.
                        val asWhere =
                            "_id in (" + placeholders.toString() + ")"

                        // A null projection returns every column of the matching data rows; only
                        // the display name and email columns are read below.
                        val emailCursor = contentResolver1.query(
                            emailUri,
                            emailProjection,
                            asWhere,
                            stringAsWhere.toTypedArray(),
                            null
                        )
                        val selectionData: MutableList<InvitationCreateReq> = mutableListOf()

                        LoggerHolder.logger.warn(CursorCountMessage(emailCursor))

                        // Each matching row becomes one invitation with an empty second field and
                        // no extra entries. Addresses already in visitorList are skipped with a
                        // log line, but rows of this batch are not checked against each other,
                        // since selectionData joins the list only after the loop.
                        while (emailCursor!!.moveToNext()) {
                            emailCursor.getString(emailCursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            val displayName =
                                emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                            val email =
                                emailCursor.getString(emailCursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))

                            if (remainingFragment.visitorList.firstOrNull { it.emailAddress == email } != null) {
                                LoggerHolder.logger.warn(FoundSkipMessage(email))
                                continue
                            }

                            selectionData.add(
                                InvitationCreateReq(
                                    displayName,
                                    "",
                                    email,
                                    emptyList()
                                )
                            )
                        }
                        emailCursor.close()
                        // The new visitors are appended, then a blank row is added after them and
                        // the list is redrawn, which is the same order the add button's
                        // addEmptyRow path follows.
                        remainingFragment.visitorList.addAll(selectionData)
                        remainingFragment.addEmptyRow()

                        remainingFragment.refreshList()
                    } else if (requestCode == 102) {
                        // Code 102 comes from the standard picker, whose result Intent carries a
                        // single contact uri; only the first row of that query is read.
                        val uri = (result as Intent).data
                        val contentResolver1 = remainingFragment.requireActivity().contentResolver
                        val cursor = contentResolver1.query(uri!!, null, null, null, null)
                        val selectionData: MutableList<InvitationCreateReq> = mutableListOf()
                        if (cursor!!.moveToFirst()) {
                            cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts._ID))
                            val displayName =
                                cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.DISPLAY_NAME))
                            val email =
                                cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS))

                            // An address already in the list is logged and skipped, so the list
                            // gets nothing new and only the blank row and redraw below take place.
                            if (remainingFragment.visitorList.firstOrNull { it.emailAddress == email } != null) {
                                LoggerHolder.logger.warn(SkippingMessage(email))

                            } else {
                                selectionData.add(
                                    InvitationCreateReq(
                                        displayName,
                                        "",
                                        email,
                                        emptyList()
                                    )
                                )
                            }
                        }

                        cursor.close()

                        remainingFragment.visitorList.addAll(selectionData)
                        remainingFragment.addEmptyRow()
                        remainingFragment.refreshList()
                    }
                } else if (remainingFragment is EditProfileFragment) {
                    // The profile picture flow also stores the file's absolute path in the session
                    // store and makes imgAddContact1 visible, so the chosen picture outlives this
                    // screen.
                    if (requestCode == 106 || requestCode == 107) {
                        remainingFragment.binding.imgAddContact2.scaleType = ImageView.ScaleType.FIT_CENTER
                        remainingFragment.profilePicFile = result as File
                        Glide.with(remainingFragment)
                            .load(remainingFragment.profilePicFile!!)
                            .placeholder(R.drawable.ic_profile)
                            .apply(RequestOptions.circleCropTransform())
                            .into(remainingFragment.binding.imgAddContact2)
                        remainingFragment.binding.tvError.text = "Retake"
                        SessionStore.instance.putValue("SessionStore.SHARE_PREFERENCE_PROFILE_PIC", remainingFragment.profilePicFile!!.absolutePath)
                        remainingFragment.binding.imgAddContact1.visibility = View.VISIBLE

                    }

                } else if (remainingFragment is ShopDetailFragment) {

                } else if (remainingFragment is CommunityPostFragment2) {
                    // Community posts use the same camera and gallery handling as fault reports,
                    // with their own image and label views.
                    if (requestCode == 106 || requestCode == 107) {
                        remainingFragment.viewBinding.imgFaultReport.scaleType = ImageView.ScaleType.FIT_CENTER
                        remainingFragment.imageFile = result as File
                        Glide.with(remainingFragment.requireActivity())
                            .load(remainingFragment.imageFile!!)
                            .into(remainingFragment.viewBinding.imgFaultReport)
                        remainingFragment.viewBinding.tvCamera.text = "Retake"
                    }
                }
            }
        }
    }

    /**
     * For 106 the camera writes to the content uri given as EXTRA_OUTPUT; the 106 branch of
     * onActivityResult then copies filesDir/tempfile.jpeg into tempImageFile, so the capture is
     * expected at that path.
     */
    override fun onPermissionGranted() {
        if (pendingPermissionRequest == 106) {
            val callIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            callIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            callIntent.putExtra(
                MediaStore.EXTRA_OUTPUT,
                InternalStorageContentProvider.IMAGE_URI
            )
            callIntent.putExtra("return-data", true)
            startActivityForResult(callIntent, 106)
        } else if (pendingPermissionRequest == 100) {
            // A custom multi-select contact screen is tried first and reports under 101. When no
            // activity handles that action, startActivityForResult throws
            // ActivityNotFoundException and the standard picker, limited to email entries, is
            // opened under 102 instead.
            try {
                val intent = Intent("intent.action.INTERACTION_TOPMENU")
                intent.putExtra("additional", "email-multi")
                startActivityForResult(
                    intent,
                    101
                )
            } catch (e: Exception) {
                val contactPickerIntent = Intent(
                    Intent.ACTION_PICK,
                    ContactsContract.Contacts.CONTENT_URI
                ).apply {
                    type = ContactsContract.CommonDataKinds.Email.CONTENT_TYPE
                }
                startActivityForResult(contactPickerIntent, 102)
            }


        } else {
            // All other codes go straight to deliverResultToFragment with an empty string. Codes
            // 105, 110 and 111 match none of its branches for the fragment types shown there, so
            // no fragment changes for them here.
            deliverResultToFragment("", pendingPermissionRequest)
        }
    }

    override fun onPermissionsDenied(permissions: Array<String>) {
        // A plain denial is only logged; the user can trigger the request again from the same
        // control.
        UpdateFlowLogHolder.log.debug { "Permissions denied: " + permissions.joinToString() }
    }

    /**
     * A toast explains which permission the pending flow needs, then the app's system settings
     * page opens for every code, including codes with no toast.
     */
    override fun onPermissionDeniedPermanently() {
        if (pendingPermissionRequest == 106) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingPermissionRequest == 107) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingPermissionRequest == 100) {
            Toast.makeText(
                this,
                "Please turn on storage and contacts permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingPermissionRequest == 110) {
            Toast.makeText(
                this,
                "Please turn on camera permission to proceed on qr scanning.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingPermissionRequest == 111) {
            Toast.makeText(
                this,
                "Please turn on telephone call permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        } else if (pendingPermissionRequest == 105) {
            Toast.makeText(
                this,
                "Please turn on location permission to proceed.",
                Toast.LENGTH_LONG
            ).show()
        }

        val intent = Intent()
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        // A "package:" uri naming this app tells the settings screen which app's details to show.
        val uri: Uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // Camera path: the captured file is copied into tempImageFile, then cropped to a fixed
        // square at 70% compression quality. A failed copy is printed and no crop starts.
        if (requestCode == 106) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    val tempImage = File(filesDir, "tempfile.jpeg")
                    FileUtils.copy(tempImage, tempImageFile)
                } catch (e: IOException) {
                    e.printStackTrace()
                    return
                }

                // While the crop screen runs, the toolbar image is hidden and the progress layout
                // shown.
                binding.toolbar.toolbarBinding.imageView.visibility = View.GONE
                binding.toolbar.toolbarBinding.progressLayout.visibility = View.VISIBLE

                val uri = Uri.fromFile(tempImageFile)
                // The crop is fixed at a 1:1 ratio with guidelines on and JPEG quality 70, and the
                // cropper reports back with requestCode 203.
                CropImage.activity(uri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setAspectRatio(1, 1)
                    .setFixAspectRatio(true)
                    .setOutputCompressQuality(70)
                    .start(this)
            }
        } else if (requestCode == 107) {
            // The picked image is streamed into tempImageFile and then cropped like a camera
            // photo. A missing uri, a failed open or a copy error ends up in the catch below and
            // is logged, so no crop starts.
            if (resultCode == Activity.RESULT_OK && data != null) {
                try {
                    // Copy the picked image into the temp file
                    val uri = data.data
                    val inputStream = contentResolver.openInputStream(
                        uri!!
                    )
                    var outputStream: OutputStream? = null
                    try {
                        outputStream = FileOutputStream(tempImageFile)
                        // A 2500-byte image is copied in reads of 1024, 1024 and 452 bytes, and
                        // the following read returns -1, which ends the loop.
                        val buffer = ByteArray(1024)
                        var length: Int
                        // read() returns -1 at end of stream, and the loop also stops on a 0-byte
                        // read. Copy errors go to the outer catch, so no crop starts.
                        while (inputStream!!.read(buffer).also { length = it } > 0) {
                            outputStream.write(buffer, 0, length)
                        }
                    } finally {
                        // Errors while closing are ignored once the copy has finished, so the crop
                        // still starts.
                        try {
                            outputStream?.close()
                            inputStream!!.close()
                        } catch (e2: IOException) {
                        }
                    }
                    val cutImageUri = Uri.fromFile(tempImageFile)
                    CropImage.activity(cutImageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setFixAspectRatio(true)
                        .setOutputCompressQuality(70)
                        .start(this)

                } catch (e: Exception) {
                    UpdateFlowLogHolder.log.error(e) { "Failed to read the picked image" }
                }
            }
        } else if (requestCode == 203) {

            // CropImage.getActivityResult unpacks the cropped image's uri or the crop error from
            // the returned Intent.
            val result: CropImage.ActivityResult? = if (data != null) CropImage.getActivityResult(data) else null
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result!!.uri
                try {
                    val tempImage = File(resultUri.path)
                    // Each crop is copied under a fresh "photo" + current-millis name, so a
                    // fragment that still holds an earlier result does not see its file
                    // overwritten; tempImageFile then points at this copy.
                    val tempImage2 = File(
                        filesDir,
                        "photo" + System.currentTimeMillis() + ".jpg"
                    )
                    FileUtils.copy(tempImage, tempImage2)
                    tempImageFile = tempImage2

                    // A waiting callback takes priority over the visible fragment and is cleared
                    // after one delivery.
                    if (pendingCallback != null) {
                        pendingCallback!!.onImageSelected(tempImage2)
                        pendingCallback = null
                    } else {
                        // pendingPermissionRequest, 106 or 107, tells the fragment the image came
                        // from the camera or gallery flow; both are handled the same way there.
                        deliverResultToFragment(tempImage2, pendingPermissionRequest)
                    }


                } catch (e: Exception) {
                    UpdateFlowLogHolder.log.error(e) { "Failed to save the cropped image" }
                }
            } else if (resultCode == 204) {
                val error = result!!.error
                UpdateFlowLogHolder.log.error(error) { "Image crop failed" }
            }
        } else if (requestCode == 101 && resultCode == Activity.RESULT_OK) {
            deliverResultToFragment(data, requestCode)
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            deliverResultToFragment(data, requestCode)
        } else {
            // Everything else, including cancelled contact picks, goes to the base class so other
            // result handling still receives it.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The bottom navigation is shown again first in every case. An open drawer is just closed.
     * Otherwise each visible tab root is told how many child screens will remain, its child stack
     * is popped, and with nothing left to pop the app goes to the home tab or finishes.
     */
    override fun onBackPressed() {
        showBottomNavigation()
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            resetStatusBar()
        } else {
            supportFragmentManager.findFragmentById(R.id.frame_container)
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                if (fragment != null && fragment.isVisible) {
                    if (fragment is DealsFragment) {
                        // The count is reduced by one because the pop happens later in this pass:
                        // with two child screens the root is told 1, meaning one screen will still
                        // sit above it.
                        fragment.toggleEmptyState(fragment.childFragmentManager.backStackEntryCount - 1)
                    } else if (fragment is TenantFacilityFragment) {
                        fragment.updateContentVisibility(fragment.childFragmentManager.backStackEntryCount - 1)
                    } else if (fragment is ProfileFragment) {
                        val frag: ProfileFragment = fragment
                        // More than zero remaining screens keeps the child container in front; at
                        // zero the profile's own view, menu bar, bottom bar and profile data are
                        // restored.
                        val backStackEntryCount = frag.childFragmentManager.backStackEntryCount - 1
                        if (frag.view != null) {
                            if (backStackEntryCount > 0) {
                                frag.viewBinding.rlAction.visibility = View.GONE
                                frag.viewBinding.container.visibility = View.VISIBLE
                            } else {
                                frag.setMenuBar(
                                    0,
                                    "",
                                    17,
                                    9
                                )
                                frag.viewBinding.rlAction.visibility = View.VISIBLE
                                frag.viewBinding.container.visibility = View.GONE
                                frag.showBottomNavBar()
                                frag.populateProfile()
                            }
                        }
                    } else if (fragment is DealsFragment) {
                        fragment.toggleEmptyState(fragment.childFragmentManager.backStackEntryCount - 1)
                    } else if (fragment is FindCarFragment) {
                        fragment.refreshCarparkView()
                    } else if (fragment is FindCarFragment) {
                        fragment.refreshCarparkView()
                    } else if (fragment is RsvpFragment) {
                        val frag: RsvpFragment = fragment
                        // Same rule as the profile tab: remaining child screens keep the container
                        // visible, and at zero the RSVP content comes back.
                        val backStackEntryCount = frag.childFragmentManager.backStackEntryCount - 1
                        if (frag.view != null) {
                            if (backStackEntryCount > 0) {
                                frag.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.GONE
                                frag.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility = View.VISIBLE
                            } else {
                                // The RSVP screen shows the invitation it was opened with; there
                                // is no list to reload.
                                frag.view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).visibility = View.VISIBLE
                                frag.view!!.findViewById<FrameLayout>(R.id.container_fragment).visibility = View.GONE
                            }
                        }
                    } else if (fragment is WayfindingFragment) {
                        val backFragment: WayfindingFragment =
                            fragment
                        backFragment.updateListVisibility(
                            fragment.childFragmentManager.backStackEntryCount - 1
                        )
                    } else if (fragment is RsvpPinFragment) {
                        val frag: RsvpPinFragment = fragment
                        // At zero remaining screens the PIN form and its menu bar are restored;
                        // otherwise the section frame stays in front.
                        val backStackEntryCount = frag.childFragmentManager.backStackEntryCount - 1
                        if (frag.view != null) {
                            if (backStackEntryCount > 0) {
                                frag.viewBinding.formLayout.visibility = View.GONE
                                frag.viewBinding.sectionFrame.visibility = View.VISIBLE
                            } else {
                                frag.updateMenuBar()
                                frag.viewBinding.formLayout.visibility = View.VISIBLE
                                frag.viewBinding.sectionFrame.visibility = View.GONE
                            }
                        }
                    } else if (fragment is MobileAccessFragment) {
                        // The mobile access root receives the same count that follows the pop.
                        fragment.onKeyCountChanged(fragment.childFragmentManager.backStackEntryCount - 1)
                    } else if (fragment is TenantFacilityFragment) {
                        fragment.updateContentVisibility(fragment.childFragmentManager.backStackEntryCount - 1)
                    }
                    val backstackFragment = fragment.childFragmentManager
                    UpdateFlowLogHolder.log.info(GoBackLog(backstackFragment))
                    if (backstackFragment.backStackEntryCount > 0) {
                        // popBackStackImmediate runs the pop before returning, so the root's view
                        // matches the count it was just given.
                        backstackFragment.popBackStackImmediate()
                    } else {
                        // Home is the tenant tab at index 2 for a signed-in user and the deals tab
                        // at index 0 for a guest. Back on another tab with an empty child stack
                        // switches to home; back on home finishes the activity. A signed-in user
                        // on deals presses back, lands on tenant, and a second press closes the
                        // app.
                        if (getSignedInUser() != null) {
                            if (currentTabIndex == 2) {
                                finish()
                            } else {
                                currentTabIndex = 2
                                binding.toolbar.bottomNavigation.setSelectedItemId(currentTabIndex)
                                binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).isChecked =
                                    true
                                currentScreenKey = Constants.TAB_NAME.TAB_TENANT.name

                                // No animation is used, and the tab's existing stack is cleared
                                // first, so home starts as a fresh root.
                                showFragment(
                                    TenantFacilityFragment.newInstance(currentScreenKey),
                                    false,
                                    true
                                )
                            }
                        } else {
                            if (currentTabIndex == 0) {
                                finish()
                            } else {
                                currentTabIndex = 0
                                binding.toolbar.bottomNavigation.setSelectedItemId(currentTabIndex)
                                binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).isChecked =
                                    true
                                currentScreenKey = Constants.TAB_NAME.TAB_DEALS.name
                                showFragment(
                                    DealsFragment.newInstance(currentScreenKey),
                                    false,
                                    true
                                )
                            }

                        }
                    }
                }
            }
        }
    }

    override fun onClick(v: View) {
        if (v == binding.toolbar.toolbarBinding.notificationButton) {
            // The notification list opens only when a user is stored; for a guest the tap does
            // nothing.
            val userJson: String? = SessionStore.instance.getValue("SessionStore.USER_DATA")
            if (!userJson.isNullOrEmpty()) {
                val screenKey: String = currentScreenKey
                val notificationListFragment = NotificationListFragment()
                val bundle = Bundle()
                bundle.putString("SCREEN_KEY", screenKey)
                notificationListFragment.arguments = bundle
                swapFragmentOnParent(
                    notificationListFragment,
                    currentScreenKey,
                    Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                )
            }
        } else if (v == binding.toolbar.toolbarBinding.reportButton) {
            // The report list always opens inside the current tab's stack under currentScreenKey.
            val screenKey: String = currentScreenKey
            val reportListFragment = FaultReportFragment2()
            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            reportListFragment.arguments = bundle
            swapFragmentOnParent(
                reportListFragment,
                currentScreenKey,
                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
            )
        } else if (v == binding.bottomBar) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                resetStatusBar()
            }
            // The shared preferences holder can still be null at this point, so it is opened on
            // demand here as elsewhere in this class.
            if (SessionPreferences.prefs == null) {
                SessionPreferences.prefs =
                    App.application!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }
            // Either way the session is cleared and login opens; this activity also finishes only
            // when a login flag is stored.
            val isLogin = SessionPreferences.prefs!!.getString("SessionStore.IS_LOGIN", "")
            if (isLogin.isNullOrBlank()) {
                clearSessionData()
                navigateToLogin(false)
            } else {
                clearSessionData()
                navigateToLogin(true)
            }
        } else if (v == binding.sideBar) {
            if (SessionPreferences.prefs == null) {
                SessionPreferences.prefs =
                    App.application!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }
            val isLogin = SessionPreferences.prefs!!.getString("SessionStore.IS_LOGIN", "")
            // With a stored login the progress task runs and the server logout is sent;
            // MainActivityObserver handles the reply with the mode 0 passed here. Without one, the
            // session is reset locally and login opens at once.
            if (!isLogin.isNullOrBlank()) {
                refreshSession()
                val info = MutableLiveData<Resource<JsonObject>>()
                userViewModel.apiService.logout().enqueue(JsonObjectCallback3(info, userViewModel))
                info.observe(this, MainActivityObserver(this, 0))
            } else {
                SessionStore.instance.reset(setOf(""))
                clearSessionData()
                navigateToLogin(true)
            }
        } else if (v == binding.toolbar.toolbarBinding.menuButton) {
            // Opening the drawer darkens the status bar to colorPrimaryDark; resetStatusBar
            // switches it back to white on close.
            drawerNeedsReset = true
            binding.drawerLayout.openDrawer(GravityCompat.START)
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            this.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            val window = this.getWindow()
            window.statusBarColor =
                ContextCompat.getColor(this@MainActivity, R.color.colorPrimaryDark)
        } else if (v == binding.imageView) {
            onBackPressed()
        } else if (v == binding.toolbar.toolbarBinding.profileButton) {
            // For each visible tab root the edit profile screen opens, both when the root has no
            // child screens and when it has some; only a booking tabs screen on top stops it. Any
            // exception during the lookup or swap is swallowed, so the tap then does nothing.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment.isVisible) {
                    try {
                        var size = fragment.childFragmentManager.fragments.size
                        if (size == 0) {
                            val editProfileFragment = EditProfileFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            editProfileFragment.arguments = bundle
                            swapFragmentOnParent(
                                editProfileFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        size--
                        val topFragment = fragment.childFragmentManager.fragments[size]
                        if (topFragment is BookingTabsFragment) {
                            // The booking tabs keep the profile tap to themselves; they have no
                            // profile action, so the tap does nothing there.
                            continue
                        }
                        val editProfileFragment = EditProfileFragment()
                        val bundle = Bundle()
                        bundle.putString("SCREEN_KEY", currentScreenKey)
                        editProfileFragment.arguments = bundle
                        swapFragmentOnParent(
                            editProfileFragment,
                            currentScreenKey,
                            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                        )
                    } catch (e: Exception) {
                    }
                }
            }
        } else if (v == binding.toolbar.toolbarBinding.addButton) {
            // The add button's action depends on the type of the top child screen of each visible
            // root, and each match ends that root's handling with continue. A root with no child
            // screens ignores the tap.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment.isVisible) {
                    var size = fragment.childFragmentManager.fragments.size
                    if (size > 0) {
                        size--
                        val topFragment = fragment.childFragmentManager.fragments[size]
                        // The booking state is reset before a blank booking form opens inside the
                        // booking tabs' own parent stack.
                        if (topFragment is BookingTabsFragment) {
                            topFragment.viewModel.resetBookingCreate()
                            val formFragment = FacilityBookingFragment3()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            formFragment.arguments = bundle
                            topFragment.swapOnParentFragments(
                                formFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        // On the visitor form, add appends another blank visitor row instead of
                        // opening a screen.
                        if (topFragment is AddVisitorFragment) {
                            topFragment.addEmptyRow()
                            continue
                        }
                        if (topFragment is InviteVisitorsFragment) {
                            swapFragmentOnParent(
                                RsvpPinFragment.newInstance(currentScreenKey, true, "", "", ""),
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        // The aircon extension request form uses the pager's own key rather than
                        // currentScreenKey, and the view model state is reset before it opens.
                        if (topFragment is AirconExtensionPagerFragment) {
                            topFragment.viewModel.resetState()
                            val requestFragment = AirconExtensionRequestFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", topFragment.key)
                            requestFragment.arguments = bundle
                            topFragment.swapOnParentFragments(
                                requestFragment,
                                topFragment.key,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is CommunityPostListFragment || topFragment is CommunityPostFragment3) {
                            swapFragmentOnParent(
                                CommunityPostFragment2.newInstance(
                                    currentScreenKey,
                                    Constants.PAGE.PAGE_CATEGORY.pageId,
                                    null
                                ),
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        // On the report pager, add opens complimentary parking; from its third
                        // screen, add returns to a report pager, so add moves between the two
                        // screens.
                        if (topFragment is ReportPagerFragment) {
                            val formFragment = ComplimentaryParkingFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            formFragment.arguments = bundle
                            swapFragmentOnParent(
                                formFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is FaultReportListFragment || topFragment is FaultReportFragment2) {
                            val faultReportFragment = FaultReportFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            faultReportFragment.arguments = bundle
                            swapFragmentOnParent(
                                faultReportFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is ComplimentaryParkingFragment3) {
                            val reportPagerFragment = ReportPagerFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            reportPagerFragment.arguments = bundle
                            swapFragmentOnParent(
                                reportPagerFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is FacilityDefectTabsFragment) {
                            swapFragmentOnParent(
                                DefectReportNewFragment.newInstance(
                                    currentScreenKey,
                                    null,
                                    Constants.PAGE.PAGE_DEFECT_NEW.pageId
                                ),
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is SeasonParkingFragment3) {
                            val applyFragment = SeasonParkingFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            applyFragment.arguments = bundle
                            swapFragmentOnParent(
                                applyFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is VehicleProfileListFragment) {
                            swapFragmentOnParent(
                                AddVehicleProfileFragment.newInstance(
                                    currentScreenKey,
                                    null,
                                    Constants.PAGE.PAGE_VEHICLE_PROFILE.pageId
                                ),
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        if (topFragment is VisitorTabsFragment) {
                            val visitorFormFragment = EndDateFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            visitorFormFragment.arguments = bundle
                            swapFragmentOnParent(
                                visitorFormFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        // The submitted report travels as the OBJECT parcelable with the defect
                        // listing page id as FROM_PAGE, so the new-report screen opens on that
                        // report instead of a blank one.
                        if (topFragment is DefectReportSubmitFragment) {
                            val screenKey = currentScreenKey
                            val report = topFragment.defectReportInfo
                            val pageId = Constants.PAGE.PAGE_DEFECT_LISTING.pageId
                            val defectReportNewFragment = DefectReportNewFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", screenKey)
                            bundle.putParcelable("OBJECT", report)
                            bundle.putInt("FROM_PAGE", pageId)
                            defectReportNewFragment.arguments = bundle
                            topFragment.swapOnParentFragments(
                                defectReportNewFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                            continue
                        }
                        // The last check needs no continue, since no other branch follows it.
                        if (topFragment is FaultReportListFragment2) {
                            val feedbackFragment = FeedbackFragment()
                            val bundle = Bundle()
                            bundle.putString("SCREEN_KEY", currentScreenKey)
                            feedbackFragment.arguments = bundle
                            swapFragmentOnParent(
                                feedbackFragment,
                                currentScreenKey,
                                Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                            )
                        }
                    }
                }
            }
        } else if (v == binding.toolbar.toolbarBinding.writeButton) {
            // The community list's "My post" (type 18, beside its "+"): the user's posts.
            val myPostsFragment = CommunityPostFragment3()
            myPostsFragment.arguments = Bundle().apply { putString("SCREEN_KEY", currentScreenKey) }
            swapFragmentOnParent(myPostsFragment, currentScreenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        } else if (v == binding.toolbar.toolbarBinding.qrButton) {
            // The QR flow starts with a camera permission request under code 110.
            requestPermissionForCode(110)
        } else if (v == binding.toolbar.toolbarBinding.helpButton) {
            // The tutorial dialog uses its canonical class name as the fragment tag.
            MobileAccessTutorialDialog.newInstance(4)
                .show(supportFragmentManager, MobileAccessTutorialDialog::class.java.canonicalName)
        } else if (v == binding.toolbar.toolbarBinding.backButton) {
            // A defect form on top steps back within its own steps. Otherwise the toolbar back
            // button runs the same path as the system back key, once for each visible root.
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment.isVisible) {
                    val size = fragment.childFragmentManager.fragments.size
                    if (fragment.childFragmentManager.fragments.size > 0) {
                        val topFragment = fragment.childFragmentManager.fragments[size - 1]
                        if (topFragment is DefectReportNewFragment) {
                            topFragment.goBackStep()
                            continue
                        }
                        onBackPressed()
                        continue
                    }
                    onBackPressed()
                }
            }
        }
    }

    /**
     * Order matters here: the view models and binding come first because the later steps use them,
     * the usage report runs before any screen is shown, restored state is read before the deep
     * link step, and the deep link comes last, after every listener and adapter is in place.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removing the window background leaves only the layout's own drawing on screen.
        window.setBackgroundDrawable(null)
        // AndroidViewModelFactory.create builds a new instance directly rather than through a
        // ViewModelStore, so every onCreate, including one after rotation, gets fresh view models.
        userViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(UserViewModel2::class.java)
        inviteVisitorsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application)
            .create(InvitationViewModel::class.java)

        binding = DataBindingUtil.setContentView<DrawerMainBaseBinding>(
            this,
            R.layout.activity_main
        )

        binding.toolbar.bottomNavigation.setOnNavigationItemSelectedListener(navigationListener)

        (this.application as App).setupMobileAccess()
        acquireWakeLock()

        // requireNotNull throws IllegalArgumentException with this message when the configuration
        // is unset, stopping onCreate at this point.
        val configuration = requireNotNull(MobileAccessManager.configuration) {
            "Mobile Access Manager requires configuration"
        }

        val holder = MobileAccessManager.instance
        if (holder == null) {
            MobileAccessManager.getInstance()
        } else {
            MobileAccessManager.getInstance()
        }
        // The manager instance is read with !!, so it must exist once getInstance has been called
        // above.
        val manager = MobileAccessManager.instance!!

        // Report the last mobile access usage
        try {
            val obs = RequestObserverHolder.instance
            obs.warn(NetworkStartedMessage)

            // When the configuration's context is no longer available, the report is skipped
            // without a log entry.
            val ctx = configuration.contextRef.get()
            if (ctx != null) {
                val store = PreferenceStore

                val accessTime = store.get(ctx, "SessionStore.ACCESS_TIME")

                if (accessTime.isNullOrEmpty()) {
                    obs.warn(NoAccessTimeMessage)
                } else if (!configuration.enabled) {
                    obs.warn(NotActivatedMessage)
                } else {
                    val list = MobileAccessManager.getInstance().getEndpoint().listMobileKeys()
                    if (list.isEmpty()) {
                        obs.warn(NoMobileKeysMessage)
                    } else {
                        val deviceInfo = JsonObject()
                        deviceInfo.addProperty("model", Build.MODEL)
                        deviceInfo.addProperty("brand", Build.BRAND)
                        deviceInfo.addProperty("OS", Build.VERSION.SDK_INT)

                        val config = configuration
                        val appInfo = JsonObject()
                        appInfo.addProperty("version", config.projectInfo?.appVersion)
                        appInfo.addProperty("name", config.projectInfo?.appName)

                        val events = JsonArray()
                        val event = JsonObject()
                        // The event always describes the first key of the list; the cast throws
                        // when that key is not an OrigoMobileKey, and that exception goes to the
                        // catch below.
                        val key = MobileAccessManager.getInstance().getEndpoint().listMobileKeys()[0] as OrigoMobileKey
                        event.addProperty("cardNo", key.cardNumber)
                        event.addProperty("eventType", "MOBILE_ACCESS_USAGE")
                        event.addProperty(
                            "timestamp",
                            store.get(ctx, "SessionStore.ACCESS_TIME")?.toLong()
                        )
                        val endpointInfo = MobileAccessManager.getInstance().getEndpoint().endpointInfo
                        event.addProperty("seosId", endpointInfo?.seosId)
                        event.addProperty("accessType", store.get(ctx, "SessionStore.ACCESS_TYPE"))
                        events.add(event)

                        val payload = JsonObject()
                        payload.addProperty("projectCode", configuration.projectInfo?.projectCode)
                        payload.add("device", deviceInfo)
                        payload.add("app", appInfo)
                        payload.add("events", events)

                        obs.warn(EventsPayloadMessage(payload))
                        val client = HttpClientHolder.getClient()
                        // The request is queued and answered through EventPostCallback; a missing
                        // projectInfo fails on !! and ends in the catch below.
                        client.postEvents(
                            "https://stream.service.example/api/v1/events",
                            configuration.projectInfo!!.apiKey,
                            payload
                        ).enqueue(EventPostCallback(ctx))
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while building or sending the report is logged and onCreate goes on, so
            // the report cannot block startup.
            RequestObserverHolder.instance.error(e, EventFailureLogMessage)
        }
        // On recreation, the values saved in onSaveInstanceState are read back. The deep link at
        // the end is handled only on a fresh start, since the fragments are restored.
        if (savedInstanceState != null) {
            // Missing keys fall back to 0, which selects no permission flow.
            currentTabIndex = savedInstanceState.getInt(saveStateKey, 0)
            pendingPermissionRequest = savedInstanceState.getInt("pendingPermissionRequest", 0)
            savedInstanceState.getString("tempImageFile")?.let { tempImageFile = File(it) }
        }
        val displayMetrics = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        // widthPixels is the display width in physical pixels and is stored as a decimal string,
        // so 1080 becomes "1080".
        val dpWidth = displayMetrics.widthPixels

        val width = "" + dpWidth

        if (SessionPreferences.prefs == null) {
            SessionPreferences.prefs =
                App.application!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        }
        // commit writes the preference synchronously, so the value is stored before onCreate goes
        // on.
        SessionPreferences.prefs!!.edit().putString("SessionStore.SCREEN_WIDTH", width)
            .commit()

        val userInfo = getSignedInUser()
        // Only a stored user triggers the loads below: the user profile, system configs when a
        // login flag is stored, and the account by its id. Each reply is observed by a
        // MainActivityObserver with its own mode number: 1, 3 and 2.
        if (userInfo != null) {

            userViewModel.getUser().observe(this, MainActivityObserver(this, 1))

            if (SessionPreferences.prefs == null) {
                SessionPreferences.prefs =
                    App.application!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
            }
            val storedIntState =
                SessionPreferences.prefs!!.getString("SessionStore.IS_LOGIN", "")

            if (!storedIntState.isNullOrEmpty()) {
                userViewModel.fetchSystemConfigs().observe(this, MainActivityObserver(this, 3))
            }

            val value: Long = userInfo.account.getId()

            // refreshSession runs before the account request is queued.
            refreshSession()

            val info = MutableLiveData<Resource<ReturnObject<AccountInfo>>>()

            userViewModel.apiService.getAccount(value)
                .enqueue(AccountInfoCallback(info, userViewModel))
            info.observe(this, MainActivityObserver(this, 2))
        }

        // The label reads "Ver. " followed by getAppVersionName's result.
        binding.titleView.text = "Ver. " + getAppVersionName()
        binding.titleView.setOnLongClickListener(TransitionZoneToggleListener(this))

        val drawerToggle: ActionBarDrawerToggle =
            MainDrawerToggle(this, binding.drawerLayout)
        // The toggle listens to drawer moves, and syncState matches its indicator to the drawer's
        // current open or closed state.
        binding.drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        binding.toolbar.toolbarBinding.reportButton.setOnClickListener(this)
        binding.sideBar.setOnClickListener(this)
        binding.bottomBar.setOnClickListener(this)
        binding.imageView.setOnClickListener(this)
        binding.toolbar.toolbarBinding.menuButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.homeButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.qrButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.notificationButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.backButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.profileButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.searchButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.shopButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.editButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.addButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.helpButton.setOnClickListener(this)
        binding.toolbar.toolbarBinding.writeButton.setOnClickListener(this)

        progressDialog = Dialog(this)
        val convertView = LayoutInflater.from(applicationContext)
            .inflate(R.layout.dialog_progress, null)
        // The progress view is inflated without a parent because the dialog becomes its parent
        // through setContentView.
        progressDialog?.setContentView(convertView)
        progressDialog?.setCancelable(false)

        // The menu list must exist before the adapter gets it below; updateNavigationMenu rebuilds
        // it on every resume.
        buildMenuItems()

        val q = CategoryClickListener(this)
        categoryAdapter = MenuAdapter(this, q)
        binding.recyclerView.adapter = categoryAdapter
        categoryAdapter?.let {
            it.items = menuItems
            it.notifyDataSetChanged()
        }
        categoryAdapter?.notifyDataSetChanged()

        val intent = getIntent()
        if (savedInstanceState == null) this.handleDeepLink(intent)
    }

    override fun onNewIntent(intent: Intent?) {
        // setIntent makes later getIntent calls return this intent instead of the one that
        // launched the activity.
        super.onNewIntent(intent)
        this.setIntent(intent)
        if (intent != null) {
            // A new intent is handled like a fresh launch: a deep link when it has data, otherwise
            // the default tab with the optional notification extra.
            handleDeepLink(intent)
        } else {
            selectDefaultTab()
        }
    }

    /**
     * When a key update completes, the follow-up task is posted to the app executor with a
     * one-second delay. The receiver is registered in onResume and unregistered in onPause.
     */
    val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only the key-update-completed action is handled; MainActivityTask in mode 3 runs one
            // second later on the app state executor.
            if ("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED" == intent.action) {
                UpdateFlowLogHolder.log.info { "Mobile key update completed" }
                AppContainer.instance.appState
                    .postDelayed(MainActivityTask(this@MainActivity, 3), 1000L)
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Unregistering here pairs with the registration in onResume, so key updates finishing
        // while the activity is paused are not received.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(receiver)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissionHelper2 != null) {
            // Only the helper from the most recent requestPermissionForCode call receives the
            // result.
            permissionHelper2!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun onResume() {
        super.onResume()
        UpdateFlowLogHolder.log.info { "onResume" }
        // Registered on every resume and removed on every pause, so the receiver is registered
        // only while the activity is in the foreground.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED"))
        try {
            val needToUpdateToken: String? =
                SessionPreferences.getValue("SessionStore.NEED_TO_UPDATE_TOKEN")

            // Only the exact string "true" triggers a device token update.
            if (!needToUpdateToken.isNullOrEmpty() && needToUpdateToken.equals("true")) {
                val userInfoData: String? =
                    SessionStore.instance.getValue("SessionStore.USER_DATA")
                // A signed-in user sends only the device token; otherwise a stored visitor
                // installation id sends the token with the platform and that id. With neither,
                // nothing is sent.
                if (!userInfoData.isNullOrEmpty()) {
                    val json = JsonObject()
                    json.addProperty(
                        "deviceToken",
                        SessionPreferences.getValue("SessionStore.DEVICE_TOKEN")
                    )

                    val info = MutableLiveData<Resource<JsonObject>>()

                    userViewModel.apiService.updateDeviceToken(json)
                        .enqueue(ConfigJsonObjectCallback(info, userViewModel))

                    // The reply goes to a shared observer instance rather than a new one per call.
                    info.observe(this, TokenRefreshObserver.instance)
                } else {
                    val visitorInstallationId: String? =
                        SessionStore.instance.getValue("SessionStore.VISITOR_INSTALLATION_ID")
                    if (!visitorInstallationId.isNullOrEmpty()) {
                        val json = JsonObject()
                        json.addProperty(
                            "deviceToken",
                            SessionPreferences.getValue("SessionStore.DEVICE_TOKEN")
                        )
                        json.addProperty("devicePlatform", "ANDROID")
                        json.addProperty(
                            "installationId",
                            SessionStore.instance.getValue("SessionStore.VISITOR_INSTALLATION_ID")
                        )

                        val info = MutableLiveData<Resource<JsonObject>>()

                        userViewModel.apiService.updateVisitorDeviceToken(19L, json)
                            .enqueue(ConfigJsonObjectRefreshCallback(info, userViewModel))

                        info.observe(this, TokenUpdateObserver.instance)
                    }
                }
            }
        } catch (e: Exception) {
        }

        // Every resume dismisses the progress dialog and refreshes the bars and drawer menu.
        hideProgress()
        updateNavigationMenu()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The tab index, the pending request code and the temp image path are stored so that
        // onCreate can restore them after recreation.
        super.onSaveInstanceState(outState)
        // Read back in onCreate when the activity is recreated.
        outState.putInt(saveStateKey, currentTabIndex)
        outState.putInt("pendingPermissionRequest", pendingPermissionRequest)
        tempImageFile?.let { outState.putString("tempImageFile", it.absolutePath) }
    }

    override fun onStart() {
        super.onStart()
        UpdateFlowLogHolder.log.info { "onStart" }
    }

    fun updateNavigationMenu() {
        if (SessionPreferences.prefs == null) {
            SessionPreferences.prefs =
                App.application!!.getSharedPreferences("MBFC_NEW", Context.MODE_PRIVATE)
        }
        // A visitor card hides both bars and removes the tenant tab; removing it again on later
        // resumes does nothing, since removeItem ignores an id that is not in the menu. Otherwise
        // a signed-in user sees the side bar, the one that logs out, and a guest sees the bottom
        // bar, the one that opens login.
        if (SessionPreferences.prefs!!.getString("SessionStore.MOBILE_ACCESS_CARD_TYPE", "")
                .equals("VISITOR")
        ) {
            binding.bottomBar.visibility = View.GONE;
            binding.sideBar.visibility = View.GONE;
            binding.toolbar.bottomNavigation.menu.removeItem(R.id.tabTenant);
        } else if (getSignedInUser() != null) {
            binding.bottomBar.visibility = View.GONE;
            binding.sideBar.visibility = View.VISIBLE;
        } else {
            binding.bottomBar.visibility = View.VISIBLE;
            binding.sideBar.visibility = View.GONE;
        }
        // The drawer entries are rebuilt because the profile entry depends on whether someone is
        // signed in.
        buildMenuItems()
        categoryAdapter?.let {
            it.items = menuItems
            it.notifyDataSetChanged()
            categoryAdapter?.notifyDataSetChanged()
        }

    }

    fun clearFragmentStack() {
        // Runs only while a drawer page is shown, marked by index -1; each visible top-level
        // fragment's back stack entry is popped by its tag, inclusive of that entry.
        if (currentTabIndex == -1) {
            for (fragment in supportFragmentManager.fragments) {
                if (fragment != null && fragment.isVisible) {
                    supportFragmentManager.popBackStack(
                        fragment.tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                // The container layout is emptied on every pass of the loop, whether or not the
                // fragment was visible.
                binding.toolbar.containerLayout.removeAllViews()
            }
        }
    }

    /**
     * Stores the frame_container fragment's state under the tab being left, then moves
     * currentTabId on. Leaving Deals for Tenant saves the deals root under R.id.tabDeals, and
     * currentTabId becomes R.id.tabTenant.
     */
    fun saveCurrentFragment(nextTabId: Int) {
        val currentFragment =
            supportFragmentManager.findFragmentById(R.id.frame_container)
        if (currentFragment != null) {
            // save state for the currently displayed tab
            savedFragmentStates.put(
                currentTabId,
                supportFragmentManager.saveFragmentInstanceState(currentFragment)
            )
        }
        currentTabId = nextTabId
    }

    fun selectDefaultTab() {
        // Signed-in users start on the tenant tab at index 2, guests on deals at index 0;
        // showFragment clears any existing stack and adds the root without animation.
        if (getSignedInUser() != null) {
            currentTabIndex = 2
            binding.toolbar.bottomNavigation.setSelectedItemId(currentTabIndex)
            binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).isChecked = true
            currentScreenKey = Constants.TAB_NAME.TAB_TENANT.name

            showFragment(
                TenantFacilityFragment.newInstance(currentScreenKey),
                false,
                true
            )
        } else {
            currentTabIndex = 0
            binding.toolbar.bottomNavigation.setSelectedItemId(currentTabIndex)
            binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).isChecked = true
            currentScreenKey = Constants.TAB_NAME.TAB_DEALS.name
            showFragment(
                DealsFragment.newInstance(currentScreenKey),
                false,
                true
            )
        }
    }

    fun showProgress() {
        // Shows the toolbar image view; the camera flow in onActivityResult hides it again while
        // cropping.
        binding.toolbar.toolbarBinding.imageView.visibility = View.VISIBLE
    }

    fun showBottomNavigation() {
        // Called at the start of every back press, so a screen that hid the bottom bar gets it
        // back on back.
        binding.toolbar.bottomNavigation.visibility = View.VISIBLE
    }

    /** Shows the toolbar that the screens' setMenuBar has just configured. */
    fun showActionBar() {
        binding.toolbar.toolbarBinding.actionBar.visibility = View.VISIBLE
    }

    /**
     * Same threading rule as hideProgress: MainActivityTask in mode 0 runs at once on the main
     * thread and is handed to the app state executor from any other thread.
     */
    fun refreshSession() {
        UpdateFlowLogHolder.log.debug { "Showing progress" }
        val task = MainActivityTask(this, 0)

        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run()
        } else {
            AppContainer.instance.appState.execute(task)
        }
    }

    fun addFragmentIfAbsent(fragment: Fragment, tabIndex: Int, tag: String) {
        // If a fragment with the tag exists, nothing happens at all: no state is saved and
        // currentTabId stays put. Otherwise the leaving tab's state is saved before the new root
        // replaces it.
        if (supportFragmentManager.findFragmentByTag(tag) == null) {
            saveCurrentFragment(tabIndex)
            addFragment(fragment, tag, tabIndex)
        }
    }

    /**
     * Delegates to the first visible fragment of a known container type. The third argument is the
     * animation type from Constants.ANIMATE and is forwarded unchanged, together with
     * currentScreenKey. A drawer page (a WebViewFragment on top, not inside a tab) has no
     * container of its own, so the new screen replaces it in frame_container.
     */
    fun swapFragmentOnParent(fragment: Fragment, tag: String, tabIndex: Int) {
        val fragments = supportFragmentManager.getFragments()
        for (remainingFragment in fragments) {
            if (remainingFragment != null && remainingFragment.isVisible) {
                if (remainingFragment is DealsFragment) {
                    // Each matching container receives currentScreenKey rather than the tag
                    // argument, and break stops at the first match in the fragment manager's list
                    // order.
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is ProfileFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is RsvpPinFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is SeasonParkingFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is TenantFacilityFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is WayfindingFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is MobileAccessFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is NotificationListFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is RsvpFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is TenantFacilityFragment) {
                    remainingFragment.swapOnParentFragments(fragment, currentScreenKey, tabIndex)
                    break
                } else if (remainingFragment is WebViewFragment) {
                    // Here the tag argument becomes the fragment tag, and currentTabIndex is the
                    // key used to look up saved state, e.g. -1 for a drawer page.
                    addFragment(fragment, tag, currentTabIndex)
                    break
                }
            }
        }
    }

    /**
     * Unlike addFragmentIfAbsent, an existing fragment with the tag is removed, so the new
     * arguments always take effect. The leaving tab's state is still saved, while the target tab's
     * old state is dropped so it cannot override the new screen.
     */
    fun replaceFragment(fragment: Fragment, tabIndex: Int, tag: String) {
        if (supportFragmentManager.findFragmentByTag(tag) != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.remove(supportFragmentManager.findFragmentByTag(tag)!!)
            transaction.commit()
        }

        saveCurrentFragment(tabIndex)
        // The new screen starts afresh; the tab's earlier state would overwrite what it was given.
        savedFragmentStates.remove(tabIndex)
        addFragment(fragment, tag, tabIndex)
    }

    fun showFragment(fragment: Fragment, shouldUpdateCounter: Boolean, clearBackStack: Boolean) {
        // The callers show the root of the tab at currentTabIndex, whose state is kept under that
        // tab's id, or a drawer page (index -1), whose state no tab takes.
        currentTabId = if (currentTabIndex < 0) 0 else binding.toolbar.bottomNavigation.menu.getItem(currentTabIndex).itemId
        if (clearBackStack) {
            // Clearing pops each visible fragment's back stack entry by its tag, inclusive of that
            // entry, and empties the container layout on every pass.
            for (visibleFragment in supportFragmentManager.fragments) {
                if (visibleFragment != null && visibleFragment.isVisible) {
                    supportFragmentManager.popBackStack(
                        visibleFragment.tag,
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
                binding.toolbar.containerLayout.removeAllViews()
            }
        }
        val fragmentTag = fragment.tag

        val transaction = supportFragmentManager.beginTransaction()

        // With shouldUpdateCounter the new screen slides in from the right and slides out to the
        // right when popped; otherwise no animation is set.
        if (shouldUpdateCounter) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right,
                0,
                0,
                R.anim.exit_to_right
            )
        }
        // The fragment is added on top of whatever frame_container holds rather than replacing it,
        // and its back stack entry lets a later clear pop it by its tag.
        transaction.add(R.id.frame_container, fragment, fragmentTag)
        transaction.addToBackStack(fragmentTag)
        transaction.commit()
    }

}
