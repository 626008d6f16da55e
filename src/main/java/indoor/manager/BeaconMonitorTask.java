/*
 * While the manager reports monitoring, the task records itself as the worker's pending task and
 * posts itself again one second later. Once monitoring is off, it reselects the engine's current
 * map by its activeUuid and restarts monitoring with the manager's existing listener. It then
 * quits the worker thread.
 */
package indoor.manager;

import app.platform.DelayedHandlerThread;

// Waits until monitoring has stopped, then restarts it on the current map.
public class BeaconMonitorTask implements Runnable {
    public final IndoorLocationManager manager;
    public final DelayedHandlerThread worker;

    public BeaconMonitorTask(IndoorLocationManager manager, DelayedHandlerThread worker) {
        this.manager = manager;
        this.worker = worker;
    }

    @Override
    public void run() {
        if (manager.monitoring) {
            worker.pendingTask = this;
            worker.handler.postDelayed(this, 1000);
        } else {
            if (manager.engine != null && manager.engine.currentMap != null) {
                manager.engine.setMap(manager.engine.currentMap.activeUuid);
            }
            manager.startMonitoring(manager.listener);
            // The worker is quit only after the restart call, so the one-second polling ends here.
            worker.quitSafely();
        }
    }
}
