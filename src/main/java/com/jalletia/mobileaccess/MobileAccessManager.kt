/*
 * Keeps a single manager object that sets up the mobile keys SDK once, registers itself for SDK
 * transaction callbacks, and starts or stops reader scanning. The companion's getInstance builds
 * the instance from the static configuration, which must be set first. The init block builds the
 * scan session and SDK config, then calls applicationStartup. The SDK's transaction-completed
 * callback then starts scanning and, once per instance, requests an endpoint update. Connection
 * events from the reader and HCE receivers are debounced, broadcast locally and passed on to
 * connectionListener, sharing lastEventTime, pendingUpdate and the two receiver fields.
 */
package com.jalletia.mobileaccess

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.assaabloy.mobilekeys.api.ReaderConnectionInfoType
import com.assaabloy.mobilekeys.api.ble.OpeningResult
import com.assaabloy.mobilekeys.api.ble.OpeningStatus
import com.assaabloy.mobilekeys.api.ble.OpeningType
import com.assaabloy.mobilekeys.api.ble.Reader
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionCallback
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener
import com.assaabloy.mobilekeys.api.hce.HceConnectionCallback
import com.assaabloy.mobilekeys.api.hce.HceConnectionListener
import com.hid.origo.api.OrigoMobileKeys
import com.hid.origo.api.OrigoMobileKeysException
import com.hid.origo.api.OrigoMobileKeysProgressCallback
import com.hid.origo.api.ble.OrigoScanMode

import mobilekeys.MobileKeysConfig
import app.mobilekeys.MobileKeysManager
import app.mobilekeys.ProgressEventWrapper

import app.ble.OpeningBase
import app.ble.ScanSession
import app.ble.TapOpeningController
import app.ble.TwistAndGoController

import app.mobileaccess.MobileAccessConfiguration
import core.logger

import app.core.AppContainer

import java.util.Calendar
import java.util.Date

import nfc.NfcSettings

import app.session.SessionStore

/**
 * The MobileAccessManager class is used to initialize Mobile Access functionality and to enable scanning/communication with locks
 *
 * @see MobileAccessConfiguration for more information on configuration
 */
class MobileAccessManager private constructor(private var config: MobileAccessConfiguration)
    : OrigoMobileKeysProgressCallback, ReaderConnectionListener, HceConnectionListener {

    /**
     * Replaced each time startScanning gets past its checks; the old receiver is unregistered
     * first so only one delivers events to this listener.
     */
    private var readerCallback: ReaderConnectionCallback? = null
    private var hceCallback: HceConnectionCallback? = null
    /**
     * Set inside the init block before anything else can use it; if init throws, getInstance
     * stores no instance, so no method ever sees it unassigned.
     */
    private lateinit var mobileKeysFactory: MobileKeysManager // Mobile Access Object 
    /**
     * Always holds the tap controller, plus the twist-and-go controller only when hceEnabled;
     * fixed at construction and not rebuilt when the config is refreshed.
     */
    private val connections: Array<OpeningBase>
    /**
     * Epoch milliseconds of the last opened event, whether or not that event was reported; starts
     * at 0, so the first event always passes the 2000 ms check.
     */
    private var lastEventTime: Long = 0
    var connectionListener: MobileAccessConnectionListener? = null
    /**
     * Set true in init and cleared by the first qualifying completed transaction, so the
     * post-startup endpoint update is attempted at most once per instance.
     */
    private var pendingUpdate: Boolean = false


    init {

        logger.debug { ">>>>>HID ==== initilizing Mobile Access Manager" }

        // May be null; the controllers are built with it anyway, and the !! on the next step then
        // throws before the SDK is touched.
        val context = config.contextRef.get()

        connections = if (config.hceEnabled) {
            arrayOf(
                TapOpeningController(context),
                TwistAndGoController(context)
            )
        } else {
            arrayOf(
                TapOpeningController(context)
            )
        }

        val applicationContext = context!!.applicationContext

        synchronized(this) {
            logger.debug { "Synchronized init ..." }
            try {
                val builder: ScanSession.ScanConfigBuilder = ScanSession.ScanConfigBuilder(connections, 2)
                builder.withScanMode(OrigoScanMode.OPTIMIZE_PERFORMANCE)
                builder.withBackgroundScanning(true)
                val scanSession = builder.build()

                val pkgInfo =
                    applicationContext.packageManager.getPackageInfo(applicationContext.packageName, 0)
                // longVersionCode exists only from API 28; older devices widen the int
                // versionCode, so appId "A", versionName "1.2" and code 34 give "A-1.2 (34)".
                val code =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) pkgInfo.longVersionCode else pkgInfo.versionCode.toLong()
                val version = config.appId + "-" + pkgInfo.versionName + " (" + code + ")"
                val nfcBuilder = NfcSettings.Builder()
                nfcBuilder.setAttemptNfcWithScreenOff(false)
                nfcBuilder.setPredicate(config.nfcPredicate)

                val builderMobileKeysConfig = MobileKeysConfig.Builder()
                builderMobileKeysConfig.setAppId(config.appId)
                builderMobileKeysConfig.setVersion(version)
                builderMobileKeysConfig.setNfcSettings(nfcBuilder.build())
                val mobileKeyConfig = builderMobileKeysConfig.build()
                val mobileKeysFactory =
                    MobileKeysManager.getInstance()

                this.mobileKeysFactory = mobileKeysFactory

                // The factory is a shared singleton, so a second construction skips initialize and
                // reuses the earlier setup, including its scan session.
                if (!mobileKeysFactory.isInitialized) {
                    mobileKeysFactory.initialize(
                        applicationContext,
                        mobileKeyConfig,
                        scanSession,
                        config.appId
                    )
                }

                // Checked again to catch a failed initialize; the toast is shown and the exception
                // leaves companion instance null, so the next getInstance retries.
                if (!mobileKeysFactory.isInitialized) {
                    Toast.makeText(
                        applicationContext,
                        "Mobile key error",
                        Toast.LENGTH_LONG
                    ).show()
                    throw IllegalStateException()
                }

                // Set before applicationStartup so the completion callback it triggers already
                // sees the update as pending.
                pendingUpdate = true

                // By registering this class to MobileKeysManager, we will be able to receive `handleMobileKeysTransactionCompleted` call
                val endpoint = mobileKeysFactory.origoMobileKeys
                endpoint.applicationStartup(this)
            } catch (e: PackageManager.NameNotFoundException) {
                // getPackageInfo on the app's own package name is the only source of this
                // exception here.
                throw RuntimeException("Could not get package name: $e")
            }
        }
    }

    fun getEndpoint(): OrigoMobileKeys {
        // Throws NullPointerException if the SDK has no endpoint object.
        return mobileKeysFactory.origoMobileKeys!!
    }

    fun notifyConnectionOpened(type: MobileAccessConnectionListener.ConnectionEvtType) {

        logger.debug { ">>>>>HID  Connection Open " }

        // Debounce: with events at 0, 1500 and 3000 ms, only the first is reported, because each
        // call refreshes lastEventTime and 3000 − 1500 is under 2000.
        if (Date().time - lastEventTime > 2000) {
            connectionListener?.onConnectionOpened(type)
            val soNotify =
                Intent("MobileAccessManager.ACTION_MOBILE_KEY_CONN_OPENED")
            soNotify.putExtra(
                "evtType",
                if (type == MobileAccessConnectionListener.ConnectionEvtType.BLE) "BLE" else "HCE"
            )
            // 100 marks an opened connection; the update-completed broadcasts use 200 for success
            // and 0 for failure.
            soNotify.putExtra("resultCode", 100)

            // Access time in milliseconds and type are persisted for each reported event; a null
            // context throws here through the !!.
            SessionStore.putString(
                config.contextRef.get()!!,
                "SessionStore.ACCESS_TIME",
                Calendar.getInstance().timeInMillis.toString()
            )

            SessionStore.putString(
                config.contextRef.get()!!,
                "SessionStore.ACCESS_TYPE",
                if (type != MobileAccessConnectionListener.ConnectionEvtType.BLE) "HCE" else "BLE"
            )
            broadcastLocally(soNotify)

        }
        lastEventTime = Date().time
    }

    /**
     * Sends the intent through the local broadcast manager of the configured context.
     *
     * @param soNotify intent to broadcast.
     */
    fun broadcastLocally(soNotify: Intent) {
        // With no context the broadcast is dropped and only a debug line is logged.
        val cnx = config.contextRef.get()

        if (cnx != null) {
            LocalBroadcastManager.getInstance(cnx).sendBroadcast(soNotify)
        } else {
            logger.debug { "Context is null." }
        }
    }


    /**
     * Locks the same monitor as the init block, so concurrent start calls cannot interleave
     * receiver swaps.
     */
    @Synchronized
    @Throws(OrigoMobileKeysException::class)
    fun startScanning(context: Context) {

        // Returning early while scanning also skips the receiver re-registration below.
        if (mobileKeysFactory.readerConnectionController.isScanning) {

            logger.debug { ">>>>>HID===== currently scanning  ======" }

            return
        }


        logger.debug { ">>>>>HID .startScanning() - init done? ${mobileKeysFactory.isInitialized}" }

        if (mobileKeysFactory.isInitialized) {
            val applicationContext = context.applicationContext
            val endpoint = mobileKeysFactory.origoMobileKeys!!
            if (endpoint.isEndpointSetupComplete) {

                logger.debug { ">>>>>HID===== trigger start scanning  ======" }

                mobileKeysFactory.readerConnectionController?.enableHce()

                // Unregister before replacing, so repeated starts don't leave stale receivers
                // calling this listener twice.
                hceCallback?.unregisterReceiver()

                hceCallback = HceConnectionCallback(applicationContext)

                hceCallback?.registerReceiver(this)

                readerCallback?.unregisterReceiver()

                readerCallback = ReaderConnectionCallback(applicationContext)

                readerCallback?.registerReceiver(this)
                val notification = config.foregroundNotification

                // Foreground scanning needs both the flag and a notification; if either is
                // missing, plain scanning is used.
                if (!config.bluetoothForeground || notification == null) {

                    logger.info { ">>>>>HID ===== bluetooth foreground - no ======" }

                    // Starts the scanner looking for Readers
                    mobileKeysFactory.readerConnectionController?.startScanning()
                } else {

                    logger.info { ">>>>>HID ===== bluetooth foreground  ======" }

                    mobileKeysFactory.readerConnectionController?.startForegroundScanning(notification)
                }

                logger.info { ">>>>>HID ===== done started scanning  ======" }
            } else {
                // Nothing is broadcast here; a later transaction-completed callback calls
                // startScanning again.
                logger.debug { ">>>>>HID Endpoint is not setup. Do nothing" }
            }
        } else {

            logger.debug { ">>>>>HID Mobile Keys is not yet initialized. Hold off for a while" }
        }

    }

    /**
     * Progress events are only logged.
     */
    override fun handleMobileKeysTransactionProgress(event: ProgressEventWrapper?) {

        logger.debug { ">>>>>HID +++++ handleMobileKeysTransactionProgress ++++++$event" }

    }

    /**
     * Stop the scanner for Readers
     */
    fun stopScanning() {

        logger.debug { ">>>>>HID .stopScanning()" }

        mobileKeysFactory.readerConnectionController?.stopScanning()

        // Only the reader receiver is released here. hceCallback stays registered until
        // startScanning replaces it.
        readerCallback?.unregisterReceiver()
    }


    /**
     * Defaults to this object, so the update's completion or failure returns through the handlers
     * below.
     */
    fun updateEndpoint(callback: OrigoMobileKeysProgressCallback? = null) {

        logger.debug { ">>>>>HID .updateEndPoint()" }

        val endpoint = mobileKeysFactory.origoMobileKeys
        endpoint?.endpointUpdate(callback ?: this)
    }

    // this call comes from SDK itself... its not by us
    override fun handleMobileKeysTransactionCompleted() {

        logger.debug { ">>>>>HID +++++ handleMobileKeysTransactionCompleted ++++++" }

        logger.debug { ">>>>>HID mobile key transaction completed. Let's start scanning" }

        // start scanning
        config.contextRef.get()?.let {
            // After any completed transaction, scanning is restarted if it stopped. startScanning
            // does nothing until the endpoint setup is complete.
            if (!mobileKeysFactory.readerConnectionController.isScanning) {

                logger.debug { ">>>>>HID Scanner not started, starting now." }
                startScanning(it)
            }
        }

        logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() pendingUpdateEndPoint? $pendingUpdate" }

        // This reads the companion configuration, which getInstance also assigns to config
        // whenever an instance is fetched.
        if (configuration?.updateAfterStartup == true && pendingUpdate) {
            // Cleared even if setup turns out incomplete, so in that case the update is dropped
            // without a retry or broadcast.
            pendingUpdate = false // we are going to start the update now

            val endpoint = mobileKeysFactory.origoMobileKeys!!
            if (endpoint.isEndpointSetupComplete) { // endpoint setup is complete!
                logger.debug { ">>>>>HID  .handleMobileKeysTransactionCompleted() calling endpoint update since we have endpoint setup completed" }

                // Runs 100 ms later on the main handler with this as callback; its completion
                // re-enters this method with pendingUpdate false and sends the 200 broadcast.
                AppContainer.instance.mainHandler.postDelayed({
                    updateEndpoint(this)
                }, 100)
            } else {
                logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() endpoint does not exist!" }
            }
        } else {
            // Reached on every completion except the one that starts the post-startup update, so
            // apps see ACTION_MOBILE_KEY_UPDATE_COMPLETED with 200.
            logger.debug { ">>>>>HID .handleMobileKeysTransactionCompleted() not calling since it is not configured to call after startup or not pending. sending update completed broadcast" }

            val sendSuccessToAppEvent = Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
            sendSuccessToAppEvent.putExtra("resultCode", 200)
            broadcastLocally(sendSuccessToAppEvent)
        }
    }

    /**
     * Uses the same action as success but resultCode 0, with the cause message or "Unknown error!"
     * when the exception or its message is null.
     */
    override fun handleMobileKeysTransactionFailed(ex: OrigoMobileKeysException?) {

        logger.error(ex) { ">>>>>HID +++++ handleMobileKeysTransactionFailed ++++++" }

        logger.debug { ">>>>>HID errorCode=${ex?.errorCode} causeMessage=${ex?.causeMessage}" }

        val sendSuccessToAppEvent =
            Intent("MobileAccessManager.ACTION_MOBILE_KEY_UPDATE_COMPLETED")
        sendSuccessToAppEvent.putExtra("resultCode", 0)

        sendSuccessToAppEvent.putExtra(
            "message",
            "${ex?.causeMessage ?: "Unknown error!"}"
        )
        broadcastLocally(sendSuccessToAppEvent)
    }

    /**
     * HCE closure and info events are only logged; nothing reaches connectionListener.
     */
    override fun onHceSessionClosed(status: Int) {
        logger.debug { ">>>>>HID +++++ onHceSessionClosed ++++++$status" }
    }

    override fun onHceSessionInfo(type: ReaderConnectionInfoType?) {

        logger.debug { "+++++ onHceSessionInfo ++++++$type" }
    }

    override fun onHceSessionOpened() {
        logger.debug { ">>>>>HID +++++ onHceSessionOpened ++++++" }
        notifyConnectionOpened(MobileAccessConnectionListener.ConnectionEvtType.HCE)
    }

    /**
     * Results without an opening status are dropped; others go to the listener as BLE.
     */
    override fun onReaderConnectionClosed(reader: Reader?, result: OpeningResult?) {
        logger.debug { ">>>>>HID +++++ onReaderConnectionClosed ++++++" }

        logger.debug { ">>>>>HID ++ Reader Connection ++${result?.openingStatus?.name}" }

        if (result?.openingStatus == null) {
            return
        }

        connectionListener?.onConnectionResult(MobileAccessConnectionListener.ConnectionEvtType.BLE, result)
    }

    /**
     * A failure is reported through the same result path, wrapped in an OpeningResult built from
     * the status alone.
     */
    override fun onReaderConnectionFailed(
        reader: Reader?,
        type: OpeningType?,
        status: OpeningStatus?
    ) {

        logger.debug { ">>>>>HID +++++ onReaderConnectionFailed ++++++$status" }
        connectionListener?.onConnectionResult(
            MobileAccessConnectionListener.ConnectionEvtType.BLE,
            OpeningResult(status, null)
        )
    }

    override fun onReaderConnectionOpened(reader: Reader?, type: OpeningType?) {
        logger.debug { ">>>>>HID +++++ onReaderConnectionOpened ++++++" }
        // Reader opens share the debounce window with HCE opens, so one can suppress the other
        // within 2000 ms.
        notifyConnectionOpened(MobileAccessConnectionListener.ConnectionEvtType.BLE)
    }


    /**
     * configuration must be assigned before the first getInstance call.
     */
    companion object {
        @JvmField
        var instance: MobileAccessManager? = null
        @JvmField
        var configuration: MobileAccessConfiguration? = null

        @JvmStatic
        fun getInstance(): MobileAccessManager {
            if (configuration != null) {
                // Only the first successful call runs the constructor; if it throws, instance
                // stays null.
                if (instance == null) {
                    instance = MobileAccessManager(configuration!!)

                    logger.debug { ">>>>>HID ==== set config" }

                } else {
                    logger.debug { ">>>>>HID ==== refresh config" }
                    // A refresh swaps config but doesn't re-run init, so controllers, scan session
                    // and NFC settings keep the first configuration; later reads such as
                    // contextRef or foregroundNotification see the new one.
                    instance!!.config = configuration!!
                }
                return instance!!
            } else {
                // Thrown on any call made while configuration is null, even if an instance already
                // exists.
                throw IllegalArgumentException("Mobile Access Manager requires configuration")
            }
        }
    }
}
