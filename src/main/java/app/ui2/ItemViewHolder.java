/*
 * Plain RecyclerView holder that only wraps the given item view and adds no state or behavior.
 */
package app.ui2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View view)  {
        super(view);
    }
}
