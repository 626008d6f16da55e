package app.sensor;

/**
 * Receives the orientation listener's mode messages (see LogForwarder).
 */
public interface LogSink {
    void log(String message);
}
