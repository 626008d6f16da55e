/*
 * Runs one of the defect-detail actions chosen by id: ids 0 and 1 send a reject or accept request
 * for the fragment's current defect item and watch the answer with DefectItemObserver, while any
 * other id calls onBackPressed. Both request branches follow the same steps: show the progress
 * bar, take the condo id from the user's first condo, start the API call with a callback that
 * holds a fresh MutableLiveData, then observe that LiveData with the fragment as lifecycle owner.
 * The observer's success dialogs build this class again with ids 3 and 2, so a confirmed action
 * ends by going back.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import app.viewmodel.DefectReportItemCallback;
import app.viewmodel.DefectReportItemCallback3;
import app.viewmodel.DefectReportViewModel;
import com.jalletia.woodsquare.model.Condo;
import com.jalletia.woodsquare.model.DefectReportItem;
import com.jalletia.woodsquare.model.User;

public final class DefectActionTask implements Runnable {
    /**
     * Selects the branch in run; the observer ids paired with the requests are 1 for reject and 3
     * for accept.
     */
    public final int id;
    public final DefectReportDetailFragment fragment;

    public DefectActionTask(DefectReportDetailFragment defectReportDetailFragment, int i) {
        this.id = i;
        this.fragment = defectReportDetailFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.id) {
            case 0:
                {
                    // reject the current defect item
                    DefectReportDetailFragment fragment = this.fragment;
                    fragment.showProgressBar();
                    User user = fragment.getUser();
                    if (user != null) {
                        DefectReportViewModel viewModel = fragment.viewModel;
                        // Only the condo at index 0 of the user's list is used for the request.
                        long condoId = ((Condo) user.getCondos().get(0)).getId();
                        DefectReportItem item = fragment.defectItem;
                        long itemId = item.getId();
                        MutableLiveData liveData = new MutableLiveData<>();
                        viewModel.getApiService().rejectRectification(condoId, itemId).enqueue(new DefectReportItemCallback(liveData, viewModel));
                        // With the fragment as LifecycleOwner, the result reaches the observer
                        // only while the fragment's lifecycle is active.
                        liveData.observe(fragment, new DefectItemObserver(fragment, 1));
                    }
                    return;
                }
            case 1:
                {
                    // accept the current defect item
                    DefectReportDetailFragment fragment = this.fragment;
                    fragment.showProgressBar();
                    User user = fragment.getUser();
                    if (user != null) {
                        DefectReportViewModel viewModel = fragment.viewModel;
                        long condoId = ((Condo) user.getCondos().get(0)).getId();
                        DefectReportItem item = fragment.defectItem;
                        long itemId = item.getId();
                        MutableLiveData liveData = new MutableLiveData<>();
                        viewModel.getApiService().acceptRectification(condoId, itemId).enqueue(new DefectReportItemCallback3(liveData, viewModel));
                        liveData.observe(fragment, new DefectItemObserver(fragment, 3));
                    }
                    return;
                }
            case 2:
                {
                    this.fragment.onBackPressed();
                    return;
                }
            default:
                {
                    this.fragment.onBackPressed();
                    return;
                }
        }
    }
}
