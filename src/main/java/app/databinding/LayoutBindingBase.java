/*
 * Abstract base shared by bindings of four different layout shapes. Each constructor overload
 * forwards setup to ViewDataBinding and keeps only one view from its argument list, in boundView.
 * Java picks the overload from the argument types at the call site, so a subclass gets the right
 * one by passing views in the listed order and types.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutBindingBase extends ViewDataBinding {

    /**
     * Card shape: boundView becomes the CardView argument.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, final CardView cardView,
            final RelativeLayout relativeLayout, final ImageView imageView, final ImageView secondImageView,
            final ImageView thirdImageView, final TextView textView, final TextView secondTextView) {
        super(bindingComponent, root, localFieldCount);
        this.boundView = cardView;
    }

    /**
     * Form shape, chosen when the third argument is an EditText; boundView becomes the
     * ConstraintLayout.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, final ConstraintLayout rootLayout,
            final FrameLayout containerLayout, final EditText editText, final EditText secondEditText,
            final EditText thirdEditText, final EditText fourthEditText, final NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.boundView = rootLayout;
    }

    /**
     * List shape, told apart from the form shape by a LinearLayout third argument; boundView
     * becomes the ConstraintLayout, which RecordListBinding3 passes from slot 0.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount, final ConstraintLayout rootLayout,
            final FrameLayout containerFragment, final LinearLayout mainLayout, final RecyclerView recyclerView,
            final SwipeRefreshLayout swipeRefreshLayout, final TextView noRecordText, final TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.boundView = rootLayout;
    }

    /**
     * Collapsing-header shape; boundView becomes the CollapsingToolbarLayout.
     */
    public LayoutBindingBase(Object bindingComponent, View root, int localFieldCount,
            final CollapsingToolbarLayout collapsingToolbarLayout, final ImageView imageView,
            final CoordinatorLayout coordinatorLayout, final TabLayout tabLayout, final TextView textView,
            final CardView cardView, final ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.boundView = collapsingToolbarLayout;
    }

    /**
     * Typed as Object because its runtime class depends on which constructor ran, so readers must
     * cast it to the type that overload stored.
     */
    public final Object boundView;

}
