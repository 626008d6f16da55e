/*
 * Turns a click on the item view into a selection change. It toggles the view when it is a
 * CheckedTextView. Then, if a selection controller is set, it maps the adapter position to a group
 * and child index and stores the checked state on that group. Finally it tells the adapter to
 * refresh that group's rows.
 */
package ui.selection;

import android.view.View;
import android.widget.Checkable;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.SelectionHolder;
import app.adapter.SelectionState;
import app.group.ChildItemGroup;
import app.groups.ItemPosition;
import app.selection.SelectableGroup;
import app.ui2.ItemViewHolder;

public abstract class CheckableViewHolder extends ItemViewHolder implements View.OnClickListener {
    public SelectionState selectionController;
    /**
     * onClick reads the checked state from this field, not from getCheckable(), so the field must
     * already hold the view's Checkable.
     */
    public Checkable checkable;

    public CheckableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    public abstract Checkable getCheckable();

    @Override
    public void onClick(@androidx.annotation.NonNull View v) {
        Checkable checkable = this.checkable;
        // Only a CheckedTextView is toggled here; any other Checkable is read in its current
        // state.
        if (checkable instanceof CheckedTextView) {
            ((CheckedTextView) checkable).toggle();
        }
        SelectionState selectionController = this.selectionController;
        if (selectionController != null) {
            SelectItem(selectionController, this.checkable.isChecked(), getAdapterPosition());
        }
    }

    /**
     * Resolves the flat adapter position into a group and child index through positionMapper and
     * records the selection on that group. The adapter refresh is skipped when no adapter is
     * attached.
     */
    private static void SelectItem(SelectionState selectionController, boolean selected, int position) {
        ItemPosition itemPosition = selectionController.positionMapper.getItemPosition(position);
        SelectionHolder selectionHolder = selectionController.holder;
        ((SelectableGroup) ((List) selectionHolder.groupList.groups).get(itemPosition.groupIndex)).setChildSelected(itemPosition.childIndex, selected);
        RecyclerView.Adapter adapter = selectionHolder.adapter;
        if (adapter != null) {
            // The range starts one row after the group's own flat position and spans the group's
            // item count. For example, a group at flat position 4 with 3 items refreshes rows 5 to
            // 7.
            int intValue = selectionHolder.groupList.getFlatPosition(itemPosition) + 1;
            int intValue2 = ((ChildItemGroup) ((List) selectionHolder.groupList.groups).get(itemPosition.groupIndex)).getItemCount();
            adapter.notifyItemRangeChanged(intValue, intValue2, null);
        }
    }
}
