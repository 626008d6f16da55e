/*
 * Applies the result of a defect report request to DefectReportSubmitFragment, with id choosing
 * the SUCCESS handling. Id 0 shows the returned report's reference number and swaps the content
 * layout for relativeLayout. Id 1 shows a sign-off success dialog whose action goes back. Any
 * other id loads the report's items into the list. Any status other than SUCCESS is passed to
 * errorHandler with the error code, the error title and the resource's message, and every branch
 * hides the progress bar at the end. Only the default branch also stops the swipe-to-refresh
 * indicator.
 */
package app.ui;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DefectSubmitAdapter;
import app.util.DialogFactory;
import app.viewmodel.Resource;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.DefectReport;
import com.jalletia.woodsquare.model.DefectReportItem;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.Objects;

public final class DefectReportObserver4 implements Observer {
    public final int id;
    public final DefectReportSubmitFragment fragment;

    public DefectReportObserver4(DefectReportSubmitFragment defectReportSubmitFragment, int i) {
        this.id = i;
        this.fragment = defectReportSubmitFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.id) {
            case 0:
                {
                    // shows the reference number of the returned report
                    DefectReportSubmitFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        ReturnObject returnObject = (ReturnObject) resource.getData();
                        // A successful result must hold a ReturnObject; null data throws
                        // NullPointerException before any view changes.
                        Objects.requireNonNull(returnObject);
                        DefectReport entity = (DefectReport) returnObject.getEntity();
                        fragment.viewBinding.tvTitle.setText(fragment.getString(R.string.ref_no_, entity.getReferenceNo()));
                        // 8 is View.GONE and 0 is View.VISIBLE: the content layout is hidden and
                        // relativeLayout is shown.
                        fragment.viewBinding.contentLayout.setVisibility(8);
                        fragment.viewBinding.relativeLayout.setVisibility(0);
                        fragment.setMenuBar(0, fragment.getString(R.string.facility_defect_reporting), 1, 0);
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        // The failure path requires a non-null message; without one this throws
                        // before errorHandler and hideProgressBar run.
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    fragment.hideProgressBar();
                    return;
                }
            case 1:
                {
                    DefectReportSubmitFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        // The dialog's action is NavigationTask with id 0, which calls
                        // onBackPressed.
                        DialogFactory.createDialog(fragment.getString(R.string.title_success), fragment.getString(R.string.success_sign_off),
                                fragment.getString(R.string.ok), "", new NavigationTask(fragment, 0), null, false)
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
            default:
                {
                    // fills the list with the items of the loaded report
                    DefectReportSubmitFragment fragment = this.fragment;
                    Resource resource = (Resource) obj;
                    if (resource.getStatus().equals(Status.SUCCESS)) {
                        ReturnObject returnObject = (ReturnObject) resource.getData();
                        Objects.requireNonNull(returnObject);
                        // The loaded report is kept on the fragment as defectReportInfo, and its
                        // item list both fills the adapter and decides the empty-state text below.
                        fragment.defectReportInfo = (DefectReport) returnObject.getEntity();
                        RecyclerView recyclerView = fragment.viewBinding.recyclerView;
                        // photoAdapter is set on the RecyclerView on each successful load, before
                        // its items are replaced.
                        recyclerView.setAdapter(fragment.photoAdapter);
                        DefectSubmitAdapter adapter = fragment.photoAdapter;
                        ArrayList<DefectReportItem> items = fragment.defectReportInfo.getDefectReportItems();
                        // The report must carry a non-null item list; null throws
                        // NullPointerException before the adapter changes.
                        Objects.requireNonNull(items);
                        adapter.setItems(items);
                        adapter.notifyDataSetChanged();
                        fragment.photoAdapter.notifyDataSetChanged();
                        ArrayList<DefectReportItem> reportItems = fragment.defectReportInfo.getDefectReportItems();
                        Objects.requireNonNull(reportItems);
                        // Example: a report with 3 items hides tvStatus, while a report with 0
                        // items shows the no-items text instead of an empty list.
                        if (reportItems.size() > 0) {
                            fragment.viewBinding.tvStatus.setVisibility(8);
                        } else {
                            fragment.viewBinding.tvStatus.setText("You have no defect items.");
                            fragment.viewBinding.tvStatus.setVisibility(0);
                        }
                        // Called after the list and status text are set, so button visibility is
                        // decided with the new report already stored.
                        fragment.updateButtonVisibility();
                    } else {
                        int code = resource.getErrorCode();
                        String string = fragment.getString(R.string.error_title);
                        String message = resource.getMessage();
                        Objects.requireNonNull(message);
                        fragment.errorHandler(code, string, message, null);
                    }
                    // The refresh indicator is stopped on both success and failure, before the
                    // progress bar is hidden.
                    fragment.viewBinding.swipeRefreshLayout.setRefreshing(false);
                    fragment.hideProgressBar();
                    return;
                }
        }
    }
}
