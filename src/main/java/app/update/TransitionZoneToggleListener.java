/*
 * Flips the USE_TRANSITION_ZONE preference on a long press and shows a short toast saying a
 * restart is needed for the change to apply.
 */
package app.update;

import android.app.Activity;
import android.view.View;
import android.widget.Toast;

import com.jalletia.woodsquare.view.MainActivity;

import app.session.SessionPreferences;

public final class TransitionZoneToggleListener implements View.OnLongClickListener {
   public final MainActivity activity;

   // Toggles the transition zone flag; an unset flag counts as turned on.
   @Override
   public final boolean onLongClick(View view) {
      Activity activity = this.activity;
      String current = SessionPreferences.get("SessionStore.USE_TRANSITION_ZONE");
      boolean result;
      // result first records whether the flag is unset, then is overwritten with the value
      // returned by SessionPreferences.put.
      if (current != null && current.length() != 0) {
         result = false;
      } else {
         result = true;
      }

      boolean isOn;
      label28: {
         if (!result) {
            if (current != null) {
               // Only the exact text "true" counts as on; "false", "TRUE" or any other value is
               // treated as off, so the next press writes "true".
               isOn = current.equals("true");
            } else {
               isOn = false;
            }

            // Example: a stored "false" leads here and becomes "true", while a stored "true" skips
            // this block and becomes "false".
            if (!isOn) {
               Toast.makeText(activity.getApplicationContext(), "Transition Zone turned on. Restart app to take effect", 0).show();
               result = SessionPreferences.put("SessionStore.USE_TRANSITION_ZONE", "true");
               break label28;
            }
         }

         Toast.makeText(activity.getApplicationContext(), "Transition Zone turned off. Restart app to take effect", 0).show();
         result = SessionPreferences.put("SessionStore.USE_TRANSITION_ZONE", "false");
      }

      // Returning true tells Android the long click was consumed; if put reports false, the event
      // is passed on.
      return result;
   }

   public TransitionZoneToggleListener(MainActivity context) {
      this.activity = context;
   }
}
