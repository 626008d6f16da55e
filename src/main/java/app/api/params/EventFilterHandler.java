/*
 * Response callback for StatisticsManager that, on a successful response, parses the body with
 * Gson into a ValidEventFilter. It then stores that filter on the manager and writes the filter's
 * event set into the manager's SharedPreferences under a decoded key. The filter is set before the
 * preferences write, which reads it back.
 */
package app.api.params;

import android.content.SharedPreferences;

import com.assaabloy.mobilekeys.api.internal.statistics.ValidEventFilter;
import com.google.gson.Gson;

import j2.g_2;

import nd.l_2;

import od.h_2;

public final class EventFilterHandler extends h_2 implements l_2 {
    public final StatisticsManager context;

    public EventFilterHandler(StatisticsManager manager) {
        super(1);
        this.context = manager;
    }

    @Override
    public Object invoke(Object obj) {
        handle((ApiResponse) obj);
        return dd.h_2.a;
    }

    public final void handle(ApiResponse it) {
        g_2.m(it, StringDecoder.decodeTwo("", (char) (XorKeyA.key() ^ 0x4199d235), (char) (XorKeyB.key() ^ 0x26bf2760)));
        // Unsuccessful responses do nothing, so the previous filter and the stored event set stay
        // as they were.
        if (it.isSuccessful()) {
            // Keep the received filter and persist its event set in the preferences
            StatisticsManager manager = this.context;
            Object fromJson = new Gson().fromJson(it.getBody(), ValidEventFilter.class);
            g_2.h(fromJson, StringDecoder.decodeTwo("", (char) (XorKeyB.key() ^ 0x26bf272d), (char) (XorKeyD.key() ^ 0x13f10fce)));
            StatisticsManager.setEventFilter(manager, (ValidEventFilter) fromJson);
            SharedPreferences.Editor edit = StatisticsManager.getPreferences(this.context).edit();
            // Reads the filter back from the manager rather than reusing fromJson, so the
            // persisted set is whatever the manager now holds.
            ValidEventFilter validEventFilter = StatisticsManager.getEventFilter(this.context);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            edit.putStringSet(StringDecoder.decodeThree("", (char) (XorKeyD.key() ^ 0x13f10f1b), (char) (XorKeyB.key() ^ 0x26bf27a6), (char) (XorKeyC.key() ^ 0x6e682fe1)), validEventFilter.getEvents()).apply();
        }
    }
}
