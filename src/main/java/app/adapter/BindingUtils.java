/*
 * Inflates a data-binding layout and fails fast with a NullPointerException, using errMsg as the
 * expression text, when no binding comes back, so callers can treat the result as non-null.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public final class BindingUtils {
    public static ViewDataBinding inflateBinding(Context context, int layoutId, ViewGroup parent, boolean attachToParent, String errMsg) {
        ViewDataBinding binding = androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(context), layoutId, parent, attachToParent);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(binding, errMsg);
        return binding;
    }
}
