/*
 * Finds which of its permissions are still missing, asks the system for only those, and passes the
 * answer to whichever callback and handlers were registered. start() is the entry point, and both
 * request overloads store a receiver and then call it. The host must forward its permission
 * result, which is matched on the request code. When nothing is missing, the grant is delivered
 * synchronously from start(). A toggle handler, when set, takes over the result and suppresses
 * every other receiver.
 */
package permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Runtime-permission request for one set of permissions under one request code, made from an
 * activity or a fragment. The host hands its onRequestPermissionsResult to
 * onRequestPermissionsResult / handleResult / onResult (all the same).
 */
class PermissionHelper private constructor(
    private val activity: Activity?,
    private val fragment: Fragment?,
    private val permissions: Array<String>,
    private val requestCode: Int
) {
    constructor(activity: Activity, permissions: Array<String>, requestCode: Int) :
        this(activity, null, permissions, requestCode)

    constructor(fragment: Fragment, permissions: Array<String>, requestCode: Int) :
        this(null, fragment, permissions, requestCode)

    /** Outcome of a request; each caller overrides the calls it needs. */
    interface PermissionCallback {
        fun onGranted(permissions: Array<String?>) {}
        fun onAllGranted() {}
        fun onDenied() {}
        fun onDeniedBySystem() {}
        fun onPermissionGranted() {}
        fun onPermissionsDenied(permissions: Array<String>) {}
        fun onPermissionDeniedPermanently() {}
    }

    private var callback: PermissionCallback? = null
    private var grantedCallback: ((Array<String>) -> Unit)? = null
    private var toggleHandler: ((Boolean) -> Unit)? = null
    private var resultHandler: (() -> Unit)? = null
    private var booleanResultHandler: ((Boolean) -> Unit)? = null
    private var initializer: (() -> Unit)? = null
    private var onPermissionResult: ((Boolean) -> Unit)? = null
    private var action: (() -> Unit)? = null

    /**
     * A fragment-built helper resolves its activity at each use, so requireActivity throws once
     * the fragment is detached.
     */
    private val host: Activity
        get() = activity ?: fragment!!.requireActivity()

    fun request(callback: PermissionCallback) {
        this.callback = callback
        start()
    }

    fun request(callback: (Array<String>) -> Unit) {
        this.grantedCallback = callback
        start()
    }

    /** Asks for the permissions not yet granted; when none is missing the grant is delivered at once. */
    fun start() {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(host, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            deliver(permissions.map { it as String? }.toTypedArray(), emptyList())
        } else if (fragment != null) {
            // The fragment overload routes the result to the fragment's own
            // onRequestPermissionsResult, not the activity's.
            @Suppress("DEPRECATION")
            fragment.requestPermissions(missing.toTypedArray(), requestCode)
        } else {
            ActivityCompat.requestPermissions(host, missing.toTypedArray(), requestCode)
        }
    }

    fun setToggleHandler(handler: (Boolean) -> Unit) { toggleHandler = handler }
    fun setResultHandler(handler: () -> Unit) { resultHandler = handler }
    fun setResultHandler(handler: (Boolean) -> Unit) { booleanResultHandler = handler }
    fun setInitializer(handler: () -> Unit) { initializer = handler }
    fun setOnPermissionResult(handler: (Boolean) -> Unit) { onPermissionResult = handler }
    fun setAction(handler: () -> Unit) { action = handler }

    /** Runs what was set to run once the permissions are granted. */
    fun onPermissionGranted() { initializer?.invoke() }
    /**
     * deliver never runs initializer or action; the host calls these two itself.
     */
    fun onPermissionsGranted() { action?.invoke() }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) {
        // Results for other request codes are ignored, so several helpers can share one host.
        if (requestCode != this.requestCode) return
        val granted = ArrayList<String?>()
        val denied = ArrayList<String>()
        for (i in permissions.indices) {
            // A missing grant entry counts as denied: permissions [A, B] with results [GRANTED]
            // give granted [A] and denied [B].
            if (i < grantResults.size && grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i])
            } else {
                permissions[i]?.let { denied.add(it) }
            }
        }
        // With a toggle handler set, it decides what follows (a grant starts the helper again).
        val toggle = toggleHandler
        if (toggle != null) {
            // True only when something was asked and nothing was denied; an empty permissions
            // array, as from a cancelled request, gives false.
            toggle(denied.isEmpty() && permissions.isNotEmpty())
            return
        }
        deliver(granted.toTypedArray(), denied)
    }

    fun handleResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)

    fun onResult(requestCode: Int, permissions: Array<out String?>, grantResults: IntArray) =
        onRequestPermissionsResult(requestCode, permissions, grantResults)

    /**
     * The callback's methods add up rather than exclude one another: an all-granted result fires
     * onGranted, onAllGranted and onPermissionGranted on the same callback.
     */
    private fun deliver(granted: Array<String?>, denied: List<String>) {
        val cb = callback
        if (granted.isNotEmpty()) cb?.onGranted(granted)
        if (denied.isEmpty()) {
            cb?.onAllGranted()
            cb?.onPermissionGranted()
            grantedCallback?.invoke(granted.filterNotNull().toTypedArray())
            resultHandler?.invoke()
        } else {
            // A denial the user can no longer be asked about is "denied by the system".
            val permanently = denied.none { ActivityCompat.shouldShowRequestPermissionRationale(host, it) }
            // One denied permission that can still be explained makes the whole result an ordinary
            // denial.
            if (permanently) {
                cb?.onDeniedBySystem()
                cb?.onPermissionDeniedPermanently()
            } else {
                cb?.onDenied()
            }
            cb?.onPermissionsDenied(denied.toTypedArray())
        }
        // Both boolean handlers run for either outcome, after the callback, and get true only when
        // nothing was denied.
        booleanResultHandler?.invoke(denied.isEmpty())
        onPermissionResult?.invoke(denied.isEmpty())
    }
}
