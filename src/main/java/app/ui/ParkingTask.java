package app.ui;

/**
 * run only reads a constant from the class chosen by kind and changes nothing. Kinds above 3 take
 * the default branch.
 */
public final class ParkingTask implements Runnable {

    @Override
    public final void run() {
        // The dialog button only closes the dialog; there is nothing else to do for any kind.
    }

    public final int kind;

    static {
        // Five shared instances, one for each kind from 0 to 4.
        FIRST = new ParkingTask(0);
        SECOND = new ParkingTask(1);
        THIRD = new ParkingTask(2);
        FOURTH = new ParkingTask(3);
        FIFTH = new ParkingTask(4);
    }

    public ParkingTask(int i) {
        kind = i;
    }

    public static final ParkingTask FIRST;
    public static final ParkingTask SECOND;
    public static final ParkingTask THIRD;
    public static final ParkingTask FOURTH;
    public static final ParkingTask FIFTH;
}
