package app.ui;

import app.viewmodel.Resource;
import app.util.DialogFactory;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.Objects;

/**
 * Handles a Resource result for AddVehicleProfileFragment. Kind 0 reports an updated vehicle
 * profile; any other kind reports an added one.
 */
public final class VehicleProfileObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final AddVehicleProfileFragment owner;

    @Override
    public final void onChanged(Object obj) {
        int i10 = 0;
        switch (this.kind) {
            case 0:
                AddVehicleProfileFragment addVehicleProfileFragment = this.owner;
                // obj must be a Resource; anything else fails the cast.
                Resource resource = (Resource) obj;
                int i11 = AddVehicleProfileFragment.DEFAULT_INDEX;
                if (resource.status.equals(Status.SUCCESS)) {
                    String string2 = addVehicleProfileFragment.getString(R.string.alert_title);
                    String string3 = addVehicleProfileFragment.getString(R.string.msg_update_vehicle_profile);
                    String string4 = addVehicleProfileFragment.getString(R.string.ok);
                    // On success the dialog's action is a BackPressRunnable, which calls
                    // onBackPressed on this fragment.
                    DialogFactory.createDialog(string2, string3, string4, "", new BackPressRunnable(addVehicleProfileFragment, i10), ClassLoadRunnable.INDEX_0, false).show(addVehicleProfileFragment.getChildFragmentManager(), "");
                } else {
                    int i12 = resource.errorCode;
                    String string5 = addVehicleProfileFragment.getString(R.string.error_title);
                    String str = resource.message;
                    // A failed Resource must carry a message. A null message throws here, before
                    // errorHandler and hideProgressBar run, so the progress bar is left showing.
                    Objects.requireNonNull(str);
                    addVehicleProfileFragment.errorHandler(i12, string5, str, null);
                }
                // Runs after both outcomes, so the progress bar is hidden whether the request
                // succeeded or failed.
                addVehicleProfileFragment.hideProgressBar();
                return;
            default:
                AddVehicleProfileFragment addVehicleProfileFragment2 = this.owner;
                Resource resource2 = (Resource) obj;
                int i13 = AddVehicleProfileFragment.DEFAULT_INDEX;
                if (resource2.status.equals(Status.SUCCESS)) {
                    String string6 = addVehicleProfileFragment2.getString(R.string.alert_title);
                    String string7 = addVehicleProfileFragment2.getString(R.string.msg_add_vehicle_profile);
                    String string8 = addVehicleProfileFragment2.getString(R.string.ok);
                    DialogFactory.createDialog(string6, string7, string8, "", new BackPressRunnable(addVehicleProfileFragment2, 1), DialogCallbacks.NEGATIVE_ACTION, false).show(addVehicleProfileFragment2.getChildFragmentManager(), "");
                } else {
                    int i14 = resource2.errorCode;
                    String string9 = addVehicleProfileFragment2.getString(R.string.error_title);
                    String str2 = resource2.message;
                    Objects.requireNonNull(str2);
                    addVehicleProfileFragment2.errorHandler(i14, string9, str2, null);
                }
                addVehicleProfileFragment2.hideProgressBar();
                return;
        }
    }

    public VehicleProfileObserver(AddVehicleProfileFragment addVehicleProfileFragment, int i10) {
        this.kind = i10;
        this.owner = addVehicleProfileFragment;
    }
}
