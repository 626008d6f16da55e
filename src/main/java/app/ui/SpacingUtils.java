package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.GridSpacingItemDecoration;

public final class SpacingUtils {
    /**
     * The first three arguments go to GridSpacingItemDecoration in the same order; the
     * RecyclerView comes last.
     */
    public static void addSpacingDecoration(int i, int i10, boolean z, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(i, i10, z));
    }
}
