/*
 * Handles two results for an event form fragment, as LiveData observers selected by kind. Kind 0
 * receives the outcome of a save. On success it goes back, then opens an event detail screen with
 * the returned entity; on failure it re-enables the form's first label and reports the error. Any
 * other kind receives a venue list and fills the unit dropdown with "block, unit" labels,
 * recording each label's CondoUnit. Both kinds hide the progress bar before branching.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.CondoUnit;
import com.jalletia.woodsquare.model.VenueInfo;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.VehicleFormBase;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Map;

public final class VenueObserver implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    public final EndDateFragment fragment;

    public VenueObserver(EndDateFragment createEventFragment, int n10) {
        this.kind = n10;
        this.fragment = createEventFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                EndDateFragment createEventFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(createEventFragment, "this$0");
                // Hidden first, so the progress bar is gone whichever branch runs.
                createEventFragment.hideProgressBar();
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    // Leaves the current screen before the detail screen is built; screenKey and
                    // the other fragment fields are still read afterwards.
                    createEventFragment.onBackPressed();
                    // screenKey must be set before any result arrives; otherwise an
                    // uninitialized-property exception labelled "key" is thrown.
                    String string3 = createEventFragment.screenKey;
                    if (string3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("key");
                        throw null;
                    }
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    Object entity = returnObject.getEntity();
                    // The returned entity must be non-null and Parcelable, since it goes into the
                    // bundle under "OBJECT"; any other type fails with ClassCastException.
                    Intrinsics.checkNotNullParameter(entity, "objects");
                    Fragment detailFragment = new EventDetailFragment();
                    Bundle bundle = new Bundle();
                    // The detail fragment receives under "SCREEN_KEY" the same key that is passed
                    // to the swap below.
                    bundle.putString("SCREEN_KEY", string3);
                    bundle.putParcelable("OBJECT", (Parcelable) entity);
                    detailFragment.setArguments(bundle);
                    String key = createEventFragment.screenKey;
                    if (key == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("key");
                        throw null;
                    }
                    // Swaps the detail fragment in on the parent fragments, using the
                    // left-to-right animation type.
                    createEventFragment.swapOnParentFragmentsOnMain(detailFragment, key,
                            Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType());
                } else {
                    VehicleFormBase binding = createEventFragment.viewBinding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // On failure the form's first label is enabled again before the error is
                    // shown.
                    binding.firstLabel.setEnabled(true);
                    int n11 = resource.getErrorCode();
                    String string4 = createEventFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    createEventFragment.errorHandler(n11, string4, message, null);
                }
                return;
            }
            default: {
                EndDateFragment createEventFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(createEventFragment, "this$0");
                createEventFragment.hideProgressBar();
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayAdapter<String> venueAdapter = createEventFragment.unitAdapter;
                    if (venueAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("venueAdapter");
                        throw null;
                    }
                    // Emptied before refilling, so each delivery lists only the venues just
                    // returned.
                    venueAdapter.clear();
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    for (VenueInfo venueInfo : (ArrayList<VenueInfo>) returnObject.getEntities()) {
                        // Each venue must have a CondoUnit; a null one throws
                        // NullPointerException. For block "A" and unit "12", the label is "A, 12".
                        CondoUnit condoUnit = venueInfo.getCondoUnit();
                        Intrinsics.checkNotNull(condoUnit);
                        String blockNo = condoUnit.getBlockNo();
                        CondoUnit condoUnit2 = venueInfo.getCondoUnit();
                        Intrinsics.checkNotNull(condoUnit2);
                        String label = blockNo + ", " + condoUnit2.getUnitNo();
                        // The label is the map key, so a chosen dropdown text maps back to its
                        // CondoUnit. Venues that share a label keep the later unit in the map but
                        // add two rows.
                        Map<String, CondoUnit> unitsByName = createEventFragment.unitsByName;
                        CondoUnit condoUnit3 = venueInfo.getCondoUnit();
                        Intrinsics.checkNotNull(condoUnit3);
                        unitsByName.put(label, condoUnit3);
                        ArrayAdapter<String> venueAdapter2 = createEventFragment.unitAdapter;
                        if (venueAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("venueAdapter");
                            throw null;
                        }
                        venueAdapter2.add(label);
                    }
                } else {
                    // Venue loading failed: the dropdown keeps its previous contents, and the
                    // error goes to errorHandler; a null message throws first.
                    int n12 = resource.getErrorCode();
                    String string5 = createEventFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    createEventFragment.errorHandler(n12, string5, message, null);
                }
                return;
            }
        }
    }
}
