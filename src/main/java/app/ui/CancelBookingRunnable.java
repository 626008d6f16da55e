/*
 * Runnable actions for the facility booking detail screen, chosen by mode. Mode 0 sends the
 * cancellation request for the booking shown and hands its result to FacilityBookingObserver mode
 * 1. The other modes only leave the screen and serve as the OK actions of dialogs that
 * FacilityBookingObserver shows.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.jalletia.woodsquare.model.FacilityBookingDetails;
import com.jalletia.woodsquare.model.User;
import app.viewmodel.FacilityBookingDetailsCallback;
import app.viewmodel.FacilityBookingViewModel;
import kotlin.jvm.internal.Intrinsics;

public final class CancelBookingRunnable implements Runnable {
    public final int mode;
    public final FacilityBookingDetailFragment fragment;

    public CancelBookingRunnable(FacilityBookingDetailFragment facilityBookingDetailFragment, int mode) {
        this.mode = mode;
        this.fragment = facilityBookingDetailFragment;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                FacilityBookingDetailFragment facilityBookingDetailFragment = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment, "this$0");
                // The progress bar is shown before the user check; if getUser returns null, the
                // method returns with the bar still shown and sends no request.
                facilityBookingDetailFragment.showProgressBar();
                User user = facilityBookingDetailFragment.getUser();
                if (user != null) {
                    // The request body is a JSON object with one property, id, that holds the
                    // booking id, which is also passed as its own argument to the call.
                    JsonObject jsonObject = new JsonObject();
                    FacilityBookingDetails facilityBookingDetails = facilityBookingDetailFragment.facilityBookingDetails;
                    if (facilityBookingDetails != null) {
                        jsonObject.addProperty("id", Long.valueOf(facilityBookingDetails.getId()));
                        FacilityBookingViewModel facilityBookingViewModel = facilityBookingDetailFragment.viewModel;
                        if (facilityBookingViewModel != null) {
                            FacilityBookingDetails facilityBookingDetails2 = facilityBookingDetailFragment.facilityBookingDetails;
                            if (facilityBookingDetails2 != null) {
                                long bookingId = facilityBookingDetails2.getId();
                                // A fresh MutableLiveData is made for each cancellation and given
                                // to the callback with the view model. The observer is bound to
                                // the fragment's lifecycle, so it receives values set on the
                                // LiveData only while the fragment is active.
                                MutableLiveData liveData = new MutableLiveData<>();
                                facilityBookingViewModel.getApiService().cancelFacilityBooking(19L, bookingId, jsonObject)
                                        .enqueue(new FacilityBookingDetailsCallback(liveData, facilityBookingViewModel));
                                liveData.observe(facilityBookingDetailFragment, new FacilityBookingObserver(facilityBookingDetailFragment, 1));
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("facilityBookingDetails");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("facilityBookingDetails");
                    throw null;
                }
                return;
            // Modes 1 and 2 send no request; they only go back.
            case 1:
                FacilityBookingDetailFragment facilityBookingDetailFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment2, "this$0");
                facilityBookingDetailFragment2.onBackPressed();
                return;
            default:
                FacilityBookingDetailFragment facilityBookingDetailFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment3, "this$0");
                facilityBookingDetailFragment3.onBackPressed();
                return;
        }
    }
}
