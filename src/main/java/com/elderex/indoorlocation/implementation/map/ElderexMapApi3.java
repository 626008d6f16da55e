/*
 * Extends the map with the parsed navigation graph and hands that graph to the base class, which
 * uses it for routing.
 */
package com.elderex.indoorlocation.implementation.map;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.bluelinelabs.logansquare.annotation.OnJsonParseComplete;
import com.elderex.indoorlocation.implementation.navgraph.ElderexNavGraphApi3;

@JsonObject
public class ElderexMapApi3 extends ElderexMap  {
    @JsonField(name = "navigation_graph")
    public ElderexNavGraphApi3 navigationGraph;

    @Override
    @OnJsonParseComplete
    public void onParseComplete() {
        // This assignment must happen before the base completion step, so that navGraph is set
        // whenever parsing finishes.
        navGraph = navigationGraph;
        super.onParseComplete();
    }
}
