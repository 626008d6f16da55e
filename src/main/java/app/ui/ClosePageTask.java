/*
 * Runs one of two exits on an AirconExtensionTimeslotFragment, chosen by switching_field. A value
 * of 0 resets the fragment's view model and then calls onBackPressed twice. Any other value hides
 * the progress bar and calls onBackPressed once.
 */
package app.ui;

import app.mobileaccess2.BaseFragment;

public final class ClosePageTask implements Runnable {

    @Override
    public final void run() {
        switch (switching_field) {
            case 0:
                AirconExtensionTimeslotFragment airconextensiontimeslotfragment = owner;
                int DEFAULT_TYPE = AirconExtensionTimeslotFragment.DEFAULT_TYPE;

                // resetState runs before both back presses, so every exit with switching_field 0
                // leaves the view model reset.
                airconextensiontimeslotfragment.viewModel.resetState();
                airconextensiontimeslotfragment.onBackPressed();
                airconextensiontimeslotfragment.onBackPressed();
                break;
            default:
                // Any value other than 0, including a negative one, takes this branch.
                BaseFragment basefragment = owner;
                DEFAULT_TYPE = AirconExtensionTimeslotFragment.DEFAULT_TYPE;

                basefragment.hideProgressBar();
                basefragment.onBackPressed();
                break;
        }
    }

    public ClosePageTask(AirconExtensionTimeslotFragment airconextensiontimeslotfragment, int switching_field) {
        this.switching_field = switching_field;
        owner = airconextensiontimeslotfragment;
    }

    public final int switching_field;
    public final AirconExtensionTimeslotFragment owner;
}
