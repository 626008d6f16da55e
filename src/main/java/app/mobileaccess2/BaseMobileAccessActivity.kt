/*
 * Provides a shared base activity for screens that use mobile access keys. It reads the endpoint's
 * id and key list from the mobile access manager, checks whether the device can use them and is
 * ready to, and starts key scanning once permissions are granted. Permission requests lead into
 * checkDeviceReadiness, which may call enableBluetooth and checkLocationServices, while
 * checkDeviceEligibility runs on its own. Alerts that should appear once are gated by string flags
 * in session preferences: each shows only while its flag is empty, and the flag is written
 * afterwards. Dialogs opened through handleError and showAlert are tracked in alertDialog, and a
 * delayed scan start is tracked in pendingRunnable, so a new one replaces the old one.
 */
package app.mobileaccess2

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PersistableBundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import app.api.PreferenceUtils
import app.ble.BleSupport
import app.mobilekeys.MobileKeysManager
import app.ui.AppLogger
import app.util.DialogFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.SystemConfigData
import com.jalletia.woodsquare.utils.Constants
import com.hid.origo.api.OrigoMobileKey
import com.hid.origo.api.OrigoMobileKeysException
import androidx.appcompat.app.AppCompatActivity
import app.core.AppContainer
import location.LocationClient
import location.LocationClients
import permission.PermissionHelper
import app.session.SessionPreferences
import app.session.SessionStore

abstract class BaseMobileAccessActivity : AppCompatActivity() {

    /**
     * Holds the last dialog opened by handleError or showAlert. Each new one first dismisses the
     * previous one, so at most one of these is on screen. Dialogs from checkDeviceEligibility are
     * not stored here.
     */
    var alertDialog: DialogFragment? = null
    /**
     * Created anew on every requestBluetoothPermissions call. onRequestPermissionsResult checks
     * isInitialized so that a result arriving before the first request here does not throw.
     */
    lateinit var permissionHelper: PermissionHelper
    /**
     * Assigned in onCreate; reading it before then throws, because it is lateinit.
     */
    lateinit var locationClient: LocationClient

    /**
     * Returns the endpoint's seosId, or "0" when the SDK throws a mobile keys exception. Any other
     * exception type still reaches the caller.
     */
    fun getSeosId(): String {
        AppLogger.logger.debug { ".getSeosIdIgnoringException()" }
        return try {
            MobileAccessManager.getInstance().getEndpoint().endpointInfo.seosId
        } catch (e: OrigoMobileKeysException) {
            AppLogger.logger.error(e) { "Mobile key exception when attempting to get seosId" }
            "0"
        }
    }

    /**
     * Always returns a new list. The list is empty when the SDK returns null, returns no keys or
     * throws anything, so callers such as checkDeviceReadiness can read empty as "no keys set up"
     * without a try block.
     */
    fun getMobileKeys(): List<OrigoMobileKey> {
        AppLogger.logger.debug { ".loadMobileKeysIgnoringException()" }
        val mobileKeys = ArrayList<OrigoMobileKey>()
        try {
            val keys = MobileAccessManager.getInstance().getEndpoint().listMobileKeys()
            if (!keys.isNullOrEmpty()) {
                AppLogger.logger.debug { "Keys are in SDK now" }
                mobileKeys.addAll(keys)
            } else {
                AppLogger.logger.debug { "Keys are not in SDK yet" }
            }
        } catch (e: Exception) {
            AppLogger.logger.error(e) { "Mobile key exception when calling get mobile keys" }
        }
        return mobileKeys
    }

    /**
     * Picks the Glide source by prefix. A value starting with "http" loads as given, one starting
     * with "file" is parsed to a Uri, and anything else, e.g. "abc.png", is appended to a fixed
     * content-server path. A null or empty url returns early and leaves the view's current image
     * unchanged.
     */
    fun loadImage(view: ImageView, url: String?) {
        if (url.isNullOrEmpty()) {
            return
        }

        if (url.startsWith("http")) {
            Glide.with(this).load(url).into(view)
        } else if (url.startsWith("file")) {
            // Errors from parsing or loading a file URI are logged, not thrown, so a bad local
            // path leaves the image unset.
            try {
                Glide.with(this).load(Uri.parse(url)).into(view)
            }
            catch (err: Exception) { AppLogger.logger.error(err) {"Failed to parse file url for setting image"}}

        } else {
            Glide.with(this)
                .load("https://content-prod.example/api/contents/" + url)
                .into(view)
        }
    }

    /**
     * Saves only the recognised config names into SessionStore, matching names exactly and
     * case-sensitively, and skips any other name. If a name appears twice in the list, both values
     * are saved in order and the later one is what remains.
     */
    fun saveSystemConfig(listConfig: List<SystemConfigData>) {
        for (eachConfig in listConfig) {
            if (eachConfig.name == "VISITOR_DYNAMIC_QR_VALID_MINS") {
                val valueTime = eachConfig.value
                SessionStore.saveQRValidTime(valueTime)
            }
            if (eachConfig.name == "FAULT_REPORT_SUBJECT") {
                val valueSubject = eachConfig.value
                SessionStore.saveFaultReportSubject(valueSubject)
            }
            if (eachConfig.name == "DEFECT_REPORT_CATEGORY_LIST") {
                val categoryList = eachConfig.value
                SessionStore.saveCategoryList(categoryList)
            }
            if (eachConfig.name == "ADSUM_MAP_URL") {
                val ADSUM_MAP_URL = eachConfig.value
                SessionStore.saveADSUMMapURL(ADSUM_MAP_URL)
            }

            if (eachConfig.name == "DEFECT_REPORT_DESCRIPTION_LIST") {
                val defectReportDescriptionList = eachConfig.value
                SessionStore.saveDefectReportDescriptionList(defectReportDescriptionList)
            }
            if (eachConfig.name == "FEEDBACK_NATURE") {
                val FEEDBACK_NATURE = eachConfig.value
                SessionStore.saveFeedbackNatureList(FEEDBACK_NATURE)
            }

            if (eachConfig.name == "COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS") {
                val COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS = eachConfig.value
                SessionStore.saveCOMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS(COMPLIMENTARY_PARKING_TICKET_MAX_VALID_DAYS)
            }

        }

    }

    /**
     * Routes by error code. Connection-timeout and no-internet codes only show a snackbar. The
     * permission-required code shows an OK dialog whose button action is empty. Every other code
     * goes to showAlert.
     */
    fun handleError(errorCode: Int, title: String, message: String, onInternetActiveCallback: Runnable?) {
        if (errorCode == Constants.ERROR.ERROR_CONNECTION_TIMEOUT.error || errorCode == Constants.ERROR.ERROR_INTERNET_CONNECTION.error) {
            //show snackbar only
            showSnackbar(message)


        } else if (errorCode == Constants.ERROR.ERROR_REQUIERE_PERMISSION_TO_ACCESS.error) {
            // Dismissing first keeps the replaced dialog from staying on screen under the new one.
            alertDialog?.dismiss()
            alertDialog = DialogFactory.createDialog(
                title,
                message,
                getString(R.string.ok),
                "",
                {

                },
                null,
                false
            )
            alertDialog?.show(supportFragmentManager, "")
        } else {
            showAlert(errorCode, title, message)
        }

    }

    /**
     * Replaces any tracked dialog with one that shows the title, the message and an OK button,
     * with an empty second button label.
     */
    fun showAlert(errorCode: Int, title: String, msg: String){
        alertDialog?.dismiss()
        alertDialog = DialogFactory.createDialog(title, msg, getString(R.string.ok), "",  null,null, false)
        alertDialog?.show(supportFragmentManager, "")
    }

    /**
     * Does nothing once the location-alert flag is set, and also when the user has no keys. With
     * NFC supported and permitted, it warns when both NFC and Bluetooth are off, and whenever NFC
     * is off it turns Bluetooth on and checks location. Without NFC it always does both of those
     * and then warns if Bluetooth is still off. Any exception is logged and ends the check.
     */
    fun checkDeviceReadiness() {
        try {
            if (SessionPreferences.getString("SessionStore.RESET_LOCATION_ON_MSG","").isNullOrEmpty()) {
                val keyListCurrentUser = getMobileKeys()
                if(keyListCurrentUser.isNotEmpty()) {
                    if (NfcSupportHelper.supportsNfc(this) && NfcSupportHelper.hasNfcPermission(this)) {
                        AppLogger.logger.info { " nfc support ${NfcSupportHelper.supportsNfc(this)}" }

                        val isNfcOn = NfcSupportHelper.isNfcEnabled(this)
                        val isBluetoothOn = BleSupport.isBleEnabled(this)

                        AppLogger.logger.info { "NfcOn ->$isNfcOn->$isBluetoothOn" }
                        // Example: with NFC off and Bluetooth off, this alert shows, and because
                        // NFC is off the block below also runs and may replace it with the
                        // location alert.
                        if (!isNfcOn && !isBluetoothOn) {
                            val message = getString(R.string.error_ble_or_nfc_turned_off)
                            showAlert(0, getString(R.string.alert_title), message)
                        }

                        if (!isNfcOn) {
                            enableBluetooth()
                            checkLocationServices()
                        }
                    } else {
                        enableBluetooth()
                        checkLocationServices()
                        // BluetoothAdapter.enable() returns before the adapter is actually on.
                        // This check right after it can therefore still see Bluetooth off and show
                        // the alert even though enabling was requested.
                        if(!BleSupport.isBleEnabled(this)) {
                            val message = getString(R.string.error_ble_turned_off)
                            showAlert(0, getString(R.string.alert_title), message)
                        }
                    }
                }else{
                    AppLogger.logger.debug { "check current okay key not setup" }
                }

            }
        } catch (e: Exception) {
            AppLogger.logger.error(e) {"check current okay key not setup"}
        }

    }

    /**
     * Shows at most one dialog, chosen by which of Bluetooth and NFC is unsupported: both missing,
     * Bluetooth only, or NFC only. It then writes "true" to the flag whatever the outcome, so the
     * whole check runs once until that preference is cleared.
     */
    fun checkDeviceEligibility() {
        if (SessionPreferences.getString("SessionStore.NFC_BLUETOOTH_DEVICE_NOT_AVAIL_MSG","").isNullOrEmpty()) {
            // Makes sure the mobile access manager is set up before the check
            MobileAccessManager.getInstance()

            AppLogger.logger.debug { "checking device ->" }
            val deviceEligible = MobileKeysManager.checkMobileKeysEligibility(this)


            if (!deviceEligible.isBluetoothSupported() && !deviceEligible.isNfcSupported()) {
                DialogFactory.createDialog(
                    getString(R.string.title_alert),
                    getString(R.string.unsupported_device),
                    getString(R.string.ok),
                    "",
                    null, null, false
                ).show(supportFragmentManager, "")
            } else if (!deviceEligible.isBluetoothSupported()) {
                DialogFactory.createDialog(
                    getString(R.string.title_alert),
                    getString(R.string.mobile_access_ble_not_supported),
                    getString(R.string.ok),
                    "",
                    null, null, false
                ).show(supportFragmentManager, "")
            } else if (!deviceEligible.isNfcSupported()) {
                DialogFactory.createDialog(
                    getString(R.string.title_alert),
                    getString(R.string.mobile_access_nfc_not_supported),
                    getString(R.string.ok),
                    "",
                    null, null, false
                ).show(supportFragmentManager, "")
            } else {
                AppLogger.logger.info { "device supports both NFC and BLE" }
            }


            PreferenceUtils.saveString(SessionPreferences.getInstance(),"SessionStore.NFC_BLUETOOTH_DEVICE_NOT_AVAIL_MSG","true")
        }
    }

    fun enableBluetooth() {

        // On a device with no Bluetooth adapter, the method returns early and does nothing.
        val mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter() ?: return
        if (!mBluetoothAdapter.isEnabled) {
            mBluetoothAdapter.enable()
        }
    }

    /**
     * A provider query that throws counts as disabled. The alert appears when either GPS or
     * network location is off, e.g. GPS on with network off still alerts, and it appears only the
     * first time. The "showed" flag saved afterwards suppresses later alerts and also makes
     * checkDeviceReadiness skip all its work.
     */
    fun checkLocationServices() {
        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var gps_enabled = false
        var network_enabled = false

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (ex: Exception) {
        }

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
        }

        if (!gps_enabled || !network_enabled) {
            val message = SessionPreferences.getString("SessionStore.RESET_LOCATION_ON_MSG","")
            if (message.isNullOrEmpty()) {
                showAlert(0, getString(R.string.alert_title), "Please turn on location service to use mobile access.")
                PreferenceUtils.saveString(SessionPreferences.getInstance(), "SessionStore.RESET_LOCATION_ON_MSG", "showed")
            }
        }
    }

    val authChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if ("ACTION_APPLICATION_AUTH_CHANGE" == intent.action) {
            }
        }
    }

    /**
     * Holds the scan start that is posted to the app handler, so a later full grant can cancel it
     * before posting a new one.
     */
    var pendingRunnable: Runnable? = null

    /**
     * Requests Bluetooth connect, scan and advertise on API 31 and above, and fine and coarse
     * location below that, using request code 105 in both cases. startOnGranted decides whether a
     * full grant also restarts scanning.
     */
    fun requestBluetoothPermissions(startOnGranted : Boolean ) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                permissionHelper = PermissionHelper(
                    this,
                    arrayOf(
                        Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_ADVERTISE
                    ),
                    105
                )
            } else {
                permissionHelper = PermissionHelper(
                    this,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ),
                    105
                )
            }
            permissionHelper.request(object : PermissionHelper.PermissionCallback {
                override fun onGranted(permissions: Array<String?>) {
                    AppLogger.logger.info {"PERMISSION onIndividualPermissionGranted() called with: grantedPermission = [${TextUtils.join(",", permissions)}]"}

                }

                override fun onAllGranted() {
                    // Readiness is checked on every full grant, even when startOnGranted is false.
                    checkDeviceReadiness()
                    if (startOnGranted) {
                        AppLogger.logger.debug { ">>>HID start****" }
                        // Scanning stops now and restarts 2000 ms later through the handler. Any
                        // pending start is removed first, so two quick grants post only one start.
                        MobileAccessManager.getInstance().stopScanning()

                        if (pendingRunnable != null) {
                            AppContainer.getInstance().appState.handler.removeCallbacks(pendingRunnable!!)
                            pendingRunnable = null
                        }
                        pendingRunnable = Runnable {
                            MobileAccessManager.getInstance()
                                .startScanning(this@BaseMobileAccessActivity);
                        }
                        AppContainer.getInstance().appState.handler.postDelayed(
                            pendingRunnable!!,
                            2000
                        )
                    }
                }

                override fun onDenied() {
                    showAlert(0, getString(R.string.error_title), "Permission Denied")
                }

                override fun onDeniedBySystem() {
                    showAlert(0, getString(R.string.error_title), "Permission Denied By System")
                }
            })

    }

    // The helper gets the user's answer to its request (MainActivity calls super first).
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // super runs first, then the helper gets the result. The helper ignores it until
        // requestBluetoothPermissions has created it.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (::permissionHelper.isInitialized) permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    public override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        intent: Intent?
    ) {
        // A RESULT_OK with request code 105 starts scanning directly, bypassing super. Every other
        // result goes to the default handling.
        if (requestCode == 105 && resultCode == Activity.RESULT_OK) {
            MobileAccessManager.getInstance()
                .startScanning(this@BaseMobileAccessActivity)
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val component = (application as App).component
        FirebaseAnalytics.getInstance(this)

        // The client is created here, so any code that reads locationClient must run after
        // onCreate.
        locationClient = LocationClients.getClient(this)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(1)
            // Let the content extend into the display cutout on short edges
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?, persistentState: PersistableBundle?) {
        super.onCreate(savedInstanceState, persistentState)
    }

    companion object {
        @JvmField
        val DEFAULT_FLAGS: Int = 0
    }

    public override fun onResume() {
        super.onResume()
        // The receiver is registered here and unregistered in onPause, so it is active only while
        // the activity is resumed. Keeping the calls paired stops registrations from building up
        // across resumes.
        LocalBroadcastManager.getInstance(this).registerReceiver(authChangeReceiver, IntentFilter("ACTION_APPLICATION_AUTH_CHANGE"))
        val connectivityManager: ConnectivityManager = getSystemService(
            Context.CONNECTIVITY_SERVICE
        ) as ConnectivityManager

        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork != null) {
            if (activeNetwork.isConnectedOrConnecting) {
            }
        }


    }

    public override fun onPause() {
        super.onPause()
        LocalBroadcastManager.getInstance(this).unregisterReceiver(authChangeReceiver)
    }

    /**
     * Returns an empty string both when the package lookup fails and when the manifest has no
     * version name.
     */
    fun getAppVersionName(): String {
        val info = try {
            packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            return ""
        }
        // A manifest without android:versionName gives null here.
        return info.versionName ?: ""
    }

    /**
     * Writes empty strings over the profile, user data, start and login entries instead of
     * removing the keys.
     */
    fun clearSessionData() {
        SessionStore.putString("SessionStore.USER_PROFILE","")
        PreferenceUtils.saveString(SessionPreferences.getInstance(),"SessionStore.IS_START_APP","")
        PreferenceUtils.saveString(SessionPreferences.getInstance(),"SessionStore.IS_LOGIN","")
        SessionStore.putString("SessionStore.USER_DATA","")
    }

    fun showSnackbar(str : String): Snackbar {
        // The duration set last replaces LENGTH_INDEFINITE. The snackbar attaches to the content
        // view, and the shown instance is returned so a caller can dismiss it.
        return  Snackbar.make(findViewById(android.R.id.content), str, Snackbar.LENGTH_INDEFINITE).setDuration(0).also { it.show() }
    }

}
