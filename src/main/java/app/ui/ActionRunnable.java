/*
 * Runs one of several follow-up actions for the aircon extension detail screen, chosen by
 * caseIndex and handed to DialogFactory dialogs as the button action. Case 0 sends a cancellation
 * request and routes its result to BookingObserver2 case 0. Cases 1 and 2 and any index above 4
 * reset the view model state before navigating back, while cases 3 and 4 only navigate back. Every
 * branch except 3 and 4 needs the owner's viewModel set, and case 0 also its
 * airconExtensionRequest, or it throws UninitializedPropertyAccessException.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.jalletia.woodsquare.model.AirconExtensionRequest;

import app.viewmodel.AirconExtensionStatusCallback;
import app.viewmodel.AirconExtensionViewModel;
import app.mobileaccess2.BaseFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable
{
    /**
     * Selects the branch in run(); any value above 4 falls to the default branch.
     */
    public final int caseIndex;
    /**
     * Fragment whose fields and navigation every branch acts on; it is held for as long as the
     * runnable is.
     */
    public final AirconExtensionDetailFragment owner;

    public ActionRunnable(final AirconExtensionDetailFragment owner, final int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.caseIndex) {
            case 0: {
                final AirconExtensionDetailFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showProgressBar();
                // The request is only sent when a user is present; without one, the method returns
                // right after showing the progress bar.
                if (fragment.getUser() != null) {
                    final AirconExtensionViewModel viewModel = fragment.viewModel;
                    if (viewModel != null) {
                        final AirconExtensionRequest request = fragment.airconExtensionRequest;
                        if (request != null) {
                            // A new LiveData is made per call, so each cancellation has its own
                            // observer and cannot receive an earlier request's result.
                            final MutableLiveData liveData = new MutableLiveData<>();
                            // The request id comes from the loaded request and the body is an
                            // empty JSON object. The same liveData goes to the callback and is
                            // observed below, which is how the call's outcome reaches
                            // BookingObserver2 case 0.
                            viewModel.getApiService().cancelAirconExtensionRequest(19L, request.getId(), new JsonObject()).enqueue(new AirconExtensionStatusCallback(liveData, viewModel));
                            // Observing with the fragment as lifecycle owner stops delivery once
                            // the fragment is destroyed.
                            liveData.observe(fragment, new BookingObserver2(fragment, 0));
                        }
                        else {
                            // The Kotlin helper throws UninitializedPropertyAccessException
                            // itself, so the throw null after it is never reached.
                            Intrinsics.throwUninitializedPropertyAccessException("airconExtensionRequest");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                }
                return;
            }
            case 1: {
                final AirconExtensionDetailFragment fragment2 = this.owner;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                final AirconExtensionViewModel viewModel2 = fragment2.viewModel;
                if (viewModel2 != null) {
                    // Resets the view model first and then leaves the screen; branch 2 and the
                    // default branch do the same, and the default one goes back twice.
                    viewModel2.resetState();
                    fragment2.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 2: {
                final AirconExtensionDetailFragment fragment3 = this.owner;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                final AirconExtensionViewModel viewModel3 = fragment3.viewModel;
                if (viewModel3 != null) {
                    viewModel3.resetState();
                    fragment3.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            case 3: {
                // Only onBackPressed is needed here, and BaseFragment declares it, so the owner is
                // used through that type.
                final BaseFragment fragment4 = (BaseFragment)this.owner;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                fragment4.onBackPressed();
                return;
            }
            case 4: {
                final BaseFragment fragment5 = (BaseFragment)this.owner;
                Intrinsics.checkNotNullParameter(fragment5, "this$0");
                fragment5.onBackPressed();
                return;
            }
            default: {
                final AirconExtensionDetailFragment fragment6 = this.owner;
                Intrinsics.checkNotNullParameter(fragment6, "this$0");
                final AirconExtensionViewModel viewModel4 = fragment6.viewModel;
                if (viewModel4 != null) {
                    viewModel4.resetState();
                    fragment6.onBackPressed();
                    // Back navigation runs twice here, one step more than in cases 1 and 2.
                    fragment6.onBackPressed();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
        }
    }
}
