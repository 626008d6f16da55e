/*
 * Wraps the AltBeacon BeaconManager as a BeaconConsumer. The constructor sets up beacon parsing
 * and asks a remote service for a distance model matching this device. resetRegions and
 * registerRegion start monitoring or ranging, and stop halts both for every stored region. The
 * monitor notifier starts ranging when a region is entered and stops it when the region is left.
 * Each ranging callback merges the scanned beacons into bufferedBeacons, drops entries unseen for
 * longer than timeoutMillis, and hands a copy to the listener's background task; the listener must
 * be the indoor-location manager type it is cast to.
 */
package beacon;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.AsyncTask;
import android.os.Build;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.json.JSONObject;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconConsumer;
import org.altbeacon.beacon.MonitorNotifier;
import org.altbeacon.beacon.RangeNotifier;
import org.altbeacon.beacon.AltBeaconParser;
import distance.LocalModels;
import distance.ModelErrorListener;
import distance.ModelResponseListener;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.elderex.indoorlocation.implementation.IndoorLocationManager2;
import scanning.BeaconRangeListener;

public class BeaconScanner implements BeaconConsumer {
    public static final int DEFAULT_FLAG = 0;
    public BeaconManager beaconManager;
    public Context context;
    /**
     * Age in milliseconds after which a beacon missing from scans leaves the buffer; 30000 is 30
     * seconds.
     */
    public long timeoutMillis = 30000L;

    /**
     * A copy-on-write list, so stop and resetRegions iterate a snapshot even if regions are added
     * meanwhile.
     */
    public CopyOnWriteArrayList<Region> regions = new CopyOnWriteArrayList<>();
    public BeaconRangeListener listener;
    /**
     * Beacons remembered across scan cycles, so a beacon missed in one scan is still reported
     * until it times out.
     */
    public ArrayList<BufferedBeacon> bufferedBeacons = new ArrayList<>();

    public RangeNotifier rangeNotifier = new RangeNotifier() {
        @Override
        public void didRangeBeaconsInRegion(Collection<Beacon> scannedBeacons, Region region) {
            // The library's collection is treated as a List so that indexOf and positional get can
            // be used below.
            List list = (List) scannedBeacons;

            // drop buffered beacons that were not seen for longer than the timeout
            for (int i = 0; i < bufferedBeacons.size(); i++) {
                // Matching uses the elements' equals; for ExtendedBeacon that compares only
                // Bluetooth addresses.
                if (list.indexOf(bufferedBeacons.get(i)) == -1) {
                    long diff = System.currentTimeMillis() - bufferedBeacons.get(i).detectedAt.getTime();
                    // Example: a beacon absent from this scan and last detected 31 s ago (31000 >
                    // 30000) is removed, while one seen 20 s ago stays.
                    if (diff > timeoutMillis) {
                        bufferedBeacons.remove(bufferedBeacons.get(i));
                        // Step back after removing so the element that shifted into slot i is not
                        // skipped.
                        i--;
                    }
                }
            }

            // A beacon not yet buffered is appended; an already buffered one is replaced in place
            // by the new object, which carries a newer detectedAt.
            for (int i = 0; i < list.size(); i++) {
                if (!bufferedBeacons.contains(list.get(i))) {
                    bufferedBeacons.add((BufferedBeacon) list.get(i));
                } else {
                    bufferedBeacons.set(bufferedBeacons.indexOf(list.get(i)), (BufferedBeacon) list.get(i));
                }
            }
            BeaconRangeListener listener = BeaconScanner.this.listener;
            if (listener != null) {
                // Copy the buffer so the background task works on a list that later scan callbacks
                // cannot change.
                ArrayList<BufferedBeacon> snapshot = new ArrayList<>(bufferedBeacons);
                IndoorLocationManager2 indoorLocation =
                        (IndoorLocationManager2) listener;
                Log.i("com.elderex.indoorlocation.implementation.d",
                        "Scan cycle ended, number of detected beacons: " + snapshot.size());
                ArrayList<ExtendedBeacon> extendedBeacons = new ArrayList<>();
                for (BufferedBeacon beacon : snapshot) {
                    extendedBeacons.add((ExtendedBeacon) beacon);
                }
                // The executor is created once and kept on the listener; being single-threaded, it
                // runs processing tasks one at a time in submission order.
                AsyncTask task = indoorLocation.new BeaconProcessingTask(null);
                if (indoorLocation.executor == null) {
                    indoorLocation.executor = Executors.newSingleThreadExecutor();
                }
                task.executeOnExecutor(indoorLocation.executor, new List[]{extendedBeacons});
            }
        }


    };

    public MonitorNotifier monitorNotifier = new MonitorNotifier() {
        @Override
        public void didDetermineStateForRegion(int state, Region region) {
            int flag = DEFAULT_FLAG;
            BeaconRangeListener listener = BeaconScanner.this.listener;
            // State 1 is the library's INSIDE state, so being inside a region is handled like
            // entering it.
            if (state == 1) {
                didEnterRegion(region);
            }
        }

        @Override
        public void didEnterRegion(Region region) {
            int flag = DEFAULT_FLAG;
            String regionName = region.getUniqueId();
            Objects.toString(region.getId1());
            BeaconRangeListener listener = BeaconScanner.this.listener;
            try {
                // Ranging starts only if the region is not already ranged, so repeated enter
                // events do not start it twice.
                if (!beaconManager.getRangedRegions().contains(region)) {
                    beaconManager.startRangingBeaconsInRegion(region);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void didExitRegion(Region region) {
            int flag = DEFAULT_FLAG;
            String regionName = region.getUniqueId();
            Objects.toString(region.getId1());
            BeaconRangeListener listener = BeaconScanner.this.listener;
            try {
                // Leaving a region stops ranging there; monitoring continues, so a later entry
                // restarts ranging.
                beaconManager.stopRangingBeaconsInRegion(region);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    public BeaconScanner(Context context) {
        this.context = context;
        // The manager is an application-wide singleton, so the parser changes below affect every
        // user of it.
        beaconManager = BeaconManager.getInstanceForApplication(context);
        // Drop all registered parsers so that only the AltBeacon layout is used.
        beaconManager.getBeaconParsers().clear();
        beaconManager.getBeaconParsers().add(new AltBeaconParser());
        // With hardware equality enforced, beacons with the same identifiers but different MAC
        // addresses count as different.
        Beacon.setHardwareEqualityEnforced(true);
        // A result other than 0 (PERMISSION_GRANTED) means no network access: the locally stored
        // models are loaded and no request is made.
        if (context.checkCallingOrSelfPermission("android.permission.INTERNET") != 0) {
            Object[] args = new Object[0];
            Log.w("com.elderex.ble.obfuscated.d",
                    String.format("App has no android.permission.INTERNET permission.  Cannot check for distance model updates",
                    args));
            LocalModels.load(context);

            return;
        }
        // request the distance model matching this device
        String requestUrl = System.getProperty("elderex.manager.baseUrl", "https://manager.elderex.com") + "/u_ble_distance_models/find.json?model=" + Build.MODEL + "&os_type=Android&os_version=" + Build.VERSION.RELEASE + "&manufacturer=" + Build.MANUFACTURER + "&os_build_number="  + Build.ID  ;
        // Build fields may contain spaces, which are percent-encoded; for example a model "A B"
        // becomes "A%20B".
        requestUrl = requestUrl.replaceAll(" ", "%20");

        HashMap headers = new HashMap();
        headers.put("Content-Type", "application/json");
        // The request body is a JSON object built from the header map, here one key, Content-Type.
        JSONObject object = new JSONObject(headers);
        ModelResponseListener successListener = new ModelResponseListener(Build.MODEL, Build.MANUFACTURER, context);
        ModelErrorListener errorListener = new ModelErrorListener(context);
        // Method 0 is Volley's GET; the response and error listeners receive the device model,
        // manufacturer and context.
        JsonObjectRequest request = new JsonObjectRequest( 0, requestUrl, object, successListener, errorListener);
        // A new request queue is created for this single request each time a scanner is
        // constructed.
        Volley.newRequestQueue(context).add(request);
    }

    public void resetRegions() {
        try {
            // The monitor notifiers are cleared only when no consumer is bound, then every region
            // in regions is monitored. A RemoteException stops the loop at that region. (The
            // library hands its notifier sets out unmodifiable: they are cleared through it.)
            beaconManager.removeAllRangeNotifiers();
            if (!beaconManager.isAnyConsumerBound()) {
                beaconManager.removeAllMonitorNotifiers();
            }
            for (Region region : regions) {
                beaconManager.startMonitoringBeaconsInRegion(region);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops ranging and monitoring in every registered region.
     */
    public void stop() {
        for (Region region : regions) {
            beaconManager.stopRangingBeacons(region);
            beaconManager.stopMonitoring(region);
        }
    }

    /**
     * Starts ranging directly without monitoring and without adding the region to regions, so stop
     * and resetRegions do not cover it.
     */
    public void registerRegion(Region region) {
        try {
            beaconManager.startRangingBeaconsInRegion(region);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean bindService(Intent intent, ServiceConnection serviceConnection, int flags) {
        // Binding goes through the application context rather than the given one, so the binding
        // is not tied to a shorter-lived context.
        return this.context.getApplicationContext().bindService(intent, serviceConnection, flags);
    }

    @Override
    public void unbindService(ServiceConnection serviceConnection) {
        this.context.getApplicationContext().unbindService(serviceConnection);
    }

    @Override
    public Context getApplicationContext() {
        return this.context.getApplicationContext();
    }

    @Override
    public void onBeaconServiceConnect() {
        BeaconRangeListener listener = this.listener;
        if (listener != null) {
            IndoorLocationManager2 indoorLocation =
                    (IndoorLocationManager2) listener;
            Log.i("com.elderex.indoorlocation.implementation.d", "Beacon scanner is ready");
            // The listener is started only if its ranging manager has been set; otherwise the
            // service connection is only logged.
            if (indoorLocation.rangingManager != null) {
                indoorLocation.start();
            }
        }
    }
}
