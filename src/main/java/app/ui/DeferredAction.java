/*
 * Runs one of three actions on a ChooseDateFragment, chosen by switching_field. A value of 0
 * subscribes a BookingCalendarObserver, built with its own selector 1, to the view model's
 * holidays. A value of 1 and every other value do the same thing: reset the view model, then call
 * onBackPressed twice.
 */
package app.ui;

public final class DeferredAction implements Runnable {

    @Override
    public final void run() {
        switch (switching_field) {
            case 0:
                ChooseDateFragment airconextensionchoosingdatefragment = owner;
                int DEFAULT_VALUE5 = ChooseDateFragment.DEFAULT_VALUE5;

                // The observer is tied to the view lifecycle owner, not to the fragment, so
                // LiveData stops delivering once the view is destroyed. Each run of case 0
                // registers one more new observer instance.
                airconextensionchoosingdatefragment.viewModel.getHolidays().observe(airconextensionchoosingdatefragment.getViewLifecycleOwner(), new BookingCalendarObserver(airconextensionchoosingdatefragment, 1));
                break;
            case 1:
                airconextensionchoosingdatefragment = owner;
                DEFAULT_VALUE5 = ChooseDateFragment.DEFAULT_VALUE5;

                airconextensionchoosingdatefragment.viewModel.resetState();
                airconextensionchoosingdatefragment.onBackPressed();
                airconextensionchoosingdatefragment.onBackPressed();
                break;
            // This branch is identical to case 1, so every value except 0 resets and goes back
            // twice.
            default:
                airconextensionchoosingdatefragment = owner;
                DEFAULT_VALUE5 = ChooseDateFragment.DEFAULT_VALUE5;

                airconextensionchoosingdatefragment.viewModel.resetState();
                airconextensionchoosingdatefragment.onBackPressed();
                airconextensionchoosingdatefragment.onBackPressed();
                break;
        }
    }

    public DeferredAction(ChooseDateFragment airconextensionchoosingdatefragment, int switching_field) {
        this.switching_field = switching_field;
        owner = airconextensionchoosingdatefragment;
    }

    public final int switching_field;
    public final ChooseDateFragment owner;
}
