/*
 * Shows the popup window, then either fades its view in from transparent or shows it at once. Both
 * paths end with the view visible at alpha 1, and the fade path keeps its animator in the shared
 * PopupState until the animation ends.
 */
package app.popup;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;
import anim.ViewHelper;

public class PopupShowRunnable implements Runnable {
  public final PopupState host;

  public PopupShowRunnable(PopupState host) {
    this.host = host;
  }

  @Override
  public void run() {
    PopupState popup = this.host;
    popup.popupWindow.showAtLocation(this.host.popupView, 55, 0, 0);
    host.endFadeAnimation();
    if (host.shouldAnimate()) {
      // Starting from 0 lets the animator's alpha(1) fade the view in.
      host.popupView.setAlpha(0);
      popup.fadeAnimator = ViewHelper.animate(this.host.popupView);
      this.host.fadeAnimator.alpha(1);
      host.fadeAnimator.setListener(new ViewPropertyAnimatorListenerAdapter(){
        @Override
        public void onAnimationEnd(View fading) {
          host.popupView.setAlpha(1);
          host.fadeAnimator.setListener(null);
          host.fadeAnimator = null;
        }

        @Override
        public void onAnimationStart(View fading) {
          host.popupView.setVisibility(0);
        }
      });
      return;
    }
    host.popupView.setAlpha(1);
    host.popupView.setVisibility(0);
  }

}
