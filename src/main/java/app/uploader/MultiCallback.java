/*
 * Serves four unrelated callback roles with one class. Each constructor stores a pair in first and
 * second, and each interface method casts that pair to the types it expects. So only the method
 * matching the constructor used may be called, and any other fails on the casts. The roles are
 * loading an upload batch, fanning a Provider out to two Deferred handlers, completing a task when
 * a transport schedule finishes, and turning a Play in-app update check into an update type for a
 * Kotlin callback.
 */
package app.uploader;

import android.util.Log;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.firebase.crashlytics.internal.common.CrashlyticsReportWithSessionId;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;
import com.jalletia.common.utils.InAppUpdateHelper;

import components.Deferred;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import versioning.VersionInfo;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class MultiCallback implements SynchronizationGuard.CriticalSection, DeferredHandler, TransportScheduleCallback, OnCompleteListener {
    /**
     * Holds an Uploader, a handler, VersionInfo or TaskCompletionSource, depending on the
     * constructor.
     */
    public final Object first;
    /**
     * Holds a TransportContext, a second handler, a Function3 callback or a Crashlytics report,
     * matching first.
     */
    public final Object second;

    public MultiCallback(Uploader uploader, TransportContext transportContext) {
        this.first = uploader;
        this.second = transportContext;
    }

    public MultiCallback(DeferredHandler listener2, DeferredHandler listener) {
        this.first = listener2;
        this.second = listener;
    }

    public MultiCallback(VersionInfo versionInfo, Function3 function3) {
        this.first = versionInfo;
        this.second = function3;
    }

    public MultiCallback(TaskCompletionSource completer, CrashlyticsReportWithSessionId report) {
        this.first = completer;
        this.second = report;
    }

    /**
     * Used by Uploader.upload as the critical section that reads the next batch of stored events
     * for one context.
     */
    @Override
    public final Object execute() {
        Uploader uploader = (Uploader) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        return uploader.eventStore.loadBatch(transportContext);
    }

    @Override
    public final void handle(Provider value) {
        DeferredHandler listener = (DeferredHandler) this.first;
        DeferredHandler listener2 = (DeferredHandler) this.second;
        DeferredHandler<Object> emptyListener = Deferred.EMPTY_LISTENER;
        listener.handle(value);
        listener2.handle(value);
    }

    @Override
    public final void onSchedule(Exception exc) {
        TaskCompletionSource completer = (TaskCompletionSource) this.first;
        CrashlyticsReportWithSessionId report = (CrashlyticsReportWithSessionId) this.second;
        if (exc != null) {
            completer.setException(exc);
        } else {
            completer.setResult(report);
        }
    }

    @Override
    public final void onComplete(Task task) {
        VersionInfo currentVersion = (VersionInfo) this.first;
        Function3 callback = (Function3) this.second;
        Intrinsics.checkNotNullParameter(currentVersion, "$currentVersion");
        Intrinsics.checkNotNullParameter(callback, "$callback");
        Intrinsics.checkNotNullParameter(task, "task");
        boolean isSuccessful = task.isSuccessful();
        Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: task.isSuccessful = ", Boolean.valueOf(isSuccessful)));
        boolean isComplete;
        // complete is only logged.
        isComplete = task.isComplete();
        Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: task.isComplete = ", Boolean.valueOf(isComplete)));
        if (isSuccessful) {
            Object result = task.getResult();
            Intrinsics.checkNotNullExpressionValue(result, "task.result");
            AppUpdateInfo appUpdateInfo = (AppUpdateInfo) result;
            Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: appUpdateInfo = ", appUpdateInfo));
            // In the Play Core library, an availability of 2 means UPDATE_AVAILABLE. Any other
            // value reports NO_UPDATE.
            if (appUpdateInfo.updateAvailability() == 2) {
                int availableVersionCode = appUpdateInfo.availableVersionCode();
                // The version code is split as major times a million, plus minor times a thousand,
                // plus patch. For example, 2034005 gives major 2, minor 34 and patch 5.
                VersionInfo newVersion = new VersionInfo(availableVersionCode / 1000000, availableVersionCode / 1000 % 1000, availableVersionCode % 1000);
                Log.d("InAppUpdateHelper", "asVersionInfo: version = " + availableVersionCode + " (" + newVersion + ")");
                Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: newVersion = ", newVersion));
                // Checks run in order: a higher major first, then a higher minor, then a higher
                // patch. The first field found greater picks REQUIRED, OPTIONAL or
                // NO_ACTION_NEEDED.
                if (newVersion.major > currentVersion.major) {
                    callback.invoke(InAppUpdateHelper.UpdateType.REQUIRED, appUpdateInfo, null);
                } else if (newVersion.minor > currentVersion.minor) {
                    callback.invoke(InAppUpdateHelper.UpdateType.OPTIONAL, appUpdateInfo, null);
                } else if (newVersion.patch > currentVersion.patch) {
                    callback.invoke(InAppUpdateHelper.UpdateType.NO_ACTION_NEEDED, appUpdateInfo, null);
                } else {
                    // If no field is higher, the decision rests on how many days the installed
                    // version has been stale. A missing value counts as -1, giving NO_UPDATE.
                    Number clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays();
                    if (clientVersionStalenessDays == null) {
                        clientVersionStalenessDays = -1;
                    }
                    int staleness = clientVersionStalenessDays.intValue();
                    Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: staleness = ", Integer.valueOf(staleness)));
                    // For example, 14 or more days gives REQUIRED, 7 to 13 gives OPTIONAL, and 6
                    // gives NO_UPDATE.
                    if (staleness >= 14) {
                        callback.invoke(InAppUpdateHelper.UpdateType.REQUIRED, appUpdateInfo, null);
                    } else if (staleness >= 7) {
                        callback.invoke(InAppUpdateHelper.UpdateType.OPTIONAL, appUpdateInfo, null);
                    } else {
                        callback.invoke(InAppUpdateHelper.UpdateType.NO_UPDATE, appUpdateInfo, null);
                    }
                }
            } else {
                Log.d("InAppUpdateHelper", "checkUpdateAvailability: no update available");
                callback.invoke(InAppUpdateHelper.UpdateType.NO_UPDATE, appUpdateInfo, null);
            }
        } else {
            Exception exception = task.getException();
            Log.e("InAppUpdateHelper", "checkUpdateAvailability: Failed to check for updates.", exception);
            callback.invoke(InAppUpdateHelper.UpdateType.ERROR, null, exception);
        }
    }
}
