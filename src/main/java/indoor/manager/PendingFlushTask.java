/*
 * When run, calls onFlush() on the given manager's i field, but only if that field is non-null at
 * that moment.
 */
package indoor.manager;

import com.elderex.indoorlocation.implementation.a_2;

public class PendingFlushTask implements Runnable {
    public final a_2 manager;

    public PendingFlushTask(a_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        if (manager.i != null) {
            manager.i.onFlush();
        }
    }
}
