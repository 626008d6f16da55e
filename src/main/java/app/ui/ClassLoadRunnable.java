/*
 * Provides six shared Runnable instances, one for each index from 0 to 5, for passing where a
 * callback is required. The run method switches on the index, but every branch, the default
 * included, returns at once, so running any instance has no effect.
 */
package app.ui;

import app.dialog.FilterFragment;

public final class ClassLoadRunnable implements Runnable {
    public static final ClassLoadRunnable INDEX_0 = new ClassLoadRunnable(0);
    public static final ClassLoadRunnable INDEX_1 = new ClassLoadRunnable(1);
    public static final ClassLoadRunnable INDEX_2 = new ClassLoadRunnable(2);
    public static final ClassLoadRunnable INDEX_3 = new ClassLoadRunnable(3);
    public static final ClassLoadRunnable INDEX_4 = new ClassLoadRunnable(4);
    public static final ClassLoadRunnable INDEX_5 = new ClassLoadRunnable(5);
    public final int index;

    // Does nothing beyond reading a static field of the matching fragment class
    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                {
                    return;
                }
            case 1:
                {
                    return;
                }
            case 2:
                {
                    return;
                }
            case 3:
                {
                    return;
                }
            case 4:
                {
                    return;
                }
            default:
                {
                    return;
                }
        }
    }

    /**
     * Any int is accepted, and values other than 0 to 4 fall into the default branch.
     */
    public ClassLoadRunnable(int index) {
        this.index = index;
    }
}
