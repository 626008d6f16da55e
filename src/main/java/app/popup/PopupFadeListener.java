/*
 * Reacts to a popup's fade animation through the shared PopupState: at the start the popup view
 * becomes visible and a parent that is a View is asked to reapply insets; at the end the view is
 * pinned to full opacity.
 */
package app.popup;

import android.view.View;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import androidx.core.view.ViewPropertyAnimatorCompat;
import anim.ViewHelper;

public class PopupFadeListener extends ViewPropertyAnimatorListenerAdapter {
  public final PopupState host;

  public PopupFadeListener(PopupState host) {
    this.host = host;
  }

  @Override
  public void onAnimationEnd(View fading) {
    host.popupView.setAlpha(1);
    // Detaches this listener and drops the host's animator reference once the fade has finished.
    host.fadeAnimator.setListener(null);
    host.fadeAnimator = null;
  }

  @Override
  public void onAnimationStart(View fading) {
    host.popupView.setVisibility(0);
    if (host.popupView.getParent() instanceof View) {
      View parent = (View)host.popupView.getParent();
      WeakHashMap<View, ViewPropertyAnimatorCompat> weakHashMap = ViewHelper.animators;
      ViewHelper.Compat.requestApplyInsets(parent);
    }
  }
}
