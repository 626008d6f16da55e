/*
 * Routes away from the splash screen from a Runnable. Mode 0 opens the "MBFC_NEW" preferences on
 * first use and reads the IS_START_APP entry to choose the next screen. Both routes start the next
 * activity with no transition animation and then finish the splash. Any other mode only finishes
 * the splash.
 */
package app.update;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;

import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.view.LogInActivity;
import com.jalletia.woodsquare.view.MainActivity;
import com.jalletia.woodsquare.view.SplashScreenActivity;

import app.session.SessionPreferences;
import kotlin.text.StringsKt;

import java.util.Objects;

public final class SplashNavigationTask implements Runnable {
   public final int mode;
   public final SplashScreenActivity activity;

   // Mode 0 opens the login screen on first start, otherwise the main screen; any other mode just closes the splash.
   @Override
   public final void run() {
      switch(mode) {
         case 0: {
            Activity activity = this.activity;
            // Lazily opens the shared preferences, since navigation can run before any other code
            // has created them.
            if (SessionPreferences.prefs == null) {
               Application application = App.instance;
               Objects.requireNonNull(application);
               SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
            }
            SharedPreferences prefs = SessionPreferences.prefs;
            Objects.requireNonNull(prefs);
            String startApp = prefs.getString("SessionStore.IS_START_APP", "");
            boolean notStarted = true;
            // A blank value counts as not started: "", "   " and a missing key, which defaults to
            // "", all lead to the login screen.
            if (startApp != null && !StringsKt.isBlank(startApp)) {
               notStarted = false;
            }

            if (notStarted) {
               activity.startActivity(new Intent(activity.getApplicationContext(), LogInActivity.class));
               // Zero enter and exit animations make the switch from the splash instant.
               activity.overridePendingTransition(0, 0);
               activity.finish();
            } else {
               Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
               // This flag is set only on the main-screen intent; the login intent is started
               // without flags.
               intent.setFlags(268435456);
               activity.startActivity(intent);
               activity.overridePendingTransition(0, 0);
               // Finishing takes the splash off the back stack, so back from the next screen does
               // not return to it.
               activity.finish();
            }
            return;
         }
         default: {
            Activity activity = this.activity;
            activity.finish();
            return;
         }
      }
   }

   public SplashNavigationTask(SplashScreenActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }
}
