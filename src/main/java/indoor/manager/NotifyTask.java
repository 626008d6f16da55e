/*
 * Passes a map change, made of a map id and a code, to the engine's location callback. The
 * callback is read when the task runs, not when it is built, so a callback cleared in between is
 * skipped.
 */
package indoor.manager;

import com.elderex.indoorlocation.implementation.IndoorLocationManager2;

import location.ResultCallback;

public class NotifyTask implements Runnable {
    public final IndoorLocationManager2 engine;
    public final String mapId;
    public final int code;

    public NotifyTask(IndoorLocationManager2 engine, String mapId, int code) {
        this.engine = engine;
        this.mapId = mapId;
        this.code = code;
    }

    @Override
    public void run() {
        ResultCallback cb = engine.sdkConfig.locationCallback;
        if (cb != null) {
            cb.onMapChanged(mapId, code);
        }
    }
}
