package scanning;

/**
 * What the beacon scanner (beacon.BeaconScanner) hands its ranging results to: the positioning
 * engine (IndoorLocationManager2).
 */
public interface BeaconRangeListener {
}
