/*
 * Abstract binding base for a drawer screen. Subclasses fill its public final fields once through
 * the constructor: the drawer, a nested toolbar binding, an image, two linear layouts, a list and
 * a title.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

public abstract class DrawerMainBaseBinding extends ViewDataBinding {

    public final DrawerLayout drawerLayout;
    /**
     * Holds a nested binding rather than a view, so the toolbar's own views are reached through
     * it.
     */
    public final MainNavigationBindingBase toolbar;
    public final ImageView imageView;
    public final LinearLayout bottomBar;
    public final LinearLayout sideBar;
    public final RecyclerView recyclerView;
    public final TextView titleView;

    /**
     * imageView receives the beaconView argument and sideBar receives the landmarkDetailLayout
     * argument. Every other field takes the argument of the same name.
     */
    public DrawerMainBaseBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout contentLayer, DrawerLayout drawerLayout, MainNavigationBindingBase toolbar, ImageView beaconView, ImageView moreView, LinearLayout bottomBar, LinearLayout landmarkDetailLayout, NavigationView navigationView, RecyclerView recyclerView, RelativeLayout serviceLayout, TextView landmarkView, TextView offerView, TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.imageView = beaconView;
        this.bottomBar = bottomBar;
        this.sideBar = landmarkDetailLayout;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
