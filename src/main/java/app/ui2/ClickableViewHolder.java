/*
 * Turns clicks on an item view into selection toggles. The constructor registers the holder as the
 * view's click listener. Each click has the listener, cast to SelectableAdapter, toggle the
 * holder's adapter position, and then calls onItemSelected or onItemDeselected according to the
 * result.
 */
package app.ui2;

import adapter.SelectableAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import selection.SelectionListener;

public abstract class ClickableViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    // Members
    public SelectionListener listener;

    public ClickableViewHolder(View view) {
        super(view);
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, clicks are ignored.
        if (listener != null) {
            // This can be RecyclerView.NO_POSITION while adapter changes are pending, and it is
            // passed on unchecked.
            int position = getAdapterPosition();

            if (((SelectableAdapter) listener).toggleSelection(position)) {
                onItemSelected();
            }
            else {
                onItemDeselected();
            }
        }
    }

// Selection callbacks
    public void onItemSelected() {

    }

    public void onItemDeselected() {

    }
}
