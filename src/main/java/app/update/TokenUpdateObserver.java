/*
 * Resets NEED_TO_UPDATE_TOKEN to the string "false" in the "MBFC_NEW" preferences when a response
 * reports success, taking the same steps as TokenRefreshObserver. Any non-success status leaves
 * the stored flag untouched.
 */
package app.update;

import android.app.Application;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.view.MainActivity;
import com.jalletia.woodsquare.viewmodel.Status;

import app.api.PreferenceUtils;
import app.session.SessionPreferences;
import app.viewmodel.Resource;

import java.util.Objects;

public final class TokenUpdateObserver implements Observer {
   /**
    * Stateless singleton, so reusing it across registrations shares no data between them.
    */
   public static final TokenUpdateObserver instance = new TokenUpdateObserver();

   @Override
   public final void onChanged(Object value) {
      Resource response = (Resource)value;
      if (response.getStatus().equals(Status.SUCCESS)) {
         // The static preferences may still be null here, so they are opened before
         // PreferenceUtils receives them.
         if (SessionPreferences.prefs == null) {
            Application application = App.instance;
            Objects.requireNonNull(application);
            SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
         }
         // The flag is written as the string "false" rather than as a boolean preference.
         PreferenceUtils.saveString(SessionPreferences.prefs, "SessionStore.NEED_TO_UPDATE_TOKEN", "false");
      }

   }
}
