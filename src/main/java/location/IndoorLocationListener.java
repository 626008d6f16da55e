package location;

/**
 * Listener of the indoor-location SDK itself: content (maps) updated, state changes, scan stopped.
 */
public interface IndoorLocationListener {
    void onMapsUpdated();

    void onStateChanged(String state);

    void onScanStopped();
}
