/*
 * Abstract base that forwards the binding component, root and local field count to ViewDataBinding
 * and keeps three TextViews in public final fields, in the order the constructor receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeTextBaseBinding extends ViewDataBinding {
  public final TextView firstText;
  public final TextView secondText;
  public final TextView thirdText;

  public ThreeTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstText,
      TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }
}
