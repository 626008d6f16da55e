/*
 * Runnable that makes its AddVehicleProfileFragment owner go back by calling onBackPressed,
 * whatever the actionId. VehicleProfileObserver creates it with 0 after an update and 1 after an
 * add, and hands it to a success dialog.
 */
package app.ui;

import app.mobileaccess2.BaseFragment;

public final class BackPressRunnable implements Runnable {
    public final int actionId;
    public final AddVehicleProfileFragment owner;

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                BaseFragment baseFragment = this.owner;
                baseFragment.onBackPressed();
                return;
            default:
                BaseFragment baseFragment2 = this.owner;
                baseFragment2.onBackPressed();
                return;
        }
    }

    public BackPressRunnable(AddVehicleProfileFragment owner, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
    }
}
