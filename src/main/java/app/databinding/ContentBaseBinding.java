/*
 * Abstract binding base shared by layouts that have no common set of views. Each of its five
 * constructors takes the binding component, root, field count and nine views, and hands the first
 * three to ViewDataBinding. The argument types a subclass passes decide at compile time which
 * constructor runs, so changing a parameter type can move a subclass to another overload or stop
 * it compiling.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ContentBaseBinding extends ViewDataBinding {

    /**
     * Chosen by DirectoryDetailBinding: two ImageViews, header image first, then seven TextViews.
     */
    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView headerImage, ImageView imgLogo, TextView tvAbout, TextView tvAddress, TextView tvAddressDetail, TextView tvCategoryName, TextView tvEmail, TextView tvPhone, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Begins with a NestedScrollView, which sets it apart from the other overloads.
     */
    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, NestedScrollView scrollView, TextView categoryView, TextView descriptionView, TextView titleView, TextView subtitleView, TextView memberView, TextView schemeView, TextView recuringView, LinearLayout hostNameLayout) {
        super(bindingComponent, root, localFieldCount);
    }

    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayer, ImageView beaconView, ImageView moreView, LinearLayout landmarkDetailLayout, LinearLayout offerLayout, RecyclerView recyclerView, RelativeLayout serviceLayout, TextView landmarkView, TextView offerView) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Begins with two CardViews, unlike the last overload, which puts an AppBarLayout before them.
     */
    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, CardView btnFilterCardView, CardView btnViewDirectoryCardView, TextInputEditText etSearchKeyword, ImageView imgTag, LinearLayout mainLayout, LinearLayout searchLayout, TextView searchTxt, TextView tvNote, TextView txtFilter) {
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * Chosen by CollapsingDirectoryBinding, whose first view argument is an AppBarLayout.
     */
    public ContentBaseBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appbar, CardView btnFilterCardView, CardView btnViewDirectoryCardView, CollapsingToolbarLayout collapseToolbar, FrameLayout containerFragment, ImageView headerImage, CoordinatorLayout mainLayout, RecyclerView recyclerView, TextView tvNote) {
        super(bindingComponent, root, localFieldCount);
    }
}
