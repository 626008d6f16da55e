package com.jalletia.woodsquare.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that keeps the aspect ratio of its picture: it takes the width it is given and
 * sets its height from the drawable's own width and height (used by the card and photo layouts).
 */
public class CustomAspectImageView extends AppCompatImageView {

    public CustomAspectImageView(Context context) {
        super(context);
    }

    public CustomAspectImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAspectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return;
        }
        int width = getMeasuredWidth();
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
