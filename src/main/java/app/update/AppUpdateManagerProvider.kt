package app.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager

/**
 * Where the splash screen gets its in-app update manager: the Play Store's, or - when the system
 * property [SETTING] is "true" (a host without the Play Store, such as Robolectric) - the Play
 * library's own FakeAppUpdateManager, one instance for the application (the process) so that a
 * listener registered on it sees the flow started on it.
 */
object AppUpdateManagerProvider {
    const val SETTING = "woodsquare.fakeAppUpdate"

    @JvmStatic
    var fake: FakeAppUpdateManager? = null
    private var fakeApp: Context? = null

    @JvmStatic
    fun create(context: Context): AppUpdateManager {
        if (System.getProperty(SETTING) == "true") {
            val app = context.applicationContext
            if (fake == null || fakeApp !== app) {
                fake = FakeAppUpdateManager(app)
                fakeApp = app
            }
            return fake!!
        }
        return AppUpdateManagerFactory.create(context)
    }
}
