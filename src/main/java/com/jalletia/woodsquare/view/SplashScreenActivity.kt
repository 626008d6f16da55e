/*
 * Runs the splash screen. It records the install time on first launch and loads system
 * configuration for SplashObserver: an authenticated fetch when a login flag is stored, otherwise
 * a public request. It also asks the Play in-app update service about VersionInfo(1, 3, 8), asks
 * again on each resume, and starts or completes updates through startUpdate and resetUpdateState.
 * The update type is kept in SessionPreferences between those steps, and the update listener is
 * removed in onDestroy.
 */
package com.jalletia.woodsquare.view

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.uploader.MultiCallback
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import app.update.AppUpdateManagerProvider
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import app.databinding.ProgressScreenBindingBase
import app.mobileaccess2.BaseMobileAccessActivity
import app.session.SessionPreferences
import app.update.AppUpdateCallback
import app.update.InAppUpdateListener
import app.update.SplashNavigationTask
import app.update.SplashObserver
import app.update.UpdateCheckHandler
import update.UpdateLog
import versioning.VersionInfo
import app.viewmodel.BaseViewModel
import app.viewmodel.SystemConfigCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.model.SystemConfigData
import java.util.Calendar

class SplashScreenActivity : BaseMobileAccessActivity() {

    companion object {
        const val defaultFlag = 0
    }

    var appUpdateManager: AppUpdateManager? = null
    lateinit var viewModel: BaseViewModel
    lateinit var viewBinding: ProgressScreenBindingBase
    /**
     * Created with this activity at construction. The same instance is registered and unregistered
     * on each manager.
     */
    val updateListener = InAppUpdateListener(this)

    fun launchAfterDelay(delayMillis: Long = 1000) {
        // Handler() binds to the calling thread's Looper, so navigation runs there after the
        // delay, which is 1000 ms by default.
        Handler().postDelayed(SplashNavigationTask(this, 0), delayMillis)
    }

    // Finishes a pending flexible update (type 0) and clears its saved state
    fun resetUpdateState() {
        var updateType = SessionPreferences.getValue("SessionStore.APP_UPDATE_TYPE")
        // An empty stored type counts as 0, so with no type saved the update is completed, while a
        // stored 1 skips the block. A null value fails at !! and a non-numeric one at toInt().
        // appUpdateManager must already be set by onCreate.
        if (updateType == "") {
            updateType = "0"
        }
        if (updateType!!.toInt() == 0) {
            // Setting both progress and max to 1 shows a full bar before the layout is hidden.
            viewBinding.progressBar.progress = 1
            viewBinding.progressBar.max = 1
            viewBinding.messageText.text = getString(R.string.in_app_update_download, 100)
            viewBinding.coordinatorLayout.visibility = View.INVISIBLE
            SessionPreferences.putString("SessionStore.APP_UPDATE_TYPE", "")
            SessionPreferences.putString("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", "")
            SessionPreferences.putBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED", false)
            appUpdateManager!!.completeUpdate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ProgressScreenBindingBase>(this, R.layout.activity_splash)
        this.viewBinding = binding
        (application as App).getComponent()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(BaseViewModel::class.java)
        SessionPreferences.putString("SessionStore.RESET_LOCATION_ON_MSG", "")
        val installedDate = SessionPreferences.getValue("SessionStore.APP_INSTALLED_DATE")
        if (installedDate.isNullOrEmpty() == true) {
            // Written only when absent, so it keeps the first launch time as epoch milliseconds in
            // string form.
            SessionPreferences.putString("SessionStore.APP_INSTALLED_DATE", Calendar.getInstance().timeInMillis.toString())
        }

        appUpdateManager = AppUpdateManagerProvider.create(applicationContext)
        appUpdateManager!!.registerListener(this.updateListener)


        val sPref = SessionPreferences.getValue("SessionStore.IS_LOGIN")
        if (sPref.isNullOrEmpty() != true) {
            // Each branch uses its own SplashObserver flag: 0 for the logged-in fetch and 1 for
            // the public request.
            viewModel.fetchSystemConfigs().observe(this, SplashObserver(this, 0))
        } else {
            val mLiveData = MutableLiveData<Resource<List<SystemConfigData>>>()
            viewModel.apiService.getPublicSystemConfigurations(19L).enqueue(SystemConfigCallback(mLiveData, viewModel))
            mLiveData.observe(this, SplashObserver(this, 1))
        }


        // The manager built on the application context is replaced by one built on the activity.
        // Unregistering first leaves the listener attached only to the current manager.
        appUpdateManager?.unregisterListener(this.updateListener)
        appUpdateManager = AppUpdateManagerProvider.create(this)
        appUpdateManager!!.registerListener(this.updateListener)
        val updateHandler = UpdateCheckHandler(this)
        val versionInfo = VersionInfo(1, 3, 8)
        Log.d("InAppUpdateHelper", "asVersionInfo: version = 1003008 ($versionInfo)")
        Log.d("InAppUpdateHelper", "checkUpdateAvailability: currentVersion = $versionInfo")
        appUpdateManager!!.appUpdateInfo.addOnCompleteListener(MultiCallback(versionInfo, updateHandler) as OnCompleteListener<AppUpdateInfo>)
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateManager?.unregisterListener(this.updateListener)
    }

    override fun onResume() {
        super.onResume()
        // Update info is requested again on every resume and passed to AppUpdateCallback with flag
        // 0. A failure is only logged.
        appUpdateManager?.appUpdateInfo
            ?.addOnSuccessListener(AppUpdateCallback(this, 0))
            ?.addOnFailureListener { e -> UpdateLog.error(e) { "appUpdateInfo failed" } }
    }

    override fun onStop() {
        super.onStop()

    }

    fun startUpdate(updateInfo: AppUpdateInfo, updateType: Int) {
        UpdateLog.debug { ">>>APPUPDATE : startUpdate: updateType = $updateType" }
        val updateTypeString = updateType.toString()
        // The type is saved before the flow starts, so resetUpdateState can later read which kind
        // of update is pending.
        SessionPreferences.putString("SessionStore.APP_UPDATE_TYPE", updateTypeString)
        appUpdateManager!!.startUpdateFlow(updateInfo, this, AppUpdateOptions.defaultOptions(updateType)).addOnCompleteListener(AppUpdateCallback(this, 1))
    }
}
