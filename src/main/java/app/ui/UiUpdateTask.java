/*
 * Marks a level as selected in a fragment's LevelAdapter and redraws the list, with the fragment
 * and the position fixed at construction.
 */
package app.ui;

import app.adapter.LevelAdapter;

import java.util.Objects;

/**
 * Applies a selected level index. The constructor used fixes id: 0 for FindCarFragment, 1 for
 * FloorMapFragment and 2 for FloorSwitcher.
 */
public final class UiUpdateTask implements Runnable {
    public final int id;
    /**
     * Held as Object and cast back in run according to id, so id and target type must match.
     */
    public final Object target;
    /**
     * Passed to setSelectedPosition unchanged; no range check is made here.
     */
    public final int position;

    public UiUpdateTask(FloorMapFragment wayRoutingFragment, int i) {
        this.id = 1;
        this.target = wayRoutingFragment;
        this.position = i;
    }

    public UiUpdateTask(FindCarFragment findCarFragment, int i) {
        this.id = 0;
        this.target = findCarFragment;
        this.position = i;
    }


    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    FindCarFragment fragment = (FindCarFragment) this.target;
                    int selected = this.position;
                    LevelAdapter levelAdapter = fragment.levelAdapter;
                    // levelAdapter must exist when this runs; a null adapter throws
                    // NullPointerException.
                    Objects.requireNonNull(levelAdapter);
                    // The position is set before notifyDataSetChanged so that the full rebind
                    // reads the new selection.
                    levelAdapter.setSelectedPosition(selected);
                    LevelAdapter levelAdapter1 = fragment.levelAdapter;
                    Objects.requireNonNull(levelAdapter1);
                    levelAdapter1.notifyDataSetChanged();
                    return;
                }
            case 1:
                {
                    FloorMapFragment fragment = (FloorMapFragment) this.target;
                    int selected = this.position;
                    LevelAdapter levelAdapter = fragment.levelAdapter;
                    Objects.requireNonNull(levelAdapter);
                    levelAdapter.setSelectedPosition(selected);
                    LevelAdapter levelAdapter1 = fragment.levelAdapter;
                    Objects.requireNonNull(levelAdapter1);
                    levelAdapter1.notifyDataSetChanged();
                    return;
                }
            // Both constructors set id to 0 or 1, so this branch does no work for any task they
            // build.
            default:
                return;
        }
    }
}
