/*
 * Lays out bottom navigation items in one horizontal row at a fixed height. onMeasure works out a
 * width for each child into itemWidths. It uses either a shifting split, where the selected item
 * gets its own share, or an equal split capped at activeMaxItemWidth, and then measures every
 * visible child exactly. onLayout places the children side by side using those measured widths,
 * starting from the right edge when ViewHelper.Compat reports layout direction 1. The width bounds
 * and the height come from Material dimension resources, read once in the constructor.
 */
package material.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;

import anim.ViewHelper;

import com.google.android.material.R;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;

public class BottomNavigationMenu extends NavigationBarMenuView
{			
    /**
     * In shifting mode, minItemWidth is reserved for each inactive item before the active width is
     * chosen, and maxItemWidth caps each inactive share. The active pair bounds the selected item,
     * and activeMaxItemWidth also caps the equal split.
     */
    public final int minItemWidth;
    public final int maxItemWidth;
    public final int activeMinItemWidth;
    public final int activeMaxItemWidth;
	
    /**
     * Used as the EXACTLY height for every child and as the menu's own measured height.
     */
    public final int itemHeight;
	
	/**
	 * Widths indexed by child position, filled in onMeasure; the array is sized 5, so onMeasure
	 * assumes getChildCount() is at most 5.
	 */
	public int[] itemWidths;
	
	/**
	 * The shifting width split applies only when this is true and isShifting also holds; otherwise
	 * items share the width equally.
	 */
	public boolean itemHorizontalTranslationEnabled;
	
    public BottomNavigationMenu(Context context) {
        super(context);

        // The row wraps its content and is centered, so its width is the sum of the item widths
        // set in onMeasure.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        setLayoutParams(layoutParams);

        Resources res = getResources();
        maxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_max_width);
        minItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_item_min_width);
        activeMaxItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_max_width);
        activeMinItemWidth = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_active_item_min_width);
        itemHeight = res.getDimensionPixelSize(R.dimen.design_bottom_navigation_height);
		
		itemWidths = new int[5];
    }
	
    /**
     * Every item view the base menu creates is a BottomNavigationItem, so each item uses the
     * bottom-navigation layout.
     */
    @Override
    public NavigationBarItemView createNavigationBarItemView(Context context) {
        return new BottomNavigationItem(context);
    }
	
	public void setItemHorizontalTranslationEnabled(boolean enabled)
	{
		itemHorizontalTranslationEnabled = enabled;
	}
	
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // offset collects the measured widths of visible children so each child starts where the
        // previous one ended; GONE children take no space.
        int offset = 0;
        final int count = getChildCount();
        final int width = right - left;
        final int height = bottom - top;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewHelper.animators;
                // Direction 1 places children from the right edge. For example, with width 300 a
                // 100-wide first child spans 200 to 300, and the next child ends at 200.
                if (ViewHelper.Compat.getLayoutDirection(this) == 1) {
                    final int visibleWidth = width - offset;
                    child.layout(visibleWidth - child.getMeasuredWidth(), 0, visibleWidth, height);
                } else {
                    child.layout(offset, 0, child.getMeasuredWidth() + offset, height);
                }
                offset += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final MenuBuilder menu = getMenu();
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);

        // visibleCount counts the menu's visible items, while totalCount counts child views; the
        // loops index children by position and give GONE children width 0.
        final int visibleCount = menu.getVisibleItems().size();
        final int totalCount = getChildCount();
		final int heightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
		if(isShifting(getLabelVisibilityMode(), visibleCount) && itemHorizontalTranslationEnabled)
		{
			// A child must exist at the selected position. It is measured first, AT_MOST
			// activeMaxItemWidth, so its natural width, never below activeMinItemWidth, sets the
			// active share.
			View activeItem = getChildAt(getSelectedItemPosition());
			
			int activeWidth = activeMinItemWidth;
			if (activeItem.getVisibility() != View.GONE) {
				activeItem.measure(
					MeasureSpec.makeMeasureSpec(activeMaxItemWidth, MeasureSpec.AT_MOST),
					heightSpec);
				activeWidth = Math.max(activeWidth, activeItem.getMeasuredWidth());
			}
			
			// The active item is left out of the inactive count only when it is visible.
			int inactiveCount = visibleCount - ((activeItem.getVisibility() != View.GONE) ? 1 : 0);
			
			
			// The active width is the smaller of its capped natural width and whatever remains
			// after minItemWidth is reserved for each inactive item.
			int l = Math.min(width - minItemWidth * inactiveCount,
				Math.min(activeWidth, activeMaxItemWidth));
			
			// The rest is split evenly among inactive items, capped at maxItemWidth, and the
			// divisor avoids zero. For example, width 401, active 160 and 3 inactive items give
			// 241, so each gets 80 (if maxItemWidth is at least 80) and 1 pixel is left over.
			int increased = width - l;
            int valueW = Math.min(increased / ((inactiveCount == 0) ? 1 : inactiveCount), maxItemWidth);
            increased -= valueW * (inactiveCount);
			
			for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = (i == getSelectedItemPosition()) ? l : valueW;
                    // Leftover pixels go one per visible child from the left, so no child gets
                    // more than one extra pixel, and any larger remainder stays unused.
                    if (increased > 0) {
                        itemWidths[i]++;
                        increased--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
		}
		else
		{
			
            // Equal split: width 362 with 3 visible items gives 120 each (if activeMaxItemWidth is
            // at least 120) and 2 spare pixels, which go to the first two visible children.
            final int valueW = Math.min(width / ((visibleCount == 0) ? 1 : visibleCount),
                                        activeMaxItemWidth);
            int extraValueWidth = width - (visibleCount * valueW);
            for (int i = 0; i < totalCount; i++) {
                if (getChildAt(i).getVisibility() != View.GONE) {
                    itemWidths[i] = valueW;
                    if (extraValueWidth > 0) {
                        itemWidths[i]++;
                        extraValueWidth--;
                    }
                } else {
                    itemWidths[i] = 0;
                }
            }
		}

        // Each visible child is measured EXACTLY at its computed width, its layout params width is
        // overwritten with the result, and the widths are summed for the menu.
        int totalWidth = 0;
        for (int i = 0; i < totalCount; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                child.measure(MeasureSpec.makeMeasureSpec(itemWidths[i], MeasureSpec.EXACTLY),
                              heightSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }

        // The width is resolved against an EXACTLY spec of the same sum, so the result is
        // totalWidth and the incoming width spec is not applied.
        setMeasuredDimension(
            View.resolveSizeAndState(totalWidth,
                                MeasureSpec.makeMeasureSpec(totalWidth, MeasureSpec.EXACTLY), 0),
            View.resolveSizeAndState(itemHeight, heightSpec, 0));
    }
}
