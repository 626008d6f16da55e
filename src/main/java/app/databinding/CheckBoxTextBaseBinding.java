/*
 * Abstract binding base whose constructor hands the binding component, root view and
 * observable-field count to ViewDataBinding; it declares no view fields of its own.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CheckBoxTextBaseBinding extends ViewDataBinding {

    public CheckBoxTextBaseBinding(@Nullable Object bindingComponent,
            @NonNull View root,
            int localFieldCount,
            @NonNull android.widget.CheckBox dontShowCheckBox,
            @NonNull android.widget.TextView tvDontShow,
            int shadowView) {
        super(bindingComponent, root, localFieldCount);
    }

}
