/*
 * Abstract base whose one constructor forwards the binding component, root view and local field
 * count to ViewDataBinding, taking CoordinatorLayout, FrameLayout, ConstraintLayout and
 * RelativeLayout arguments through a single signature.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CoordinatorBaseBinding extends ViewDataBinding {
  public CoordinatorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout box_pink, FrameLayout container, ConstraintLayout mainLayout, RelativeLayout mainLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
