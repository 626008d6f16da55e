/*
 * Holds a filter row's checkbox, name label and the listener that receives its actions;
 * getCheckable hands the checkbox to the selection base class as this row's Checkable.
 */
package app.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Checkable;
import android.widget.TextView;

import com.jalletia.woodsquare.R;
import app.listener.ItemActionListener;

/**
 * Filter Items list item.
 */
public class FilterViewHolder extends ui.selection.CheckableViewHolder {

    public ItemActionListener listener;
    public CheckBox checkBox;
    public TextView nameText;

    public FilterViewHolder(View view, ItemActionListener listener) {
        super(view);

        checkBox = view.findViewById(R.id.chkSelect);
        nameText = view.findViewById(R.id.tvName);
        this.listener = listener;
    }

    @Override
    public Checkable getCheckable() {
        return checkBox;
    }
}
