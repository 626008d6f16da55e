/*
 * Callback that gets an update check's result on the splash screen and logs the type. It then
 * either starts an update on the activity or lets it continue after a delay. Required updates
 * always start with mode 1, and optional ones start with mode 0. An optional update starts only if
 * no cancellation date is stored or at least one whole day has passed since that date.
 * Cancellation state lives in SessionStore and is read there on each call.
 */
package app.update

import app.session.SessionStore
import com.jalletia.common.utils.InAppUpdateHelper.UpdateType
import com.jalletia.woodsquare.view.SplashScreenActivity
import java.util.Date
import java.util.concurrent.TimeUnit

class UpdateCheckHandler(val activity: SplashScreenActivity) :
    Function3<UpdateType, com.google.android.play.core.appupdate.AppUpdateInfo?, Exception?, Unit> {
    override fun invoke(
        updateType: UpdateType,
        appUpdateInfo: com.google.android.play.core.appupdate.AppUpdateInfo?,
        exception: Exception?
    ) {
        val uiEvent = UpdateCheckLogHolder.log
        uiEvent.debug(OnStartUpdateTypeLog(updateType))

        when (updateType) {
            UpdateType.OPTIONAL, UpdateType.REQUIRED -> {
                // These two types need appUpdateInfo; a null here throws NullPointerException
                // before anything starts.
                appUpdateInfo!!
                uiEvent.debug(StartUpdateFlowLog(updateType))
                if (updateType == UpdateType.REQUIRED) {
                    // A stored cancellation is reset to false before restarting, so a later check
                    // reads a cleared flag; each branch below starts with mode 1.
                    val cancelled = SessionStore.getBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED")
                    uiEvent.debug(ImmediateUpdateCanceledLog(cancelled))
                    if (cancelled) {
                        SessionStore.putBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED", false)
                        activity.startUpdate(appUpdateInfo, 1)
                    } else if (SessionStore.getValue("SessionStore.APP_UPDATE_TYPE") == "")
                        activity.startUpdate(appUpdateInfo, 1)
                    else
                        activity.startUpdate(appUpdateInfo, 1)
                } else if (updateType == UpdateType.OPTIONAL) {

                    // Treated as epoch milliseconds text: toLong() below throws
                    // NumberFormatException if the stored value isn't numeric.
                    val lastCanceledDate = SessionStore.getString("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE")
                    uiEvent.debug(FlexibleUpdateCanceledLog(lastCanceledDate))
                    if (!lastCanceledDate.isNullOrEmpty()) {
                        val currentDate = Date()
                        uiEvent.debug(FlexibleUpdateTodayLog(currentDate))
                        // Whole days, truncated: a cancel 30 hours ago gives 1, 20 hours ago gives
                        // 0, and a future timestamp gives a negative value, which counts as under
                        // a day.
                        val absoluteDifference =
                            TimeUnit.DAYS.convert(
                                currentDate.time - lastCanceledDate.toLong(),
                                TimeUnit.MILLISECONDS
                            )

                        uiEvent.debug(FlexibleUpdateDifferenceLog(absoluteDifference))

                        if (absoluteDifference >= 1) {
                            activity.startUpdate(appUpdateInfo, 0)
                        } else {
                            uiEvent.debug(FlexibleUpdateIgnoredLog())
                            // Under a day since the last cancel, so the prompt is skipped and the
                            // app continues.
                            activity.launchAfterDelay()
                        }
                    } else {
                        uiEvent.debug(NoPreviousCanceledUpdateLog())
                        activity.startUpdate(appUpdateInfo, 0)
                    }
                }
            }
            else -> activity.launchAfterDelay()
        }
    }
}
