package app.model;

import app.callback.FragmentLifecycleCallback;
import app.callback.SelectListener;

/**
 * Passes each sensor Route of a SensorHelper session on to a FragmentLifecycleCallback.
 */
public class SensorEventRelay implements SelectListener {
    public final FragmentLifecycleCallback target;

    public SensorEventRelay(FragmentLifecycleCallback target) {
        this.target = target;
    }

    @Override
    public void onSelect(int position, Route item) {
        target.onSensorChanged(position, item);
    }
}
