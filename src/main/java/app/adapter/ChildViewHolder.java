/*
 * Holds the views of one child row (checkbox, name label and the tappable layout) plus the
 * ItemActionListener that ChildClickListener calls through this holder.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalletia.woodsquare.R;

import app.listener.ItemActionListener;
import ui.selection.CheckableViewHolder;

public class ChildViewHolder extends CheckableViewHolder
{
    public CheckBox checkBox;
    public TextView nameText;
    public RelativeLayout pdfLayout;
    public ItemActionListener listener;

    public ChildViewHolder(View view, ItemActionListener listener)
    {
        super(view);
        pdfLayout = view.findViewById(R.id.pdfLayout);
        nameText = view.findViewById(R.id.tvName);
        checkBox = view.findViewById(R.id.chkSelect);
        this.listener = listener;
    }

    /**
     * Hands the row's checkbox to the CheckableViewHolder base as this row's Checkable.
     */
    @Override
    public Checkable getCheckable()
    {
        return checkBox;
    }
}
