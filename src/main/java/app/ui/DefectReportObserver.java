package app.ui;

import app.adapter.DefectReportAdapter;
import app.viewmodel.Resource;
import app.databinding.RefreshListBaseBinding;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.DefectReport;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Applies a loaded defect report list to DefectReportListFragment. Both kind values run the same
 * steps.
 */
public final class DefectReportObserver implements androidx.lifecycle.Observer {
    public final int kind;
    public final DefectReportListFragment owner;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DefectReportListFragment defectReportListFragment = this.owner;
                Resource resource = (Resource) obj;
                int i10 = DefectReportListFragment.INITIAL_PAGE;
                if (resource.status.equals(Status.SUCCESS)) {
                    // A successful Resource must carry data; null throws here. getEntities() must
                    // return an ArrayList, or the cast below fails.
                    ReturnObject returnObject = (ReturnObject) resource.data;
                    Objects.requireNonNull(returnObject);
                    defectReportListFragment.defectReports = (ArrayList) returnObject.getEntities();
                    RefreshListBaseBinding refreshListBaseBinding = defectReportListFragment.viewBinding;
                    // The adapter is attached again on every successful load and then given the
                    // new list.
                    refreshListBaseBinding.recyclerView.setAdapter(defectReportListFragment.adapter);
                    DefectReportAdapter defectReportAdapter = defectReportListFragment.adapter;
                    ArrayList<DefectReport> arrayList = defectReportListFragment.defectReports;
                    defectReportAdapter.items = arrayList;
                    defectReportAdapter.notifyDataSetChanged();
                    DefectReportAdapter defectReportAdapter2 = defectReportListFragment.adapter;
                    defectReportAdapter2.notifyDataSetChanged();
                    ArrayList<DefectReport> arrayList2 = defectReportListFragment.defectReports;
                    // A null list and an empty list both count as empty. For listType 0 the
                    // message speaks of opened reports; every other listType gets the general
                    // text.
                    if (arrayList2 == null || arrayList2.size() <= 0) {
                        if (defectReportListFragment.listType == 0) {
                            RefreshListBaseBinding refreshListBaseBinding2 = defectReportListFragment.viewBinding;
                            refreshListBaseBinding2.emptyView.setText("You have no opened defect reports.");
                        } else {
                            RefreshListBaseBinding refreshListBaseBinding3 = defectReportListFragment.viewBinding;
                            refreshListBaseBinding3.emptyView.setText("You have no defect reports.");
                        }
                        RefreshListBaseBinding refreshListBaseBinding4 = defectReportListFragment.viewBinding;
                        // 0 is View.VISIBLE and 8 below is View.GONE, so the empty view shows only
                        // when there are no reports.
                        refreshListBaseBinding4.emptyView.setVisibility(0);
                    } else {
                        RefreshListBaseBinding refreshListBaseBinding5 = defectReportListFragment.viewBinding;
                        refreshListBaseBinding5.emptyView.setVisibility(8);
                    }
                } else {
                    int i12 = resource.errorCode;
                    String string2 = defectReportListFragment.getString(R.string.error_title);
                    String str = resource.message;
                    // A failed Resource must carry a message. A null one throws before the spinner
                    // is stopped and the progress bar hidden.
                    Objects.requireNonNull(str);
                    defectReportListFragment.errorHandler(i12, string2, str, null);
                }
                // Stops the pull-to-refresh spinner after either outcome, so it does not keep
                // turning when the load fails.
                RefreshListBaseBinding refreshListBaseBinding6 = defectReportListFragment.viewBinding;
                refreshListBaseBinding6.swipeRefresh.setRefreshing(false);
                defectReportListFragment.hideProgressBar();
                return;
            // Any kind other than 0 lands here. The steps match the case above, so the same rules
            // on null data, null messages and empty lists apply.
            default:
                DefectReportListFragment defectReportListFragment2 = this.owner;
                Resource resource2 = (Resource) obj;
                int i13 = DefectReportListFragment.INITIAL_PAGE;
                if (resource2.status.equals(Status.SUCCESS)) {
                    ReturnObject returnObject2 = (ReturnObject) resource2.data;
                    Objects.requireNonNull(returnObject2);
                    defectReportListFragment2.defectReports = (ArrayList) returnObject2.getEntities();
                    RefreshListBaseBinding refreshListBaseBinding7 = defectReportListFragment2.viewBinding;
                    refreshListBaseBinding7.recyclerView.setAdapter(defectReportListFragment2.adapter);
                    DefectReportAdapter defectReportAdapter3 = defectReportListFragment2.adapter;
                    ArrayList<DefectReport> arrayList3 = defectReportListFragment2.defectReports;
                    defectReportAdapter3.items = arrayList3;
                    defectReportAdapter3.notifyDataSetChanged();
                    DefectReportAdapter defectReportAdapter4 = defectReportListFragment2.adapter;
                    defectReportAdapter4.notifyDataSetChanged();
                    ArrayList<DefectReport> arrayList4 = defectReportListFragment2.defectReports;
                    if (arrayList4 == null || arrayList4.size() <= 0) {
                        if (defectReportListFragment2.listType == 0) {
                            RefreshListBaseBinding refreshListBaseBinding8 = defectReportListFragment2.viewBinding;
                            refreshListBaseBinding8.emptyView.setText("You have no opened defect reports.");
                        } else {
                            RefreshListBaseBinding refreshListBaseBinding9 = defectReportListFragment2.viewBinding;
                            refreshListBaseBinding9.emptyView.setText("You have no defect reports.");
                        }
                        RefreshListBaseBinding refreshListBaseBinding10 = defectReportListFragment2.viewBinding;
                        refreshListBaseBinding10.emptyView.setVisibility(0);
                    } else {
                        RefreshListBaseBinding refreshListBaseBinding11 = defectReportListFragment2.viewBinding;
                        refreshListBaseBinding11.emptyView.setVisibility(8);
                    }
                } else {
                    int i14 = resource2.errorCode;
                    String string3 = defectReportListFragment2.getString(R.string.error_title);
                    String str2 = resource2.message;
                    Objects.requireNonNull(str2);
                    defectReportListFragment2.errorHandler(i14, string3, str2, null);
                }
                RefreshListBaseBinding refreshListBaseBinding12 = defectReportListFragment2.viewBinding;
                refreshListBaseBinding12.swipeRefresh.setRefreshing(false);
                defectReportListFragment2.hideProgressBar();
                return;
        }
    }

    public DefectReportObserver(DefectReportListFragment defectReportListFragment, int i10) {
        this.kind = i10;
        this.owner = defectReportListFragment;
    }
}
