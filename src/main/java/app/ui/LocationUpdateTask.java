/*
 * Moves the user marker in FindCarFragment when a new location fix arrives. With no stored fix, or
 * when the new fix's floor level differs from the stored one, the position is updated at once with
 * 999.0F as the distance argument. On the same level, the great-circle distance from the stored
 * fix decides whether to update. Every run then hides the header, shows the back button, and
 * stores the new fix and the current time, so the next run compares against this one.
 */
package app.ui;

import location.LocationFix;

import java.util.Date;
import java.util.Objects;

public final class LocationUpdateTask implements Runnable {
    public final FindCarFragment fragment;
    public final LocationFix locationFix;
    public final double latitude;
    public final double longitude;

    public LocationUpdateTask(FindCarFragment findCarFragment, LocationFix locationFix, double d, double d2) {
        this.fragment = findCarFragment;
        this.locationFix = locationFix;
        this.latitude = d;
        this.longitude = d2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        FindCarFragment fragment = this.fragment;
        LocationFix locationFix = this.locationFix;
        double latitude = this.latitude;
        double longitude = this.longitude;
        // currentPosition holds the fix stored by the previous run, which is written at the end of
        // this method.
        LocationFix previous = fragment.currentPosition;
        if (previous != null) {
            Objects.requireNonNull(previous);
            if (previous.info.level != locationFix.info.level) {
                // The level change is detected from the two fixes, but the update passes
                // fragment.userLevel rather than the new fix's level.
                fragment.updateUserPosition(latitude, longitude, fragment.userLevel, 999.0F);
                ViewLogger.logger.debug(new LevelChangeMessage(fragment));
            } else {
                LocationFix previous1 = fragment.currentPosition;
                Objects.requireNonNull(previous1);
                // The previous coordinates come from the stored fix, while the new ones come from
                // the constructor arguments, not from locationFix.
                double previousLatitude = previous1.info.coordinates.latitude;
                LocationFix previous2 = fragment.currentPosition;
                Objects.requireNonNull(previous2);
                double previousLongitude = previous2.info.coordinates.longitude;
                double degreesPerRadian = 57.29578F;
                double previousLatRad = previousLatitude / degreesPerRadian;
                double previousLngRad = previousLongitude / degreesPerRadian;
                double latRad = latitude / degreesPerRadian;
                double lngRad = longitude / degreesPerRadian;
                // Spherical law of cosines: the three terms add up to
                // cos(lat1)cos(lat2)cos(lng1-lng2) + sin(lat1)sin(lat2), whose arc cosine is the
                // central angle, which is then scaled by a 6366000 m radius.
                double cosPreviousLat = Math.cos(previousLatRad);
                double product1 = Math.cos(previousLngRad) * cosPreviousLat;
                double product2 = Math.cos(latRad) * product1;
                double cosTerm = Math.cos(lngRad) * product2;
                double cosPreviousLat1 = Math.cos(previousLatRad);
                double product3 = Math.sin(previousLngRad) * cosPreviousLat1;
                double product4 = Math.cos(latRad) * product3;
                double sinTerm = Math.sin(lngRad) * product4;
                double sinPreviousLat = Math.sin(previousLatRad);
                // great-circle distance in metres between the previous and the new fix
                double distance = 6366000 * Math.acos(cosTerm + sinTerm + Math.sin(latRad) * sinPreviousLat);
                // Example: a 0.2 m move with enabled false is only logged; the same move with
                // enabled true updates the position and clears enabled, so the flag forces a
                // single update.
                if (!(distance > 0.3) && !fragment.enabled) {
                    ViewLogger.logger.debug(new ThresholdLabel(distance));
                } else {
                    ViewLogger.logger.debug(new ThresholdLogMessage(distance, fragment));
                    if (fragment.enabled) {
                        fragment.enabled = false;
                    }
                    fragment.updateUserPosition(latitude, longitude, fragment.userLevel, (float) distance);
                }
                mu.KLogger logger = ViewLogger.logger;
                logger.debug(new LocationDistanceMessage(previousLatitude, previousLongitude, latitude, longitude, distance));
                logger.debug(new FloorStateMessage(fragment));
            }
        } else {
            ViewLogger.logger.debug(NoLocationProvider.INSTANCE);
            fragment.updateUserPosition(latitude, longitude, fragment.userLevel, 999.0F);
        }
        fragment.viewBinding.headerLayout.setVisibility(8);
        fragment.viewBinding.backButton.setVisibility(0);
        fragment.currentPosition = locationFix;
        fragment.lastUpdateTime = new Date();
    }
}
