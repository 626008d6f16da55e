/*
 * Click handler on the defect report screen that sends the user to the system permission settings
 * by passing a request code and an image callback to the fragment. The callback sits in a Kotlin
 * ObjectRef whose element is read at click time, so a value assigned to the ref after construction
 * is the one used.
 */
package app.ui;

import android.view.View;

import app.callback.ImageCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

public final class PermissionSettingClickListener implements View.OnClickListener {
    public final int mode;
    public final DefectReportNewFragment fragment;
    public final ObjectRef callback;

    public PermissionSettingClickListener(DefectReportNewFragment defectReportNewFragment, ObjectRef objectRef, int mode) {
        this.mode = mode;
        this.fragment = defectReportNewFragment;
        this.callback = objectRef;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DefectReportNewFragment defectReportNewFragment = this.fragment;
                ObjectRef objectRef = this.callback;
                Intrinsics.checkNotNullParameter(defectReportNewFragment, "this$0");
                Intrinsics.checkNotNullParameter(objectRef, "$callBackImage");
                // Mode 0 passes 107 and any other mode passes 106, unchanged. The element is cast
                // to ImageCallback, so it must hold one or be null.
                defectReportNewFragment.permissionOnSystemSetting(107, (ImageCallback) objectRef.element);
                return;
            default:
                DefectReportNewFragment defectReportNewFragment2 = this.fragment;
                ObjectRef objectRef2 = this.callback;
                Intrinsics.checkNotNullParameter(defectReportNewFragment2, "this$0");
                Intrinsics.checkNotNullParameter(objectRef2, "$callBackImage");
                defectReportNewFragment2.permissionOnSystemSetting(106, (ImageCallback) objectRef2.element);
                return;
        }
    }
}
