package distance;

import android.content.Context;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.distance.ModelSpecificDistanceCalculator;

/**
 * The distance models shipped with the beacon library: used when no model for this device can
 * be fetched.
 */
public class LocalModels {
    public static void load(Context context) {
        Beacon.setDistanceCalculator(new ModelSpecificDistanceCalculator(context, null));
    }
}
