/*
 * Builds the two row kinds of an expandable list of CircularData groups: header rows showing a
 * group title and child rows showing a Circular's caption. Both holder types share the one
 * ItemActionListener given at construction, and child taps reach it through ChildClickListener. On
 * a header holder's first bind it posts a delayed ExpandRunnable, which simulates a tap on the
 * expand icon so the group opens without user input.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.model.Circular;
import com.jalletia.woodsquare.model.CircularData;

import app.group.ChildItemGroup;
import app.listener.ItemActionListener;
import app.selection.SelectableGroup;
import expandable.SelectionState;
import app.ui2.ClickableViewHolder;
import ui.selection.CheckableViewHolder;

import java.util.List;

/**
 * 添加头部控制的适配器
 */
public class CircularHeaderAdapter extends SelectionState
{

    public List<CircularData> circulars;
    public ItemActionListener listener;

    public CircularHeaderAdapter(List<CircularData> list, ItemActionListener listener)
    {
        // The same list reference is both handed to the base class and kept in circulars.
        super(list);
        this.circulars = list;
        this.listener = listener;
    }

    // 创建头部
    @Override
    public ClickableViewHolder createHeaderViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_circular_header, viewGroup, false);
        return new HeaderViewHolder(view, listener);
    }

    // 头部绑定数据
    @Override
    public void bindHeaderViewHolder(ClickableViewHolder viewHolder, int groupPosition, ChildItemGroup group)
    {
        // The cast holds because createHeaderViewHolder only ever returns a HeaderViewHolder.
        HeaderViewHolder holder = (HeaderViewHolder) viewHolder;
        holder.headerName.setText(group.getTitle());

        // 首次绑定时延迟自动展开
        if (!holder.autoExpanded) {
            // A Handler made with no Looper argument posts to the calling thread's Looper, so the
            // expand runs later on this same thread, 50 ms after binding.
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(new ExpandRunnable(holder), 50);
            // The flag lives on the holder, not the group, so when a recycled holder is rebound to
            // another group that group is not auto-expanded.
            holder.autoExpanded = true;
        }
    }

    @Override
    public CheckableViewHolder createChildViewHolder(ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_circular_child, viewGroup, false);

        return new ChildViewHolder(view, listener);
    }

    // 子item绑定数据
    @Override
    public void bindChildViewHolder(CheckableViewHolder checkableViewHolder, int groupPosition
            , SelectableGroup selectableGroup, int index) {
        ChildViewHolder childViewHolder = (ChildViewHolder) checkableViewHolder;
        // Items are cast to Circular, and index must lie within this group's item list.
        Circular item = (Circular) selectableGroup.getItems().get(index);
        childViewHolder.nameText.setText(item.getCaption());
        // A new listener is set on every bind so it captures the item now shown; only pdfLayout
        // responds to taps, not the whole row.
        childViewHolder.pdfLayout.setOnClickListener(new ChildClickListener(childViewHolder, item));
    }
}
