/*
 * Forwards each log message to every listener registered on the given StepTracker, through that
 * tracker's shared listener set.
 */
package app.sensor;

import app.tracker.TrackerListener;

public class LogForwarder implements LogSink
{
    public final StepTracker tracker;
    public LogForwarder(StepTracker tracker)
    {
        this.tracker = tracker;
    }

    public void log(String message)
    {
        for (final TrackerListener listener : tracker.listeners)
        {
            listener.onLog(message);
        }
    }
}
