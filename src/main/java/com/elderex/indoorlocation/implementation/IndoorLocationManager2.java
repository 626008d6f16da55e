/*
 * Turns batches of ranged BLE beacons into indoor positions and hands them to the configured
 * ResultCallback, with GPS as a fallback. Each batch goes through BeaconProcessingTask. Its
 * background step merges the beacons into the shared beacons list, prunes stale ones and may
 * switch the current map. Its main-thread step then starts either StrongestBeaconTask or
 * CentroidTask on one single-thread executor. The solvers call publishPosition, which runs
 * createPosition and smoothPosition (nav-graph snapping, a particle filter fed by step samples,
 * path limits) and then posts applyResult to the handler; step events can also move the position
 * between beacon fixes. Adds, removals, clears and copies of the beacons list take its lock, while
 * currentMap, lastPoint and the timing fields are read and written by background tasks and handler
 * callbacks alike.
 */
package com.elderex.indoorlocation.implementation;

import android.content.Context;
import android.hardware.Sensor;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import com.meltetia.Engine;
import com.meltetia.Op;
import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;
import com.elderex.indoorlocation.implementation.content.resource.BeaconLookUpTableEntry;
import com.elderex.indoorlocation.implementation.map.ElderexMap;
import com.elderex.indoorlocation.logger.PositionLog;
import com.elderex.indoorlocation.logger.PositionLogger;

import fuzzy.rule.Antecedent;

import indoor.manager.BeaconSource;
import indoor.manager.NotifyTask;

import logs.LoggerProvider;

import fuzzymodel.FuzzyDistanceModel;

import fuzzy.norm.InputVariable;
import fuzzy.norm.Operator;

import fuzzy.rule.Rule;
import fuzzy.rule.RuleBlock;
import fuzzy.rule.RuleStatement;
import fuzzy.rule.Term;

import fuzzyterms.Contribution;

import fuzzy.variable.Input;
import variable.Component;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

import mapping.MapLoader;

import matching.MatchCounter;

import app.sensor.LogForwarder;
import app.sensor.OrientationSensorListener;
import app.sensor.SensorSample;
import app.sensor.StepTracker;

import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.json.JSONException;
import org.json.JSONObject;

import particles.Particle;
import particles.ParticleFilter;

import app.tracker.Cadence;
import location.Beacon;
import location.LocationFix;
import location.LocationInfo;
import location.ResultCallback;
import location.UpdateSink;
import location.Zone;
import location.Settings;
import app.tracker.TrackerListener;

import scanning.BeaconRangeListener;
import beacon.BeaconScanner;
import beacon.ExtendedBeacon;
import beacon.UbeaconParser;

import app.orientation.SensorGroup;

import solver.CentroidSolver;

import sorting.BeaconSorter;

import app.platform.ForegroundTracker;
import app.platform.GeoMath;

/**
 * Listens to the step tracker, a GPS location listener and the beacon scanner through the three
 * interfaces it implements, and feeds all of their events into the shared state held by the fields
 * below.
 */
public class IndoorLocationManager2 implements TrackerListener, GpsLocationListener.LocationCallback, BeaconRangeListener {

    /**
     * Processes one ranged batch in two phases. doInBackground updates the beacon list and the map
     * choice off the main thread. onPostExecute then runs on the main thread, where it picks a
     * position solver and starts it.
     */
    public class BeaconProcessingTask extends AsyncTask<List<ExtendedBeacon>, Void, Void> {
        public final IndoorLocationManager2 manager = IndoorLocationManager2.this;

        public BeaconProcessingTask(ScanWatchdog scanWatchdog) {
        }

        @Override
        public Void doInBackground(List<ExtendedBeacon>... params) {
            // matchedCount counts, within this batch only, how many reliable beacons in a row
            // voted for the same candidate map in the matching block further down.
            List<ExtendedBeacon> newBeacons = params[0];
            int matchedCount = 0;

            if (newBeacons.size() > 0) {
                IndoorLocationManager2 indoorLocationManager = IndoorLocationManager2.this;
                for (ExtendedBeacon uAltBeacon : newBeacons) {
                    // The major/minor rewrites below are applied to this new ExtendedBeacon built
                    // from the scanned one.
                    ExtendedBeacon uBeacon2 = new ExtendedBeacon(uAltBeacon, uAltBeacon.version, uAltBeacon.rawData,
                            uAltBeacon.packedIds, uAltBeacon.hasButton, uAltBeacon.isActive, uAltBeacon.batteryLevel);
                    // packedIds takes the low byte of major as its high byte and the high byte of
                    // minor as its low byte. For major 0x1234 and minor 0xABCD it becomes 0x34AB,
                    // computed before any rewrite below.
                    uBeacon2.packedIds = ((uBeacon2.getMajor() & 255) << 8) | ((uBeacon2.getMinor() & 65280) >> 8);
                    // With rotating advertisements, the low byte of major is replaced by the low
                    // byte of minor, so the same example gives major 0x12CD. The look-up below
                    // then compares major only.
                    if (IndoorLocationManager.isRotatingAdvertisement()) {
                        uBeacon2.setMajor((uBeacon2.getMajor() & 65280) | (uBeacon2.getMinor() & 255));
                    }

                    // Look up the beacon in the configured look-up table
                    BeaconLookUpTableEntry entry = null;
                    // Without the core manager or its table, no entry is found and the beacon is
                    // handled as unknown in the else branch.
                    indoor.manager.IndoorLocationManager core = indoorLocationManager.sdkConfig;
                    if (core != null) {
                        int major = uBeacon2.getMajor();
                        int minor = uBeacon2.getMinor();
                        ConcurrentHashMap<String, List<BeaconLookUpTableEntry>> lookUpTable = core.lookUpTable;
                        if (lookUpTable != null) {
                            // Searches the table across all keys, and the first active matching
                            // entry ends the labelled loop. In rotating mode an equal major is
                            // enough; otherwise major and minor must both be equal. Inactive
                            // entries never match. When several entries match, the winner depends
                            // on the unspecified key order of the ConcurrentHashMap.
                            search:
                            for (String key : ((AbstractMap<String, List<BeaconLookUpTableEntry>>) lookUpTable).keySet()) {
                                List<BeaconLookUpTableEntry> entries = core.lookUpTable.get(key);
                                if (entries != null) {
                                    for (BeaconLookUpTableEntry candidate : entries) {
                                        boolean matches = IndoorLocationManager.isRotatingAdvertisement()
                                                ? candidate.major == major && candidate.active
                                                : candidate.major == major && candidate.minor == minor && candidate.active;
                                        if (matches) {
                                            entry = candidate;
                                            break search;
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // A table hit rewrites the beacon's major and minor to the entry's values, so
                    // the stored ILBeacon carries the table's identifiers rather than the
                    // advertised ones.
                    if (entry != null) {
                        uBeacon2.setMajor(entry.major);
                        int entryMinor = entry.minor;
                        uBeacon2.setMinor(entryMinor);
                        ILBeacon existing = null;
                        boolean foundExisting = false;
                        // An ILBeacon that matches() the scanned beacon is reused. Its
                        // sourceBeacon is replaced only when major and minor are equal, and the
                        // stale-beacon pruning below reads that sourceBeacon's detection time.
                        for (ILBeacon uBeacon : indoorLocationManager.beacons) {
                            if (uBeacon.matches(uBeacon2)) {
                                if (uBeacon.major == uBeacon2.getMajor() && uBeacon.minor == uBeacon2.getMinor()) {
                                    uBeacon.sourceBeacon = uBeacon2;
                                }
                                existing = uBeacon;
                                foundExisting = true;
                                break;
                            }
                        }

                        // A beacon not yet in the list gets a new ILBeacon. The add is done under
                        // the list's lock because the solver tasks and getBeaconsForMap copy the
                        // list from other threads.
                        if (!foundExisting) {
                            existing = new ILBeacon(uBeacon2);
                            synchronized (indoorLocationManager.beacons) {
                                indoorLocationManager.beacons.add(existing);
                            }
                        }

                        // address holds the entry's map UUID, which is the value the map matching
                        // below votes with. averageDistance is refreshed from the fuzzy model on
                        // every sighting, and the current map, if any, receives the updated
                        // beacon.
                        existing.address = entry.mapUuid;
                        existing.averageDistance = indoorLocationManager.computeFuzzyScore(existing.getRssi());
                        ElderexMap map = indoorLocationManager.currentMap;
                        if (map != null) {
                            map.updateBeacon(existing);
                        }
                    } else {
                        // Beacons missing from the table are still stored, but this branch never
                        // sets their address. The matching loop skips beacons whose address is
                        // null or empty.
                        boolean beaconExists = false;
                        for (ILBeacon outOfBeacon : indoorLocationManager.beacons) {
                            if (outOfBeacon.matches(uBeacon2)) {
                                if (outOfBeacon.major == uBeacon2.getMajor() && outOfBeacon.minor == uBeacon2.getMinor()) {
                                    outOfBeacon.sourceBeacon = uBeacon2;
                                }
                                beaconExists = true;
                                break;
                            }
                        }

                        if (!beaconExists) {
                            ILBeacon uBeacon = new ILBeacon(uBeacon2);
                            synchronized (indoorLocationManager.beacons) {
                                indoorLocationManager.beacons.add(uBeacon);
                            }
                        }
                    }
                }
            }

            // Prunes beacons whose last detection is older than the settings' out-of-beacon
            // timeout in milliseconds. With a 10000 ms timeout, a beacon last seen 12 s ago is
            // removed together with its beaconRssiById entry, which is keyed by minor. Removal
            // goes through the iterator while the list is locked.
            IndoorLocationManager2 manager = IndoorLocationManager2.this;
            synchronized (manager.beacons) {
                Iterator<ILBeacon> it = manager.beacons.iterator();
                while (it.hasNext()) {
                    ILBeacon outOfBeacon2 = it.next();
                    ExtendedBeacon source = outOfBeacon2.sourceBeacon;
                    if ((source != null ? source.detectedAt : null).getTime() < System.currentTimeMillis() - manager.settings.getOutOfBeaconTimeout()) {
                        manager.beaconRssiById.remove(Integer.valueOf(outOfBeacon2.minor));
                        it.remove();
                    }
                }
            }
            // While GPS is the active source, map matching is skipped, so this batch cannot move a
            // GPS user onto an indoor map. An empty batch is skipped as well.
            if (IndoorLocationManager2.this.usingGps) {
                Log.d(TAG, "Using GPS updates. Ignoring BLE based indoor maps matching. GPS accuracy: " + IndoorLocationManager2.this.gpsAccuracy);
            } else if (newBeacons.size() > 0) {
                // Matching works on a sorted copy so the shared list can change meanwhile. The
                // first beacon after sorting is the one compared with the -75 dBm floor below.
                List<ILBeacon> orderedBeacons;
                boolean isDistributedInSpace;
                synchronized (IndoorLocationManager2.this.beacons) {
                    List<ILBeacon> beaconsSnapshot = IndoorLocationManager2.this.beacons;
                    orderedBeacons = new ArrayList<>(beaconsSnapshot);
                    BeaconSorter.sortBeacons(orderedBeacons);
                }
                IndoorLocationManager2 indoorLocationManager2 = IndoorLocationManager2.this;
                MatchCounter matchCounter = indoorLocationManager2.matchCounter;
                ElderexMap currentMap = indoorLocationManager2.currentMap;
                boolean wasLocated = indoorLocationManager2.wasLocated;
                // isDistributedInSpace is true when the first recent position lies in a zone list
                // whose first zone carries the tag "transition". No recent positions, or a
                // NullPointerException from a null map or point, leave it false. The value is
                // passed to MatchCounter.tryAdvance.
                ArrayList<LocationInfo> arrayList = indoorLocationManager2.recentPositions;
                if (arrayList != null && arrayList.size() > 0) {
                    try {
                        Iterator it2 = indoorLocationManager2.currentMap.zonesContaining(indoorLocationManager2.recentPositions.get(0).point).iterator();
                        isDistributedInSpace = it2.hasNext() && ((Zone) it2.next()).getTags().contains("transition");
                    } catch (NullPointerException e) {
                        isDistributedInSpace = false;
                    }
                } else {
                    isDistributedInSpace = false;
                }

                String mapUuid;
                // The labelled block either breaks out with mapUuid set to the map to switch to,
                // or falls through to mapUuid = null. A switch needs a streak of three batches in
                // a row whose first sorted beacon is at or above -75 dBm. One weaker or empty
                // batch resets the streak to 0.
                matching:
                {
                    if (orderedBeacons.size() != 0 && !(orderedBeacons.get(0).getRssi() < -75.0d)) {
                        int i = matchCounter.streak;
                        if (i < 3) {
                            matchCounter.streak = i + 1;
                        }
                        if (matchCounter.streak >= 3) {
                            int size = 0;
                            mapUuid = "";
                            // Walks the reliable beacons in sorted order and stops at the first
                            // unreliable one, passing over beacons without a map UUID. A beacon on
                            // the current map resets the miss count and ends matching with no
                            // switch.
                            for (ILBeacon beacon : orderedBeacons) {
                                if (!ILBeacon.isReliable(beacon)) {
                                    break;
                                }
                                String beaconMapUuid = beacon.address;
                                if (beaconMapUuid != null && !beaconMapUuid.equals("")) {
                                    // With no current map, reading activeUuid throws
                                    // NullPointerException. The catch lets control reach the
                                    // assignment after the try, which switches straight to this
                                    // beacon's map.
                                    try {
                                        if (currentMap.activeUuid.equals(beaconMapUuid)) {
                                            matchCounter.misses = 0;
                                            break;
                                        }
                                        // A later beacon naming a different map than the first
                                        // candidate ends matching with no switch; votes for the
                                        // same map accumulate. Example: while on map A, four
                                        // reliable beacons are on map B and registerMatch returns
                                        // 5. The first vote sets mapUuid, and the second continues
                                        // because 2 is under 3. The third reaches tryAdvance,
                                        // which decides from the incremented miss count,
                                        // wasLocated and isDistributedInSpace whether to switch.
                                        if (!mapUuid.equals("")) {
                                            if (mapUuid.equals(beaconMapUuid)) {
                                                if (++matchedCount < 3 && matchedCount != orderedBeacons.size() && matchedCount != size
                                                        && (orderedBeacons.size() > 3 || matchedCount <= orderedBeacons.size() / 2)) {
                                                    continue;
                                                }
                                                if (matchCounter.tryAdvance(++matchCounter.misses, wasLocated, isDistributedInSpace)) {
                                                    break matching;
                                                }
                                            }
                                            break;
                                        }
                                        // Registers the first candidate with the counter. A
                                        // single-beacon list, or a registerMatch result of 1,
                                        // selects it at once through the assignment after the try.
                                        matchedCount++;
                                        size = matchCounter.registerMatch(beaconMapUuid);
                                        if (orderedBeacons.size() != 1 && matchedCount != 3 && matchedCount != size) {
                                            mapUuid = beaconMapUuid;
                                            continue;
                                        }
                                    } catch (NullPointerException e) {
                                    }
                                    mapUuid = beaconMapUuid;
                                    break matching;
                                }
                            }
                        }
                    } else {
                        matchCounter.streak = 0;
                    }
                    mapUuid = null;
                }

                // After switchMap, every stored beacon is pushed into the current map, if one is
                // set.
                if (mapUuid != null) {
                    IndoorLocationManager2.switchMap(IndoorLocationManager2.this, mapUuid);
                    IndoorLocationManager2 switched = IndoorLocationManager2.this;
                    for (ILBeacon beacon1 : switched.beacons) {
                        ElderexMap map = switched.currentMap;
                        if (map != null) {
                            map.updateBeacon(beacon1);
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Runs on the main thread after the background step. When a map is set but none of the
         * stored beacons belong to it, nothing else happens for this batch. With no map, the empty
         * list still goes on to the GPS and solver checks.
         */
        @Override
        public void onPostExecute(Void result) {
            List<ILBeacon> beaconsMatchingMap = new ArrayList<>();
            ElderexMap map = currentMap;
            if (map != null) {
                beaconsMatchingMap.addAll(getBeaconsForMap(map));
                Log.d(TAG, "beaconsMatchingMap size " + beaconsMatchingMap.size());
                if (beaconsMatchingMap.size() == 0) {
                    return;
                }
            }
            // GPS is dropped in two cases: its last fix is over 10 s old while the step tracker is
            // notifying, or beacons are present, no beacon fix was ever made and GPS accuracy is
            // worse than the threshold. failureCount and gpsAccuracy return to their initial
            // values.
            boolean gpsTimedOut = usingGps && System.currentTimeMillis() - lastGpsTime > 10000 && sensorManager.notifying;
            if (gpsTimedOut || (beacons.size() > 0 && lastBeaconTime == 0 && gpsAccuracy > settings.getGpsAccuracyThreshold())) {
                IndoorLocationManager2.this.failureCount = 0;
                IndoorLocationManager2.this.gpsAccuracy = 100.0f;
                IndoorLocationManager2.this.stopGps();
            }
            // A solver runs when beacons and a map exist and GPS is either off, or both stale for
            // over 15 s and less accurate than the threshold. Otherwise only the beacon list is
            // forwarded, and only once a position exists.
            if (beacons.size() > 0 && currentMap != null
                    && (!usingGps || (System.currentTimeMillis() - lastGpsTime > 15000 && gpsAccuracy > settings.getGpsAccuracyThreshold()))) {
                Log.i(TAG, "picking solver ...");
                if (settings.isStrongestBeaconMode()) {
                    StrongestBeaconTask strongestBeaconTask = new StrongestBeaconTask(null);
                    // Both solver kinds share one lazily created single-thread executor, so solver
                    // runs from successive batches do not overlap and run in submission order.
                    if (IndoorLocationManager2.this.executor == null) {
                        IndoorLocationManager2.this.executor = Executors.newSingleThreadExecutor();
                    }
                    BeaconSource[] beaconSourceArr = new BeaconSource[1];
                    BeaconListResult beaconListResult = new BeaconListResult(this, beaconsMatchingMap);
                    IndoorLocationManager2 currentManager = IndoorLocationManager2.this;
                    beaconSourceArr[0] = beaconListResult;
                    strongestBeaconTask.executeOnExecutor(currentManager.executor, beaconSourceArr);
                } else {
                    CentroidTask centroidTask = new CentroidTask(beaconsMatchingMap);
                    if (IndoorLocationManager2.this.executor == null) {
                        IndoorLocationManager2.this.executor = Executors.newSingleThreadExecutor();
                    }
                    centroidTask.executeOnExecutor(IndoorLocationManager2.this.executor);
                }
                return;
            }
            if (lastPoint != null) {
                notifyBeaconList(IndoorLocationManager2.this, beaconsMatchingMap);
            }
        }
    }

    /**
     * Estimates a position as the centroid of up to four reliable beacons, drops outliers, smooths
     * against the last point and publishes with source code 0. It works on its own copy of the
     * list, so the caller's list is not reordered.
     */
    public class CentroidTask extends AsyncTask<Void, Void, Boolean> {
        public List<ILBeacon> beacons;

        public CentroidTask(List<ILBeacon> beaconList) {
            this.beacons = new ArrayList<>(beaconList);
        }

        @Override
        public Boolean doInBackground(Void... params) {
            if (beacons.size() == 0) {
                Log.i(TAG, "No beacons visible");
                return false;
            }

            BeaconSorter.sortBeacons(beacons);
            // selectClosestBeacons sets each beacon's filtered flag and keeps at most four
            // reliable ones. If none are reliable, beaconsTooNoisy lets onStep carry the position
            // forward by dead reckoning.
            final List<ILBeacon> active = selectClosestBeacons(beacons);
            if (active.size() == 0) {
                beaconsTooNoisy = true;
                return false;
            }
            // Counts runs in a row whose first sorted beacon is weaker than -75 dBm. The counter
            // stops growing at 6. From then on, each weak run starts GPS and returns if the map is
            // switchable to outdoor, and otherwise carries on. A strong run resets the counter to
            // 0.
            if (active.get(0).getRssi() < -75) {
                if (noisyCount > 5) {
                    final ElderexMap map = currentMap;
                    if (map != null && map.switchableToOutdoor) {
                        startGps();
                        return false;
                    }
                } else {
                    noisyCount++;
                }
            } else {
                noisyCount = 0;
            }

            beaconsTooNoisy = false;

            // The noise checks run even without a map, but no position can be computed without
            // one.
            if (currentMap == null) {
                return false;
            }

            // Beacon positioning takes over from GPS here, before the centroid is computed.
            // stopGps does nothing when GPS was not requested.
            stopGps();
            // Outlier pass: for each beacon, the geographic distance from the centroid is compared
            // with the beacon's estimated distance. A centroid 30 m from a beacon estimated at 5 m
            // differs by 25 m, so that beacon is removed and its filtered flag cleared. The
            // centroid is recomputed only when something was removed.
            ElderexPoint average = CentroidSolver.centroid(active);
            boolean modified;
            try {
                Iterator<ILBeacon> it = active.iterator();
                modified = false;
                while (it.hasNext()) {
                    ILBeacon beacon = it.next();
                    // Drop beacons whose estimated distance disagrees with the centroid by more than 20 m
                    if (Math.abs(GeoMath.distanceMeters(currentMap.pointToGeo(average).toGeoPoint(), beacon.geoPosition.toGeoPoint()).doubleValue() - beacon.getDistance()) > 20.0) {
                        beacon.filtered = false;
                        it.remove();
                        modified = true;
                    }
                }
            } catch (NullPointerException e) {
                Log.e(TAG, "Error while calculating centroid position: ElderexMap instance became null");
                return false;
            }
            if (active.size() == 0) {
                beaconsTooNoisy = true;
                Log.i(TAG, "Beacon signals too noisy. Cannot calculate position.");
                return false;
            }
            if (modified) {
                average = CentroidSolver.centroid(active);
            }
            // Smoothing needs a previous point and an active step tracker. jump is the geographic
            // distance from the previous point to the new centroid, or -1 when the map has no
            // valid anchors or a NullPointerException occurs.
            ElderexPoint previous = lastPoint;
            ElderexPoint smoothed;
            if (previous != null && sensorManager.active) {
                double jump = -1.0;
                try {
                    ElderexMap map = currentMap;
                    if (map != null && map.hasValidAnchors()) {
                        Double distance = GeoMath.distanceMeters(currentMap.pointToGeo(previous).toGeoPoint(), currentMap.pointToGeo(average).toGeoPoint());
                        if (distance != null) {
                            jump = distance;
                        }
                    }
                } catch (NullPointerException e) {
                }
                // Without step notifications the point moves 12 % (0.2 × 0.6) of the way toward
                // the centroid: previous x 10 and centroid x 20 give 11.2. With notifications, a
                // jump beyond the maximum path length moves it 20 % (x 12), and smaller jumps take
                // the centroid unchanged.
                if (!sensorManager.notifying) {
                    double previousX = previous.x;
                    Double x = (average.x - previousX) * 0.2 * 0.6 + previousX;
                    double previousY = previous.y;
                    Double y = (average.y - previousY) * 0.2 * 0.6 + previousY;
                    smoothed = new ElderexPoint(x, y);
                } else if (Math.abs(jump) > settings.getMaxPathMeters()) {
                    double previousX = previous.x;
                    Double x = (average.x - previousX) * 0.2 + previousX;
                    double previousY = previous.y;
                    Double y = (average.y - previousY) * 0.2 + previousY;
                    smoothed = new ElderexPoint(x, y);
                } else {
                    smoothed = average;
                }
            } else {
                smoothed = average;
            }
            // lastPoint keeps the unsmoothed centroid. The next run therefore smooths from the raw
            // centroid rather than the published point, and onStep and the recovery paths start
            // from it too.
            lastPoint = average;
            // A position is published and lastBeaconTime refreshed only when GPS is not the active
            // source. Here GPS is stopped only while noise is below the fallback level.
            if (!usingGps) {
                if (noisyCount <= 5) {
                    stopGps();
                }
                lastBeaconTime = System.currentTimeMillis();
                publishPosition(smoothed, 0, active);
                return true;
            }
            return false;
        }

        /**
         * Forwards this task's copy of the beacons, including the filtered flags set above,
         * whether or not a position was produced.
         */
        @Override
        public void onPostExecute(Boolean result) {
            notifyBeaconList(IndoorLocationManager2.this, beacons);
        }
    }

    /**
     * Publishes the position of a single dominant beacon with source code 4. It does so only after
     * the same device has been strongest for verifyThreshold runs in a row, or at once when no
     * position exists yet.
     */
    public class StrongestBeaconTask extends AsyncTask<BeaconSource, Void, List<ILBeacon>> {
        public final IndoorLocationManager2 manager = IndoorLocationManager2.this;

        public StrongestBeaconTask(ScanWatchdog scanWatchdog) {
        }

        @Override
        public List<ILBeacon> doInBackground(BeaconSource... params) {
            BeaconSource beaconResult = params[0];
            ElderexPoint strongestBeaconPoint = null;
            // Keeps up to four reliable beacons in the order of the source list. Sorting happens
            // afterwards, so which four are kept depends on that order.
            final List<ILBeacon> closestResult = selectClosestBeacons(beaconResult.getBeacons());
            int maxDBDifferenceForStrongestBeacon = beaconResult.getBeaconCount();
            List<ILBeacon> beaconsList = new ArrayList<>();
            final ILBeacon firstBeacon;
            final ILBeacon secondBeacon;
            // With two or more beacons, the top one wins only when its RSSI exceeds the
            // runner-up's by at least the value read from getBeaconCount(), and both are then
            // reported. A lone reliable beacon wins without that test.
            if (closestResult.size() >= 2) {
                BeaconSorter.sortBeacons(closestResult);
                firstBeacon = closestResult.get(0);
                secondBeacon = closestResult.get(1);

                if (firstBeacon.getRssi() - secondBeacon.getRssi() >= maxDBDifferenceForStrongestBeacon) {
                    strongestBeaconPoint = firstBeacon.position;
                    beaconsList.add(firstBeacon);
                    beaconsList.add(secondBeacon);
                }
            } else if (closestResult.size() == 1) {
                firstBeacon = closestResult.get(0);
                strongestBeaconPoint = firstBeacon.position;
                beaconsList.add(firstBeacon);
            }
            if (beaconsList.size() > 0) {
                stopGps();
                Log.d(TAG, "strongest beacon: " + beaconsList.get(0).minor);
                lastBeaconTime = System.currentTimeMillis();
                // Verification by device address, with verifyThreshold 2. When A is strongest
                // twice in a row, the second run publishes and resets the count to 0, so a steady
                // A publishes every second run. A switch to B sets the count to 1 and remembers B.
                // lastBeaconTime is refreshed even when nothing is published.
                if (strongestBeaconAddress != null && strongestBeaconAddress.equals(beaconsList.get(0).getDevice().getAddress())) {
                    sameBeaconCount = sameBeaconCount + 1;
                    Log.d(TAG, "attractedToSameBeaconCounter: " + sameBeaconCount);
                    if (sameBeaconCount >= verifyThreshold || lastPoint == null) {
                        Log.d(TAG, "verified output !!");
                        sameBeaconCount = 0;
                        lastPoint = strongestBeaconPoint;
                        lastBeaconTime = System.currentTimeMillis();
                        publishPosition(strongestBeaconPoint, 4, beaconsList);
                    }
                } else {
                    Log.d(TAG, "different beacon is strongest, reset");
                    sameBeaconCount = 1;
                    strongestBeaconAddress = beaconsList.get(0).getDevice().getAddress();
                }
            }
            // Every run posts a PositionUpdateTask with the full source list to the handler,
            // including runs that publish nothing.
            final List<ILBeacon> localList = beaconResult.getBeacons();
            handler.post(new PositionUpdateTask(this, localList));
            return null;
        }
    }

    private static final String TAG = "com.elderex.indoorlocation.implementation.d";
    public Settings settings;
    public Handler handler;
    public GpsLocationListener gpsProvider;
    /**
     * When false, resetFilter does nothing and smoothPosition skips particle filtering.
     */
    public boolean particleFilterEnabled = true;
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z");
    /**
     * attractionCount counts updates in a row cut short by the path-length limit in
     * smoothPosition. noFixCount counts filterPosition calls without step samples. noisyCount
     * counts weak centroid runs in a row and is capped at 6.
     */
    public int attractionCount = 0;
    public int noFixCount = 0;
    public int failureCount = 0;
    public int noisyCount = 0;
    public ElderexPoint lastPoint;
    /**
     * Accuracy reported by the step tracker; it scales the particle spread through computeSpread.
     */
    public float accuracy = 0.0f;
    /**
     * Set by CentroidTask when no beacon is usable; while it is true, onStep moves the position by
     * dead reckoning.
     */
    public boolean beaconsTooNoisy = false;
    public boolean positionUpdatesEnabled = true;
    public boolean gpsFallbackEnabled = true;
    public Context context;
    public ParticleFilter particleFilter;
    /**
     * Sliding window of at most three LocationInfo values from createPosition. It is averaged for
     * the averaged fix and read by map matching for its transition check.
     */
    public ArrayList<LocationInfo> recentPositions;
    public boolean usingGps = false;
    public BeaconScanner rangingManager;
    public ElderexMap currentMap;
    public PositionLogger positionLogger;
    /**
     * Last nav-graph point returned by smoothPosition; the path-length limit measures from it.
     */
    public ElderexPoint pendingPoint;
    public boolean wasLocated = false;
    public boolean loggingEnabled = false;
    /**
     * Milliseconds since the epoch; 0 means no beacon fix yet, which startGps, onPostExecute and
     * ScanWatchdog each treat specially.
     */
    public long lastBeaconTime = 0;
    public long lastGpsTime = 0;
    public long lastTimestamp = 0;
    /**
     * Streak and miss counts for map matching; switchMap resets both.
     */
    public final MatchCounter matchCounter = new MatchCounter(2);
    /**
     * Shared beacon list, written by BeaconProcessingTask and read by the solvers, switchMap and
     * createPosition. Adds, removals, clears and copies take its monitor.
     */
    public final List<ILBeacon> beacons = new ArrayList<>();
    public HashMap<Integer, Double> beaconRssiById = new HashMap<>();

    public int maxRetries = 5;
    public indoor.manager.IndoorLocationManager sdkConfig;
    public int sameBeaconCount = 0;
    /**
     * Number of strongest-beacon runs in a row with the same device that StrongestBeaconTask needs
     * before it publishes.
     */
    public int verifyThreshold = 2;
    public String strongestBeaconAddress = null;
    public float gpsAccuracy = 100.0f;
    public Executor executor;
    /**
     * Last fix delivered to callbacks. applyResult diffs against it, and onStep ignores steps
     * while its source is 2.
     */
    public LocationFix lastResult;
    public StepTracker sensorManager;
    /**
     * Watchdog that decides every 5 s whether to fall back to GPS. start, stopGps and the watchdog
     * itself reschedule it.
     */
    public Runnable locationTicker = new ScanWatchdog(this);
    public FuzzyDistanceModel fuzzyModel;
    /**
     * Together with spreadFactor, sets the particle spread used by computeSpread.
     */
    public double accuracyOffset;
    public double spreadFactor;
    public UpdateSink compass;

    /**
     * new Handler() binds to the Looper of the constructing thread, so this object must be created
     * on a thread that has one. Every posted callback, including applyResult, runs on that thread.
     * Position logging follows a stored preference that defaults to off.
     */
    public IndoorLocationManager2(indoor.manager.IndoorLocationManager indoorLocationManager, Settings settings) {
        this.recentPositions = new ArrayList<>();
        this.spreadFactor = 0.3d;
        this.accuracyOffset = 0.15d;
        this.sdkConfig = indoorLocationManager;
        this.context = indoorLocationManager.context;
        this.settings = settings;
        this.fuzzyModel = new FuzzyDistanceModel(7);
        this.recentPositions = new ArrayList<>();
        this.handler = new Handler();
        this.sensorManager = new StepTracker(this.context);
        this.loggingEnabled = IndoorLocationManager.instance.prefs.getBoolean("ElderexIndoorLocationManagerloggingPositionsForAnalyticsEnabled", false);
        // On return to the foreground, the path-limit anchor is dropped and the particle filter is
        // reseeded at the last point. The next update is then not path-limited against a point
        // from before the app went to the background.
        new ForegroundTracker(this.context, new ForegroundTracker.ForegroundListener() {
            public void onAppStateChanged(int optionId) {
                switch (optionId) {
                    case 0:
                        Log.i(TAG, "app switched to foreground");
                        IndoorLocationManager2.this.pendingPoint = null;
                        IndoorLocationManager2.this.resetFilter(IndoorLocationManager2.this.lastPoint);
                        return;
                    case 1:
                        Log.i(TAG, "app switched to background");
                        return;
                    default:
                        return;
                }
            }
        });
    }

    /**
     * Switches the manager to mapId. When no map is active, it first preloads the target, pushes
     * the current beacons into it and places a centroid of that map's reliable beacons. It refuses
     * the switch if the centroid is in a zone tagged outdoor_border_zone. An unknown target map,
     * or an already active map, skips this check.
     */
    public static void switchMap(IndoorLocationManager2 indoorLocationManager2, final String mapId) {
        if (indoorLocationManager2.currentMap == null && mapId != null) {
            boolean outdoorBorder = false;
            final ElderexMap pendingMap = indoorLocationManager2.loadMap(mapId);
            if (pendingMap != null) {
                for (ILBeacon beacon : indoorLocationManager2.beacons) {
                    pendingMap.updateBeacon(beacon);
                    beacon.averageDistance = indoorLocationManager2.computeFuzzyScore(beacon.getRssi());
                }
                Iterator it = pendingMap.zonesContaining(CentroidSolver.centroid(indoorLocationManager2.selectClosestBeacons(indoorLocationManager2.getBeaconsForMap(pendingMap)))).iterator();
                while (it.hasNext()) {
                    if (((Zone) it.next()).getTags().contains("outdoor_border_zone")) {
                        outdoorBorder = true;
                        break;
                    }
                }
            }
            // Never switch into a map while standing in its outdoor border zone
            if (outdoorBorder) {
                return;
            }
        }
        Log.i(TAG, "Switching map to: " + mapId);
        MatchCounter matchCounter = indoorLocationManager2.matchCounter;
        matchCounter.streak = 0;
        matchCounter.misses = 0;
        // reset sets currentMap to null, so it must run before setMap; the other order would
        // discard the newly loaded map. The match counters are cleared so the next switch needs a
        // fresh streak.
        indoorLocationManager2.reset();
        indoorLocationManager2.setMap(mapId);
        if (indoorLocationManager2.loggingEnabled) {
            if (indoorLocationManager2.positionLogger == null) {
                // The log endpoint base comes from a system property with a built-in default;
                // saved batches are flushed on every switch while logging is on.
                indoorLocationManager2.positionLogger = new PositionLogger(indoorLocationManager2.context, System.getProperty("elderex.logs.baseUrl", "https://logs.example") + "/u_applications/il_log_multi");
            }
            indoorLocationManager2.positionLogger.sendSavedBatches();
        }
    }

    /**
     * Delivers a fix to the callback, then stores it as lastResult. Without a registered callback
     * nothing is delivered and lastResult is left unchanged. It runs on the handler thread through
     * publishPosition.
     */
    public static void applyResult(IndoorLocationManager2 indoorLocationManager2, final LocationFix result) {
        if (result != null) {
            indoor.manager.IndoorLocationManager indoorLocationManager = indoorLocationManager2.sdkConfig;
            if (indoorLocationManager.locationCallback != null) {
                final ResultCallback callback = indoorLocationManager.locationCallback;
                ElderexPoint rawPoint = result.rawInfo.point;
                if (!(rawPoint == null && result.rawInfo.coordinates == null)) {
                    if (indoorLocationManager2.lastResult != null) {
                        ElderexPoint lastAveragedPoint = indoorLocationManager2.lastResult.averagedInfo.point;
                        if (lastAveragedPoint == null || rawPoint != lastAveragedPoint) {
                            callback.onPositionChanged(result);
                        }
                    } else {
                        callback.onPositionChanged(result);
                    }
                }
                if (result.averagedInfo == null || !(indoorLocationManager2.lastResult == null || indoorLocationManager2.lastResult.averagedInfo == null)) {
                    if (result.averagedInfo != indoorLocationManager2.lastResult.averagedInfo) {
                        callback.onRawPositionChanged(result);
                    }
                } else {
                    callback.onRawPositionChanged(result);
                }

                // Zone lists are compared with equals. The first non-null list is reported, and a
                // null list is never reported.
                List<Zone> updatedZonesList = result.zones;
                if (indoorLocationManager2.lastResult == null || indoorLocationManager2.lastResult.zones == null) {
                    if (updatedZonesList != null) {
                        callback.onZonesChanged(updatedZonesList);
                    }
                } else if (updatedZonesList != null && !updatedZonesList.equals(indoorLocationManager2.lastResult.zones)) {
                    callback.onZonesChanged(updatedZonesList);
                }
                // Zone and beacon changes are reported when the new value is non-null and there is
                // either no earlier value or one that is not equal to it. A change to null is not
                // reported.
                if (result.zone != null) {
                    if (indoorLocationManager2.lastResult != null) {
                        if (indoorLocationManager2.lastResult.zone != null) {
                            if (!result.zone.equals(indoorLocationManager2.lastResult.zone)) {
                                callback.onZoneChanged(result);
                            }
                        } else {
                            callback.onZoneChanged(result);
                        }
                    } else {
                        callback.onZoneChanged(result);
                    }
                }
                if (result.beacon != null) {
                    if (indoorLocationManager2.lastResult != null) {
                        if (indoorLocationManager2.lastResult.beacon != null) {
                            if (!result.beacon.equals(indoorLocationManager2.lastResult.beacon)) {
                                callback.onBeaconChanged(result);
                            }
                        } else {
                            callback.onBeaconChanged(result);
                        }
                    } else {
                        callback.onBeaconChanged(result);
                    }
                }
                indoorLocationManager2.lastResult = result;
            }
        }
    }

    /**
     * Hands the callback a new ArrayList built from the list, so later changes to the caller's
     * list do not reach the callback's copy. A null list or a missing callback sends nothing.
     */
    public static void notifyBeaconList(IndoorLocationManager2 indoorLocationManager2, List<ILBeacon> beaconList) {
        if (beaconList != null) {
            indoor.manager.IndoorLocationManager indoorLocationManager = indoorLocationManager2.sdkConfig;
            if (indoorLocationManager.locationCallback != null) {
                final ResultCallback callback = indoorLocationManager.locationCallback;
                final ArrayList<ILBeacon> updatedBeacons = new ArrayList<>(beaconList);
                callback.onBeaconListUpdated(updatedBeacons);
            }
        }
    }

    /**
     * Dead-reckons the particle cloud. Each step becomes a geographic offset from a reference
     * point, which starts at the filter's estimate and is projected onto a zone edge. The whole
     * cloud is translated by that difference under the particle list's lock. The reference then
     * moves to the new point, so steps chain: from (10, 10), a step landing at (12, 10) shifts
     * every particle by +2 in x. Steps that cannot be converted are skipped.
     */
    public final void shiftParticles(List<Cadence> events) {
        ElderexPoint refPoint = particleFilter.estimate;
        for (Cadence step : events) {
            ElderexPoint newPosition = offsetPoint(refPoint, step.length, step.heading);
            if (newPosition != null) {
                newPosition = currentMap.projectOntoZoneEdge(newPosition);
                ParticleFilter filter = particleFilter;
                double tx = newPosition.x - refPoint.x;
                double ty = newPosition.y - refPoint.y;

                List<Particle> list = filter.particles;
                if (list != null) {
                    synchronized (list) {
                        for (Particle particle : filter.particles) {
                            ElderexPoint point = particle.position;
                            point.x += tx;
                            point.y += ty;
                        }
                    }
                }
                refPoint = newPosition;
            }
        }
    }

    /**
     * Created on first use and reused afterwards; stopGps and startGps both go through here.
     */
    public final GpsLocationListener getGpsProvider() {
        if (gpsProvider == null) {
            gpsProvider = new GpsLocationListener(context, this);
        }
        return gpsProvider;
    }

    public ElderexMap getMap() {
        if (currentMap != null) {
            return currentMap;
        }
        return null;
    }

    /**
     * Spread is spreadFactor × accuracy + accuracyOffset, so an accuracy of 2 gives 0.3 × 2 + 0.15
     * = 0.75. Callers convert it to map units with scaleLength.
     */
    public final double computeSpread() {
        return (spreadFactor * ((double) accuracy)) + accuracyOffset;
    }

    /**
     * Moves each particle that lies inside a non-walkable zone onto a zone edge. Particles outside
     * those zones are left as they are.
     */
    public final void clampParticlesToZones() {
        for (Particle particle : particleFilter.particles) {
            ElderexMap map = currentMap;
            ElderexPoint position = particle.position;
            boolean inNonWalkable = false;
            for (ElderexZone zone : map.nonWalkableZones) {
                if (zone.containsPoint(position)) {
                    inNonWalkable = true;
                    break;
                }
            }
            if (inNonWalkable) {
                particle.position = currentMap.projectOntoZoneEdge(particle.position);
            }
        }
    }

    /**
     * Requests GPS updates unless they are already requested or the GPS fallback is disabled. The
     * work runs on the handler thread. A last known location is asked for only when no beacon fix
     * was ever made, and the callback receives an empty beacon list. IllegalArgumentException from
     * the provider is logged as GPS being unsupported.
     */
    public final void startGps() {
        boolean shouldStart = !getGpsProvider().gpsRequested && gpsFallbackEnabled;
        if (shouldStart) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        getGpsProvider().startLocationUpdates();
                        if (lastBeaconTime == 0) {
                            getGpsProvider().requestLastLocation();
                        }
                        indoor.manager.IndoorLocationManager indoorLocationManager = sdkConfig;
                        if (indoorLocationManager.locationCallback != null) {
                            final ResultCallback callback = indoorLocationManager.locationCallback;
                            final ArrayList<ILBeacon> newBeacons = new ArrayList<>();
                            callback.onBeaconListUpdated(newBeacons);
                        }
                    } catch (IllegalArgumentException e) {
                        Log.e(TAG, "GPS is not supported by this device");
                    }
                }
            });
        }
    }

    @Override
    public void onStateChanged(String state) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // State changes need no handling here.
            }
        });
    }

    @Override
    public void onHeadingChanged(double rotation) {
        // Converts radians to degrees for the compass sink: π/2 gives 90.
        float angle = (float) ((180.0d * rotation) / 3.141592653589793d);
        if (compass != null) {
            compass.onAzimuthChanged(angle);
        }
    }

    @Override
    public void onOrientation(double yaw, double pitch, double roll) {
    }

    @Override
    public void onSpeedChanged(float speed) {
    }

    @Override
    public void onAccuracyChanged(float accuracy) {
        this.accuracy = accuracy;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The new accuracy is picked up on the next filter update.
            }
        });
    }

    /**
     * Moves the position by one step when beacons cannot provide it: they are too noisy, or there
     * has been no beacon fix for 2 s. It also needs a last fix whose source is not 2, centroid
     * mode, updates enabled and a known lastPoint. The destination is published with source code
     * 1, becomes lastPoint and reseeds the filter, and the path-limit anchor is cleared.
     */
    @Override
    public void onStep(final Cadence event) {
        if (beaconsTooNoisy || lastBeaconTime < System.currentTimeMillis() - 2000) {
            LocationFix fix = lastResult;
            if (fix != null && fix.source != 2 && !settings.isStrongestBeaconMode() && positionUpdatesEnabled) {
                ElderexPoint point = lastPoint;
                if (point != null) {
                    final ElderexPoint destination = offsetPoint(point, event.length, event.heading);
                    if (destination != null) {
                        publishPosition(destination, 1, null);
                        lastPoint = destination;
                        resetFilter(destination);
                        pendingPoint = null;
                    }
                }
            }
        }
    }

    /**
     * Forwards the searching flag to the callback on the handler thread when a callback is
     * registered.
     */
    @Override
    public void onStatusChanged2(final boolean battery) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                indoor.manager.IndoorLocationManager indoorLocationManager = sdkConfig;
                if (indoorLocationManager.locationCallback != null) {
                    final ResultCallback callback = indoorLocationManager.locationCallback;
                    callback.onSearchingChanged(battery);
                }
            }
        });
    }

    /**
     * Clears all state tied to the current map: the points, the strongest-beacon tracking, the
     * beacon list under its lock, the recent-position window and currentMap. The particle filter
     * is dropped only while filtering is enabled, so resetFilter builds a new one for the next
     * map.
     */
    public void reset() {
        lastPoint = null;
        pendingPoint = null;
        attractionCount = 0;
        sameBeaconCount = 0;
        strongestBeaconAddress = null;
        if (beacons != null) {
            synchronized (beacons) {
                beacons.clear();
            }
        }
        recentPositions.clear();
        boolean dropFilter = particleFilterEnabled && particleFilter != null;
        if (dropFilter) {
            particleFilter = null;
        }
        currentMap = null;
    }

    /**
     * Starts scanning and sensors. It returns false only when no proximity UUID is available. When
     * IndoorLocationManager.application is null, it creates the scanner and returns true without
     * scanning.
     */
    public boolean start() {
        if (rangingManager == null) {
            // The scanner is created once. Its parser list is replaced by a single UbeaconParser,
            // and this object receives its range results.
            rangingManager = new BeaconScanner(context);
            rangingManager.beaconManager.getBeaconParsers().clear();
            BeaconScanner steadyBeaconManager = rangingManager;
            UbeaconParser extendedBeaconParser = new UbeaconParser(0);
            steadyBeaconManager.beaconManager.getBeaconParsers().add(extendedBeaconParser);
            rangingManager.listener = this;
        }
        if (IndoorLocationManager.application != null) {
            StepTracker tracker = this.sensorManager;
            // The contains check keeps repeated start calls from registering this listener twice.
            if (!tracker.listeners.contains(this)) {
                tracker.listeners.add(this);
            }
            StepTracker stepTracker = this.sensorManager;
            // Sensors are started once per tracker. Orientation sensors are registered at rate 1,
            // SensorManager.SENSOR_DELAY_GAME, followed by linear acceleration and gravity. The
            // raw accelerometer is registered only when neither of those two could be.
            if (!stepTracker.active) {
                stepTracker.active = true;
                OrientationSensorListener motionListener = new OrientationSensorListener(stepTracker.context, 100000, new LogForwarder(stepTracker));
                stepTracker.settings = motionListener;
                SensorGroup sensorGroup = motionListener._orientationSource;
                for (Sensor sensor : sensorGroup.sensors) {
                    sensorGroup.sensorManager.registerListener(sensorGroup, sensor, 1);
                }
                boolean primaryRegistered = motionListener._sensorManager.registerListener(motionListener, motionListener._linearAccelSensor, motionListener._sampleDelay);
                boolean secondaryRegistered = motionListener._sensorManager.registerListener(motionListener, motionListener._gravitySensor, motionListener._sampleDelay);
                if (!primaryRegistered && !secondaryRegistered) {
                    motionListener._sensorManager.registerListener(motionListener, motionListener._accelSensor, motionListener._sampleDelay);
                }
            }
            // Binding, and the GPS start when no map is loaded, happen before the UUID check, so
            // both take effect even when start returns false.
            rangingManager.beaconManager.setForegroundBetweenScanPeriod(5000L);
            BeaconScanner scanner = rangingManager;
            scanner.beaconManager.bind(scanner);
            // Rotating mode monitors the primary UUID and the other mode the secondary one.
            String neededUuid = IndoorLocationManager.isRotatingAdvertisement() ? IndoorLocationManager.application.primaryUuid : IndoorLocationManager.application.secondaryUuid;
            if (currentMap == null) {
                startGps();
            }
            if (neededUuid == null || neededUuid.equals("")) {
                Log.e(TAG, "Proximity UUID not available. Cannot start beacon monitoring for Indoor Location.");
                return false;
            }
            final String proximityUuid = neededUuid;
            // Monitoring starts 5 s later on the handler thread. The scanner's regions and
            // buffered beacons are cleared, and the single region is registered with notifiers
            // added if none exist. The watchdog is restarted 5 s after that.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Log.i(TAG, "Starts beacons monitoring in proximity UUID " + proximityUuid);
                    ArrayList<Region> identifiers = new ArrayList<>();
                    identifiers.add(new Region("IndoorLocationRegion", Identifier.parse(proximityUuid), null, null));
                    BeaconScanner ranging = rangingManager;
                    ranging.resetRegions();
                    ranging.regions.clear();
                    ranging.bufferedBeacons.clear();
                    for (Region region : identifiers) {
                        if (ranging.regions.contains(region)) {
                            continue;
                        }
                        if (region.getUniqueId() != null) {
                            region.getUniqueId().toString();
                        }
                        ranging.regions.add(region);
                        if (Collections.unmodifiableSet(ranging.beaconManager.getMonitoringNotifiers()).isEmpty()) {
                            BeaconManager beaconManager = ranging.beaconManager;
                            // A monitor notifier is added only while no consumer is bound; the
                            // range notifier has no such condition.
                            if (!beaconManager.isAnyConsumerBound() && ranging.monitorNotifier != null) {
                                beaconManager.addMonitorNotifier(ranging.monitorNotifier);
                            }
                        }
                        if (Collections.unmodifiableSet(ranging.beaconManager.getRangingNotifiers()).isEmpty()) {
                            BeaconManager beaconManager = ranging.beaconManager;
                            if (ranging.rangeNotifier != null) {
                                beaconManager.addRangeNotifier(ranging.rangeNotifier);
                            }
                        }
                        ranging.registerRegion(region);
                        ranging.beaconManager.startMonitoring(region);
                    }
                    // removeCallbacks before postDelayed leaves a single pending watchdog run.
                    handler.removeCallbacks(locationTicker);
                    handler.postDelayed(locationTicker, 5000);
                }
            }, 5000);
        }
        return true;
    }

    /**
     * Does nothing unless GPS was requested. Otherwise it marks GPS inactive, removes the location
     * updates and restarts the watchdog 5 s later, replacing any pending run.
     */
    public final void stopGps() {
        if (getGpsProvider().gpsRequested) {
            usingGps = false;
            GpsLocationListener gpsLocalProvider = getGpsProvider();
            Log.i(GpsLocationListener.TAG, "Unregistering from GPS updates");
            gpsLocalProvider.getLocationManager().removeUpdates(gpsLocalProvider);
            gpsLocalProvider.gpsRequested = false;
            handler.removeCallbacks(locationTicker);
            handler.postDelayed(locationTicker, 5000);
        }
    }

    /**
     * Maps an RSSI value to a distance-like score with the fuzzy model, or returns 0 when there is
     * no model. The engine, input and output are static fields of FuzzyDistanceModel, so every
     * call reuses the same engine state. Clamping example: -30 becomes -35, and -80 stays -80.
     */
    public final double computeFuzzyScore(double raw) {
        if (fuzzyModel != null) {
            // The fuzzy input never exceeds -35 dBm
            Double newInputValue;
            if (raw > -35.0d) {
                newInputValue = (-35.0d);
            } else {
                newInputValue = raw;
            }
            FuzzyDistanceModel.inputVariable.value = newInputValue;
            final Engine engine = FuzzyDistanceModel.engine;

            // Contributions from the previous call are cleared first, or they would accumulate
            // across calls and change the defuzzified result.
            for (Component output : engine.c) {
                output.fuzzyOutput.contributions.clear();
            }

            if (LoggerProvider.get().isLoggable(Level.FINE)) {
                Logger logger = LoggerProvider.get();
                for (Input input : engine.b) {
                    double inputvalue = input.value;
                    if (input.enabled) {
                        logger.fine(String.format("%s.input = %s\n%s.fuzzy = %s", new Object[]{input.name, Op.str(Double.valueOf(inputvalue)), input.name, input.fuzzify(inputvalue)}));
                    } else {
                        logger.fine(String.format("%s.enabled = false", new Object[]{input.name}));
                    }
                }
            }

            // In each enabled block, a statement's activation is its antecedent's degree, computed
            // with the block's conjunction and disjunction operators, times the statement weight:
            // 0.8 with weight 0.5 gives 0.4.
            for (RuleBlock block : engine.d) {
                if (!block.enabled) {
                    continue;
                }
                for (RuleStatement statement : block.statements) {
                    InputVariable conjunction = block.input;
                    Operator disjunction = block.operator;
                    double weight = statement.weight;
                    Antecedent antecedent = statement.antecedent;
                    double weightedDegree = antecedent.evaluate(conjunction, disjunction, (Term) antecedent.value) * weight;
                    LoggerProvider.get().fine(String.format("[degree=%s] %s", new Object[]{Op.str(Double.valueOf(weightedDegree)), statement.toString()}));

                    // Only degrees above 0 produce output. Each enabled consequent applies its
                    // actions from last to first to the degree, and the result is added as a
                    // contribution to that consequent's output variable. weightedDegree is
                    // reassigned in the loop, so a later consequent starts from the value the
                    // previous one's actions left.
                    if (Op.isGt(weightedDegree, 0.0d)) {
                        InputVariable scope = block.output;
                        for (Rule thenPart : (List<Rule>) statement.expression.value) {
                            if (thenPart.label.enabled) {
                                if (!thenPart.actions.isEmpty()) {
                                    for (int i = thenPart.actions.size() - 1; i >= 0; i--) {
                                        weightedDegree = thenPart.actions.get(i).apply(weightedDegree);
                                    }
                                }

                                Contribution contribution = new Contribution();
                                contribution.term = thenPart.note;
                                contribution.degree = weightedDegree;
                                contribution.source = scope;
                                ((Component) thenPart.label).fuzzyOutput.contributions.add(contribution);
                                LoggerProvider.get().fine(String.format("Accumulating %s", new Object[]{contribution.toString()}));
                            }
                        }
                    }
                }
            }

            // This pass only logs. The value returned below comes from a separate defuzzify call
            // on the output variable.
            if (LoggerProvider.get().isLoggable(Level.FINE)) {
                Logger logger = LoggerProvider.get();
                for (Component output : engine.c) {
                    if (output.enabled) {
                        logger.fine(String.format("%s.default = %s", new Object[]{output.name, Op.str(Double.valueOf(output.defaultValue))}));
                        logger.fine(String.format("%s.lockRange = %s", new Object[]{output.name, String.valueOf(output.lockRange)}));
                        logger.fine(String.format("%s.lockValid = %s", new Object[]{output.name, String.valueOf(output.lockValid)}));
                        double out;
                        Double valueOf;
                        boolean hasInferences = output.enabled && !output.fuzzyOutput.contributions.isEmpty();
                        if (hasInferences) {
                            out = output.defuzzifier.defuzzify(output.fuzzyOutput, output.minimum, output.maximum);
                            valueOf = Double.valueOf(out);
                            logger.fine(String.format("%s.output = %s", new Object[]{output.name, Op.str(valueOf)}));
                            logger.fine(String.format("%s.fuzzy = %s", new Object[]{output.name, output.fuzzify(out)}));
                            logger.fine(output.fuzzyOutput.toString());
                            logger.fine("==========================");
                        } else {
                            out = output.defaultValue;
                            valueOf = Double.valueOf(out);
                            logger.fine(String.format("%s.output = %s", new Object[]{output.name, Op.str(valueOf)}));
                            logger.fine(String.format("%s.fuzzy = %s", new Object[]{output.name, output.fuzzify(out)}));
                            logger.fine(output.fuzzyOutput.toString());
                            logger.fine("==========================");
                        }
                    } else {
                        logger.fine(String.format("%s.enabled = false", new Object[]{output.name}));
                    }
                }
            }
            // A NaN defuzzified value is replaced by the output variable's maximum.
            if (Double.valueOf(FuzzyDistanceModel.outputVariable.defuzzify()).isNaN()) {
                return Double.valueOf(FuzzyDistanceModel.outputVariable.maximum).doubleValue();
            }
            return FuzzyDistanceModel.outputVariable.defuzzify();
        } else {
            return 0.0d;
        }
    }

    /**
     * Runs one particle-filter update toward rawPoint and returns the estimate. Step samples not
     * yet consumed are marked pending and collected, so each sample moves the particles once. With
     * steps, the cloud is shifted by dead reckoning. Without them noFixCount grows, and on the
     * 11th call in a row the filter is reseeded at lastPoint, which is returned instead.
     */
    public final ElderexPoint filterPosition(final ElderexPoint rawPoint) throws NullPointerException {
        try {
            if (particleFilter == null || particleFilter.particles == null) {
                resetFilter(rawPoint);
            }
            StepTracker stepTracker = sensorManager;
            List<SensorSample> pending = new ArrayList<>();
            if (stepTracker.notifying) {
                for (SensorSample event : stepTracker.events) {
                    if (!event.pending) {
                        event.pending = true;
                        pending.add(event);
                    }
                }
            }
            ArrayList events = new ArrayList(pending);
            int particleCount = 0;

            if (events.size() > 0) {
                noFixCount = 0;
                shiftParticles(events);
                events.clear();
            } else if (++noFixCount > 10) {
                pendingPoint = null;
                resetFilter(lastPoint);
                return lastPoint;
            }

            // Clamping before and after predict and resample keeps both the prediction input and
            // the final cloud out of non-walkable zones. The resample spread is computeSpread
            // converted to map units.
            clampParticlesToZones();
            particleFilter.predict(rawPoint);
            particleFilter.resample(currentMap.scaleLength(this.computeSpread()));
            clampParticlesToZones();
            ElderexMap map = currentMap;
            double sumX = 0.0d;
            double sumY = 0.0d;
            for (Particle particle : particleFilter.particles) {
                ElderexPoint position = particle.position;
                sumX += position.x;
                sumY += position.y;
                particleCount++;
            }
            // The estimate is the mean particle position projected onto a zone edge. It is stored
            // as the filter's estimate, which shiftParticles then uses as its starting reference.
            double count = particleCount;
            Double meanX = sumX / count;
            Double meanY = sumY / count;
            final ElderexPoint est = map.projectOntoZoneEdge(new ElderexPoint(meanX, meanY));
            particleFilter.estimate = est;
            return est;
        } catch (NullPointerException e) {
            Log.e(TAG, "Particle filtering failed: ElderexMap instance became null");
            return rawPoint;
        }
    }

    /**
     * Moves a map point by a distance along a bearing in degrees. The point is converted to
     * geographic coordinates, the destination is computed with the bearing in radians (90° becomes
     * π/2), and the result is converted back. Returns null without a map or geographic
     * coordinates.
     */
    public final ElderexPoint offsetPoint(ElderexPoint location, double distance, double bearingDegrees) {
        try {
            ElderexCoordinates2D coordinates = currentMap.pointToGeo(location);
            if (coordinates != null) {
                return currentMap.geoToPoint(GeoMath.destinationPoint(coordinates.toGeoPoint(), distance, (3.141592653589793d * bearingDegrees) / 180.0d));
            }
        } catch (NullPointerException e) {
        }
        return null;
    }

    /**
     * Turns a raw point into a nav-graph point. Without a nav graph, or on NullPointerException,
     * it returns null and createPosition produces no fix. Strongest-beacon mode returns the
     * snapped point directly. Otherwise only source 0, the centroid, passes through the particle
     * filter, and the result is then limited in how far it may travel along the graph from
     * pendingPoint.
     */
    public final ElderexPoint smoothPosition(ElderexPoint rawPoint, int violent, int beaconCount) {
        try {
            ElderexMap map = currentMap;
            if (map.navGraph != null) {
                ElderexPoint onNav = map.nearestNavPoint(rawPoint);
                if (settings.isStrongestBeaconMode()) {
                    return onNav;
                }
                if (particleFilterEnabled && violent == 0) {
                    // With the step tracker active, the filtered point is snapped to the graph.
                    // The filter is treated as diverged when that point lies more than the maximum
                    // jump from the raw point, anchors are valid and more than one beacon was
                    // used. It then restarts at the nav point nearest lastPoint, which is returned
                    // without the path check.
                    if (sensorManager.active) {
                        onNav = filterPosition(rawPoint);
                        onNav = currentMap.nearestNavPoint(onNav);

                        if (currentMap != null && currentMap.hasValidAnchors() && beaconCount > 1) {
                            double jump = GeoMath.distanceMeters(this.currentMap.pointToGeo(onNav).toGeoPoint(), this.currentMap.pointToGeo(rawPoint).toGeoPoint());
                            if (jump > settings.getMaxJumpMeters()) {
                                ElderexPoint recovered = currentMap.nearestNavPoint(lastPoint);
                                resetFilter(recovered);
                                attractionCount = 0;
                                pendingPoint = recovered;
                                return recovered;
                            }
                        }

                    } else if (particleFilterEnabled) {
                        // Without motion data the filter is reseeded at the snapped point, and the
                        // snapped point is used.
                        resetFilter(onNav);
                    }
                }
                if (onNav != null && currentMap.hasValidAnchors()) {
                    // Path length is the sum of geographic segment lengths along the graph path
                    // from pendingPoint to the new point.
                    if (pendingPoint != null && !pendingPoint.equals(onNav)) {
                        List<ElderexPoint> path = currentMap.findPath(pendingPoint, onNav);
                        if (path != null) {
                            double pathLength = 0.0d;
                            int i = 0;
                            while (i < path.size() - 1) {
                                ElderexPoint from = path.get(i);
                                i++;
                                if (i <= path.size()) {
                                    ElderexPoint to = path.get(i);
                                    pathLength += GeoMath.distanceMeters(this.currentMap.pointToGeo(from).toGeoPoint(), this.currentMap.pointToGeo(to).toGeoPoint());
                                }
                            }

                            // Limit how far a single update may travel along the graph
                            if (pathLength > settings.getMaxPathMeters()) {
                                // Example with maxAttempts 3: the first two limited updates move
                                // one node along the path, and the third resets the count and
                                // jumps to the node nearest lastPoint. The filter is reseeded at
                                // whichever point results. A short path, or no path, resets the
                                // count.
                                attractionCount++;
                                if (attractionCount < settings.getMaxAttempts()) {
                                    if (path.size() > 1) {
                                        onNav = path.get(1);
                                    } else {
                                        onNav = path.get(0);
                                    }
                                } else {
                                    attractionCount = 0;
                                    onNav = this.currentMap.nearestNavPoint(lastPoint);
                                }
                                resetFilter(onNav);
                            } else {
                                attractionCount = 0;
                            }
                        } else {
                            attractionCount = 0;
                        }
                    }
                }
                // The returned point becomes the anchor for the next path check.
                pendingPoint = onNav;
                return onNav;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When the core has a map list, it is searched by activeUuid, and null is returned if no map
     * matches; nothing is loaded from storage in that case. Only without a list is the map loaded
     * through MapLoader, after which the core is asked to load its maps.
     */
    public final ElderexMap loadMap(String mapUuid) {
        List maps = sdkConfig.maps;
        if (maps != null) {
            Iterator it = maps.iterator();
            while (it.hasNext()) {
                ElderexMap elderexMap = (ElderexMap) it.next();
                if (elderexMap.activeUuid.equals(mapUuid)) {
                    return elderexMap;
                }
            }
            return null;
        }
        ElderexMap loadedMap = MapLoader.load(this.context, mapUuid);
        indoor.manager.IndoorLocationManager uBeaconIndoorLocationManager = this.sdkConfig;
        uBeaconIndoorLocationManager.loadMaps(true);
        return loadedMap;
    }

    /**
     * Copies the beacons under the lock before filtering them by the map's UUIDs, so the filtering
     * never sees the list change. A null map gives an empty list.
     */
    public final List<ILBeacon> getBeaconsForMap(ElderexMap map) {
        if (map != null) {
            synchronized (this.beacons) {
                return map.filterBeaconsByUuid(new ArrayList<>(this.beacons));
            }
        }
        return new ArrayList<>();
    }

    /**
     * Builds the fix that applyResult delivers. The raw point goes through smoothPosition, and a
     * null result means no fix. The snapped point enters the three-entry window of recent
     * positions. The window's mean, snapped to the graph, becomes the averaged part of the fix.
     */
    public final LocationFix createPosition(LocationInfo rawLocation, int source, List<ILBeacon> matchingBeacons) {
        try {
            ElderexPoint nodePosition = smoothPosition(rawLocation.point, source, matchingBeacons != null ? matchingBeacons.size() : 0);
            if (nodePosition == null) {
                return null;
            }
            ElderexCoordinates2D mapPoint = currentMap.pointToGeo(nodePosition);
            ElderexMap map = currentMap;
            LocationInfo newInfo = new LocationInfo(nodePosition, mapPoint, map.level, map.extLevel);
            synchronized (recentPositions) {
                // Window example: after the points (0,0), (3,0) and (3,3), a fourth entry evicts
                // (0,0).
                recentPositions.add(newInfo);
                if (recentPositions.size() > 3) {
                    recentPositions.remove(0);
                }
            }
            ElderexPoint averagePosition = currentMap.nearestNavPoint(averageRecentPosition());
            ElderexCoordinates2D averageGeo = currentMap.pointToGeo(averagePosition);
            map = currentMap;
            LocationInfo info = new LocationInfo(averagePosition, averageGeo, map.level, map.extLevel);
            ElderexZone currentZone = null;
            boolean hasZones = !(map.zonesPolygons == null || map.zonesPolygons.size() <= 0);
            if (hasZones) {
                Iterator it = map.sortZonesByDistance(nodePosition).iterator();
                while (it.hasNext()) {
                    ElderexZone zone = (ElderexZone) it.next();
                    if (!zone.containsPoint(nodePosition)) {
                        currentZone = zone;
                        break;
                    }
                }
            }
            // The closest beacon is picked by planar map distance from the snapped point, among
            // beacons with a known position. It is null when none has one.
            ILBeacon closestBeacon = null;
            List<ILBeacon> storedBeacons;
            synchronized (this.beacons) {
                storedBeacons = new ArrayList<>(this.beacons);
                double minDistance = Double.POSITIVE_INFINITY;
                for (ILBeacon candidate : storedBeacons) {
                    ElderexPoint beaconPosition = candidate.position;
                    if (beaconPosition != null) {
                        double distance = GeoMath.distance(nodePosition, beaconPosition);
                        if (distance < minDistance) {
                            closestBeacon = candidate;
                            minDistance = distance;
                        }
                    }
                }
            }
            List<Zone> zonesForNode = currentMap.zonesContaining(newInfo.point);
            Date date = new Date();
            List<ILBeacon> currentBeacons;
            synchronized (this.beacons) {
                currentBeacons = new ArrayList<>(this.beacons);
            }
            // Accuracy estimate derived from the strongest visible beacon
            double beaconsDistance = 0.1d;
            if (currentBeacons != null && currentBeacons.size() > 0) {
                List<ILBeacon> list = currentBeacons;
                List<ILBeacon> orderedBeacons = new ArrayList<>(list);
                BeaconSorter.sortBeacons(orderedBeacons);
                ILBeacon closestBeacon2 = orderedBeacons.get(0);
                double rssi = closestBeacon2.getRssi();
                // The first beacon after sorting sets a factor, and the fix accuracy is 2 divided
                // by it. -52 dBm gives 0.5 and an accuracy of 4.0. Exactly -40 falls to 0.8 and
                // gives 2.5. -70 or weaker, or no beacons, keeps 0.1 and gives 20.
                if (rssi > -40) {
                    beaconsDistance = 1.0d;
                } else if (rssi > -50) {
                    beaconsDistance = 0.8;
                } else if (rssi > -55) {
                    beaconsDistance = 0.5;
                } else if (rssi > -60) {
                    beaconsDistance = 0.4;
                } else if (rssi > -65) {
                    beaconsDistance = 0.3;
                } else if (rssi > -70) {
                    beaconsDistance = 0.2;
                }
            }
            return new LocationFix(rawLocation, info, newInfo, closestBeacon, currentZone, zonesForNode, date, source, 2.0d / beaconsDistance);
        } catch (NullPointerException e) {
            Log.e(TAG, "Position update creation faiuled: ElderexMap instance became null");
            return null;
        }
    }

    /**
     * Mean of the recent-position window, or null when it is empty: (0,0), (3,0) and (3,3) give
     * (2,1).
     */
    public final ElderexPoint averageRecentPosition() {
        if (recentPositions.size() > 0) {
            Double x = 0.0d;
            Double y = 0.0d;
            for (int i = 0; i < recentPositions.size(); i++) {
                x += recentPositions.get(i).point.x;
                y += recentPositions.get(i).point.y;
            }
            return new ElderexPoint(Double.valueOf(x / ((double) recentPositions.size())), Double.valueOf(y / ((double) recentPositions.size())));
        }
        return null;
    }

    /**
     * Sends a position record when logging is enabled. The user id is ext_id from the stored user
     * data, with a default JSON when that preference is empty. Unparsable data or a missing ext_id
     * leaves the id null.
     */
    public final void logPosition(double latitude, double longitude, int source, int[] zones) {
        String mapUuid;
        String userId = null;
        if (currentMap != null) {
            mapUuid = currentMap.activeUuid;
        } else {
            mapUuid = null;
        }
        try {
            String userRawData = IndoorLocationManager.forContext(context).prefs.getString("user.data", "");
            if (userRawData.isEmpty()) {
                userRawData = "{\"ext_id\":\"default\"}";
            }
            userId = new JSONObject(userRawData).getString("ext_id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (loggingEnabled) {
            if (positionLogger == null) {
                positionLogger = new PositionLogger(context, System.getProperty("elderex.logs.baseUrl", "https://logs.example") + "/u_applications/il_log_multi");
            }
            positionLogger.logPosition(new PositionLog(IndoorLocationManager.forContext(context).getNamespace(), IndoorLocationManager.forContext(context).getUuid(), userId, mapUuid, latitude, longitude, source, zones));
        }
    }

    /**
     * The common exit from the solvers and dead reckoning to the callbacks. It builds the fix and
     * logs the averaged coordinates, rounded to six decimals, with the ids of the zones around the
     * averaged point. It then posts applyResult to the handler so callbacks run on the handler
     * thread. A missing fix, or a map that becomes null, drops the update.
     */
    public final void publishPosition(final ElderexPoint rawPosition, final int source, List<ILBeacon> matchingBeacons) {
        try {
            Log.i(TAG, "position on map: " + rawPosition.toString());
            final ElderexCoordinates2D rawLatLon = currentMap.pointToGeo(rawPosition);
            final LocationFix fix = createPosition(new LocationInfo(rawPosition, rawLatLon, currentMap.level, currentMap.extLevel), source, matchingBeacons);
            if (fix == null) {
                return;
            }
            double latitude = GeoMath.roundTo(fix.averagedInfo.coordinates.latitude, 6);
            double longitude = GeoMath.roundTo(fix.averagedInfo.coordinates.longitude, 6);
            int fixSource = fix.source;
            List<Zone> fixZones = getMap().zonesContaining(fix.averagedInfo.point);
            int[] zoneIds = new int[fixZones.size()];
            for (int i = 0; i < fixZones.size(); i++) {
                zoneIds[i] = fixZones.get(i).getId();
            }
            logPosition(latitude, longitude, fixSource, zoneIds);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    applyResult(IndoorLocationManager2.this, fix);
                }
            });
        } catch (NullPointerException e) {
            Log.e(TAG, "Cannot update position: ElderexMap instance became null");
        }
    }

    /**
     * Keeps the reliable beacons, setting filtered to true on the kept ones and false on the rest,
     * then trims from the end down to four. The kept four are the first reliable ones in input
     * order.
     */
    public final List<ILBeacon> selectClosestBeacons(List<ILBeacon> beaconList) {
        List<ILBeacon> closestBeacons = new ArrayList<>();
        for (ILBeacon beacon : beaconList) {
            if (ILBeacon.isReliable(beacon)) {
                beacon.filtered = true;
                closestBeacons.add(beacon);
            } else {
                beacon.filtered = false;
            }
        }
        while (closestBeacons.size() > 4) {
            closestBeacons.remove(closestBeacons.size() - 1);
        }
        return closestBeacons;
    }

    /**
     * Reseeds the particle cloud around a point with the spread converted to map units, reusing
     * the existing filter when there is one, and clamps the cloud out of non-walkable zones.
     * noFixCount is reset even when filtering is disabled. A missing map is logged and leaves the
     * filter unchanged.
     */
    public final void resetFilter(ElderexPoint from) {
        noFixCount = 0;
        try {
            if (!particleFilterEnabled) {
                return;
            }
            if (particleFilter == null) {
                particleFilter = new ParticleFilter(from, currentMap.scaleLength(computeSpread()));
            } else {
                particleFilter.reset(from, currentMap.scaleLength(computeSpread()));
            }
            clampParticlesToZones();
        } catch (NullPointerException e) {
            Log.d(TAG, "Resetting particle filter failed: ElderexMap instance became null.");
        }
    }

    /**
     * Loads and activates a map, then posts a NotifyTask with its id and level. A null or empty id
     * posts a NotifyTask with null and level 0. An id that loadMap cannot find leaves currentMap
     * null and posts nothing.
     */
    public final void setMap(String mapId) {
        boolean isMapInvalid = mapId == null || mapId.equals("");
        if (isMapInvalid) {
            handler.post(new NotifyTask(this, null, 0));
            return;
        }
        currentMap = loadMap(mapId);
        if (currentMap != null) {
            currentMap.setActiveUuid(mapId);
            handler.post(new NotifyTask(this, mapId, currentMap.level));
        }
    }

}
