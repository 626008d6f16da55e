/*
 * Turns a Runnable into a dialog click listener: any click dismisses the dialog first and then
 * runs the action.
 */
package app.util;

import android.content.DialogInterface;

public class NegativeClickListener implements DialogInterface.OnClickListener {
    public final Runnable action;

    public NegativeClickListener(Runnable action) {
        this.action = action;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        action.run();
    }
}
