/*
 * Handles one new location fix for a FloorMapFragment and decides whether to pass it to
 * onPositionChangedConcurrent. With no previous fix, or with a fix on a different level, it passes
 * a distance of 999.0. On the same level it computes the great-circle distance and passes the fix
 * only when that distance exceeds 0.3 metres or pendingInit is set, and it then clears
 * pendingInit. In every case it hides listLayout, shows firstButton and stores the fix and the
 * current time as the new last position.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;

import static app.ui.ViewLogger.logger;

import android.view.View;

import location.LocationFix;

import java.util.Date;

public final class DistanceCheckTask implements Runnable {

    @Override
    public final void run() {
        FloorMapFragment floormapfragment = owner;
        LocationFix locationfix = location;
        double d = latitude;
        double d2 = longitude;
        int type = index;

        if (floormapfragment.lastPosition != null) {
            LocationFix previousFix = floormapfragment.lastPosition;
            // A level change counts as a move whatever the horizontal distance, and 999.0 stands
            // in for a measured distance.
            if (previousFix.getPosition().level != locationfix.getPosition().level) {
                floormapfragment.onPositionChangedConcurrent(d, d2, type, 999.0F);
                logger.debug(new MapChangedLog(type));
            } else {
                double d3;
                double d4;
                double d5;
                previousFix = floormapfragment.lastPosition;
                double d6 = previousFix.getPosition().coordinates.latitude;
                previousFix = floormapfragment.lastPosition;
                double d7 = previousFix.getPosition().coordinates.longitude;
                // degrees to radians
                double f = 57.29578F;
                // 57.29578 is 180/π, so dividing converts degrees to radians; for example 90 /
                // 57.29578 ≈ 1.5708.
                d4 = d6 / f;
                d5 = d7 / f;
                double d8 = d / f;
                double d9 = d2 / f;
                // great-circle distance in metres
                d3 = ((Math.cos(d4) * Math.cos(d5)) * Math.cos(d8)) * Math.cos(d9);
                d3 += ((Math.cos(d4) * Math.sin(d5)) * Math.cos(d8)) * Math.sin(d9);
                d3 += Math.sin(d4) * Math.sin(d8);
                d3 = Math.acos(d3) * 6366000;
                // Moves of 0.3 m or less are only logged unless pendingInit forces one through. If
                // rounding pushes the acos argument past 1, d3 is NaN, and NaN > 0.3 is false, so
                // that fix is treated as no move.
                if (!(d3 > 0.3) && !floormapfragment.pendingInit) {
                    logger.debug(new ThresholdLogger(d3));
                } else {
                    logger.debug(new MapStatusLogger2(d3, floormapfragment));
                    if (floormapfragment.pendingInit)
                        floormapfragment.pendingInit = false;
                    floormapfragment.onPositionChangedConcurrent(d, d2, type, (float) d3);
                }
                logger.debug(new CompareLocationsMessage(d6, d7, d, d2, d3));
                logger.debug(FloorMapLabelKt.floorMapLabel(type, floormapfragment));
            }
        } else {
            logger.debug(NoLastLocationMessage.INSTANCE);

            floormapfragment.onPositionChangedConcurrent(d, d2, type, 999.0F);
        }
        floormapfragment.viewBinding.listLayout.setVisibility(View.GONE);
        floormapfragment.viewBinding.firstButton.setVisibility(View.VISIBLE);

        // lastPosition is updated on every path, so the next fix is compared with this one even
        // when this one was not passed on.
        floormapfragment.lastPosition = locationfix;
        floormapfragment.lastPositionTime = new Date();
    }

    public DistanceCheckTask(FloorMapFragment floormapfragment, LocationFix locationfix, double d, double d2, int i) {
        owner = floormapfragment;
        location = locationfix;
        latitude = d;
        longitude = d2;
        index = i;
    }

    public final double latitude;
    public final double longitude;
    public final int index;
    public final FloorMapFragment owner;
    public final LocationFix location;
}
