/*
 * Resets the aircon extension view model's state and then leaves the fragment, run as the OK
 * action of the alert dialogs that BookingUpdateObserver shows when tenant units cannot be loaded.
 * Both modes do the same work.
 */
package app.ui;

import app.viewmodel.AirconExtensionViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class BackAfterResetRunnable implements Runnable {
    public final int mode;
    public final AirconExtensionRequestFragment fragment;

    public BackAfterResetRunnable(AirconExtensionRequestFragment airconExtensionRequestFragment, int mode) {
        this.mode = mode;
        this.fragment = airconExtensionRequestFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AirconExtensionRequestFragment airconExtensionRequestFragment = this.fragment;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment, "this$0");
                AirconExtensionViewModel airconExtensionViewModel = airconExtensionRequestFragment.viewModel;
                if (airconExtensionViewModel != null) {
                    // The state is reset before onBackPressed, so the view model is cleared before
                    // the fragment is left.
                    airconExtensionViewModel.resetState();
                    airconExtensionRequestFragment.onBackPressed();
                    return;
                }
                // Reached only when the fragment's viewModel was never set; the call throws, so
                // the dialog action fails loudly instead of doing nothing.
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            default:
                AirconExtensionRequestFragment airconExtensionRequestFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment2, "this$0");
                AirconExtensionViewModel airconExtensionViewModel2 = airconExtensionRequestFragment2.viewModel;
                if (airconExtensionViewModel2 != null) {
                    airconExtensionViewModel2.resetState();
                    airconExtensionRequestFragment2.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
        }
    }
}
