/*
 * Adapter for a flat list of group headers and checkable children. It creates and binds holders by
 * flat position and leaves layout and content to subclasses through the four abstract hooks.
 * Headers report their clicks to this adapter, and all child holders share one selection
 * controller built over the adapter's group list.
 */
package expandable;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import adapter.SelectableAdapter;

import app.adapter.SelectionHolder;
import app.group.ChildItemGroup;
import app.groups.ItemPosition;
import app.selection.SelectableGroup;
import app.ui2.ClickableViewHolder;

import java.util.List;

import ui.selection.CheckableViewHolder;

/**
 * An expandable adapter whose children can be checked: headers are ClickableViewHolders that open
 * and close their group, children are CheckableViewHolders whose check is kept in their
 * SelectableGroup.
 */
public abstract class SelectionState extends SelectableAdapter<RecyclerView.ViewHolder> {
    public final app.adapter.SelectionState selectionController;

    public SelectionState(List<? extends ChildItemGroup> groups) {
        super(groups);
        // super must run first so that groupList exists; the controller and its SelectionHolder
        // both read that same list and this adapter.
        this.selectionController = new app.adapter.SelectionState(groupList, new SelectionHolder(groupList, this));
    }

    public abstract ClickableViewHolder createHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void bindHeaderViewHolder(ClickableViewHolder holder, int flatPosition, ChildItemGroup group);

    public abstract CheckableViewHolder createChildViewHolder(ViewGroup parent, int viewType);

    public abstract void bindChildViewHolder(CheckableViewHolder holder, int flatPosition, SelectableGroup group, int childIndex);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            ClickableViewHolder holder = createHeaderViewHolder(parent, viewType);
            // Header clicks are delivered to this adapter.
            holder.listener = this;
            return holder;
        }
        CheckableViewHolder holder = createChildViewHolder(parent, viewType);
        // Every child holder gets the same controller instance created in the constructor.
        holder.selectionController = selectionController;
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemPosition itemPosition = groupList.getItemPosition(position);
        ChildItemGroup group = groupList.groups.get(itemPosition.groupIndex);
        // A negative child index marks the group's header row.
        if (itemPosition.childIndex < 0) {
            bindHeaderViewHolder((ClickableViewHolder) holder, position, group);
            return;
        }
        CheckableViewHolder child = (CheckableViewHolder) holder;
        // Child rows assume every group is a SelectableGroup, and any other ChildItemGroup fails
        // this cast.
        SelectableGroup selectable = (SelectableGroup) group;
        child.checkable = child.getCheckable();
        // The check is reset from selectedChildren on each bind, so a recycled holder does not
        // keep the previous row's state.
        child.checkable.setChecked(selectable.selectedChildren[itemPosition.childIndex]);
        bindChildViewHolder(child, position, selectable, itemPosition.childIndex);
    }
}
