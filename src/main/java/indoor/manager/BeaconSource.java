/*
 * Declares a source that can list its beacons and give how many it holds.
 */
package indoor.manager;

import com.elderex.indoorlocation.implementation.ILBeacon;

import java.util.List;

public interface BeaconSource {
    List<ILBeacon> getBeacons();
    int getBeaconCount();
}
