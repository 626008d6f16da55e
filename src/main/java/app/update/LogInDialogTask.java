/*
 * Shows or hides the login screen's blocking progress dialog from a Runnable, with the mode field
 * picking which. The dialog is created lazily and stored on the activity, so later runs reuse the
 * same instance. Showing happens only while the activity lifecycle is at least RESUMED; otherwise
 * the request is logged and dropped.
 */
package app.update;

import android.app.Dialog;

import androidx.lifecycle.Lifecycle;

import com.jalletia.woodsquare.view.LogInActivity;

import mu.KLogger;

public final class LogInDialogTask implements Runnable {
   public final int mode;
   public final LogInActivity activity;

   // Mode 0 dismisses the progress dialog, any other mode shows it.
   @Override
   public final void run() {
      switch(mode) {
         case 0: {
            LogInActivity activity = this.activity;
            int keyPosition = LogInActivity.currentKeyPosition;
            Dialog dialog = activity.progressDialog;
            // Dismissing before any dialog was ever created is a no-op rather than an error.
            if (dialog != null) {
               dialog.dismiss();
            }
            return;
         }
         default: {
            LogInActivity activity = this.activity;
            int keyPosition = LogInActivity.currentKeyPosition;
            KLogger log = UpdateStartLogHolder.log;
            log.info(ProgressBarShowRunLog.INSTANCE);
            // Guards against showing a dialog for an activity that is paused, stopped or
            // destroyed; such a request is not queued for later.
            if (activity.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
               if (activity.progressDialog == null) {
                  activity.progressDialog = new Dialog(activity);
               }

               log.debug(new LogInActivityStateLog(activity));
               Dialog dialog = activity.progressDialog;
               if (dialog != null) {
                  dialog.show();
               }

               dialog = activity.progressDialog;
               if (dialog != null) {
                  // Made non-cancelable so back presses and outside touches cannot close it; only
                  // a mode 0 run dismisses it.
                  dialog.setCancelable(false);
               }
            } else {
               log.debug(DialogNotResumedWarnLog.INSTANCE);
            }
            return;
         }
      }
   }

   public LogInDialogTask(LogInActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
