/*
 * Coordinates the indoor-location engine with the stored application content and its maps.
 * Construction publishes a static instance, creates the engine manager, listens for connectivity
 * changes and schedules a log-posting job. loadApplication parses the stored application with
 * LoganSquare. If it exists, the beacon look-up table is built, the maps are loaded and update
 * checks are scheduled through MapUpdateManager, whose results come back to onMapsUpdated. If it
 * does not exist, fetchApplication wipes old content and starts ApplicationFetchTask on its own
 * thread, which reports through FetchListener. The fetching flag, the static application and the
 * manager's maps and look-up table are the shared state these paths read and reset.
 */
package com.elderex.indoorlocation.implementation

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import com.bluelinelabs.logansquare.LoganSquare
import com.elderex.indoorlocation.implementation.content.resource.Application
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntry
import com.elderex.indoorlocation.implementation.map.ElderexMap
import com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService
import com.elderex.log.LogsJobService
import indoor.maps.ApplicationDataManager
import indoor.maps.ApplicationFetchTask
import indoor.maps.FetchCallback
import indoor.maps.MapFetcher
import logging.LogStarter
import indoor.manager.BeaconMonitorTask
import indoor.manager.IndoorLocationManager as LocationEngineManager
import com.elderex.indoorlocation.implementation.IndoorLocationManager2 as IndoorLocationEngine
import app.platform.DelayedHandlerThread
import app.platform.IoUtils
import app.platform.NetworkChangeReceiver
import indoor.manager.ManagerRef
import android.content.IntentFilter
import android.net.ConnectivityManager
import indoor.manager.ContextUtils
import location.IndoorLocationListener
import udid.OpenUdidManager
import indoor.maps2.MapUpdateManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class IndoorLocationManager(var context: Context) : MapUpdateManager.MapUpdateListener {
    /**
     * True while an application fetch runs; fetchApplication does nothing while it is set.
     */
    var fetching: Boolean
    var fetchCallback: FetchCallback? = null
    lateinit var prefs: SharedPreferences
    /**
     * Mirrors serviceConnection: it is set on connect and cleared on disconnect.
     */
    var serviceBound: Boolean
    /**
     * Holds the result of the last map update, set by onMapsUpdated whether the update succeeded
     * or failed.
     */
    var mapsUpdated: Boolean
    var listener: IndoorLocationListener? = null
    var manager: LocationEngineManager? = null

    /**
     * Reset to 0 both when a fetch starts and when it completes.
     */
    var retries: Int
    /** Maps saved so far by the running application fetch (loading while it runs). */
    @JvmField
    var mapsLoaded = 0
    @JvmField
    var loading = false
    var loaded = false
    var mapUpdateManager: MapUpdateManager? = null
    /**
     * The binder is cast to the service's LocalBinder, so a connection that delivers any other
     * binder type throws ClassCastException before serviceBound is set.
     */
    val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            val binder: ElderexIndoorLocationService.LocalBinder = service as ElderexIndoorLocationService.LocalBinder
            serviceBound = true
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            serviceBound = false
        }
    }

    init {
        fetching = false
        retries = 0
        serviceBound = false
        mapsUpdated = false
        val context2 = context
        prefs = context2.getSharedPreferences("com.elderex.indoorlocation.PREFERENCE_ELDEREX", 0)
        // Published before the engine manager exists, so forContext can return this object from
        // here on.
        instance = this
        // Creates the engine manager eagerly, and obtainManager returns this same object
        // afterwards.
        manager = this.obtainManager()
        // Connectivity changes (and the current state, delivered on registering) load the content
        // or refresh it when it is older than a day.
        context.registerReceiver(NetworkChangeReceiver(ManagerRef(this)), IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        Log.i("ElderexIndoorLocationSDK", "Using Elderex Indoor Location SDK 3.0.9 (188)")
        startLogger()
    }

    companion object {
        @JvmField
        var instance: IndoorLocationManager? = null

        @JvmField
        var application: Application? = null

        @JvmStatic
        fun forContext(context: Context): IndoorLocationManager? {
            // Yields null when ContextUtils.isSdkEnabled returns null. Otherwise it yields the
            // last constructed manager, which stays null until one is built.
            return if (ContextUtils.isSdkEnabled(context) == null) null else instance
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readFile(file: File): String {
            // Reads the whole file at once into a buffer sized from its length, then decodes it
            // with the platform default charset.
            val raf = RandomAccessFile(file, "r")
            val buffer = ByteArray(raf.length().toInt())
            raf.readFully(buffer)
            raf.close()
            return String(buffer)
        }

        @JvmStatic
        fun isRotatingAdvertisement(): Boolean {
            // Precondition: an application must be loaded, or the !! throws NullPointerException.
            // The result is true only for an exact match of the string.
            val identificationMethod = application!!.identificationMethod
            return identificationMethod != null && identificationMethod == "rotating_advertisement"
        }
    }

    val fetchListener: FetchCallback = FetchListener()

    /**
     * Callback from MapUpdateManager. The listener hears only about successful updates, but a
     * non-empty updatedMaps is acted on whether or not success is true.
     */
    fun onMapsUpdated(success: Boolean, updatedMaps: List<String>?, str: String?) {
        mapsUpdated = success
        if (success) {
            Log.i("ElderexIndoorLocationSDK", "Indoor Location maps update finished.")
            if (listener != null) {
                listener!!.onMapsUpdated()
            }
        } else {
            Log.i("ElderexIndoorLocationSDK", "Indoor Location maps update failed.")
        }
        if (updatedMaps != null && updatedMaps.isNotEmpty()) {
            // Any updated map causes the look-up table and the maps to be rebuilt from the new
            // files.
            val locationManager: LocationEngineManager = this.obtainManager()
            locationManager.buildLookUpTable()
            locationManager.loadMaps(true)
            // If the tracked map was replaced, monitoring stops with resumeNeeded set, and
            // BeaconMonitorTask runs on a fresh handler thread. Example: updatedMaps = [A, B] with
            // active map A triggers this; with active map C, only the rebuild above happens.
            if (locationManager.monitoring && locationManager.engine.getMap() != null && updatedMaps.contains(
                    locationManager.engine.getMap()!!.activeUuid
                )
            ) {
                locationManager.resumeNeeded = true
                locationManager.stopMonitoring()
                val thread = DelayedHandlerThread("waitManagerStopper")
                thread.start()
                thread.createHandler()
                thread.handler.post(BeaconMonitorTask(locationManager, thread))
            }
        }
    }

    /**
     * Removes a map's map, overlay and beacon files from the content directory, then drops the
     * map's entry from the look-up table.
     */
    fun deleteMapFiles(mapUuid: String?) {
        val context2: Context = context
        IoUtils.deleteFile(context2, MapFetcher.getMapFileName(mapUuid), "elderex_indoor_location")
        IoUtils.deleteFile(context2, MapFetcher.getOverlayFileName(mapUuid), "elderex_indoor_location")
        IoUtils.deleteFile(context2, MapFetcher.getBeaconsFileName(mapUuid), "elderex_indoor_location")
        val lookupTable = this.obtainManager().lookUpTable
        lookupTable?.remove(mapUuid)
    }

    /**
     * Loads the stored application data. When it exists the maps are loaded and checked for updates,
     * otherwise the application is fetched.
     */
    fun loadApplication(ignoreContentUpdateInterval: Boolean) {
        application = try {
            IoUtils.openFile(
                context,
                ApplicationDataManager.getApplicationFileName(namespace),
                "elderex_indoor_location"
            ).use { LoganSquare.parse(it, Application::class.java) }
        } catch (e: IOException) {
            Log.e("a", "Application does not exist.")
            e.printStackTrace()
            null
        }
        // Both branches return, so only a missing application falls through to fetchApplication.
        if (application != null) {
            obtainManager().buildLookUpTable()
            obtainManager().loadMaps(false)
            // An absent last_content_update_time reads as 0, which makes the difference large, so
            // updates are checked. Example: a stored time 1500 ms ago skips checkMapUpdates, while
            // one 5000 ms ago calls it.
            if (System.currentTimeMillis() - prefs.getLong(
                    "last_content_update_time",
                    0
                ) > 2000
            ) {
                checkMapUpdates(ignoreContentUpdateInterval)
                return
            }
            return
        }
        fetchApplication()
    }

    fun fetchApplication() {
        // Guards against concurrent fetches. The flag is cleared once all maps are saved, or in
        // FetchListener.onFetchComplete when the fetch fails.
        if (!fetching) {
            fetching = true
            // isAllDataFetched reads false from here on.
            val editor = prefs.edit()
            editor.putBoolean("allDataFetched", false)
            editor.apply()
            // Old content is discarded first: the files on disk, the manager's map list (cleared,
            // then set to null), the look-up table, and the engine's current map and state.
            if (application != null) {

                ApplicationDataManager.deleteApplicationFiles(context, application)

                val locationEngine: LocationEngineManager = this.obtainManager()
                val maps: CopyOnWriteArrayList<ElderexMap>? = locationEngine.maps
                if (maps != null) {
                    maps.clear()
                    locationEngine.maps = null
                }
                val lookUpTable: ConcurrentHashMap<String, List<BeaconLookUpTableEntry>>? =
                    locationEngine.lookUpTable
                lookUpTable?.clear()
                val engine: IndoorLocationEngine = locationEngine.engine
                engine.currentMap = null
                engine.reset()
            }
            retries = 0
            fetchCallback =
                fetchListener
            // The fetch runs off the calling thread, and its results arrive through fetchListener.
            Thread(
                ApplicationFetchTask(
                    context,
                    false,
                    fetchCallback,
                    namespace
                ),"Elderex application fetching thread"
            ).start()
        }
    }

    fun checkMapUpdates(ignoreContentUpdateInterval: Boolean) {
        // The update manager and its scheduler thread are created once and reused by later calls.
        if (mapUpdateManager == null) {
            mapUpdateManager = MapUpdateManager(context, this)
        }
        val updateManager = mapUpdateManager!!
        updateManager.currentApplication = application
        if (updateManager.scheduler == null) {
            val thread = DelayedHandlerThread("a")
            updateManager.scheduler = thread
            thread.start()
            thread.createHandler()
        }
        val thread = updateManager.scheduler!!
        // Any callback held in pendingTask is removed from the handler before the new post.
        thread.handler.removeCallbacks(thread.pendingTask)
        if (ignoreContentUpdateInterval) {
            // Runs the update at once, without waiting out the one-day interval.
            thread.handler.post(updateManager.updateTask)
        } else {
            val lastContentUpdateTime = updateManager.context
                .getSharedPreferences("com.elderex.indoorlocation.PREFERENCE_ELDEREX", 0)
                .getLong("last_content_update_time", 0L)
            // next update one day after the last one, or shortly if that time has already passed
            var delay = 86400000L
            if (lastContentUpdateTime != 0L) {
                // Example: a last update 20 hours ago gives 86400000 - 72000000 = 14400000 ms (4
                // hours). A last update 30 hours ago gives a negative value, which is replaced by
                // 1000 ms.
                delay = 86400000L - (System.currentTimeMillis() - lastContentUpdateTime)
                if (delay < 0L) {
                    delay = 1000L
                }
            }
            thread.postDelayedTask(updateManager.updateTask, delay)
        }
    }

    /**
     * Lazily creates the engine manager on first use and returns the same instance afterwards.
     */
    fun obtainManager(): LocationEngineManager {
        if (manager == null) {
            manager = LocationEngineManager(context)
        }
        return manager as LocationEngineManager
    }

    /**
     * Resolves the device id in order: a stored id file, then the OpenUDID value, then a random
     * UUID written to that same file. Any I/O failure is rethrown as RuntimeException.
     */
    val uuid: String?
        get() {
            var result: String?
            val idFile = File(context.filesDir, "UUID_FILE_NAME")
            try {
                if (idFile.exists()) {
                    return readFile(idFile)
                }
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
            // When OpenUDID is not initialized, its value is read from preferences. If none is
            // stored and some service answers the GETUDID intent, that service is started.
            if (!OpenUdidManager.initialized) {
                val context2 = context
                val udidManager = OpenUdidManager(context2)
                OpenUdidManager.openUDID = udidManager.preferences.getString("openudid", null)
                if (OpenUdidManager.openUDID == null) {
                    udidManager.matchingIntents =
                        context2.packageManager.queryIntentServices(Intent("org.OpenUDID.GETUDID"), 0)
                    if (udidManager.matchingIntents != null) {
                        udidManager.startService()
                    }
                } else {
                    OpenUdidManager.initialized = true
                }
            }
            if (!OpenUdidManager.initialized) {
                Log.e("OpenUDID", "Initialisation isn't done")
            }
            result = OpenUdidManager.openUDID
            // A missing or empty OpenUDID falls back to a random UUID, which is written only if
            // the file is absent and is then read back, so the stored value is what gets returned.
            if (result == null || result == "") {
                try {
                    if (!idFile.exists()) {
                        val fos = FileOutputStream(idFile)
                        fos.write(UUID.randomUUID().toString().toByteArray())
                        fos.close()
                    }
                    result = readFile(idFile)
                } catch (e2: Exception) {
                    throw RuntimeException(e2)
                }
            }
            return result
        }

    val isAllDataFetched: Boolean
        get() = prefs.getBoolean("allDataFetched", false)
    val namespace: String?
        get() = prefs.getString("namespace", "")

    /**
     * The fetch callback handed to ApplicationFetchTask; its manager field refers back to the
     * enclosing object.
     */
    inner class FetchListener : FetchCallback {
        var attempts = 0
        @JvmField
        var mapCount = 0
        @JvmField
        val manager: IndoorLocationManager = this@IndoorLocationManager

        /** A failed application or map fetch ends the fetch, reporting the message as the state. */
        fun onError(message: String?) {
            Log.e("ElderexIndoorLocationSDK", message ?: "")
            onFetchComplete(message)
        }

        // Ends a fetch: the application's files and the static application are discarded, and the
        // counters and fetching flag are reset so fetchApplication can start again. The listener
        // is told the new state on the main thread.
        override fun onFetchComplete(newState: String?) {
            ApplicationDataManager.deleteApplicationFiles(context, application)

            application = null
            retries = 0
            attempts = 0
            fetching = false
            fetchCallback = null
            Handler(Looper.getMainLooper()).post(FetchCompleteRunnable(newState))
        }

        inner class FetchCompleteRunnable(private val state: String?) : Runnable {
            override fun run() {
                if (listener != null) {
                    listener!!.onStateChanged(state)
                }
            }
        }

    }

    /**
     * Starts LogStarter, then schedules a persisted LogsJobService job that needs any network and
     * has a 5000 ms minimum latency. Its id comes from the manifest meta-data key
     * immediateScanJobId, and getJobId throws if that key is missing.
     */
    private fun startLogger() {
        LogStarter.start(context)
        val jobService = context.getSystemService("jobscheduler") as JobScheduler
        val serviceName = ComponentName(context, LogsJobService::class.java)
        val immediateJobId = LogsJobService.getJobId(context, "immediateScanJobId")
        val immediateJob = JobInfo.Builder(immediateJobId, serviceName).setMinimumLatency(5000)
            .setOverrideDeadline(2000)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
            .setPersisted(true)
            .build()
        try {
            val scheduled = jobService.schedule(immediateJob)

            // A negative result from schedule is only logged; nothing retries the scheduling here.
            if (scheduled < 0) {
                Log.e("PostLogsScheduler", "Failed to schedule post logs job. Error: " + scheduled)
            }
        } catch (e: NullPointerException) {
            Log.e("PostLogsScheduler", "Cannot schedule job because job scheduler instance is null")
        }

    }
}
