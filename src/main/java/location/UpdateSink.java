package location;

/**
 * Receives the device heading (degrees) from the indoor-location engine.
 */
public interface UpdateSink {
    void onAzimuthChanged(float azimuth);
}
