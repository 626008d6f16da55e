/*
 * Handles LiveData Resource results for the main screen, with the kind field choosing which
 * response shape is expected. Kind 0 clears the session after a logout request, whatever its
 * outcome. Kind 1 caches the returned user data and kind 2 the profile entity, both as Gson JSON
 * in SessionStore. Kind 3 passes the public system config to the activity and caches it in the
 * "MBFC_NEW" preferences. Any other kind reads HID card info and may schedule an activation dialog
 * on the app-wide handler.
 */
package app.update;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.AccountInfo;
import com.jalletia.woodsquare.model.HIDCard;
import com.jalletia.woodsquare.model.HIDCardInfoBody;
import com.jalletia.woodsquare.view.MainActivity;
import com.jalletia.woodsquare.view.MainActivityConstants;
import com.jalletia.woodsquare.viewmodel.Status;

import app.core.AppContainer;
import app.mobileaccess2.BaseMobileAccessActivity;
import app.session.SessionPreferences;
import app.session.SessionStore;
import app.state.AppState;
import app.ui.ActivationDialogTask;
import app.viewmodel.Resource;

import java.util.List;
import java.util.Objects;

public final class MainActivityObserver implements Observer {
   /**
    * 0 to 3 select a fixed handler and any other value takes the HID card branch; MainActivityTask
    * registers this observer with 4 for that branch.
    */
   public final int kind;
   public final MainActivity activity;

   @Override
   public final void onChanged(Object value) {
      switch(kind) {
         case 0: {
            MainActivity activity = this.activity;
            Resource response = (Resource)value;
            int requestCode = MainActivityConstants.requestCode;
            // Both branches run the same cleanup and differ only in the log line, so the user
            // always ends up on the login screen after a logout response.
            if (response.getStatus().equals(Status.SUCCESS)) {
               UpdateFlowLogHolder.log.debug(LogoutSuccessLog.INSTANCE);
               activity.clearSessionData();
               SessionStore storee = SessionStore.SessionStore;
               storee.put("SessionStor.REMEMBER_ME_COOKIE", "");
               // The cookie set is replaced by a one-element set holding an empty string, not by
               // an empty set.
               storee.setCookie(java.util.Collections.singleton(""));
               activity.navigateToLogin(true);
               activity.hideProgress(true);
            } else {
               UpdateFlowLogHolder.log.debug(LogoutFailLog.INSTANCE);
               activity.clearSessionData();
               SessionStore storee = SessionStore.SessionStore;
               storee.put("SessionStor.REMEMBER_ME_COOKIE", "");
               storee.setCookie(java.util.Collections.singleton(""));
               activity.navigateToLogin(true);
               activity.hideProgress(true);
            }
            return;
         }
         case 1: {
            MainActivity activity = this.activity;
            Resource response = (Resource)value;
            int requestCode = MainActivityConstants.requestCode;
            // Progress is hidden before the status check, so it also closes on failure; failures
            // in this kind are not reported to the user.
            activity.hideProgress(true);
            if (response.getStatus().equals(Status.SUCCESS)) {
               Gson gson = new Gson();
               SessionStore storeee = SessionStore.SessionStore;
               String userData = gson.toJson(response.getData());
               storeee.put("SessionStore.USER_DATA", userData);
            }
            return;
         }
         case 2: {
            MainActivity activity = this.activity;
            Resource response = (Resource)value;
            int requestCode = MainActivityConstants.requestCode;
            activity.hideProgress(true);
            if (response.getStatus().equals(Status.SUCCESS)) {
               SessionStore storeee = SessionStore.SessionStore;
               storeee.get("SessionStore.USER_PROFILE");
               ReturnObject profile = (ReturnObject)response.getData();
               // A success without data, or with an entity that is not AccountInfo, throws here
               // instead of storing a profile.
               Objects.requireNonNull(profile);
               AccountInfo entity = (AccountInfo)profile.getEntity();
               String profileJson = (new Gson()).toJson(entity);
               storeee.put("SessionStore.USER_PROFILE", profileJson);
            } else {
               int errorCode = response.getErrorCode();
               String title = activity.getString(R.string.error_title);
               String message = response.getMessage();
               // A failure that carries no message throws at this point, so no error dialog
               // appears for it.
               Objects.requireNonNull(message);
               activity.handleError(errorCode, title, message, null);
            }
            return;
         }
         case 3: {
            // The activity is used through its BaseMobileAccessActivity type, which is where
            // saveSystemConfig is declared.
            BaseMobileAccessActivity baseActivity = this.activity;
            Resource response = (Resource)value;
            int requestCode = MainActivityConstants.requestCode;
            if (response.getStatus().equals(Status.SUCCESS)) {
               Gson gson = new Gson();
               List configList = (List)response.getData();
               Objects.requireNonNull(configList);
               baseActivity.saveSystemConfig(configList);
               String configDataJsonString = gson.toJson(response.getData());
               // SessionPreferences.prefs is a shared static opened lazily in mode 0
               // (MODE_PRIVATE), so whichever caller reaches it first creates it.
               if (SessionPreferences.prefs == null) {
                  Application application = App.instance;
                  Objects.requireNonNull(application);
                  SessionPreferences.prefs = application.getSharedPreferences("MBFC_NEW", 0);
               }
               SharedPreferences prefs = SessionPreferences.prefs;
               Objects.requireNonNull(prefs);
               // commit writes synchronously on the calling thread; the config JSON is stored only
               // after saveSystemConfig returned normally.
               prefs.edit().putString("SessionStore.CONFIG_DATA_PUBLIC", configDataJsonString).commit();
            }
            return;
         }
         default: {
            MainActivity activity = this.activity;
            Resource response = (Resource)value;
            int requestCode = MainActivityConstants.requestCode;
            if (response.getStatus().equals(Status.SUCCESS)) {
               HIDCardInfoBody pojoRawHIDCardBody = (HIDCardInfoBody)response.getData();
               Objects.requireNonNull(pojoRawHIDCardBody);
               List invitationList = pojoRawHIDCardBody.getHidInvitationList();
               // Only the first invitation is examined; a null or empty list skips straight to
               // hiding progress.
               if (invitationList != null && invitationList.size() > 0) {
                  Boolean enabled = ((HIDCard)invitationList.get(0)).getEnabled();
                  // A null enabled flag on that first card throws rather than being treated as
                  // disabled.
                  Objects.requireNonNull(enabled);
                  if (enabled) {
                     String invitationCode = ((HIDCard)invitationList.get(0)).getInvitationCode();
                     boolean codeEmpty = true;
                     // codeEmpty stays true for both null and "", so either skips activation.
                     if (invitationCode != null && invitationCode.length() != 0) {
                        codeEmpty = false;
                     }

                     if (!codeEmpty) {
                        invitationCode = ((HIDCard)invitationList.get(0)).getInvitationCode();
                        Objects.requireNonNull(invitationCode);
                        activity.showProgress();
                        AppState appState = AppContainer.Companion.getInstance().appState;
                        ActivationDialogTask action = new ActivationDialogTask(invitationCode, activity);
                        Objects.requireNonNull(appState);
                        // The activation task runs 200 ms later on the AppState handler;
                        // hideProgress below runs at the end of this call, before that task fires.
                        appState.handler.postDelayed(action, 200L);
                     }
                  }
               }

               activity.hideProgress(true);
            } else {
               // On failure the error is shown with the alert title, and progress is hidden after
               // the error is handed off.
               int errorCode = response.getErrorCode();
               String title = activity.getString(R.string.alert_title);
               String message = response.getMessage();
               Objects.requireNonNull(message);
               activity.handleError(errorCode, title, message, null);
               activity.hideProgress(true);
            }
            return;
         }
      }
   }

   public MainActivityObserver(MainActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }
}
