/*
 * Binds a promotion detail screen rooted at a RelativeLayout, locating twenty-two id-tagged views
 * once and passing them to FragmentPromotionDetailBinding. They are four action CardViews, a
 * favourite row with icon and text, product and share images, a coordinator, a scroll container, a
 * terms panel and the remaining text views. No variables or observable fields are bound.
 * dirtyFlags alone records pending work between invalidateAll, executeBindings and
 * hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;


public class ProductDetailBinding2 extends FragmentPromotionDetailBinding {

    /**
     * Slot numbers follow the order the ids are registered here, from mainLayout at 1 to tvTerms
     * at 22. Slot 0 is the root, so mapBindings is asked for 23 slots.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(com.jalletia.woodsquare.R.id.mainLayout, 1);
        viewIds.put(com.jalletia.woodsquare.R.id.imgProduct, 2);
        viewIds.put(com.jalletia.woodsquare.R.id.nestedScrollViewLayout, 3);
        viewIds.put(com.jalletia.woodsquare.R.id.tvCategory, 4);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTitle, 5);
        viewIds.put(com.jalletia.woodsquare.R.id.tvPromotionTime, 6);
        viewIds.put(com.jalletia.woodsquare.R.id.favLayout, 7);
        viewIds.put(com.jalletia.woodsquare.R.id.imgFav, 8);
        viewIds.put(com.jalletia.woodsquare.R.id.tvFav, 9);
        viewIds.put(com.jalletia.woodsquare.R.id.imgShare, 10);
        viewIds.put(com.jalletia.woodsquare.R.id.tvDescription, 11);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTag, 12);
        viewIds.put(com.jalletia.woodsquare.R.id.btnPromotionLayout, 13);
        viewIds.put(com.jalletia.woodsquare.R.id.tvPromo, 14);
        viewIds.put(com.jalletia.woodsquare.R.id.btnRedeemLayout, 15);
        viewIds.put(com.jalletia.woodsquare.R.id.tvRedeem, 16);
        viewIds.put(com.jalletia.woodsquare.R.id.btnLocateShop, 17);
        viewIds.put(com.jalletia.woodsquare.R.id.tvLocateShop, 18);
        viewIds.put(com.jalletia.woodsquare.R.id.tvViewTC, 19);
        viewIds.put(com.jalletia.woodsquare.R.id.tcLayout, 20);
        viewIds.put(com.jalletia.woodsquare.R.id.closeCardView, 21);
        viewIds.put(com.jalletia.woodsquare.R.id.tvTerms, 22);
    }

    public long dirtyFlags = -1L;

    public ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, viewIds));
    }

    private ProductDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The super call takes slots grouped by type, not in slot order. For example, the four
        // CardViews come from slots 17, 13, 15 and 21, and the text views from 4, 11, 9, 18, 14,
        // 6, 16, 12, 22, 5 and 19. Adding an id means updating viewIds, the slot count of 23 and
        // this argument list together. Otherwise a cast fails or a view lands in the wrong
        // parameter.
        super(bindingComponent, root,
                0,
                (androidx.cardview.widget.CardView) bindings[17],
                (androidx.cardview.widget.CardView) bindings[13],
                (androidx.cardview.widget.CardView) bindings[15],
                (androidx.cardview.widget.CardView) bindings[21],
                (android.widget.LinearLayout) bindings[7],
                (android.widget.ImageView) bindings[8],
                (com.jalletia.woodsquare.customview.CustomAspectImageView) bindings[2],
                (android.widget.ImageView) bindings[10],
                (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1],
                (androidx.core.widget.NestedScrollView) bindings[3],
                (android.widget.RelativeLayout) bindings[20],
                (TextView) bindings[4],
                (TextView) bindings[11],
                (TextView) bindings[9],
                (TextView) bindings[18],
                (TextView) bindings[14],
                (TextView) bindings[6],
                (TextView) bindings[16],
                (TextView) bindings[12],
                (TextView) bindings[22],
                (TextView) bindings[5],
                (TextView) bindings[19]
        );
        ((RelativeLayout) bindings[0]).setTag(null);
        // Tagging the root with this binding lets a later lookup reuse it instead of binding the
        // same view tree twice.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view updates run here, so once a scheduled rebind has executed,
            // hasPendingBindings returns false until invalidateAll is called again.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
