/*
 * Abstract base for an icon grid layout. It exposes thirteen ImageViews, two RelativeLayouts and
 * five TextViews as public final fields, copying each from the constructor argument with the
 * matching name. Subclasses pass in every view already found and cast.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconGridBinding extends ViewDataBinding {

    public final ImageView imageView1;
    public final ImageView imageView10;
    public final ImageView imageView11;
    public final ImageView imageView12;
    public final ImageView imageView13;
    public final ImageView imageView2;
    public final ImageView imageView3;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ImageView imageView6;
    public final ImageView imageView7;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final RelativeLayout relativeLayout1;
    public final RelativeLayout relativeLayout2;
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;

    /**
     * The parameter order is not numeric. imageView10 to imageView13 come right after imageView1,
     * and extraImageView sits between imageView8 and imageView9. It is followed by a
     * RelativeLayout, relativeLayout1, a LinearLayout and relativeLayout2. Callers must keep to
     * this exact order, because neighbouring parameters share one type: a misplaced view compiles
     * without complaint and ends up in the wrong field.
     */
    public IconGridBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView1, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView extraImageView, ImageView imageView9, android.widget.RelativeLayout relativeLayout, RelativeLayout relativeLayout1, LinearLayout linearLayout, RelativeLayout relativeLayout2, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(bindingComponent, root, localFieldCount);
        this.imageView1 = imageView1;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

};
