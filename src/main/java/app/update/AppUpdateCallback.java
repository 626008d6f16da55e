/*
 * Handles two asynchronous results for the splash activity. onSuccess takes Play Core update info
 * and either resumes an immediate-type update or resets state once an update has downloaded.
 * onComplete takes the update flow's result code and then updates stored flags, the coordinator
 * layout's visibility, a snackbar and delayed navigation. Both methods use the "MBFC_NEW"
 * SharedPreferences held in SessionPreferences.preferences, which is created from App.instance
 * whenever it is still null.
 */
package app.update;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Handler;

import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.view.SplashScreenActivity;

import java.util.Calendar;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import app.databinding.ProgressScreenBindingBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import mu.KLogger;
import app.api.PreferenceUtils;
import app.session.SessionPreferences;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class AppUpdateCallback implements OnSuccessListener<Object>, OnCompleteListener<Integer> {
    public final SplashScreenActivity activity;

    /**
     * Only the activity is kept; every branch below acts on it.
     */
    public AppUpdateCallback(SplashScreenActivity splashScreenActivity, int classId) {
        this.activity = splashScreenActivity;
    }

    @Override
    public void onSuccess(Object obj) {
        SplashScreenActivity activity = this.activity;
        // The argument must be an AppUpdateInfo, or the cast throws ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Ref.ObjectRef objectRef = new Ref.ObjectRef<>();
        Intrinsics.checkNotNullParameter("SessionStore.APP_UPDATE_TYPE", "key");
        // Lazily opens the shared preferences; if App.instance is null, checkNotNull throws
        // instead.
        if (SessionPreferences.preferences == null) {
            Application application = App.instance;
            Intrinsics.checkNotNull(application);
            SessionPreferences.preferences = application.getSharedPreferences("MBFC_NEW", 0);
        }
        SharedPreferences sharedPreferences = SessionPreferences.preferences;
        Intrinsics.checkNotNull(sharedPreferences);
        String string = sharedPreferences.getString("SessionStore.APP_UPDATE_TYPE", "");
        objectRef.element = string;
        // A missing or empty stored update type counts as "0". For example, when nothing is
        // stored, the value becomes "0" and the resume branch below is skipped.
        if (Intrinsics.areEqual(string, "")) {
            objectRef.element = "0";
        }
        KLogger callObserver = UpdateCheckLogHolder.log;
        callObserver.debug(new CheckPendingUpdateLog(objectRef));
        // Resumes the update with startUpdate(info, 1) only when availability is 3 (Play Core's
        // developer-triggered update in progress) and the stored type is "1". It returns at once,
        // so the install status check is skipped.
        if (info.updateAvailability() == 3 && Intrinsics.areEqual(objectRef.element, "1")) {
            callObserver.debug(DeveloperUpdateInProgressLog.INSTANCE);
            activity.startUpdate(info, 1);
            return;
        }
        // 11 is Play Core's DOWNLOADED install status; in that case the activity's update state is
        // reset.
        if (info.installStatus() == 11) {
            callObserver.debug(PendingUpdateDownloadedLog.INSTANCE);
            activity.resetUpdateState();
        }
    }

    @Override
    public void onComplete(Task<Integer> task) {
        SplashScreenActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        // A failed task is treated as result code 1, so it follows the failure branch below.
        Object result = task.isSuccessful() ? task.getResult() : Integer.valueOf(1);
        Intrinsics.checkNotNullExpressionValue(result, "task.result");
        // Result code of the update flow
        int intValue = ((Number) result).intValue();
        KLogger callObserver = UpdateCheckLogHolder.log;
        callObserver.debug(new StartUpdateResultLog(intValue));
        // -1 is Activity.RESULT_OK. The update was accepted, so the immediate-cancelled flag and
        // the flexible cancellation date are cleared, and the layout is shown (0 is View.VISIBLE).
        if (intValue == -1) {
            callObserver.debug(UpdateAcceptedLog.INSTANCE);
            Intrinsics.checkNotNullParameter("SessionStore.IMMEDIATE_UPDATE_CANCELLED", "key");
            if (SessionPreferences.preferences == null) {
                Application application = App.instance;
                Intrinsics.checkNotNull(application);
                SessionPreferences.preferences = application.getSharedPreferences("MBFC_NEW", 0);
            }
            SharedPreferences sharedPreferences = SessionPreferences.preferences;
            Intrinsics.checkNotNull(sharedPreferences);
            // commit writes synchronously, so the flag is stored before the UI changes below.
            sharedPreferences.edit().putBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED", false).commit();
            Intrinsics.checkNotNullParameter("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", "key");
            Intrinsics.checkNotNullParameter("", "value");
            if (SessionPreferences.preferences == null) {
                Application application2 = App.instance;
                Intrinsics.checkNotNull(application2);
                SessionPreferences.preferences = application2.getSharedPreferences("MBFC_NEW", 0);
            }
            PreferenceUtils.saveString(SessionPreferences.preferences, "SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", "");
            ProgressScreenBindingBase progressScreenBindingBase = activity.viewBinding;
            if (progressScreenBindingBase != null) {
                progressScreenBindingBase.coordinatorLayout.setVisibility(0);
                return;
            } else {
                // Reached only when viewBinding was never set; the Kotlin helper throws, and the
                // following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
        } else if (intValue != 0) {
            // Code 1 is a failure. It clears the same two stored values as success, hides the
            // layout (4 is View.INVISIBLE) and shows the failure message. Any other non-zero code
            // does nothing.
            if (intValue == 1) {
                callObserver.debug(UpdateFailedLog.INSTANCE);
                Intrinsics.checkNotNullParameter("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", "key");
                Intrinsics.checkNotNullParameter("", "value");
                if (SessionPreferences.preferences == null) {
                    Application application3 = App.instance;
                    Intrinsics.checkNotNull(application3);
                    SessionPreferences.preferences = application3.getSharedPreferences("MBFC_NEW", 0);
                }
                SharedPreferences sharedPreferences3 = SessionPreferences.preferences;
                Intrinsics.checkNotNull(sharedPreferences3);
                sharedPreferences3.edit().putString("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", "").commit();
                Intrinsics.checkNotNullParameter("SessionStore.IMMEDIATE_UPDATE_CANCELLED", "key");
                if (SessionPreferences.preferences == null) {
                    Application application4 = App.instance;
                    Intrinsics.checkNotNull(application4);
                    SessionPreferences.preferences = application4.getSharedPreferences("MBFC_NEW", 0);
                }
                SharedPreferences sharedPreferences4 = SessionPreferences.preferences;
                Intrinsics.checkNotNull(sharedPreferences4);
                sharedPreferences4.edit().putBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED", false).commit();
                ProgressScreenBindingBase progressScreenBindingBase2 = activity.viewBinding;
                if (progressScreenBindingBase2 != null) {
                    progressScreenBindingBase2.coordinatorLayout.setVisibility(4);
                    String string2 = activity.getString(R.string.in_app_update_failed);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.in_app_update_failed)");
                    activity.showSnackbar(string2);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            return;
        } else {
            // Code 0 is Activity.RESULT_CANCELED. The layout is hidden, and the stored update type
            // decides what to record; null or empty becomes "0".
            callObserver.debug(UpdateCanceledLog.INSTANCE);
            ProgressScreenBindingBase progressScreenBindingBase3 = activity.viewBinding;
            if (progressScreenBindingBase3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                throw null;
            }
            progressScreenBindingBase3.coordinatorLayout.setVisibility(4);
            String storedType = SessionPreferences.getString("SessionStore.APP_UPDATE_TYPE");
            String updateType;
            if (storedType == null || storedType.length() == 0) {
                updateType = "0";
            } else {
                updateType = storedType;
            }
            // parseInt throws NumberFormatException if the stored type is not an integer.
            if (Integer.parseInt(updateType) == 0) {
                Calendar calendar = Calendar.getInstance();
                // For the flexible type ("0"), stores the current time in milliseconds as the
                // cancellation date, shows the flexible-cancel message and runs navigation with
                // argument 0 after 3000 ms.
                SessionPreferences.putString("SessionStore.FLEXIBLE_UPDATE_CANCELLATION_DATE", String.valueOf(calendar.getTimeInMillis()));
                String string3 = activity.getString(R.string.in_app_update_canceled_flexible);
                Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.in_app_update_canceled_flexible)");
                activity.showSnackbar(string3);
                // new Handler() binds to the calling thread's Looper, so this callback must run on
                // a thread that has one.
                new Handler().postDelayed(new SplashNavigationTask(activity, 0), 3000);
                return;
            } else if (Integer.parseInt(updateType) == 1) {
                SessionPreferences.putBoolean("SessionStore.IMMEDIATE_UPDATE_CANCELLED", true);
                String string4 = activity.getString(R.string.in_app_update_canceled_immediate);
                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.in_app_update_canceled_immediate)");
                activity.showSnackbar(string4);
                new Handler().postDelayed(new SplashNavigationTask(activity, 1), 3000);
                return;
            } else {
                return;
            }
        }
    }
}
