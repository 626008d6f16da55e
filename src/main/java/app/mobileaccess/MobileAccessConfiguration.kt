package app.mobileaccess

import android.app.Notification
import android.content.Context
import java.lang.ref.WeakReference
import nfc.NfcPredicate

/**
 * Settings of com.jalletia.mobileaccess.MobileAccessManager: the context, the application id
 * given to the mobile-keys SDK, whether NFC (HCE) and foreground Bluetooth scanning are used,
 * whether keys are updated once after start-up, and the project the usage report is sent for.
 */
class MobileAccessConfiguration @JvmOverloads constructor(
    @JvmField val contextRef: WeakReference<Context>,
    @JvmField val appId: String,
    @JvmField val hceEnabled: Boolean = false,
    @JvmField val nfcPredicate: NfcPredicate? = null,
    @JvmField val foregroundNotification: Notification? = null,
    @JvmField val bluetoothForeground: Boolean = false,
    @JvmField val updateAfterStartup: Boolean = true,
    @JvmField val enabled: Boolean = true,
    @JvmField val projectInfo: ProjectInfo? = null
) {
    /** The project the mobile access usage report is sent for. */
    class ProjectInfo(
        val projectCode: String,
        val apiKey: String,
        val appName: String,
        val appVersion: String
    )
}
