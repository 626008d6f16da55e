package app.ui;

/**
 * run only reads a constant from the fragment chosen by kind and changes nothing. Kinds above 2
 * take the default branch.
 */
public final class ResetTask implements Runnable {

    @Override
    public final void run() {
        // The dialog button only closes the dialog; there is nothing else to do for any kind.
    }

    public final int kind;

    static {
        // Four shared instances, one for each kind from 0 to 3.
        FIRST = new ResetTask(0);
        SECOND = new ResetTask(1);
        THIRD = new ResetTask(2);
        FOURTH = new ResetTask(3);
    }

    public ResetTask(int i) {
        kind = i;
    }

    public static final ResetTask FIRST;
    public static final ResetTask SECOND;
    public static final ResetTask THIRD;
    public static final ResetTask FOURTH;
}
