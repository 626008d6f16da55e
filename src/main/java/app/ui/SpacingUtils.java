/*
 * Adds a GridSpacingItemDecoration, built from the given span count, spacing and edge flag, to the
 * given RecyclerView.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.widget.GridSpacingItemDecoration;

public final class SpacingUtils {
    public static void addSpacingDecoration(int spanCount, int spacing, boolean includeEdge, RecyclerView recyclerView) {
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
    }
}
