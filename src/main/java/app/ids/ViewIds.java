/*
 * Holds one view identifier as a compile-time int constant that is copied into calling code.
 */
package app.ids;

public final class ViewIds {

    public static final int view_tree_view_model_store_owner = 2131362806;

}
