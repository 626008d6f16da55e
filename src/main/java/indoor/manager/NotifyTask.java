package indoor.manager;

import com.elderex.indoorlocation.implementation.d_2;

import indoor.api.ResultCallback;

public class NotifyTask implements Runnable {
    public final d_2 engine;
    public final String mapId;
    public final int code;

    public NotifyTask(d_2 engine, String mapId, int code) {
        this.engine = engine;
        this.mapId = mapId;
        this.code = code;
    }

    @Override
    public void run() {
        // The callback is read when the task runs, not when it is created; if it is null the
        // result is dropped.
        ResultCallback cb = engine.C.locationCallback;
        if (cb != null) {
            cb.onResult(mapId, code);
        }
    }
}
