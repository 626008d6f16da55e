/*
 * Each click handler serves one of four fragments and picks its action by the kind code that its
 * constructor sets. Kind 0 closes the activation fragment, and kind 1 sends the defect report
 * fragment back. Kinds 2 and 3 put the car finder or the floor map into follow mode and mark the
 * locate button active. They then recentre on the last known fix, or show a wait-for-location
 * toast when there is no fix yet.
 */
package app.mobileaccess;

import android.view.View;
import android.widget.Toast;

import com.jalletia.woodsquare.R;

import app.ui.DefectReportNewFragment;
import app.ui.FindCarFragment;
import app.ui.FloorMapFragment;

import app.databinding.ListScreenBaseBinding;
import app.databinding.MainListBinding;

import location.LocationFix;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Each constructor fixes it to 0, 1, 2 or 3, so it always
     * matches the runtime type of target.
     */
    public final int kind;
    /**
     * Held as Object and cast back in onClick according to kind.
     */
    public final Object target;

    public ActionClickListener(MobileAccessActivationFragment fragment){
        kind=0;
        this.target = fragment;
    }
    public ActionClickListener(FindCarFragment fragment){
        kind=2;
        this.target = fragment;
    }
    public ActionClickListener(FloorMapFragment fragment){
        kind=3;
        this.target = fragment;
    }
    public ActionClickListener(DefectReportNewFragment fragment){
        kind = 1;
        target = fragment;
    }

    @Override
    public void onClick(View v){
        switch (kind) {
            case 0:{
                final MobileAccessActivationFragment fragment = (MobileAccessActivationFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            }
            case 1:{
                final DefectReportNewFragment fragment = (DefectReportNewFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackPressed();
                return;
            }
            case 2:{
                final FindCarFragment fragment = (FindCarFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The follow flag is set before the binding check, so it stays on even when there
                // is no fix and only the toast appears.
                fragment.followUser = true;
                final MainListBinding binding = fragment.viewBinding;
                if (binding != null) {
                    binding.backButton.setImageResource(R.drawable.findme_active);
                    final LocationFix position = fragment.currentPosition;
                    if (position != null) {
                        // The last argument is the same constant used in the floor map branch and
                        // is passed unchanged.
                        fragment.updateUserPosition(position.info.coordinates.latitude, position.info.coordinates.longitude, position.info.level, 999.0f);
                        return;
                    }
                    Toast.makeText(fragment.getContext(), R.string.please_wait_for_location, Toast.LENGTH_SHORT).show();
                } else {
                    // A null binding means the view was never bound, and this call throws. The
                    // throw null only satisfies the compiler, because the call never returns.
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                return;
            }
            // Kind 3 is the only constructor value left, so it lands here.
            default:{
                final FloorMapFragment fragment = (FloorMapFragment) target;

                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Mirrors kind 2 for the floor map, using its own binding, button and cached
                // position.
                fragment.autoFollow = true;
                final ListScreenBaseBinding binding = fragment.viewBinding;
                if (binding != null) {
                    binding.firstButton.setImageResource(R.drawable.findme_active);
                    final LocationFix position = fragment.lastPosition;
                    if (position != null) {
                        // Recentres at once from the cached fix instead of waiting for the next
                        // location update.
                        fragment.onPositionChangedConcurrent(position.info.coordinates.latitude, position.info.coordinates.longitude, position.info.level, 999.0f);
                        return;
                    }
                    Toast.makeText(fragment.getContext(), R.string.please_wait_for_location, Toast.LENGTH_SHORT).show();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            }
        }
    }
}
