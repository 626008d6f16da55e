package app.callback;

/**
 * Marker of the list/pager callbacks the screens keep in their static fields.
 */
public interface ListCallback {
}
