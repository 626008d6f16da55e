package app.update;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.jalletia.common.utils.InAppUpdateHelper;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import versioning.VersionInfo;

/**
 * The in-app update availability check of the splash screen (the VersionInfo/Function3 part of
 * the shrinker-merged app.uploader.MultiCallback, written back as its own listener): compares the
 * Play Store's available version with the current one and reports an UpdateType to the callback.
 */
public final class UpdateAvailabilityCheck implements OnCompleteListener<AppUpdateInfo> {
    public final VersionInfo currentVersion;
    public final Function3<InAppUpdateHelper.UpdateType, AppUpdateInfo, Exception, ?> callback;

    public UpdateAvailabilityCheck(VersionInfo currentVersion, Function3<InAppUpdateHelper.UpdateType, AppUpdateInfo, Exception, ?> callback) {
        this.currentVersion = currentVersion;
        this.callback = callback;
    }

    @Override
    public void onComplete(Task<AppUpdateInfo> task) {
        boolean isSuccessful = task.isSuccessful();
        Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: task.isSuccessful = ", Boolean.valueOf(isSuccessful)));
        Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: task.isComplete = ", Boolean.valueOf(task.isComplete())));
        if (isSuccessful) {
            AppUpdateInfo appUpdateInfo = task.getResult();
            Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: appUpdateInfo = ", appUpdateInfo));
            // Only availability 2 (UPDATE_AVAILABLE) goes on to version comparison.
            if (appUpdateInfo.updateAvailability() == 2) {
                int availableVersionCode = appUpdateInfo.availableVersionCode();
                // The code is split into millions, thousands and units.
                VersionInfo newVersion = new VersionInfo(availableVersionCode / 1000000, availableVersionCode / 1000 % 1000, availableVersionCode % 1000);
                Log.d("InAppUpdateHelper", "asVersionInfo: version = " + availableVersionCode + " (" + newVersion + ")");
                Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: newVersion = ", newVersion));
                if (newVersion.major > currentVersion.major) {
                    callback.invoke(InAppUpdateHelper.UpdateType.REQUIRED, appUpdateInfo, null);
                } else if (newVersion.minor > currentVersion.minor) {
                    callback.invoke(InAppUpdateHelper.UpdateType.OPTIONAL, appUpdateInfo, null);
                } else if (newVersion.patch > currentVersion.patch) {
                    callback.invoke(InAppUpdateHelper.UpdateType.NO_ACTION_NEEDED, appUpdateInfo, null);
                } else {
                    // When no part is higher, staleness decides; a missing value becomes -1.
                    Integer clientVersionStalenessDays = appUpdateInfo.clientVersionStalenessDays();
                    int staleness = clientVersionStalenessDays == null ? -1 : clientVersionStalenessDays;
                    Log.d("InAppUpdateHelper", Intrinsics.stringPlus("checkUpdateAvailability: staleness = ", Integer.valueOf(staleness)));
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
