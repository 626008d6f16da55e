/*
 * Shows an indoor floor map inside a WebView, steers it with JavaScript calls and places the user
 * on it from an indoor location provider. onViewCreated works out the destination floor, place
 * name and label from the arguments, loads the map URL from session preferences and registers
 * JsBridge under the name Android. When the page finishes loading, MapWebViewClient opens the map,
 * with or without a destination. The page then calls onMapReady, after which onPositionChanged
 * passes position fixes on. The shared mapState field gates every script sent, and onStart and
 * onStop attach and detach the location provider.
 */
package app.ui

import android.webkit.ValueCallback
import android.Manifest
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.LevelAdapter
import app.databinding.ListScreenBaseBinding
import app.mobileaccess.ActionClickListener
import app.mobileaccess2.BaseFragment
import app.session.SessionPreferences
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.utils.Constants.DIRECTORY_TYPE
import com.jalletia.woodsquare.utils.Constants.USER_TYPE
import com.elderex.indoorlocation.implementation.ILBeacon
import app.core.AppContainer
import indoor.manager.IndoorLocationManager
import location.Beacon
import location.LocationFix
import location.LocationProvider
import location.ResultCallback
import location.UpdateSink
import location.Zone
import permission.PermissionHelper
import java.util.Date
import kotlin.math.abs

/** The map screens' logger. */
private val coreLogger = mu.KotlinLogging.logger("FloorMapFragment")

/** Display a map using its JS API to control the display and the Elderex SDK for positioning */
class FloorMapFragment : BaseFragment(), ResultCallback, UpdateSink {

    companion object {
        /**
         * switchFloor2 treats level 0 as the map's default view, and the office directory path
         * uses DEFAULT_FLOOR + 1 as its floor.
         */
        const val DEFAULT_FLOOR = 0
        /**
         * The four values go in under the keys that onViewCreated reads back. FLOOR is a level
         * value as listed in elderex_levels, and TYPE is compared with DIRECTORY_TYPE ids to
         * choose how the destination is built.
         */
        fun newInstance(unitNo: String, shopInfo: ShopInfo, floorIndex: Int, floorGuide: Int): Fragment {
            val fragment = FloorMapFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", unitNo)
            args.putParcelable("SHOP_INFO", shopInfo)
            args.putInt("FLOOR", floorIndex)
            args.putInt("TYPE", floorGuide)
            fragment.arguments = args
            return fragment
        }
    }

    // Holds a level value that is looked up in elderexLevels, not a list position. It comes from
    // the FLOOR argument, or is set to 1 for the office directory.
    var floorIndex: Int = 0
    lateinit var viewBinding: ListScreenBaseBinding
    // Created in onStart or onViewCreated when null, and cleared in onStop after its callbacks are
    // detached. Several methods cast it to IndoorLocationManager and throw if it is another type.
    var elderexManager: LocationProvider? = null

    var permissionHelper: PermissionHelper? = null
    // Reset to null on every page load. While it is null, onAzimuthChanged sends no heading.
    @JvmField var lastPosition: LocationFix? = null
    // The last heading sent to the map. A new heading goes out only if it differs from this by
    // more than 5.0: 10.0 to 14.0 is skipped, 10.0 to 15.5 is sent.
    var lastAzimuth = 0.0f

    lateinit var shopInfo: ShopInfo
    // These lists are filled from resources near the end of onViewCreated; reading them earlier
    // throws because they are lateinit.
    lateinit var elderexLevels: List<Int>
    lateinit var levelNames: List<String>
    lateinit var levelNameDisplays: List<String>

    @JvmField var levelAdapter: LevelAdapter? = null

    @JvmField var webView: WebView? = null
    val shopType = "TYPE_SHOP"
    // placeName is the destination id passed to loadWebMapWithPlaceToGo and goToPlace; placeLabel
    // is the text sent next to it.
    var placeName = ""
    var placeLabel = ""
    // When true, position fixes also switch the shown floor. The flag is passed to the map with
    // each position, heading and goToPlace call.
    @JvmField var autoFollow = true

    // mapState goes from 0 to pageLoadedState in onPageFinished, then to mapReadyState in
    // onMapReady. evaluateJs needs at least pageLoadedState, and onPositionChanged needs
    // mapReadyState.
    val pageLoadedState = 1
    val mapReadyState = 2

    var mapState = 0

    @JvmField var pendingInit = true

    // Starts at construction time. onPositionChanged drops any fix that arrives within 100 ms of
    // this value.
    @JvmField var lastPositionTime = Date()
    // Kept so that onDestroyView removes the same listener instance it added.
    private var backStackListener: FragmentBackStackListener? = null

    // Escapes a value placed inside a single-quoted javascript string
    private fun escapeJs(value: String): String =
        value.replace("\\", "\\\\").replace("'", "\\'")

    /** Send javascript commands to the map webview */
    @Synchronized
    fun evaluateJs(script: String) {
        // Scripts sent before the page has loaded are logged and dropped, not queued. The main
        // thread calls the WebView directly; other threads hand the script to the
        // main-thread executor.
        if (mapState < pageLoadedState) {
            coreLogger.info { ">>>Map - Webpage not yet loaded" }
        } else if (Looper.myLooper() == Looper.getMainLooper()) {
            webView?.evaluateJavascript(script, StringValueCallback2.SECOND_INSTANCE as ValueCallback<String>)
        } else {
            AppContainer.get().executor.execute(Runnable { webView?.evaluateJavascript(script, StringValueCallback.INSTANCE as ValueCallback<String>) })
        }
    }

    // This runs on every page finish, reloads included, so each load resets the state and clears
    // lastPosition before the map is opened again.
    inner class MapWebViewClient : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            coreLogger.trace { ">>>Map - onPageFinished $url" }
            mapState = pageLoadedState
            lastPosition = null

            val curFloorIndex = floorIndex
            val curPlaceName = placeName
            val curPlaceLabel = placeLabel

            // A userType equal to the tenant type picks the woodssquare profile; any other value
            // picks woodssquare_visitor.
            val mapUserType = if (userType == USER_TYPE.TENANT.type) "woodssquare" else "woodssquare_visitor"

            if (curFloorIndex == null || curPlaceName == null) {
                evaluateJs("loadWebMap('${mapUserType}', '$shopType')")
            } else {
                // floorIndex holds a level value from elderex_levels, not a list index. If the value
                // is not in that list, the plain map is loaded with no destination.
                var levelIndex = elderexLevels.indexOf(curFloorIndex)
                if (levelIndex > -1) {
                    val levelName = levelNames[levelIndex]
                    // PMR_CHECK is stored as the text "true" or "false"; an absent value or any
                    // other text counts as off.
                    val isPmrOn = SessionPreferences.getString("PMR_CHECK").equals("true")
                    // For example, level 1 at list position 0 named L1 with place A'B sends 'L1'
                    // and 'A\'B', followed by the PMR flag as a bare JavaScript boolean.
                    evaluateJs("loadWebMapWithPlaceToGo('${mapUserType}', '$shopType', '$levelName', '${escapeJs(curPlaceName)}', $isPmrOn, '${escapeJs(curPlaceLabel)}')")
                } else {
                    evaluateJs("loadWebMap('${mapUserType}', '$shopType')")
                }
            }
        }
    }

    // Copies page console messages to the trace log; onProgressChanged only calls the base
    // version.
    inner class MapChromeClient : WebChromeClient() {

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            coreLogger.trace { ">>>Map - onConsoleMessage: ${consoleMessage?.message()}" }
            return super.onConsoleMessage(consoleMessage)
        }

        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
        }
    }

    //Javascript bridge - RUN ON ANOTHER THREAD
    class JsBridge(private val fragment:FloorMapFragment) {

        /**
         * Logs the routing error and shows it as a long toast. requireContext throws if the
         * fragment is no longer attached when the page calls this.
         */
        @Suppress("UNUSED")
        @JavascriptInterface
        fun onErrorMessage(errorMessage: String) {
            coreLogger.debug { "Error on map routing $errorMessage" }
            Toast.makeText(fragment.requireContext(), errorMessage, Toast.LENGTH_LONG).show()

        }
        /**
         * The replayed location goes through onPositionChanged, so it still passes the lifecycle,
         * 100 ms and level checks before it reaches the map.
         */
        @Suppress("UNUSED")
        @JavascriptInterface
        fun onMapReady() {
            coreLogger.debug { "Map launch" }
            // Marking the map ready lets onPositionChanged pass updates through. Then the location
            // held by the engine is replayed at once. Nothing is replayed when elderexManager is
            // null.
            fragment.mapState = fragment.mapReadyState
            val curLocation = (fragment.elderexManager as? IndoorLocationManager)?.engine?.lastResult
            if (curLocation != null) {
                coreLogger.debug { "Map launch done- update loc" }
                fragment.onPositionChanged(curLocation)
            }
        }
    }

    // Takes coordinates already pulled out of a fix. Example: level 2 at list position 1 named L2,
    // with autoFollow true, first switches the map to L2 and then sends setUserPosition with
    // latitude, longitude, 'L2' and azimuth as quoted strings and true as a boolean.
    fun onPositionChangedConcurrent(
        latitude: Double,
        longitude: Double,
        level: Int,
        azimuth: Float
    ) {

        // A level missing from elderex_levels is ignored, so neither the floor nor the marker
        // changes.
        val levelIndex = elderexLevels.indexOf(level)
        if (levelIndex > -1) {
            //Switch floor to display the user position
            if (autoFollow) {
                // The level was just found in elderexLevels, so switchFloor2 takes a branch that
                // does not throw.
                switchFloor2(level)
            }

            val levelName = levelNames[levelIndex]
            evaluateJs("setUserPosition('$latitude', '$longitude', '$levelName', '$azimuth', $autoFollow);")
        }
    }

    // Locks on the fragment, the same lock that evaluateJs and onPositionChanged hold.
    @Synchronized
    fun switchFloor2(level: Int) {
        // DEFAULT_FLOOR is sent to the map as '0' and clears the list selection. Any other level
        // must appear in elderex_levels or this throws.
        if (level == DEFAULT_FLOOR) {
            evaluateJs("switchFloor('0');")
            levelAdapter?.selectedPosition = RecyclerView.NO_POSITION
        } else {
            val levelIndex = elderexLevels.indexOf(level)
            if (levelIndex > -1) {

                val levelName = levelNames[levelIndex]
                evaluateJs("switchFloor('$levelName');")
                val adapter = levelAdapter
                // The list is updated only when its selection differs from the new position, so
                // repeated fixes on one floor post no extra work to the executor.
                if (adapter != null && adapter.selectedPosition != levelIndex) {
                    AppContainer.get().executor.execute(UiUpdateTask(this,levelIndex))
                }
            } else {
                throw RuntimeException("Unknown floor")
            }
        }
    }

    // This callback, like onBeaconsUpdated, onMovementChanged and onZonesChanged, only logs and
    // leaves the map alone.
    override fun onMapChanged(mapId: String, level: Int) {
        coreLogger.debug { ">>>Map - mapChanged. $mapId" }
    }

    override fun onBeaconsUpdated(list: List<Beacon>) {
        coreLogger.debug { ">>>Map - beaconsUpdated. $list" }
    }

    override fun onMovementChanged(moving: Boolean) {
        coreLogger.debug { ">>>Map - movementChanged. $moving" }
    }

    // Checks run in order: the fragment is at least STARTED, the fix is non-null, at least 100 ms
    // have passed since lastPositionTime, the map is ready, and the level is 1000 or less. A fix
    // 50 ms after lastPositionTime is dropped. One 150 ms after it, with the map ready and level
    // 2, goes to DistanceCheckTask on the executor. Null fixes are dropped without a log line.
    @Synchronized
    override fun onPositionChanged(location: LocationFix?) {
        val logger = coreLogger

        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            logger.debug { ">>>Map - Updating position after fragment is gone" }
        }else if (location != null) {

            logger.debug { "positionChanged. Level -> ${location.position.level} : latitude -> ${location.position.coordinates.latitude} : longitude -> ${location.position.coordinates.longitude}" }

            val curPositionTime = Date()
            val diff = curPositionTime.time - lastPositionTime.time
            if(diff < 100) {
                logger.debug { ">>>Map - Updating position too frequently" }
            }else if (mapState != mapReadyState) {
                logger.debug { ">>>Map - Map is still loading. wait..." }
            } else {
                val info = location.position

                val lat = info.coordinates.latitude
                val lon = info.coordinates.longitude

                val levelInt = info.level

                // Exactly 1000 still passes; only larger values are dropped.
                if (levelInt > 1000) {
                    logger.debug { ">>>Map - level should not be more than 1000" }
               } else {
                    AppContainer.get().executor.execute(DistanceCheckTask(
                        this,
                        location,
                        lat,
                        lon,
                        levelInt))
                }
            }
        }
    }

    // Headings are held back while lastPosition is null, which includes the time after each page
    // load.
    override fun onAzimuthChanged(azimuth: Float) {
        if(lastPosition != null && abs(azimuth - lastAzimuth) > 5.0f) {
            coreLogger.debug { ">>>Map - onAzimuthUpdated. $azimuth" }
            evaluateJs("setUserAzimuthHeading('$azimuth', $autoFollow);")
            lastAzimuth = azimuth
        }
    }

    override fun onZonesChanged(list: MutableList<Zone>?) {
        coreLogger.debug { ">>>Map - zonesChanged. $list" }
    }

    override fun onClosestPointChanged(locationFix: LocationFix) {
        coreLogger.debug { ">>>Map - closestNavigablePointChanged. Level -> ${locationFix.closestPoint.level} : latitude -> ${locationFix.closestPoint.coordinates.latitude} : longitude -> ${locationFix.closestPoint.coordinates.longitude}" }
    }

    override fun onClosestBeaconChanged(locationFix: LocationFix) {
        coreLogger.debug {
            // The cast and distance lookup run inside the lazy log lambda, so they happen only
            // when debug logging is on.
            val distance = (locationFix.closestBeacon as ILBeacon?)?.distance
            ">>>Map - closestBeaconChanged. $distance"
        }
    }

    override fun onClosestZoneChanged(locationFix: LocationFix) {
        coreLogger.debug {
            val zoneName = locationFix.closestZone?.name
            ">>>Map - closestZoneChanged. $zoneName"
        }
    }

    // Passes results on to permissionHelper so the handler set in onStart receives them; nothing
    // is passed on when the helper is null.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper?.onResult(requestCode, permissions, grantResults)
    }

    // Only secondButton is handled. Any stored value other than "true" flips to "true". The icon
    // is then updated, and if the destination floor is found in elderexLevels, goToPlace is sent
    // again with the new flag.
    override fun onClick(view: View?) {
        if (view == viewBinding.secondButton) {
            if (SessionPreferences.get("PMR_CHECK").equals("true")) {
                SessionPreferences.put("PMR_CHECK", "false")
            } else {
                SessionPreferences.put("PMR_CHECK", "true")
            }

            if (SessionPreferences.get("PMR_CHECK").equals("true")) {
                viewBinding.secondButton.setImageResource(R.drawable.wheelchair)
            } else {
                viewBinding.secondButton.setImageResource(R.drawable.wheelchair_off)
            }

            val curFloorIndex = floorIndex
            val curPlaceName = placeName
            var levelIndex = elderexLevels.indexOf(curFloorIndex)
            val pmrcheck = SessionPreferences.getString("PMR_CHECK").equals("true")
            if (levelIndex > -1) {
                val levelName = levelNames[levelIndex]
                evaluateJs("goToPlace('$levelName', '${escapeJs(curPlaceName)}', $pmrcheck, $autoFollow)")
            }
        }
    }

    // On restore, pending child fragment transactions are run before the layout is inflated
    // through data binding. The rest of the view setup happens in onViewCreated.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }

        (requireActivity().application as App).component

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_way_routing, container, false)
        return viewBinding.root
    }

    fun refreshMenu() {
        // Needs shopInfo set with a non-null name, otherwise it throws. It is called from
        // onViewCreated and from every onResume.
        setMenuBar(0, shopInfo.name!!, 1, 0)
    }

    override fun onDestroy() {
        super.onDestroy()

        //Stop preventing the device from sleeping
        wakeLockRelease()
    }

    // A wake lock is acquired on every resume; it is released in onDestroy.
    override fun onResume() {
        super.onResume()
        refreshMenu()
        hideBottomNavBar()

        //Prevent the device from sleeping
        wakeLockAcquire()
    }

    // The manager is rebuilt if onStop cleared it, and the permission helper is rebuilt on every
    // start with request code 100. Android 12 and later also ask for Bluetooth permissions. This
    // fragment is registered as location callback and compass before the helper starts.
    override fun onStart() {

        super.onStart()

        if (elderexManager == null) {
            elderexManager = setupElderexManager()
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissionHelper = PermissionHelper(this,
                arrayOf(
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE,
                    Manifest.permission.BLUETOOTH_SCAN),
                100)
        } else {
            permissionHelper = PermissionHelper(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), 100)
        }

        permissionHelper?.setResultHandler(BooleanResultHandler(this))
        permissionHelper?.setInitializer(MapInitializer(this))

        (elderexManager as IndoorLocationManager).locationCallback = this
        (elderexManager as IndoorLocationManager).engine?.compass = this
        permissionHelper?.start()
    }

    // Callbacks are detached and the manager dropped, so the next onStart builds a new one.
    override fun onStop() {
        super.onStop()

        if (elderexManager != null) {

            coreLogger.info { ".onStop() $this" }

            (elderexManager as IndoorLocationManager).locationCallback = null
            (elderexManager as IndoorLocationManager).detachCallback(null)

            elderexManager = null
        }

        // Teardown happens only when the fragment is being removed or its activity is finishing.
        // stopWebMap is sent before loading stops and the view is detached and destroyed.
        if (isRemoving || activity?.isFinishing == true) {
            coreLogger.debug { ">>>Map - stopWebMap" }
            evaluateJs("stopWebMap();")

            webView?.stopLoading()

            viewBinding.progressFrame.removeAllViews()

            //This destroys the webview
            webView?.destroy()
            webView = null
        }
    }

    // Every argument except SCREEN_KEY sets up the destination. SCREEN_KEY and SHOP_INFO must be
    // present, or the non-null assertions throw.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.also { bundle ->
            bundle.getString("SCREEN_KEY")!!
            shopInfo = bundle.getParcelable("SHOP_INFO")!!
            floorIndex = bundle.getInt("FLOOR")
            val type = bundle.getInt("TYPE")

            // For the office directory, the destination is the block's lobby on level 1, with the
            // same text as its label.
            fun updateBlockLobbyFloorGuide() {
                floorIndex = DEFAULT_FLOOR + 1 // level 1 only
                placeName = "${shopInfo.blockNo!!} Lobby"
                placeLabel = placeName
            }

            if (type == DIRECTORY_TYPE.OFFICE_DIRECTORY.id) {
                updateBlockLobbyFloorGuide()
            } else if (type == DIRECTORY_TYPE.FLOOR_GUIDE_DIRECTORY.id){
                placeName = shopInfo.unitNo!!.replace("#", "")
                val start = shopInfo.unitNo!!.indexOf("-")
                val end = placeName.length
                placeName = placeName.substring(start, end)

                placeLabel = shopInfo.name ?: ""
            } else {
                // For example, unitNo "#01-02,#01-03" gives placeName "01-02" and the label
                // "#01-02,#01-03".
                placeName = shopInfo.unitNo!!.replace("#", "")
                if (placeName.indexOf(",") != -1) {
                    val end = placeName.indexOf(",")
                    placeName = placeName.substring(0, end)
                }

                placeLabel = shopInfo.unitNo!!
            }
            coreLogger.debug { ">>>Map - way finding unit > $placeName" }

            // Shows the block number, or the condo block name when the block number is null.
            viewBinding.emptyText.text = shopInfo.blockNo ?: shopInfo.condoBlock?.name
            // The floor guide shows the shop name in the footer and hides the bottom layout. The
            // other types show the unit number.
            if (type == DIRECTORY_TYPE.FLOOR_GUIDE_DIRECTORY.id){
                viewBinding.footerText.text = shopInfo.name
                viewBinding.bottomLayout.visibility = View.INVISIBLE
            } else {
                viewBinding.footerText.text = shopInfo.unitNo
            }

            refreshMenu()
        }

        showMessageOfBluetoothOn()

        if (elderexManager == null) {
            elderexManager = setupElderexManager()
        }

        if (webView == null) {
            // The WebView is built on the application context. A later pass reuses the existing
            // instance unless onStop destroyed it.
            webView = WebView(requireContext().applicationContext)
            viewBinding.progressFrame.addView(webView)
        }

        // JavaScript, the clients and the bridge are set on every pass, including when an existing
        // WebView is reused.
        webView?.settings?.javaScriptEnabled = true

        webView?.webViewClient = MapWebViewClient()
        webView?.webChromeClient = MapChromeClient()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android O and later, the renderer gets important priority, which is dropped while
            // the view is not visible.
            webView?.setRendererPriorityPolicy(WebView.RENDERER_PRIORITY_IMPORTANT, true)
        }
        webView?.addJavascriptInterface(JsBridge(this), "Android")

        // The map URL comes from preferences; a missing value throws.
        webView?.loadUrl(SessionPreferences.getString("SessionStore.ADSUM_MAP_URL")!!)

        if (SessionPreferences.getString("PMR_CHECK").equals("true")) {
            viewBinding.secondButton.setImageResource(R.drawable.wheelchair)
        } else {
            viewBinding.secondButton.setImageResource(R.drawable.wheelchair_off)
        }

        webView?.setOnTouchListener(MapTouchListener2(this))

        // These three arrays are parallel: elderex_levels[i], level_names[i] and
        // level_names_display[i] describe the same floor.
        val levelNames = resources.getStringArray(R.array.level_names)
        this.levelNames = levelNames.toList()

        val elderexLevels = resources.getIntArray(R.array.elderex_levels)
        this.elderexLevels = elderexLevels.toList()

        val levelNameDisplays = resources.getStringArray(R.array.level_names_display)
        this.levelNameDisplays = levelNameDisplays.toList()

        viewBinding.secondButton.setOnClickListener(this)

        viewBinding.firstButton.setOnClickListener(ActionClickListener(this))

        val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        layoutManager.reverseLayout = true
        // reverseLayout puts the first level at the bottom, so the list grows upward.
        viewBinding.recyclerView.layoutManager = layoutManager

        levelAdapter = LevelAdapter(requireContext(), ElderexLevelSelectListener(this))
        // Display names fill the list, and the first selection comes from the default_level_index
        // resource.
        levelAdapter!!.updateLevels(this.levelNameDisplays, resources.getInteger(R.integer.default_level_index))
        viewBinding.recyclerView.adapter = levelAdapter

        // Registered on the child fragment manager here and removed in onDestroyView.
        backStackListener = FragmentBackStackListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    // This screen has no view model.
    override fun getViewModel(): ViewModel? = null

}
