/*
 * Runnable that performs one deferred step of a facility booking fragment, chosen by kind: kind 0
 * starts observing the holiday list, and every other kind navigates back.
 */
package app.ui;

import app.viewmodel.UserViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class DelayedNavigationTask implements Runnable {
    // Selects which of the fragment's tasks this instance runs.
    public final int kind;
    public final FacilityBookingFragment fragment;

    public DelayedNavigationTask(FacilityBookingFragment facilityBookingFragment, int n10) {
        this.kind = n10;
        this.fragment = facilityBookingFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                FacilityBookingFragment facilityBookingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingFragment, "this$0");
                // viewModel must be set before this runs, or an uninitialized-property exception
                // is thrown.
                UserViewModel viewModel = facilityBookingFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Observes with the fragment's view lifecycle owner, so the kind 0 BookingObserver
                // is removed when the fragment's view is destroyed. getViewLifecycleOwner throws
                // if the view does not exist when this runs.
                viewModel.getHolidays().observe(facilityBookingFragment.getViewLifecycleOwner(),
                        new BookingObserver(facilityBookingFragment, 0));
                return;
            }
            case 1: {
                FacilityBookingFragment facilityBookingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingFragment, "this$0");
                facilityBookingFragment.onBackPressed();
                return;
            }
            default: {
                FacilityBookingFragment facilityBookingFragment = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingFragment, "this$0");
                facilityBookingFragment.onBackPressed();
                return;
            }
        }
    }
}
