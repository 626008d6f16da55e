package material.navigation;

import android.content.Context;

import navbar.BaseItemView;

import res.R;

public class BottomNavigationItem extends BaseItemView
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
