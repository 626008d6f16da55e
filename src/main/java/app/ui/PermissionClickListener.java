/*
 * Click handler that sends its DefectReportFormFragment owner to the system permission-settings
 * flow, with request code 107 for actionId 0 and 106 for any other value.
 */
package app.ui;

import android.view.View;

import app.callback.ImageCallback;
import app.mobileaccess2.BaseFragment;
import kotlin.jvm.internal.Ref;

public final class PermissionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Ref.ObjectRef callback;
    public final DefectReportFormFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                BaseFragment defectReportEditFragment = this.owner;
                Ref.ObjectRef objectRef = this.callback;
                // The callback is read from the shared Ref.ObjectRef at click time, not at
                // construction, so an ImageCallback assigned to element later is the one passed
                // on, and a null element is passed on as null.
                defectReportEditFragment.permissionOnSystemSetting(107, (ImageCallback) objectRef.element);
                return;
            default:
                BaseFragment defectReportEditFragment2 = this.owner;
                Ref.ObjectRef objectRef2 = this.callback;
                defectReportEditFragment2.permissionOnSystemSetting(106, (ImageCallback) objectRef2.element);
                return;
        }
    }

    public PermissionClickListener(DefectReportFormFragment owner, Ref.ObjectRef callback, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.callback = callback;
    }
}
