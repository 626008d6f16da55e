/*
 * Shows an indoor map page in a WebView and routes the user from their live indoor position to a
 * saved car park lot. The location manager built in onStart and onViewCreated delivers fixes to
 * onPositionChanged and headings to onAzimuthChanged, and these reach the page as JavaScript calls
 * through evaluateJs, while the page calls back through JsBridge. mapState gates that traffic:
 * evaluateJs drops scripts until onPageFinished marks the page loaded, and position drawing waits
 * for the page's onMapReady. The saved lot is kept in SessionPreferences under MY_CAR_PARK_INFO as
 * "level@@@unit", and the two level lists loaded in onViewCreated turn numeric levels into the
 * page's level names.
 */
package app.ui

import android.webkit.ValueCallback
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LevelAdapter
import app.databinding.MainListBinding
import app.dialog.CarparkInputDialogFragment
import app.mobileaccess.ActionClickListener
import app.mobileaccess2.BaseFragment
import app.uploader.ActionRunnable
import app.util.DialogFactory
import app.session.SessionPreferences
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants
import com.elderex.indoorlocation.implementation.ILBeacon
import app.core.AppContainer
import indoor.manager.IndoorLocationManager
import location.Beacon
import location.LocationFix
import location.LocationProvider
import location.ResultCallback
import location.UpdateSink
import location.Zone
import app.listener.CarparkActionListener
import permission.PermissionHelper
import java.util.Date

/**
 * Serves as both the location callback and the compass sink of the IndoorLocationManager; onStart
 * registers it in both roles and onStop clears the location callback.
 */
class FindCarFragment : BaseFragment(), ResultCallback, UpdateSink {
    lateinit var viewBinding: MainListBinding
    /**
     * Set to true before refreshCarparkView on title and leave-type clicks, and set to false when
     * the back key closes the toolbar.
     */
    @JvmField var mapNeedsRefresh = false
    var elderexManager: LocationProvider? = null
    var permissionHelper: PermissionHelper? = null
    /**
     * Cleared whenever a page finishes loading; onAzimuthChanged sends headings only while it is
     * non-null.
     */
    @JvmField var currentPosition: LocationFix? = null
    /**
     * Last heading sent to the page. The difference is a plain absolute value with no wrap-around,
     * so a turn from 359 to 1 counts as 358.
     */
    var lastAzimuth: Float = 0.0f
    @JvmField var webView: WebView? = null
    /**
     * Numeric level of the lot, taken from the first field of MY_CAR_PARK_INFO; a value of 0 makes
     * the leave-type click ask the user to wait instead of saving.
     */
    @JvmField var carparkLevel = 0
    /**
     * Level of the latest fix that passed the throttle and map-ready checks; it is stored even
     * when it is above 1000 and the update is then dropped.
     */
    @JvmField var userLevel = 0
    /**
     * Both lists are lateinit and filled in onViewCreated, so any level lookup before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var elderexLevelList: List<Int>
    lateinit var levelNameList: List<String>
    @JvmField var levelAdapter: LevelAdapter? = null
    val carparkTypeName = "TYPE_CARPARK"
    /**
     * Unit text as saved and shown to the user; currentUnit gives the trimmed form used for
     * routing.
     */
    @JvmField var carparkUnit: String = ""
    /**
     * Starts true; any touch on the WebView sets it to false, and no method in this class sets it
     * back.
     */
    @JvmField var followUser = true
    /**
     * onPositionChanged drops fixes that arrive less than 100 ms after this time.
     */
    @JvmField var lastUpdateTime = Date()
    @JvmField var enabled = true
    /**
     * Kept so that onDestroyView can remove the exact listener that onViewCreated added; without
     * that, each new view would add another one.
     */
    private var backStackListener: BackStackListener2? = null

    /**
     * The states are ordered. evaluateJs compares with less-than, so state 0 blocks scripts and
     * both 1 and 2 allow them.
     */
    val STATE_PAGE_LOADED = 1
    val STATE_MAP_READY = 2

    /**
     * 0 until onPageFinished sets STATE_PAGE_LOADED, and then STATE_MAP_READY once the page calls
     * onMapReady.
     */
    var mapState = 0

    val currentUnit: String
        get() {
            // For example, "A 5-2" is cut at the dash to "A 5" and then at the space to "A".
            return carparkUnit.trimUnit()
        }

    /**
     * Sends a goToPlace route for the saved lot. Like every evaluateJs call, it does nothing while
     * the page is still loading.
     */
    fun navigateToCarpark() {
        ViewLogger.logger.debug { "Floor-$carparkLevel ,  unit >> $currentUnit ,  unitDisplay >> $carparkUnit" }
        val level = carparkLevel
        val unit = currentUnit
        val unitDisplay = carparkUnit
        // levelNameList and elderexLevelList are parallel lists with one index per level. A level
        // missing from elderex_levels gives -1, and then no route is sent.
        val useLevel = elderexLevelList.indexOf(level)
        // Any stored value other than exactly "true", including null, gives false. The flag goes
        // into the script as a bare boolean literal, not as a string.
        val pmrFlag = (if (SessionPreferences.get("PMR_CHECK").equals("true")) "true" else "false")
        if (useLevel > -1) {
            val levelName = levelNameList[useLevel]
            // Both unit strings come from user input, so they are escaped. The level name comes
            // from resources and is inserted as it is.
            evaluateJs("goToPlace('$levelName', '${currentUnit.escapeJs()}', $pmrFlag, '${unitDisplay.escapeJs()}')")
        }
    }

    /**
     * Cuts at the first dash and then at the first space, so the route uses only the leading lot
     * code.
     */
    fun String.trimUnit(): String {
        var trimmed = this
        if (trimmed.indexOf("-") != -1) {
            trimmed = trimmed.substring(0, trimmed.indexOf("-"))
        }
        if (trimmed.indexOf(" ") != -1) {
            trimmed = trimmed.substring(0, trimmed.indexOf(" "))
        }
        return trimmed
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal
    private fun String.escapeJs(): String = replace("\\", "\\\\").replace("'", "\\'")

    /**
     * The task is posted to the activity's UI thread; requireActivity throws if the fragment is
     * not attached.
     */
    fun refreshCarparkView() {
        requireActivity().runOnUiThread(MapLoadTask(this, 1))
    }

    /**
     * Positions on levels missing from elderexLevelList are ignored. When the view follows the
     * user, the floor switch is queued before the position script.
     */
    fun updateUserPosition(latitude: Double, longitude: Double, level: Int, accuracy: Float) {
        val useLevel = elderexLevelList.indexOf(level)
        if (useLevel > -1) {
            if (followUser) {
                // The level was just found in elderexLevelList, so switchFloor3 cannot reach its
                // throw from here.
                switchFloor3(level)
            }
            // The coordinates and accuracy are passed as quoted strings, while followUser is
            // passed as a bare boolean.
            evaluateJs("setUserPosition('$latitude', '$longitude', '${levelNameList[useLevel]}', '$accuracy', $followUser);")
        }
    }

    /**
     * Level 0 shows floor '0' and clears the list selection. Any other level must be in
     * elderexLevelList, otherwise this throws.
     */
    fun switchFloor3(level: Int) {
        if (level == 0) {
            evaluateJs("switchFloor('0');")
            levelAdapter?.selectedPosition = -1
        } else {
            val tLevel = elderexLevelList.indexOf(level)
            if (tLevel <= -1) throw RuntimeException("Unknown floor")
            val levelName = levelNameList[tLevel]
            ViewLogger.logger.debug(SwitchFloorLog(levelName))
            evaluateJs("switchFloor('$levelName');")

            val adapter = levelAdapter
            // The list update is queued only when the highlighted row differs from the new floor
            // index. This avoids redundant work on every fix from the same floor.
            if (adapter != null && adapter.selectedPosition != tLevel) {
                AppContainer.container.get().executor.execute(UiUpdateTask(this, tLevel))
            }
        }
    }


    /**
     * This callback and the map, beacon, movement, zone and closest-point callbacks below only
     * write to the log.
     */
    override fun onMapChanged(mapId: String?, floorNumber: Int) {
        ViewLogger.logger.debug { "mapChanged. $mapId" }
    }

    override fun onBeaconsUpdated(beacons: MutableList<Beacon>?) {
        ViewLogger.logger.debug { "beaconsUpdated. $beacons" }
    }

    override fun onMovementChanged(isMoving: Boolean) {
        ViewLogger.logger.debug { "movementChanged. $isMoving" }
    }

    /**
     * Synchronized on the fragment because fixes come from the location manager and also from
     * onMapReady on the page's bridge thread.
     */
    @Synchronized
    override fun onPositionChanged(locationFix: LocationFix?) {
        // Once the fragment drops below STARTED, any late fixes are ignored.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ViewLogger.logger.debug { "Updating position after fragment is gone" }
            return
        }

        if (locationFix == null) return

        ViewLogger.logger.debug { "positionChanged. Level -> ${locationFix.info.level} : latitude -> ${locationFix.info.coordinates.latitude} : longitude -> ${locationFix.info.coordinates.longitude}" }
        // For example, a fix 80 ms after lastUpdateTime is dropped and one 150 ms after it passes.
        // This method never updates lastUpdateTime.
        val diff = Date().time - lastUpdateTime.time
        if (diff < 100) {
            ViewLogger.logger.debug { "Updating position too frequently" }
            return
        }

        // ActionRunnable is queued for every fix that passes the throttle, even while the map is
        // still loading.
        AppContainer.container.get().executor.execute(ActionRunnable(this, locationFix))

        // Until the page reports onMapReady, the fix goes no further than ActionRunnable.
        if (mapState != STATE_MAP_READY) {
            ViewLogger.logger.debug { "Map is still loading. wait..." }
            return
        }
        val info = locationFix.info
        val coordinates = info.coordinates
        val latitude = coordinates.latitude
        val longitude = coordinates.longitude
        userLevel = info.level
        ViewLogger.logger.debug { "$latitude , $longitude" }
        if (userLevel > 1000) {
            ViewLogger.logger.debug { "level should not be more than 1000" }
            return
        }

        // The map drawing is handed to LocationUpdateTask together with the fix and its
        // coordinates.
        AppContainer.container.get().executor.execute(LocationUpdateTask(this, locationFix, latitude, longitude))
    }

    override fun onAzimuthChanged(azimuth: Float) {
        // Example: with lastAzimuth 10, a heading of 14.9 is skipped and 15.5 is sent. Nothing is
        // sent before the first position is set.
        currentPosition?.let {
            val diff = Math.abs(azimuth - lastAzimuth)
            if (diff > 5.0f) {
                ViewLogger.logger.debug { "onAzimuthUpdated. $azimuth" }
                evaluateJs("setUserAzimuthHeading('$azimuth', $followUser);")
                lastAzimuth = azimuth
            }
        }
    }

    override fun onZonesChanged(zones: MutableList<Zone>?) {
        ViewLogger.logger.debug { "zonesChanged. $zones" }
    }

    override fun onClosestPointChanged(locationFix: LocationFix) {
        ViewLogger.logger.debug { "closestNavigablePointChanged. Level -> ${locationFix.closestPoint.level} : latitude -> ${locationFix.closestPoint.coordinates.latitude} : longitude -> ${locationFix.closestPoint.coordinates.longitude}" }
    }

    override fun onClosestBeaconChanged(locationFix: LocationFix?) {
        ViewLogger.logger.debug { "closestBeaconChanged. ${(locationFix?.closestBeacon as ILBeacon?)?.distance}" }
    }

    override fun onClosestZoneChanged(locationFix: LocationFix?) {
        ViewLogger.logger.debug { "closestZoneChanged. ${locationFix?.closestZone?.name}" }
    }

    /**
     * Opens the lot input dialog prefilled with the text shown under the level. The callback
     * either shows an error or saves and routes to the new lot.
     */
    fun showCarparkDialog() {
        val carparkActionListener = object : CarparkActionListener {
            override fun onAction(view: View?, objects: Any, actionType: Int) {
                // The dialog must pass a non-null view, or the !! throws NullPointerException.
                hideKeyboardFrom(view!!)
                if (actionType == Constants.ACTION_TYPE.SHOW_ERROR.index) {
                    showErrorMessage(0, getString(R.string.alert_title), objects.toString())
                } else {
                    // The dialog result is stored verbatim and then read back in the
                    // "level@@@unit" format.
                    SessionPreferences.put("MY_CAR_PARK_INFO", objects.toString())

                    viewBinding.leaveTypeText.visibility = View.GONE
                    viewBinding.weekdayText.visibility = View.VISIBLE

                    val myCarParkInfo = SessionPreferences.get("MY_CAR_PARK_INFO")!!.split("@@@")
                    // parseInt throws NumberFormatException if the part before @@@ is not an
                    // integer.
                    carparkLevel = Integer.parseInt(myCarParkInfo[0])
                    carparkUnit = myCarParkInfo[1]
                    navigateToCarpark()

                    setMenuBar(0, "", 1, 0)

                    // The route is sent first, and the map view is refreshed afterwards.
                    refreshCarparkView()
                }
            }
        }

        val carParkInputFragment = CarparkInputDialogFragment().apply {
            callback = carparkActionListener
            arguments = Bundle().apply {
                putString("DATA", this@FindCarFragment.viewBinding.detailText.text.toString())
            }
        }
        carParkInputFragment.show(supportFragmentManager!!, "DialogEditCardPark")
    }

    inner class MapWebViewClient : WebViewClient() {

        /**
         * Runs on each page load. With no saved lot it loads the plain map. With a two-part saved
         * lot it loads the map with a route when the level is known, or loads the car park map
         * without a route when the level is unknown. Any other saved value only shows a toast and
         * sends no load script.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            ViewLogger.logger.info { "onPageFinished $url" }
            // This must be set before the evaluateJs calls below, because evaluateJs drops every
            // script while mapState is below STATE_PAGE_LOADED.
            mapState = STATE_PAGE_LOADED
            currentPosition = null
            if (!SessionPreferences.get("MY_CAR_PARK_INFO").isNullOrEmpty()) {
                val myCarParkInfo = SessionPreferences.get("MY_CAR_PARK_INFO")!!.split("@@@")
                if (myCarParkInfo.size == 2) {
                    carparkLevel = Integer.parseInt(myCarParkInfo[0])
                    carparkUnit = myCarParkInfo[1]
                    viewBinding.leaveTypeText.visibility = View.GONE
                    viewBinding.weekdayText.visibility = View.VISIBLE
                    val level: Int? = carparkLevel
                    val unit: String? = currentUnit
                    val unitDisplay = carparkUnit
                    if (level != null && unit != null) {
                        val useLevel = elderexLevelList.indexOf(level)
                        if (useLevel > -1) {
                            val levelName = levelNameList[useLevel]
                            // Here the PMR flag is the Boolean result of equals, inserted as true
                            // or false.
                            evaluateJs("loadWebMapWithPlaceToGo('woodssquare', '$carparkTypeName', '$levelName', '${unit.escapeJs()}', ${SessionPreferences.get("PMR_CHECK").equals("true")}, '${unitDisplay.escapeJs()}')")
                        } else {
                            evaluateJs("loadWebMap('woodssquare', '$carparkTypeName')")
                        }
                    } else {
                        evaluateJs("loadWebMap('woodssquare', '$carparkTypeName')")
                    }
                } else {
                    Toast.makeText(context, "Carpark location not saved.", Toast.LENGTH_SHORT).show()
                }
            } else {
                evaluateJs("loadWebMap('woodssquare')")
            }
        }
    }

    inner class MapChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // Console output from the page is logged and then given the default handling.
            ViewLogger.logger.info { "onConsoleMessage: ${consoleMessage?.message()}" }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    /**
     * Dispatches on which bound view was clicked; any other view goes to BaseFragment.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.titleText -> {
                mapNeedsRefresh = true
                refreshCarparkView()
            }
            viewBinding.weekdayText -> {
                // Asks the user to confirm a reset. The MapLoadTask with mode 0 is handed to the
                // dialog factory together with the button texts.
                val confirmDialog = DialogFactory.createDialog(getString(R.string.confirm_reset),
                        getString(R.string.msg_confirm_reset),
                        getString(R.string.reset),
                        getString(R.string.cancel),
                        MapLoadTask(this, 0),
                        null,
                        false)

                confirmDialog.show(childFragmentManager, "")
            }
            viewBinding.closeButton -> {
                // Toggles the PMR preference; a missing value counts as not "true", so the first
                // press stores "true".
                if (SessionPreferences.get("PMR_CHECK").equals("true")) {
                    SessionPreferences.put("PMR_CHECK", "false")
                } else {
                    SessionPreferences.put("PMR_CHECK", "true")
                }

                if (SessionPreferences.get("PMR_CHECK").equals("true")) {
                    viewBinding.closeButton.setImageResource(R.drawable.wheelchair)
                } else {
                    viewBinding.closeButton.setImageResource(R.drawable.wheelchair_off)
                }
                // Requires a saved value: if nothing is stored, the !! throws
                // NullPointerException. An empty or malformed value splits to a size other than 2
                // and only shows a toast.
                val myCarParkInfo = SessionPreferences.get("MY_CAR_PARK_INFO")!!.split("@@@")
                if (myCarParkInfo.size == 2) {
                    carparkLevel = Integer.parseInt(myCarParkInfo[0])
                    carparkUnit = myCarParkInfo[1]
                    navigateToCarpark()
                } else {
                    Toast.makeText(context, "Carpark location not saved.", Toast.LENGTH_SHORT).show()
                }
            }
            viewBinding.leaveTypeText -> {
                // Example: level 3 and unit "B12-3" are saved as "3@@@B12-3". Without a level or a
                // unit, the user is told to wait for the lot search. The map is refreshed in both
                // cases.
                if (carparkLevel != 0 && carparkUnit.isNotEmpty()) {
                    // The spread operator passes the array elements as separate format arguments.
                    val myCarParkInfo = String.format("%d@@@%s", *arrayOf<Any>(carparkLevel, carparkUnit))
                    SessionPreferences.put("MY_CAR_PARK_INFO", myCarParkInfo)
                    navigateToCarpark()
                } else {
                    val confirmDialog = DialogFactory.createDialog(getString(R.string.alert_title),
                            getString(R.string.please_wait_carpark_lot_search),
                            getString(R.string.ok),
                            null,
                            null,
                            null,
                            true)

                    confirmDialog.show(childFragmentManager, "")
                }
                mapNeedsRefresh = true
                refreshCarparkView()
            }
            else -> super.onClick(view)
        }
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        (requireActivity().application as App).component
        // viewBinding is assigned here, so onViewCreated and the click handlers can use it.
        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_findcar, viewGroup, false)

        return viewBinding.root
    }

    inner class JsBridge {
        @JavascriptInterface
        fun onErrorMessage(errorMessage: String) {
            ViewLogger.logger.debug { "Error on map routing $errorMessage at $mapState" }
            Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
        }

        @JavascriptInterface
        fun onMapReady() {
            ViewLogger.logger.debug { "Map launch" }
            // After marking the map ready, this replays the manager's last fix so the user appears
            // without waiting for a new one. The replay still goes through the lifecycle and
            // throttle checks in onPositionChanged.
            mapState = STATE_MAP_READY

            val lastResult = (elderexManager as IndoorLocationManager?)?.engine?.lastResult
            if (lastResult != null) {
                ViewLogger.logger.debug { "Map launch done- update loc" }
                onPositionChanged(lastResult)
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Restores the bottom bar that onResume hides.
        showBottomNavBar()

    }

    override fun onPause() {
        super.onPause()
        // Releases the wake lock that onResume acquires.
        wakeLockRelease()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to the helper created in the latest onStart.
        permissionHelper?.handleResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0, "", 1, 0)
        hideBottomNavBar()
        wakeLockAcquire()
    }

    override fun onStart() {
        super.onStart()

        // onStop drops the manager, so it is rebuilt here when the fragment starts again.
        if (elderexManager == null) {
            elderexManager = setupElderexManager()
        }

        (elderexManager!! as IndoorLocationManager).locationCallback = this
        (elderexManager!! as IndoorLocationManager).engine?.compass = this

        // From Android 12 (API 31, S) onwards, Bluetooth scan, connect and advertise are runtime
        // permissions, so they are requested together with fine location. Earlier versions request
        // only fine location. Both cases use request code 100.
        permissionHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE, Manifest.permission.BLUETOOTH_SCAN)
            PermissionHelper(this, permissions, 100)
        } else {
            val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
            PermissionHelper(this, permissions, 100)
        }
        permissionHelper?.setToggleHandler(ToggleResultHandler(this))
        permissionHelper?.setResultHandler(ResultHandler(this))
        // start is called only after both handlers are set, so any result that arrives has
        // somewhere to go.
        permissionHelper?.start()

    }

    /**
     * The callbacks are detached and the manager is dropped on every stop, so onStart builds a new
     * one. The map and the WebView are only torn down when the fragment is being removed or its
     * activity is finishing.
     */
    override fun onStop() {
        super.onStop()

        elderexManager?.let {
            (it as IndoorLocationManager).locationCallback = null
            (it as IndoorLocationManager).detachCallback(null)
            elderexManager = null
        }

        if (isRemoving || activity?.isFinishing == true) {
            ViewLogger.logger.debug(StopWebMapLogMessage2)
            // stopWebMap is sent while the WebView still exists. The view is then detached from
            // the frame before it is destroyed and the reference is cleared.
            evaluateJs("stopWebMap();")
            webView?.stopLoading()
            viewBinding.contentFrame.removeAllViews()
            webView?.destroy()
            webView = null
        }
    }

    fun evaluateJs(script: String) {
        // Scripts sent before the page loads are dropped rather than queued; for example,
        // navigateToCarpark does nothing during a page load.
        if (mapState < STATE_PAGE_LOADED) {
            ViewLogger.logger.debug { "Webpage not yet loaded" }
            return
        }

        // WebView.evaluateJavascript must be called on the main thread. Off the main thread, the
        // script is handed to the main-thread executor instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The script's result goes to the shared UrlValueCallback instance.
            webView?.evaluateJavascript(script, UrlValueCallback.INSTANCE as ValueCallback<String>)
        } else {
            AppContainer.container.get().executor.execute(Runnable { webView?.evaluateJavascript(script, UrlValueCallback.INSTANCE as ValueCallback<String>) })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When arguments are present they must contain SCREEN_KEY, or the !! throws.
        val mGrpId = arguments?.let { it.getString("SCREEN_KEY")!! }

        // The root view must be focusable and focused to receive the back key through its key
        // listener.
        viewBinding.root.isFocusableInTouchMode = true
        viewBinding.root.requestFocus()
        viewBinding.root.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (isVisible && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Only key-down acts; key-up falls through to return false.
                    if (event!!.action == KeyEvent.ACTION_DOWN) {
                        // When the toolbar is visible and no lot is saved, back returns to the
                        // scroll view instead of leaving the screen.
                        if (viewBinding.toolbarLayout.visibility == View.VISIBLE && SessionPreferences.get("MY_CAR_PARK_INFO").isNullOrEmpty()) {
                            viewBinding.contentScroll.visibility = View.VISIBLE
                            viewBinding.toolbarLayout.visibility = View.GONE
                            mapNeedsRefresh = false
                            return true
                        }
                        onBackPressed()
                        return true
                    }
                }
                return false
            }
        })

        viewBinding.weekdayText.setOnClickListener(this)
        viewBinding.leaveTypeText.setOnClickListener(this)
        viewBinding.titleText.setOnClickListener(this)
        // The lot shown under the level can be corrected by hand (showCarparkDialog had no caller).
        viewBinding.detailText.setOnClickListener { showCarparkDialog() }

        // The two resource arrays must have the same length and order, because an index into one
        // is used to read the other.
        levelNameList = resources.getStringArray(R.array.level_names).toList()
        elderexLevelList = resources.getIntArray(R.array.elderex_levels).toList()
        showMessageOfBluetoothOn()

        if (elderexManager == null) {
            elderexManager = setupElderexManager()
        }

        // The WebView outlives the view unless the fragment is removed or its activity is
        // finishing. It is built on the application context, and a reused instance is taken off
        // its old parent first, because addView throws IllegalStateException for a view that
        // already has a parent.
        if (webView == null) {
            webView = WebView(requireContext().applicationContext)
            viewBinding.contentFrame.addView(webView)
        } else {
            (webView?.parent as? ViewGroup)?.removeView(webView)
            viewBinding.contentFrame.addView(webView)
        }
        if (SessionPreferences.get("PMR_CHECK").equals("true")) {
            viewBinding.closeButton.setImageResource(R.drawable.wheelchair)
        } else {
            viewBinding.closeButton.setImageResource(R.drawable.wheelchair_off)
        }

        // The bridge is added every time the view is created, including onto a reused WebView.
        webView?.addJavascriptInterface(JsBridge(), "Android")

        viewBinding.backButton.setOnClickListener(
                ActionClickListener(
                        this
                )
        )

        // reverseLayout puts the first level name at the bottom of the list.
        val layoutFormat = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
            reverseLayout = true
        }
        viewBinding.itemList.layoutManager = layoutFormat

        // The display names come from level_names_display, and the initial highlighted row comes
        // from the default_level_index resource.
        levelAdapter = LevelAdapter(requireContext(), LevelSelectListener(this)).apply {
            val levelNames = resources.getStringArray(R.array.level_names_display).toList()
            val defaultLevel = resources.getInteger(R.integer.default_level_index)
            levels.clear()
            levels.addAll(levelNames)
            selectedPosition = defaultLevel
            notifyDataSetChanged()
        }

        viewBinding.itemList.adapter = levelAdapter
        // The listener returns false, so the WebView still handles the gesture; any touch stops
        // following the user.
        webView?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                followUser = false
                return false
            }
        })

        // Runs only after the WebView is attached and the level lists are loaded.
        refreshCarparkView()
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Removes the back stack listener added in onViewCreated before the view is destroyed.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun getViewModel(): ViewModel? {
        // No view model is supplied to BaseFragment.
        return null
    }

    companion object {
        const val DEFAULT_LEVEL_INDEX = 0
    }

}
