/*
 * Performs one of four main-screen actions from a Runnable, selected by mode. Modes 0 and 1 show
 * the activity's shared progress dialog, non-cancelable or cancelable respectively, creating it on
 * first use. Mode 2 hides progress through the activity. Any other mode either requests HID card
 * info for a visitor or, when that request is not made, asks for Bluetooth permissions if the
 * activity holds mobile keys. The HID card response is handled by MainActivityObserver with kind
 * 4.
 */
package app.update;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.google.gson.JsonObject;
import com.jalletia.woodsquare.view.HidScanMessage;
import com.jalletia.woodsquare.view.MainActivity;
import com.jalletia.woodsquare.view.MainActivityConstants;
import com.jalletia.woodsquare.view.SeosIdRequestLogMessage;

import mu.KLogger;
import app.session.SessionStore;

import java.util.ArrayList;
import java.util.Objects;

public final class MainActivityTask implements Runnable {
   public final int mode;
   public final MainActivity activity;

   @Override
   public final void run() {
      switch(mode) {
         case 0: {
            MainActivity activity = this.activity;
            int requestCode = MainActivityConstants.requestCode;
            KLogger log = UpdateFlowLogHolder.log;
            log.info(ProgressBarShowExecLog.INSTANCE);
            // The dialog is shown only while the activity is at least RESUMED; otherwise the
            // request is logged and dropped.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
               if (activity.progressDialog == null) {
                  activity.progressDialog = new Dialog(activity);
               }

               log.debug(new MainActivityStateTraceLog(activity));
               Dialog dialog = activity.progressDialog;
               Objects.requireNonNull(dialog);
               dialog.show();
               dialog = activity.progressDialog;
               Objects.requireNonNull(dialog);
               // Non-cancelable, so this dialog stays until progress is hidden through the
               // activity.
               dialog.setCancelable(false);
            } else {
               log.debug(DialogNotResumedNoticeLog.INSTANCE);
            }
            return;
         }
         case 1: {
            MainActivity activity = this.activity;
            int requestCode = MainActivityConstants.requestCode;
            KLogger log = UpdateFlowLogHolder.log;
            log.info(ProgressBarShowingLog.INSTANCE);
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
               if (activity.progressDialog == null) {
                  activity.progressDialog = new Dialog(activity);
               }

               log.debug(new MainActivityStateLog(activity));
               Dialog dialog = activity.progressDialog;
               if (dialog != null) {
                  dialog.show();
               }

               dialog = activity.progressDialog;
               if (dialog != null) {
                  // Unlike mode 0, this dialog can be closed by the user with back or an outside
                  // touch.
                  dialog.setCancelable(true);
               }
            } else {
               log.debug(DialogNotResumedLog.INSTANCE);
            }
            return;
         }
         case 2: {
            MainActivity activity = this.activity;
            int requestCode = MainActivityConstants.requestCode;
            activity.hideProgress(false);
            return;
         }
         default: {
            // Requests the HID card of a visitor who has no SEOS id yet; otherwise proceeds with the mobile keys.
            MainActivity activity = this.activity;
            int constantsCode = MainActivityConstants.requestCode;
            SessionStore store = SessionStore.SessionStore;
            String visitorId = store.get("SessionStore.VISITOR_ID");
            // The HID request path needs a non-empty visitor id, a non-empty installation id and a
            // SEOS id equal to the string "0"; any other combination falls through to the
            // mobile-key check.
            if (visitorId != null && visitorId.length() != 0) {
               String installationId = store.get("SessionStore.VISITOR_INSTALLATION_ID");
               if (installationId != null && installationId.length() != 0 && activity.getSeosId().equals("0")) {
                  visitorId = store.get("SessionStore.VISITOR_ID");
                  if (visitorId != null && visitorId.length() != 0) {
                     activity.showProgress();
                     JsonObject requestBody = new JsonObject();
                     String requestInstallationId = store.get("SessionStore.VISITOR_INSTALLATION_ID");
                     Objects.requireNonNull(requestInstallationId);
                     requestBody.addProperty("installationId", requestInstallationId);
                     // Sends the installation id as the only JSON property, for example
                     // {"installationId":"abc"}, together with 19L; kind 4 routes the result to
                     // MainActivityObserver's HID card branch.
                     activity.inviteVisitorsViewModel.fetchHidCardInfo(19L, requestBody).observe(activity, new MainActivityObserver(activity, 4));
                  }
                  UpdateFlowLogHolder.log.debug(SeosIdRequestLogMessage.INSTANCE);
                  // Returning here means Bluetooth permissions are not requested on a run that
                  // took the visitor path.
                  return;
               }
            }

            UpdateFlowLogHolder.log.debug(HidScanMessage.INSTANCE);
            // Bluetooth permissions are requested only when the activity reports at least one
            // mobile key; the list is read through an ArrayList cast.
            if (!((ArrayList)activity.getMobileKeys()).isEmpty()) {
               activity.requestBluetoothPermissions(true);
            }
            return;
         }
      }
   }

   public MainActivityTask(MainActivity activity, int mode) {
      this.mode = mode;
      switch(mode) {
      case 1:
         this.activity = activity;
         break;
      case 2:
         this.activity = activity;
         break;
      default:
         this.activity = activity;
      }

   }
}
