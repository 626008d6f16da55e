package anim;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

/**
 * View helpers of the copied AppCompat/Material code: one property animator per view, kept while
 * the view lives, and the ViewCompat calls they make.
 */
public final class ViewHelper {
    public static final WeakHashMap<View, ViewPropertyAnimatorCompat> animators = new WeakHashMap<>();

    public static ViewPropertyAnimatorCompat animate(View view) {
        ViewPropertyAnimatorCompat animator = animators.get(view);
        if (animator == null) {
            animator = ViewCompat.animate(view);
            animators.put(view, animator);
        }
        return animator;
    }

    public static final class Compat {
        public static void requestApplyInsets(View view) {
            ViewCompat.requestApplyInsets(view);
        }

        public static int getLayoutDirection(View view) {
            return ViewCompat.getLayoutDirection(view);
        }
    }
}
