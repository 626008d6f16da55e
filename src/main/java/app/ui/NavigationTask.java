/*
 * Runs a follow-up action for DefectReportSubmitFragment: id 0 calls onBackPressed, as the
 * sign-off success dialog in DefectReportObserver4 requests, and any other id reloads the report
 * through fetchDefectReportDetails.
 */
package app.ui;

public final class NavigationTask implements Runnable {
    public final int id;
    public final DefectReportSubmitFragment fragment;

    public NavigationTask(DefectReportSubmitFragment defectReportSubmitFragment, int i) {
        this.id = i;
        this.fragment = defectReportSubmitFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    this.fragment.onBackPressed();
                    return;
                }
            default:
                {
                    this.fragment.fetchDefectReportDetails();
                    return;
                }
        }
    }
}
