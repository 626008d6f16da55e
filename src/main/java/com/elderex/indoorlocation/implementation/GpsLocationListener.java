/*
 * Receives location fixes from the GPS, network and passive providers and decides whether each fix
 * should move the indoor position. The decision is written into fields of the
 * IndoorLocationManager2 passed in as the callback. startLocationUpdates registers this object for
 * fixes and for GNSS start events, and a GNSS start pulls the last known fix through
 * requestLastLocation. onLocationChanged uses failureCount as a counter: accurate fixes raise it
 * and inaccurate ones lower it. A fix is published, snapped to the current map when that map has
 * anchors, by posting a LocationUpdateTask to the manager's handler.
 */
package com.elderex.indoorlocation.implementation;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.elderex.indoorlocation.ElderexCoordinates2D;
import com.elderex.indoorlocation.ElderexPoint;
import com.elderex.indoorlocation.implementation.map.ElderexMap;

import java.util.Date;

import androidx.core.content.ContextCompat;
import app.platform.GeoMath;
import indoor.manager.LocationUpdateTask;

public class GpsLocationListener implements LocationListener, GpsStatus.Listener {

    public static final String TAG = GpsLocationListener.class.getCanonicalName();

    public Context context;
    /**
     * Set once startLocationUpdates has registered with the providers, and left false when the
     * permission check fails.
     */
    public boolean gpsRequested = false;
    public LocationManager locationManager;

    /**
     * onLocationChanged casts this to IndoorLocationManager2, so it must be an instance of that
     * class.
     */
    public LocationCallback listener;

    /** Hands the GNSS engine's start to onGpsStatusChanged as GPS_EVENT_STARTED. */
    public final GnssStatus.Callback gnssStatusCallback = new GnssStatus.Callback() {
        @Override
        public void onStarted() {
            onGpsStatusChanged(GpsStatus.GPS_EVENT_STARTED);
        }
    };

    /**
     * Declares no methods; it only carries the manager reference that onLocationChanged casts
     * back.
     */
    public interface LocationCallback {

    }

    public GpsLocationListener(Context context, LocationCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Looks up the system service lazily on first use and caches it, so the Context must be valid
     * by the first call.
     */
    public final LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        }
        return locationManager;
    }

    /**
     * getLastKnownLocation can return null when no provider has a fix yet, and onLocationChanged
     * ignores a null location.
     */
    public void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = getLocationManager().getLastKnownLocation(
                    getLocationManager().getBestProvider(
                            new Criteria(), false));
            this.onLocationChanged(location);
        }
    }

    /**
     * Make a request for GPS location updates
     */
    @SuppressWarnings({"MissingPermission"})
    public void startLocationUpdates() {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Log.i(TAG, "Registering for GPS updates");

            // Removing before adding keeps a repeated start from registering the status callback
            // twice. (The GpsStatus listener calls throw for apps targeting Android 12 and later.)
            getLocationManager().unregisterGnssStatusCallback(gnssStatusCallback);
            getLocationManager().registerGnssStatusCallback(gnssStatusCallback);

            // A minimum time of 0 and a minimum distance of 0 ask each of the three providers for
            // every fix it produces, and all of them arrive at this same listener.
            getLocationManager().requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this);
            getLocationManager().requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this);
            getLocationManager().requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0, 0, this);

            gpsRequested = true;
        } else {
            Log.e(TAG, "Cannot listen to GPS status changes because Manifest.permission.ACCESS_FINE_LOCATION is not granted");
        }
    }

    /**
     * Only GPS_EVENT_STARTED is handled, and it reaches here from gnssStatusCallback; other event
     * types are ignored.
     */
    @Override
    public void onGpsStatusChanged(int eventType) {
        switch (eventType) {
            case GpsStatus.GPS_EVENT_STARTED:
                requestLastLocation();
                break;
        }
    }

    @Override
    public void onLocationChanged(Location location) {

        IndoorLocationManager2 locationManager2 = (IndoorLocationManager2)listener;

        if (location != null) {
            locationManager2.gpsAccuracy = location.getAccuracy();
            // Drops any fix whose time is not later than the last accepted one, which happens when
            // several providers report the same or older fixes. A lastTimestamp of 0 means that no
            // fix has been accepted yet.
            if(location.getTime() - locationManager2.lastTimestamp > 0 || locationManager2.lastTimestamp == 0) {
                locationManager2.lastTimestamp = location.getTime();
                Log.d("com.elderex.indoorlocation.implementation.d", "Got location from " + location.getProvider() + " provider." +
                        " Accuracy: " + locationManager2.gpsAccuracy + " meters." +
                        " Location fix timestamp: " + locationManager2.dateFormat.format(new Date(location.getTime())));

                // This branch runs when a fix is not better than the threshold while beacons have
                // been seen. Each such fix lowers failureCount by one. Once the count reaches 0,
                // GPS is turned off as the positioning origin.
                if (!(location.getAccuracy() < locationManager2.settings.getGpsAccuracyThreshold()) && locationManager2.lastBeaconTime != 0) {
                    if(locationManager2.failureCount > 0) {
                        locationManager2.failureCount--;
                    } else {
                        if (locationManager2.usingGps) {
                            Log.i("com.elderex.indoorlocation.implementation.d", "GPS not accurate. It cannot be used for positioning from now on.");
                        }
                        locationManager2.usingGps = false;
                    }
                } else if(locationManager2.failureCount < 4 && locationManager2.lastPoint != null) {
                    locationManager2.failureCount++;
                } else {

                    // With no earlier position there is nothing to protect, so the count is set to
                    // 4. The first fix is then published at once, and so is the next one after it.
                    if(locationManager2.lastPoint == null) {
                        locationManager2.failureCount = 4;
                    }

                    ElderexCoordinates2D point = new ElderexCoordinates2D(
                            location.getLatitude(),
                            location.getLongitude(),
                            false);
                    // Switches to GPS when it is not already in use and either beacons have been
                    // seen or this fix beats the accuracy threshold.
                    if (!locationManager2.usingGps && locationManager2.lastBeaconTime != 0 ||
                            !locationManager2.usingGps && location.getAccuracy() < locationManager2.settings.getGpsAccuracyThreshold()) {
                        locationManager2.usingGps = true;
                        Log.i("com.elderex.indoorlocation.implementation.d", "GPS accuracy is: " + locationManager2.gpsAccuracy + ". Switched to using GPS as positioning origin");
                    }

                    // Projects the fix onto the map and smooths it with the manager's filter. If
                    // the smoothed point ends up more than getMaxGpsJumpDistance metres from the
                    // raw fix, the raw point is used and the filter is restarted from it. The
                    // published point is the map position converted back to geographic
                    // coordinates.
                    if (locationManager2.currentMap != null && locationManager2.currentMap.hasValidAnchors()) {
                        ElderexPoint uPoint = locationManager2.currentMap.geoToPoint(point.toLatLng());
                        locationManager2.lastPoint = locationManager2.filterPosition(uPoint);
                        double distance = GeoMath.distanceMeters(locationManager2.currentMap.pointToGeo(locationManager2.lastPoint).toLatLng(), point.toLatLng());
                        if (distance > locationManager2.settings.getMaxGpsJumpDistance()) {
                            locationManager2.lastPoint = uPoint; //no constraints if jump is significant
                            locationManager2.resetFilter(uPoint);
                        }
                        point = locationManager2.currentMap.pointToGeo(locationManager2.lastPoint);
                    }

                    // Posting to the handler delivers the update on the handler's thread, not on
                    // the thread that called this listener.
                    locationManager2.handler.post(new LocationUpdateTask(locationManager2, point, location));
                    // Records wall-clock time at publication, whereas lastTimestamp holds the time
                    // of the fix itself.
                    locationManager2.lastGpsTime = System.currentTimeMillis();
                }
            }

        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
