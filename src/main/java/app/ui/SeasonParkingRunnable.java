/*
 * Deferred actions for SeasonParkingFragment, one per actionId fixed at construction: ids 0 and 1
 * both call onBackPressed, and any other id hides the progress bar and hands a new
 * AddVehicleProfileFragment to swapOnParentFragmentsOnMain. ParkingObserver passes ids 0 and 1 for
 * its no valid date dialogs.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jalletia.woodsquare.utils.Constants.ANIMATE;
import com.jalletia.woodsquare.utils.Constants.PAGE;

import kotlin.jvm.internal.Intrinsics;

public final class SeasonParkingRunnable implements Runnable {
    // 0 and 1 go back, anything else opens the vehicle profile screen.
    public final int actionId;
    public final SeasonParkingFragment fragment;

    public SeasonParkingRunnable(SeasonParkingFragment seasonParkingFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = seasonParkingFragment;
    }

    @Override
    public final void run() {
        switch (this.actionId) {
            case 0: {
                SeasonParkingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
            case 1: {
                SeasonParkingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
            default: {
                SeasonParkingFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.hideProgressBar();
                // screenKey must be set; if it is null, the throw helper raises
                // UninitializedPropertyAccessException named key, after the progress bar was
                // already hidden.
                String screenKey = fragment.screenKey;
                if (screenKey != null) {
                    int pageId = PAGE.PAGE_SEASON_PARKING.getPageId();
                    Fragment addProfileFragment = new AddVehicleProfileFragment();
                    // The arguments carry the screen key, a null OBJECT and FROM_PAGE set to the
                    // season parking page id from PAGE.
                    Bundle bundle = new Bundle();
                    bundle.putString("SCREEN_KEY", screenKey);
                    bundle.putParcelable("OBJECT", null);
                    bundle.putInt("FROM_PAGE", pageId);
                    addProfileFragment.setArguments(bundle);
                    String swapKey = fragment.screenKey;
                    if (swapKey != null) {
                        // The new fragment is passed with the same screen key and the
                        // left-to-right animation type to swapOnParentFragmentsOnMain.
                        fragment.swapOnParentFragmentsOnMain(
                            addProfileFragment,
                            swapKey,
                            ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType()
                        );
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("key");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("key");
                    throw null;
                }
            }
        }
    }
}
