package app.update;

import com.google.android.play.core.install.InstallState;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.view.SplashScreenActivity;

import listener.UpdateStateListener;

public final class InAppUpdateListener implements UpdateStateListener {
   public final SplashScreenActivity activity;

   // Status 2 is downloading, 11 is downloaded.
   @Override
   public final void onStateUpdate(Object value) {
      SplashScreenActivity activity = this.activity;
      InstallState state = (InstallState)value;
      int flag = SplashScreenActivity.defaultFlag;
      int installStatus = state.installStatus();
      UpdateCheckLogHolder.log.onRequestRetry(new UpdateListenerStatusLog(installStatus));
      switch(installStatus) {
      case 2:
         UpdateCheckLogHolder.log.onRequestRetry(UpdateDownloadingLog.INSTANCE);
         // Byte counts are narrowed to int, and the progress bar works in raw bytes with the total
         // as its maximum.
         int bytesDownloaded = (int) state.bytesDownloaded();
         UpdateCheckLogHolder.log.onRequestRetry(new UpdateProgressCurrentLog(bytesDownloaded));
         int totalBytes = (int) state.totalBytesToDownload();
         UpdateCheckLogHolder.log.onRequestRetry(new UpdateProgressMaxLog(totalBytes));
         // Computed in float, e.g. 512000 of 2048000 bytes gives 25; a total of 0 gives a
         // non-finite quotient.
         int percent = (int)((float)bytesDownloaded / (float)totalBytes * (float)100);
         UpdateCheckLogHolder.log.onRequestRetry(new HandleUpdateProgressLog(percent));
         activity.binding.progressBar.setProgress(bytesDownloaded);
         activity.binding.progressBar.setMax(totalBytes);
         activity.binding.messageText.setText(activity.getString(R.string.in_app_update_download, new Object[]{percent}));
         return;
      case 11:
         UpdateCheckLogHolder.log.onRequestRetry(UpdateDownloadedLog.INSTANCE);
         // The downloaded status resets the activity's update state.
         activity.resetUpdateState();
         return;
      default:
         // Any other status is only logged.
         UpdateCheckLogHolder.log.onRequestRetry(UpdateOtherLog.INSTANCE);
      }

   }

   public InAppUpdateListener(SplashScreenActivity activity) {
      this.activity = activity;
   }
}
