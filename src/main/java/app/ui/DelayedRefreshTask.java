/*
 * Runs the exit step of the facility booking flow: it clears the view model's booking creation
 * state and then leaves the booking through the fragment. Both branches do the same thing, so
 * caseIndex does not change the outcome. An unset viewModel makes either branch throw
 * UninitializedPropertyAccessException.
 */
package app.ui;

import app.viewmodel.FacilityBookingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedRefreshTask implements Runnable {
    /**
     * 0 takes the first branch and any other value the default one; both behave identically.
     */
    public final int caseIndex;
    /**
     * Fragment whose viewModel and exitBooking are used; it is held until the task runs.
     */
    public final FacilityBookingFragment3 owner;

    public DelayedRefreshTask(final FacilityBookingFragment3 owner, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                final FacilityBookingFragment3 fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                final FacilityBookingViewModel viewModel = fragment.viewModel;
                if (viewModel != null) {
                    viewModel.resetBookingCreate();
                    fragment.exitBooking();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            default: {
                final FacilityBookingFragment3 fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                final FacilityBookingViewModel viewModel2 = fragment2.viewModel;
                if (viewModel2 != null) {
                    viewModel2.resetBookingCreate();
                    fragment2.exitBooking();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
