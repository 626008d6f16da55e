package app.popup;

import android.view.View;
import android.widget.PopupWindow;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * A popup shown over a view and the fade animation running on it (PopupShowRunnable shows it,
 * PopupFadeListener ends the fade).
 */
public class PopupState {
    public View popupView;
    public PopupWindow popupWindow;
    public ViewPropertyAnimatorCompat fadeAnimator;

    /**
     * Stops a fade still running, leaving the view where it is.
     */
    public void endFadeAnimation() {
        if (fadeAnimator != null) {
            fadeAnimator.cancel();
        }
    }

    /**
     * A fade only makes sense on a view that has been laid out.
     */
    public boolean shouldAnimate() {
        return popupView != null && ViewCompat.isLaidOut(popupView);
    }
}
