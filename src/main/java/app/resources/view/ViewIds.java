/*
 * Holds one view resource identifier, assigned in a static initializer.
 */
package app.resources.view;

public final class ViewIds {
    public static final int view_tree_lifecycle_owner;

    static {
        view_tree_lifecycle_owner = 2131362804;
    }
}
