package location;

/**
 * Listener of the location engine manager (indoor.manager.IndoorLocationManager): beacon
 * monitoring started or resumed, and the floor maps loaded.
 */
public interface ManagerListener {
    void onMonitoringStarted();

    void onMonitoringResumed();

    void onMapsLoaded();
}
