/*
 * Binds filter groups and their items into an expandable list: headers show the group title, and
 * children show an item name with a checkbox whose state comes from a name-keyed map of selected
 * filters. Checkbox clicks go to a FilterItemClickListener built at each bind. updateFilters swaps
 * in new data and selection, then rebinds everything.
 */
package app.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.model.Filter;
import com.jalletia.woodsquare.model.FilterItem;

import java.util.HashMap;
import java.util.List;

import ui.selection.CheckableViewHolder;
import app.selection.SelectableGroup;
import expandable.SelectionState;
import app.ui2.ClickableViewHolder;
import app.group.ChildItemGroup;
import app.listener.ItemActionListener;

public class FilterExpandableAdapter extends SelectionState {
    public ItemActionListener listener;
    /**
     * Keys are item names, and a non-null value for a name means that item is checked. The map
     * starts empty, so every box is unchecked until updateFilters supplies a map.
     */
    public HashMap selectedFilters = new HashMap();
    public List<Filter> filters;

    public FilterExpandableAdapter(List<Filter> dataSet, ItemActionListener listener) {
        super(dataSet);
        this.filters = dataSet;
        this.listener = listener;
    }

    @Override
    public void bindHeaderViewHolder(ClickableViewHolder parent, int position, ChildItemGroup group) {
        ExpandableHeaderViewHolder headerViewHolder = (ExpandableHeaderViewHolder) parent;
        headerViewHolder.adapter = group;
        headerViewHolder.headerName.setText(group.getTitle());

        // Expand the header once, on its first bind
        if (!headerViewHolder.expanded) {
            new Handler().postDelayed(new HeaderExpandRunnable(headerViewHolder), 50);
            // The flag is set right away rather than in the delayed task, so a rebind within the
            // 50 ms window does not post a second task.
            headerViewHolder.expanded = true;
        }
    }

    @Override
    public ClickableViewHolder createHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_header, parent, false);
        return new ExpandableHeaderViewHolder(view, listener);
    }

    @Override
    public void bindChildViewHolder(CheckableViewHolder parent, int position, SelectableGroup group, int childPosition) {

        FilterViewHolder childViewHolder = (FilterViewHolder) parent;
        FilterItem listItem = (FilterItem) group.getItems().get(childPosition);
        HashMap selectedItems = selectedFilters;

        childViewHolder.nameText.setText(listItem.getName());

        // Selection is looked up by name, so two items with the same name in different groups show
        // the same checked state.
        if (selectedItems.get(listItem.getName()) != null) {
            childViewHolder.checkBox.setChecked(true);
        } else {
            childViewHolder.checkBox.setChecked(false);
        }

        // A fresh listener is attached on every bind because holders are recycled and must point
        // at the item now shown.
        childViewHolder.checkBox.setOnClickListener(new FilterItemClickListener(childViewHolder, listItem));
    }

    @Override
    public CheckableViewHolder createChildViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_child, parent, false);
        return new FilterViewHolder(view, listener);
    }

    public void updateFilters(List<Filter> dataSet, HashMap<String, FilterItem> selectedFilters) {
        this.filters = dataSet;
        this.selectedFilters = selectedFilters;
        // Rebinds every row so the checkboxes reflect the new map.
        this.notifyDataSetChanged();
    }
}
