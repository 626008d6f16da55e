/*
 * Provides five shared Runnable instances, one for each kind from 0 to 4, whose run returns
 * without changing any state.
 */
package app.ui;

public final class StartupTask implements Runnable {
    public static final StartupTask FIRST;
    public static final StartupTask SECOND;
    public static final StartupTask THIRD;
    public static final StartupTask FOURTH;
    public static final StartupTask FIFTH;
    /**
     * Kinds outside 0 to 4 fall into the default label, which shares kind 4's empty return.
     */
    public final int kind;

    static {
        FIRST = new StartupTask(0);
        SECOND = new StartupTask(1);
        THIRD = new StartupTask(2);
        FOURTH = new StartupTask(3);
        FIFTH = new StartupTask(4);
    }

    public StartupTask(final int kind) {
        this.kind = kind;
    }

    // Does no work beyond reading a fragment's static field.
    @Override
    public final void run() {
        switch (this.kind) {
            default:
            case 4: {
                return;
            }
            case 3: {
                return;
            }
            case 2: {
                final int index = FacilityBookingFragment.INITIAL_INDEX;
                return;
            }
            case 1: {
                return;
            }
            case 0: {
                return;
            }
        }
    }
}
