/*
 * Sorts a list in place so the highest RSSI comes first; Collections.sort is stable, so equal
 * RSSIs keep their order.
 */
package sorting;

import com.elderex.indoorlocation.implementation.ILBeacon;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Sorts beacons in signal order, the strongest RSSI first.
 */
public class BeaconSorter {
    public static void sortBeacons(List<ILBeacon> beacons) {
        Collections.sort(beacons, new Comparator<ILBeacon>() {
            @Override
            public int compare(ILBeacon a, ILBeacon b) {
                // Swapping the arguments (b before a) gives descending order.
                return Double.compare(b.getRssi(), a.getRssi());
            }
        });
    }
}
