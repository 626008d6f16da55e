/*
 * Runs indoor positioning around a library engine. startMonitoring posts a readiness check on the
 * calling thread's looper, and that check repeats every five seconds until the library has fetched
 * all its data and the engine starts; it then tells the listener that monitoring started or
 * resumed. loadMaps builds the map list on a background thread, and buildLookUpTable groups stored
 * beacon entries by map UUID. The flags monitoring, ready and resumeNeeded are shared by these
 * paths and decide whether a new check is scheduled, which listener event fires and whether
 * shutdown is logged. stopMonitoring cancels the check and tears down the engine's scanner,
 * sensors and GPS.
 */
package indoor.manager;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.bluelinelabs.logansquare.LoganSquare;
import com.elderex.indoorlocation.implementation.IndoorLocationManager2;
import com.elderex.indoorlocation.implementation.content.resource.Application;
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntriesList;
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntry;
import com.elderex.indoorlocation.implementation.content.resource.Map;
import com.elderex.indoorlocation.implementation.content.resource.Venue;
import com.elderex.indoorlocation.implementation.map.ElderexMap;
import com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService;

import app.platform.IoUtils;
import app.sensor.OrientationSensorListener;
import app.sensor.StepTracker;
import app.orientation.SensorGroup;
import beacon.BeaconScanner;
import location.LocationProvider;
import location.ManagerListener;
import location.ResultCallback;
import location.Settings;
import location.UpdateSink;
import mapping.MapLoader;
import indoor.maps.MapFetcher;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class IndoorLocationManager implements LocationProvider {

    public IndoorLocationManager2 engine;
    public Context context;

    public CopyOnWriteArrayList<ElderexMap> maps;

    public ManagerListener listener;

    public ConcurrentHashMap<String, List<BeaconLookUpTableEntry>> lookUpTable;

    /**
     * Set once the engine has started. stopMonitoring tears down only while this is true, and
     * BeaconMonitorTask keeps waiting while it is true.
     */
    public boolean monitoring = false;
    /**
     * True from the moment the library data is fetched until the engine starts; while it is true
     * and monitoring is false, startMonitoring posts no new check.
     */
    public boolean ready = false;
    /**
     * When true, the next successful start reports onMonitoringResumed instead of
     * onMonitoringStarted and then resets the flag; it also suppresses the shutdown log in
     * stopMonitoring.
     */
    public boolean resumeNeeded = false;

    /**
     * Set by the loading thread only after every map of every venue has been tried; it is false
     * while a load is running.
     */
    public boolean mapsLoaded = false;

    public ResultCallback locationCallback = null;

    /**
     * Created on the first startMonitoring call and reused afterwards, so the readiness check runs
     * on that first caller's looper.
     */
    public Handler handler;
    // Polls every 5 seconds until the library is ready, then starts beacon monitoring.
    public Runnable readinessCheck = new Runnable() {
        @Override
        public void run() {
            if (com.elderex.indoorlocation.implementation.IndoorLocationManager.forContext(context).isAllDataFetched()) {
                ready = true;
                if (engine != null) {
                    engine.reset();
                }
                engine.reset();
                // Monitoring is marked active only when i() returns true; otherwise the check is
                // posted again after the usual delay.
                boolean scanning = engine.start();
                if (scanning) {
                    monitoring = true;
                    ready = false;
                    if (!resumeNeeded) {
                        Log.i("ElderexILManager", "Indoor Location beacon monitoring activated.");
                        if (listener != null) {
                            listener.onMonitoringStarted();
                        }
                    } else {
                        resumeNeeded = false;
                        if (listener != null) {
                            listener.onMonitoringResumed();
                        }
                    }
                } else {
                    // The data is ready but the engine did not start. ready stays true, so
                    // startMonitoring will not post a second check while this one keeps polling.
                    handler.postDelayed(this, 5000);
                }
            } else {
                handler.postDelayed(this, 5000);
            }
        }
    };

    public IndoorLocationManager(Context context) {
        this.context = context;
        this.engine = new IndoorLocationManager2(this, new Settings());
    }

    public void loadMaps(boolean withCallback) {
        // A load runs when no list exists yet or when the caller asks for a reload; withCallback
        // set to true reloads even if maps are already present.
        if (maps == null || withCallback) {
            mapsLoaded = false;
            Thread loadingThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Application app = com.elderex.indoorlocation.implementation.IndoorLocationManager.application;
                    // Without library application data nothing is loaded, mapsLoaded stays false
                    // and onMapsLoaded is not called.
                    if (app != null) {
                        CopyOnWriteArrayList<ElderexMap> elderex = new CopyOnWriteArrayList<>();
                        // The new, empty list is published before it is filled, so anyone reading
                        // during a load sees a partial list.
                        maps = elderex;
                        for (Venue venue : app.venues) {
                            for (Map map : venue.maps) {
                                ElderexMap elderexMap = MapLoader.loadMap(context, map.key);
                                // A map that MapLoader cannot load is left out, and the load
                                // continues with the next map.
                                if (elderexMap != null) {
                                    elderex.add(elderexMap);
                                }
                            }
                        }
                        mapsLoaded = true;
                        // The listener is called on the loading thread, not on the caller's
                        // thread.
                        if (listener != null) {
                            listener.onMapsLoaded();
                        }
                    }
                }
            });
            loadingThread.start();
        }
    }

    public void buildLookUpTable() {
        ArrayList<BeaconLookUpTableEntry> beacons = new ArrayList<>();
        Context context = this.context;
        Application app = com.elderex.indoorlocation.implementation.IndoorLocationManager.application;
        if (app != null) {
            for (Venue venue : app.venues) {
                for (Map map : venue.maps) {
                    // Each map's beacon file is read from the elderex_indoor_location storage. A
                    // file that cannot be opened or parsed is printed and skipped, so the table
                    // holds whatever the other maps provide.
                    try (InputStream inputStream = IoUtils.openFile(context, MapFetcher.getBeaconsFileName(map.key), "elderex_indoor_location")) {
                        BeaconLookUpTableEntriesList beaconsData = LoganSquare.parse(inputStream, BeaconLookUpTableEntriesList.class);
                        if (beaconsData != null && beaconsData.entries != null) {
                            beacons.addAll(beaconsData.entries);
                        }
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
        // The existing table is emptied in place, so references held elsewhere stay valid, but
        // they see an empty table until the loop below refills it.
        if (this.lookUpTable != null) {
            this.lookUpTable.clear();
        } else {
            this.lookUpTable = new ConcurrentHashMap<>();
        }
        // Groups entries by mapUuid. For UUIDs A, B, A, the first A stores a new list, B stores
        // another, and the second A is appended to A's stored list, which gives A two entries and
        // B one. ConcurrentHashMap rejects null keys, so each entry needs a non-null mapUuid.
        for (BeaconLookUpTableEntry beacon : beacons) {
            List<BeaconLookUpTableEntry> beaconsOfUuid;
            if (this.lookUpTable.containsKey(beacon.mapUuid)) {
                beaconsOfUuid = this.lookUpTable.get(beacon.mapUuid);
                if (beaconsOfUuid == null) {
                    beaconsOfUuid = new ArrayList<>();
                }
                beaconsOfUuid.add(beacon);
            } else {
                beaconsOfUuid = new ArrayList<>();
                beaconsOfUuid.add(beacon);
                this.lookUpTable.put(beacon.mapUuid, new ArrayList<>(beaconsOfUuid));
            }
        }
    }

    public void detachCallback(UpdateSink callback) {
        // Only the engine's compass reference is cleared; when there is no engine, nothing
        // happens.
        if (engine != null)
            this.engine.compass = null;
    }

    public void startMonitoring(ManagerListener listener) {
        // The listener is replaced on every call, even when monitoring is already running.
        this.listener = listener;
        // A readiness check is scheduled only when monitoring is off and no start is pending
        // through ready.
        if (!monitoring && !ready) {
            if (handler == null) {
                handler = new Handler(Looper.myLooper());
            } else {
                // Dropping any queued check first keeps just one polling chain running.
                handler.removeCallbacks(readinessCheck);
            }
            handler.post(readinessCheck);

            Intent intent = new Intent(context, ElderexIndoorLocationService.class);
            intent.setAction("com.elderex.indoorlocation.implementation.service.ElderexIndoorLocationService.ACTION_POST_LOGS");
            // A refused service start is only printed, so the readiness check posted above still
            // runs.
            try {
                context.startService(intent);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }

        // If the maps finished loading before this call, the new listener is told now, because the
        // loading thread notified only the listener that was set at that time.
        if (maps != null && !maps.isEmpty() && mapsLoaded) {
            this.listener.onMapsLoaded();
        }
    }

    public void stopMonitoring() {
        // The pending check is cancelled even when monitoring never started, which ends the
        // five-second polling.
        if (handler != null)
            handler.removeCallbacks(readinessCheck);
        if (monitoring) {
            IndoorLocationManager2 engine = this.engine;
            // Teardown runs only while monitoring: the location ticker is removed from the
            // engine's handler, ranging stops, and the scanner is unbound from its beacon manager.
            engine.handler.removeCallbacks(engine.locationTicker);
            engine.rangingManager.stop();
            BeaconScanner scanner = engine.rangingManager;
            scanner.beaconManager.unbind(scanner);
            StepTracker stepTracker = engine.sensorManager;
            if (stepTracker != null) {
                stepTracker.listeners.remove(engine);
                StepTracker tracker = engine.sensorManager;
                // The orientation sensors are unregistered only while the tracker is active, and
                // active is cleared first, so a repeated stop skips this block.
                if (tracker.active) {
                    tracker.active = false;
                    OrientationSensorListener orientationListener = tracker.settings;
                    SensorGroup sensorGroup = orientationListener._orientationSource;
                    for (Sensor sensor : sensorGroup.sensors) {
                        sensorGroup.sensorManager.unregisterListener(sensorGroup, sensor);
                    }
                    orientationListener._sensorManager.unregisterListener(orientationListener);
                }
            }
            engine.stopGps();
            // Clearing monitoring lets BeaconMonitorTask go ahead with its restart, and, while
            // ready is false, lets startMonitoring schedule a new check.
            monitoring = false;
            if (!resumeNeeded) {
                Log.i("ElderexILManager", "Indoor Location shut down.");
            }
        }
    }

    /**
     * The app drops the manager (MainActivity.onDestroy): monitoring stops.
     */
    @Override
    public void dispose() {
        stopMonitoring();
    }
}
