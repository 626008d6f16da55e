/*
 * Relays Play Core install-state callbacks to the splash screen. Each status is logged first. A
 * downloading status turns the byte counts into a percentage that is shown in the activity's
 * progress bar and message text. A downloaded status hands control back through the activity's
 * resetUpdateState, and any other status is only logged.
 */
package app.update;

import com.google.android.play.core.install.InstallState;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.view.SplashScreenActivity;

import com.google.android.play.core.install.InstallStateUpdatedListener;

public final class InAppUpdateListener implements InstallStateUpdatedListener {
   /**
    * Splash activity whose view binding receives the progress and which is told when the download
    * completes.
    */
   public final SplashScreenActivity activity;

   // Status 2 is downloading, 11 is downloaded.
   @Override
   public final void onStateUpdate(InstallState value) {
      SplashScreenActivity activity = this.activity;
      int installStatus = value.installStatus();
      UpdateCheckLogHolder.log.debug(new UpdateListenerStatusLog(installStatus));
      switch(installStatus) {
      case 2:
         UpdateCheckLogHolder.log.debug(UpdateDownloadingLog.INSTANCE);
         // Both byte counts are narrowed from long to int before any use, so the bar and the
         // percentage work on the narrowed values.
         int bytesDownloaded = (int) value.bytesDownloaded();
         UpdateCheckLogHolder.log.debug(new UpdateProgressCurrentLog(bytesDownloaded));
         int totalBytes = (int) value.totalBytesToDownload();
         UpdateCheckLogHolder.log.debug(new UpdateProgressMaxLog(totalBytes));
         // Float division scaled by 100 and truncated toward zero: 512 of 2048 bytes gives 0.25 *
         // 100 = 25. A zero total gives NaN for zero bytes, which casts to 0, or infinity
         // otherwise, which casts to Integer.MAX_VALUE.
         int percent = (int)((float)bytesDownloaded / (float)totalBytes * (float)100);
         UpdateCheckLogHolder.log.debug(new HandleUpdateProgressLog(percent));
         // The bar is driven by raw byte counts rather than the percentage; only the message text
         // shows the percent.
         activity.viewBinding.progressBar.setProgress(bytesDownloaded);
         activity.viewBinding.progressBar.setMax(totalBytes);
         activity.viewBinding.messageText.setText(activity.getString(R.string.in_app_update_download, new Object[]{percent}));
         return;
      case 11:
         UpdateCheckLogHolder.log.debug(UpdateDownloadedLog.INSTANCE);
         activity.resetUpdateState();
         return;
      default:
         UpdateCheckLogHolder.log.debug(UpdateOtherLog.INSTANCE);
      }

   }

   public InAppUpdateListener(SplashScreenActivity activity) {
      this.activity = activity;
   }
}
