/*
 * Returns the map value keyed by the spinner's current text, or null when no key matches.
 */
package app.ui;

import com.weiwangcn.betterspinner.library.BetterSpinner;

import java.util.Map;

public final class SpinnerLookup {
    public static Object lookupSelected(BetterSpinner betterspinner, Map map) {
        return map.get(betterspinner.getText().toString());
    }
}
