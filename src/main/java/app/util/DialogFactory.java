/*
 * Builds a MessageDialogFragment: title, message, button labels and the cancelable flag travel in
 * an arguments Bundle, while each non-null Runnable is wrapped in a click listener that dismisses
 * the dialog before running it.
 */
package app.util;

import android.os.Bundle;

import app.dialog.MessageDialogFragment;

public class DialogFactory {
    public static MessageDialogFragment createDialog(String titleMessage,
                                                     CharSequence err_msg,
                                                     String yesMsg,
                                                     String noMsg,
                                                     Runnable positiveAction,
                                                     Runnable negativeAction,
                                                     boolean cancelable) {
        MessageDialogFragment mdf = new MessageDialogFragment();

        Bundle args = new Bundle();
        args.putString("title", titleMessage);
        args.putCharSequence("errormsg", err_msg);
        // The message is stored with this flag set to false on every call, so callers have no way
        // to ask for HTML text here.
        args.putBoolean("isHtmlMessage", false);
        args.putString("yes", yesMsg);
        args.putBoolean("cancelable", cancelable);
        args.putString("no", noMsg);
        args.putString("cancel", null);
        args.putInt("messageTopDrawable", 0);

        mdf.setArguments(args);

        // A null action leaves the matching listener field untouched by this method.
        if (positiveAction != null) {
            mdf.positiveListener = new PositiveClickListener(positiveAction);
        }

        if (negativeAction != null) {
            mdf.negativeListener = new NegativeClickListener(negativeAction);
        }
        return mdf;
    }
}
