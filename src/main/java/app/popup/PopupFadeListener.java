package app.popup;

import android.view.View;

import java.util.WeakHashMap;

import anim.AnimatorCallback;
import anim.PropertyAnimator;
import anim.ViewHelper;

public class PopupFadeListener extends AnimatorCallback {
  public final PopupState host;

  public PopupFadeListener(PopupState host) {
    this.host = host;
  }

  @Override
  public void onEnd(View fading) {
    host.popupView.setAlpha(1);
    host.fadeAnimator.setListener(null);
    host.fadeAnimator = null;
  }

  @Override
  public void onStart(View fading) {
    host.popupView.setVisibility(0);
    if (host.popupView.getParent() instanceof View) {
      View parent = (View)host.popupView.getParent();
      WeakHashMap<View, PropertyAnimator> weakHashMap = ViewHelper.animators;
      ViewHelper.Compat.requestApplyInsets(parent);
    }
  }
}
