/*
 * Handles system config responses on the splash screen; kind 0 and every other kind take the same
 * steps. On success the config list goes to the activity's saveSystemConfig, and its Gson JSON is
 * committed under CONFIG_DATA_PUBLIC in the "MBFC_NEW" preferences. On failure the same preference
 * is read, and the error is passed to handleError only when nothing has been cached yet, so an
 * earlier success makes later failures silent.
 */
package app.update;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.view.SplashScreenActivity;
import com.jalletia.woodsquare.viewmodel.Status;

import app.session.SessionPreferences;
import app.viewmodel.Resource;

import java.util.List;
import java.util.Objects;

public final class SplashObserver implements Observer {
   /**
    * Selects the branch, although both branches currently run the same steps.
    */
   public final int kind;
   public final SplashScreenActivity activity;

   // On failure an error is shown only when no public config was cached before.
   @Override
   public final void onChanged(Object value) {
      switch(kind) {
         case 0: {
            SplashScreenActivity activity = this.activity;
            Resource response = (Resource)value;
            if (response.getStatus().equals(Status.SUCCESS)) {
               Gson gson = new Gson();
               List configList = (List)response.getData();
               // A success without a data list throws here before anything is saved or cached.
               Objects.requireNonNull(configList);
               activity.saveSystemConfig(configList);
               String configJson = gson.toJson(response.getData());
               if (SessionPreferences.prefs == null) {
                  Application application = App.instance;
                  Objects.requireNonNull(application);
                  SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
               }
               SharedPreferences prefs = SessionPreferences.prefs;
               Objects.requireNonNull(prefs);
               // commit writes synchronously; the cache is updated only after saveSystemConfig
               // returned without throwing.
               prefs.edit().putString("SessionStore.CONFIG_DATA_PUBLIC", configJson).commit();
            } else {
               // Lazy opening is repeated on the failure path because a failure can arrive before
               // any success has created the preferences.
               if (SessionPreferences.prefs == null) {
                  Application application = App.instance;
                  Objects.requireNonNull(application);
                  SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
               }
               SharedPreferences prefs = SessionPreferences.prefs;
               Objects.requireNonNull(prefs);
               // The empty default makes a missing key count as no cache, the same as a stored
               // empty string.
               String cachedConfig = prefs.getString("SessionStore.CONFIG_DATA_PUBLIC", "");
               boolean noCachedConfig = true;
               if (cachedConfig != null && cachedConfig.length() != 0) {
                  noCachedConfig = false;
               }

               // For example, a first launch with no network finds no cache and shows the error,
               // while a later launch after one successful fetch finds cached JSON and shows
               // nothing.
               if (noCachedConfig) {
                  int errorCode = response.getErrorCode();
                  String title = activity.getString(R.string.error_title);
                  String message = response.getMessage();
                  // A failure without a message throws here instead of showing the error.
                  Objects.requireNonNull(message);
                  activity.handleError(errorCode, title, message, null);
               }
            }
            return;
         }
         default: {
            SplashScreenActivity activity = this.activity;
            Resource response = (Resource)value;
            if (response.getStatus().equals(Status.SUCCESS)) {
               Gson gson = new Gson();
               List configList = (List)response.getData();
               Objects.requireNonNull(configList);
               // The data list goes through the activity's saveSystemConfig first, as in kind 0.
               activity.saveSystemConfig(configList);
               String configJson = gson.toJson(response.getData());
               if (SessionPreferences.prefs == null) {
                  Application application = App.instance;
                  Objects.requireNonNull(application);
                  SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
               }
               SharedPreferences prefs = SessionPreferences.prefs;
               Objects.requireNonNull(prefs);
               prefs.edit().putString("SessionStore.CONFIG_DATA_PUBLIC", configJson).commit();
            } else {
               if (SessionPreferences.prefs == null) {
                  Application application = App.instance;
                  Objects.requireNonNull(application);
                  SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
               }
               SharedPreferences prefs = SessionPreferences.prefs;
               Objects.requireNonNull(prefs);
               String cachedConfig = prefs.getString("SessionStore.CONFIG_DATA_PUBLIC", "");
               boolean noCachedConfig = true;
               if (cachedConfig != null && cachedConfig.length() != 0) {
                  noCachedConfig = false;
               }

               // Same rule as kind 0: the error appears only when the cached config is null or
               // empty.
               if (noCachedConfig) {
                  int errorCode = response.getErrorCode();
                  String tite = activity.getString(R.string.error_title);
                  String msg = response.getMessage();
                  Objects.requireNonNull(msg);
                  activity.handleError(errorCode, tite, msg, null);
               }
            }
            return;
         }
      }
   }

   public SplashObserver(SplashScreenActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
