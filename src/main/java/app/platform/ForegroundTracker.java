package app.platform;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;


public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Counts resumed activities, not started ones; dropping below one on pause signals background.
     */
    public int startedCount = 0;
    public ForegroundListener listener;

    public ForegroundTracker(Context context, ForegroundListener listener) {
        // Callbacks are registered only when given the Application context; with any other context
        // no lifecycle events arrive.
        if (context instanceof Application) {
            ((Application) context).registerActivityLifecycleCallbacks(this);
        }
        this.listener = listener;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    // If it's in background, then it is a transition to the foreground
    // otherwise, just increment the activity count.
    @Override
    public void onActivityResumed(Activity activity) {
        // Code 0 is sent just before the count goes from zero to one.
        if (startedCount < 1) {
            if (listener != null) {
                listener.onAppStateChanged(0);
            }
        }
        startedCount++;
    }

    // If no activity is left resumed, then it is a transition to the background,
    // otherwise, just decrement the activity count.
    @Override
    public void onActivityPaused(Activity activity) {
        startedCount--;
        // Code 1 is sent whenever the count falls below one, including when it goes negative after
        // an unmatched pause.
        if (startedCount < 1) {
            if (listener != null) {
                listener.onAppStateChanged(1);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    public interface ForegroundListener {
        void onAppStateChanged(int state);
    }
}
