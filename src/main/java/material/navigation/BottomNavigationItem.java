/*
 * A bottom navigation item view that gives its NavigationBarItemView base the Material
 * bottom-navigation item layout and default margin resources.
 */
package material.navigation;

import android.content.Context;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;

public class BottomNavigationItem extends NavigationBarItemView
{	
    @Override
    public int getItemLayoutResId() {
        return R.layout.design_bottom_navigation_item;
    }
	
	@Override
	public int getItemDefaultMarginResId() {
		return R.dimen.design_bottom_navigation_margin;
	}
	
    public BottomNavigationItem(Context context) {
        super(context);
    }
}
