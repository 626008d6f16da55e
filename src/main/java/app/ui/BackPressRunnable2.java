package app.ui;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable for ComplimentaryParkingFragment: both action ids call onBackPressed, so the id passed in does not
 * change the result. A null fragment throws NullPointerException only when run.
 */
public final class BackPressRunnable2 implements Runnable {
    public final int actionId;
    public final ComplimentaryParkingFragment fragment;

    public BackPressRunnable2(ComplimentaryParkingFragment ticketFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = ticketFragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                ComplimentaryParkingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
            default: {
                ComplimentaryParkingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
        }
    }
}
