/*
 * Handles the result of a defect item request for DefectReportDetailFragment, with id choosing
 * what a SUCCESS does: id 0 stores the returned item and redraws the views, id 1 shows the reject
 * success dialog, id 2 goes back, and any other id, such as 3, shows the accept success dialog.
 * Any status other than SUCCESS goes to the fragment's errorHandler with the resource's error
 * code, the error title and the resource's message. Every branch ends by hiding the progress bar
 * that DefectActionTask showed before the request. The dialogs hand DefectActionTask ids 3 and 2,
 * and both of those only call onBackPressed.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.DefectReportItem;
import com.jalletia.woodsquare.viewmodel.Status;

import app.util.DialogFactory;
import app.viewmodel.Resource;

import java.util.Objects;

public final class DefectItemObserver implements Observer {
    public final int id;
    public final DefectReportDetailFragment fragment;

    public DefectItemObserver(DefectReportDetailFragment defectReportDetailFragment, int i) {
        this.id = i;
        this.fragment = defectReportDetailFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                {
                    DefectReportDetailFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        ReturnObject returnObject = (ReturnObject) resource.getData();
                        // A successful resource must carry a ReturnObject; null data throws
                        // NullPointerException here before defectItem is touched.
                        Objects.requireNonNull(returnObject);
                        // Replacing defectItem matters because DefectActionTask reads its id for
                        // the next reject or accept request.
                        fragment.defectItem = (DefectReportItem) returnObject.getEntity();
                        fragment.updateViews();
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        // The error path requires a message; a null message throws
                        // NullPointerException, so neither errorHandler nor hideProgressBar below
                        // is reached.
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    fragment.hideProgressBar();
                    return;
                }
            case 1:
                {
                    DefectReportDetailFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        // The dialog's action is DefectActionTask with id 3, which takes that
                        // class's default branch and calls onBackPressed.
                        DialogFactory.createDialog(fragment.getString(R.string.title_success), fragment.getString(R.string.msg_success_reject),
                                fragment.getString(R.string.ok), "", new DefectActionTask(fragment, 3), null, false)
                                .show(fragment.getChildFragmentManager(), "");
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    fragment.hideProgressBar();
                    return;
                }
            case 2:
                {
                    DefectReportDetailFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        // Id 2 leaves the screen directly on success, without showing a dialog.
                        fragment.onBackPressed();
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    fragment.hideProgressBar();
                    return;
                }
            default:
                {
                    DefectReportDetailFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        // Here the dialog's action is DefectActionTask with id 2, whose branch
                        // also calls onBackPressed.
                        DialogFactory.createDialog(fragment.getString(R.string.title_success), fragment.getString(R.string.msg_success_accept),
                                fragment.getString(R.string.ok), "", new DefectActionTask(fragment, 2), null, false)
                                .show(fragment.getChildFragmentManager(), "");
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    fragment.hideProgressBar();
                    return;
                }
        }
    }
}
