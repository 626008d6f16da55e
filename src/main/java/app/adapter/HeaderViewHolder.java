/*
 * Holds a group header row's title and expand icon. Only taps on the icon reach
 * ClickableViewHolder's onClick; taps elsewhere on the row are swallowed by an empty listener.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.woodsquare.R;

import app.listener.ItemActionListener;
import app.ui2.ClickableViewHolder;

public class HeaderViewHolder extends ClickableViewHolder{
    public TextView headerName;
    public ImageView expandIcon;
    public ItemActionListener listener2;
    /**
     * Set by CircularHeaderAdapter once it has scheduled the automatic expand for this holder, and
     * it stays true across later rebinds.
     */
    public boolean autoExpanded = false;

    public HeaderViewHolder(View view, final ItemActionListener listener) {
        super(view);

        headerName = view.findViewById(R.id.tvHeaderName);
        expandIcon = view.findViewById(R.id.imgExpand);
        listener2 = listener;

        // 头部的view设置空的点击事件
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // 点击展开图标时交给 onClick 处理
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeaderViewHolder.this.onClick(v);
            }
        });
    }
}
