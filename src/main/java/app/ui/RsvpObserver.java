/*
 * Observes results of RSVP requests for an RsvpFragment and updates the screen according to mode.
 * Mode 0 handles the decline request sent by RsvpTask, and on success the fragment moves on
 * through routeOnResume. Any other mode handles a successful RSVP by saving the typed name and
 * contact number to shared preferences, then showing a success dialog whose action is an RsvpTask
 * in mode 1. Failures in either mode go to the fragment's errorHandler with the localized error
 * title, and the progress bar is hidden after each result.
 */
package app.ui;

import android.app.Application;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.EventDetailsBindingBase;
import app.session.SessionPreferences;
import app.util.DialogFactory;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

public final class RsvpObserver implements Observer<Object> {
    /**
     * 0 selects decline-result handling; any other value selects RSVP-result handling.
     */
    public final int mode;
    public final RsvpFragment owner;

    public RsvpObserver(RsvpFragment fragment, final int mode) {
        this.owner = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(final Object o) {
        switch (this.mode) {
            default: {
                final RsvpFragment fragment = this.owner;
                final Resource<?> resource = (Resource<?>)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    final EventDetailsBindingBase viewBinding = fragment.viewBinding;
                    if (viewBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    final String value = String.valueOf(viewBinding.etName.getText());
                    // The shared preferences object is opened on first use, here and again before
                    // the second write, whenever it is still null.
                    if (SessionPreferences.preferences == null) {
                        final Application application = App.instance;
                        Intrinsics.checkNotNull(application);
                        SessionPreferences.preferences = application.getSharedPreferences("MBFC_NEW", 0);
                    }
                    final SharedPreferences preferences = SessionPreferences.preferences;
                    Intrinsics.checkNotNull(preferences);
                    // commit writes each key synchronously before the next step runs.
                    preferences.edit().putString("SessionStore.RSVP_NAME", value).commit();
                    final EventDetailsBindingBase viewBinding2 = fragment.viewBinding;
                    if (viewBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    final String value2 = String.valueOf(viewBinding2.etContactNo.getText());
                    if (SessionPreferences.preferences == null) {
                        final Application application2 = App.instance;
                        Intrinsics.checkNotNull(application2);
                        SessionPreferences.preferences = application2.getSharedPreferences("MBFC_NEW", 0);
                    }
                    final SharedPreferences preferences2 = SessionPreferences.preferences;
                    Intrinsics.checkNotNull(preferences2);
                    preferences2.edit().putString("SessionStore.RSVP_CONCACT", value2).commit();
                    // The dialog is shown only after both values are stored; it is given an
                    // RsvpTask in mode 1, which updates the mobile access endpoint and routes on.
                    DialogFactory.createDialog(fragment.getString(R.string.title_success), fragment.getString(R.string.msg_success_rsvp), fragment.getString(R.string.ok), "", new RsvpTask(fragment, 1), null, false).show(fragment.getChildFragmentManager(), "");
                }
                else {
                    final int errorCode = resource.getErrorCode();
                    final String string = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    final String message = resource.getMessage();
                    // checkNotNull throws NullPointerException when a failed Resource carries no
                    // message.
                    Intrinsics.checkNotNull(message);
                    fragment.errorHandler(errorCode, string, message, null);
                }
                // Runs after success and failure alike.
                fragment.hideProgressBar();
                return;
            }
            case 0: {
                final RsvpFragment fragment = this.owner;
                final Resource<?> resource2 = (Resource<?>)o;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource2.getStatus().equals(Status.SUCCESS)) {
                    // The decline request was started by RsvpTask index 0, which also showed the
                    // progress bar that is hidden below.
                    fragment.routeOnResume();
                }
                else {
                    final int errorCode2 = resource2.getErrorCode();
                    final String string2 = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    final String message2 = resource2.getMessage();
                    Intrinsics.checkNotNull(message2);
                    fragment.errorHandler(errorCode2, string2, message2, null);
                }
                fragment.hideProgressBar();
                return;
            }
        }
    }
}
