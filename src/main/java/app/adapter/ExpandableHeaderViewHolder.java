/*
 * Drives a collapsible group header row with a name label, a select-all text and a plus/minus
 * expand icon. A select-all tap goes straight to the supplied ItemActionListener with the group's
 * title. An icon tap goes through the inherited onClick, which HeaderExpandRunnable also calls.
 * The inherited onItemSelected and onItemDeselected then redraw the header.
 */
package app.adapter;

import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.utils.Constants;
import app.listener.ItemActionListener;

public class ExpandableHeaderViewHolder extends app.ui2.ClickableViewHolder {
    public TextView headerName;
    public TextView selectAllButton;
    public ImageView expandIcon;
    /**
     * Group this header belongs to; it must be assigned before select-all is tapped, because that
     * handler reads its title.
     */
    public app.group.ChildItemGroup adapter;
    public boolean expanded = false;
    public ItemActionListener listener2;
    public ExpandableHeaderViewHolder(View view, final ItemActionListener listener) {
        super(view);
        headerName = view.findViewById(R.id.tvHeaderName);
        selectAllButton = view.findViewById(R.id.tvSelectAll);
        expandIcon = view.findViewById(R.id.imgExpand);
        listener2 = listener;
        selectAllButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the group's title instead of an item, with the SELECT_ALL index as the
                // action.
                listener.onItemAction(v, adapter.getTitle(), Constants.ACTION_TYPE.SELECT_ALL.getIndex());
            }
        });
        // clicks on the header row itself do nothing
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        expandIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpandableHeaderViewHolder.this.onClick(v);
            }
        });
    }

    @Override
    public void onItemDeselected() {
        final RotateAnimation rotate = new RotateAnimation(180, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        // Deselected state shows the plus icon and hides select-all; onItemSelected below reverses
        // both.
        expandIcon.setImageResource(R.drawable.plus);
        selectAllButton.setVisibility(View.GONE);
    }

    @Override
    public void onItemSelected() {
        final RotateAnimation rotate = new RotateAnimation(360, 180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        expandIcon.setImageResource(R.drawable.minus);
        selectAllButton.setVisibility(View.VISIBLE);
    }
}
