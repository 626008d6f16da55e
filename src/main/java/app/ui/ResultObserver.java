/*
 * Observes a Resource for a ShopDirectoryFragment, with switching_field choosing how the result is
 * applied. Cases 0 and 1 load shop entities into shopList, refresh the list and toggle emptyText;
 * they differ only in when searchEnabled is set. Case 2 adds a "Category" Filter to filterList,
 * and every other value adds a "Building" Filter. Any status other than success goes to
 * errorHandler. Every case then clears layoutReady and hides the progress bar.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.Filter;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;

public final class ResultObserver implements Observer {

    @Override
    public final void onChanged(Object object) {
        switch (switching_field) {
            case 0:
                ShopDirectoryFragment shopdirectoryfragment = owner;
                Resource resource = (Resource) object;
                int none = ShopDirectoryFragment.NONE;

                // Only Status.SUCCESS counts as success. Every other status is passed to
                // errorHandler with the shared error title and the resource's own code and
                // message.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    if (resource.getData() != null && ((ReturnObject) resource.getData()).getEntities() != null) {
                        // With pendingLoad 1 the old list is dropped. With any other value the
                        // entities are appended, so a list of 20 followed by a result of 10 gives
                        // 30.
                        if (shopdirectoryfragment.pendingLoad == 1) {
                            shopdirectoryfragment.shopList = new ArrayList<>();
                        }
                        shopdirectoryfragment.shopList.addAll((ArrayList) ((ReturnObject) resource.getData()).getEntities());

                        // searchEnabled is set before refreshShopList, so the refresh already sees
                        // it as true; case 1 uses the opposite order.
                        shopdirectoryfragment.searchEnabled = true;
                        shopdirectoryfragment.refreshShopList();

                        // emptyText follows the whole accumulated list, so an empty result
                        // appended to existing shops keeps emptyText hidden.
                        if (shopdirectoryfragment.shopList.size() > 0)
                            shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.GONE);
                        else
                            shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        // A success with no data or no entities leaves shopList unchanged but
                        // still shows emptyText.
                        shopdirectoryfragment.refreshShopList();
                        shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    shopdirectoryfragment.errorHandler(resource.getErrorCode(), shopdirectoryfragment.getString(R.string.error_title), resource.getMessage(), null);
                }
                // layoutReady is cleared and the progress bar hidden on success and failure alike.
                shopdirectoryfragment.layoutReady = false;
                shopdirectoryfragment.hideProgressBar();
                break;
            case 1:
                shopdirectoryfragment = owner;
                resource = (Resource) object;
                none = ShopDirectoryFragment.NONE;

                if (resource.getStatus().equals(Status.SUCCESS)) {
                    if (resource.getData() != null && ((ReturnObject) resource.getData()).getEntities() != null) {
                        if (shopdirectoryfragment.pendingLoad == 1) {
                            shopdirectoryfragment.shopList = new ArrayList<>();
                        }
                        shopdirectoryfragment.shopList.addAll((ArrayList) ((ReturnObject) resource.getData()).getEntities());

                        // Here refreshShopList runs while searchEnabled still holds its previous
                        // value.
                        shopdirectoryfragment.refreshShopList();
                        shopdirectoryfragment.searchEnabled = true;

                        if (shopdirectoryfragment.shopList.size() > 0)
                            shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.GONE);
                        else
                            shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.VISIBLE);
                    } else {
                        shopdirectoryfragment.refreshShopList();
                        shopdirectoryfragment.viewBinding.emptyText.setVisibility(View.VISIBLE);
                    }
                } else {
                    shopdirectoryfragment.errorHandler(resource.getErrorCode(), shopdirectoryfragment.getString(R.string.error_title), resource.getMessage(), null);
                }
                shopdirectoryfragment.layoutReady = false;
                shopdirectoryfragment.hideProgressBar();
                break;
            case 2:
                shopdirectoryfragment = owner;
                resource = (Resource) object;
                none = ShopDirectoryFragment.NONE;

                if (resource.getStatus().equals(Status.SUCCESS)) {
                    if (resource.getData() != null && ((ReturnObject) resource.getData()).getEntities() != null) {
                        // Each successful delivery appends another Category Filter rather than
                        // replacing one. A missing entity list adds nothing and reports no error.
                        shopdirectoryfragment.filterList.add(new Filter("Category", (ArrayList) ((ReturnObject) resource.getData()).getEntities()));
                    }
                } else {
                    shopdirectoryfragment.errorHandler(resource.getErrorCode(), shopdirectoryfragment.getString(R.string.error_title), resource.getMessage(), null);
                }
                shopdirectoryfragment.layoutReady = false;
                shopdirectoryfragment.hideProgressBar();
                break;
            // Any switching_field other than 0, 1 or 2 builds a Building Filter in the same way.
            default:
                shopdirectoryfragment = owner;
                resource = (Resource) object;
                none = ShopDirectoryFragment.NONE;

                if (resource.getStatus().equals(Status.SUCCESS)) {
                    if (resource.getData() != null && ((ReturnObject) resource.getData()).getEntities() != null)
                        shopdirectoryfragment.filterList.add(new Filter("Building", (ArrayList) ((ReturnObject) resource.getData()).getEntities()));

                } else {
                    shopdirectoryfragment.errorHandler(resource.getErrorCode(), shopdirectoryfragment.getString(R.string.error_title), resource.getMessage(), null);
                }
                shopdirectoryfragment.layoutReady = false;
                shopdirectoryfragment.hideProgressBar();
                break;
        }
    }

    /**
     * switching_field is fixed at construction, so each instance handles only one kind of result.
     */
    public ResultObserver(ShopDirectoryFragment shopdirectoryfragment, int switching_field) {
        this.switching_field = switching_field;
        owner = shopdirectoryfragment;
    }

    public final int switching_field;
    public final ShopDirectoryFragment owner;
}
