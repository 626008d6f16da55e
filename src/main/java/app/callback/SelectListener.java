/*
 * Callback receiving a selected Route together with its position.
 */
package app.callback;

import app.model.Route;

public interface SelectListener {
    void onSelect(int position, Route item);
}
