/*
 * Reacts to LiveData Resource updates for FaultReportFragment in one of two roles, chosen by
 * actionId at construction: the result of submitting a fault report, or the list of condo blocks
 * for the building picker. On success the first role swaps the form for a result layout and the
 * second refills the picker. On any other status both roles pass the error code and message to the
 * fragment's errorHandler under the error title. Both roles end by hiding the progress bar.
 */
package app.ui;

import android.view.View;
import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.CondoBlock;
import com.jalletia.woodsquare.model.FaultReport;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.FormBaseBinding3;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class FaultReportObserver implements Observer {
    // 0 handles the submitted report, anything else the building list.
    public final int actionId;
    public final FaultReportFragment fragment;

    public FaultReportObserver(FaultReportFragment faultReportFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = faultReportFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                FaultReportFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int noFlags = FaultReportFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any status other than SUCCESS goes to the error path, and
                // Intrinsics.checkNotNull throws NullPointerException there if the Resource
                // carries no message.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    fragment.hideProgressBar();
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    // Response data must be present on success; a null ReturnObject throws
                    // NullPointerException here.
                    Intrinsics.checkNotNull(returnObject);
                    FaultReport faultReport = (FaultReport) returnObject.getEntity();
                    FormBaseBinding3 binding = fragment.viewBinding;
                    if (binding != null) {
                        // Showing relativeLayout and hiding scrollView replaces the form with the
                        // result view; either binding read throws
                        // UninitializedPropertyAccessException if viewBinding was never set.
                        binding.relativeLayout.setVisibility(View.VISIBLE);
                        FormBaseBinding3 scrollBinding = fragment.viewBinding;
                        if (scrollBinding != null) {
                            scrollBinding.scrollView.setVisibility(View.GONE);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    int errorCode = resource.getErrorCode();
                    String string = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    Intrinsics.checkNotNull(str);
                    fragment.errorHandler(errorCode, string, str, null);
                }
                // On success hideProgressBar has already run once above, so it is called twice on
                // that path.
                fragment.hideProgressBar();
                return;
            }
            default: {
                FaultReportFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int noFlags = FaultReportFragment.NO_FLAGS;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayAdapter<String> arrayAdapter = fragment.buildingAdapter;
                    if (arrayAdapter != null) {
                        // The adapter is cleared first so the picker shows only the blocks in this
                        // response; an empty list leaves it empty.
                        arrayAdapter.clear();
                        ReturnObject returnObject = (ReturnObject) resource.getData();
                        Intrinsics.checkNotNull(returnObject);
                        // A null entity list on success throws NullPointerException at the check
                        // below.
                        ArrayList entities = (ArrayList) returnObject.getEntities();
                        Intrinsics.checkNotNull(entities);
                        Iterator it = entities.iterator();
                        while (it.hasNext()) {
                            CondoBlock condoBlock = (CondoBlock) it.next();
                            String name = condoBlock.getName();
                            Intrinsics.checkNotNull(name);
                            // condoBlocks is filled without being cleared, so names from earlier
                            // responses stay mapped; a repeated name maps to its last block while
                            // the adapter lists it once per occurrence, for example blocks A, B, A
                            // give adapter entries A, B, A and two map keys.
                            fragment.condoBlocks.put(name, condoBlock);
                            ArrayAdapter<String> addAdapter = fragment.buildingAdapter;
                            if (addAdapter != null) {
                                addAdapter.add(name);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("buildingAdapter");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("buildingAdapter");
                        throw null;
                    }
                } else {
                    int errorCode = resource.getErrorCode();
                    String string = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    Intrinsics.checkNotNull(str);
                    fragment.errorHandler(errorCode, string, str, null);
                }
                fragment.hideProgressBar();
                return;
            }
        }
    }
}
