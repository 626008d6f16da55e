/*
 * Handles loaded results for a DealsFragment in two chained stages, chosen by mode. In mode 0 it
 * stores the category list in the fragment's adapter and shows the progress bar unless a swipe
 * refresh is running. It then requests the featured list and observes that request with a second
 * instance built in mode 1. Any other mode stores the featured list, adds a placeholder item when
 * nothing else would show, and puts the features into the view pager; it then ends the refresh
 * spinner and hides the progress bar. Both stages write the fragment's fields directly, report
 * failures through its errorHandler, bump scrollPosition and show the bottom layout.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.CategoryData;
import com.jalletia.woodsquare.model.FeatureInfo;
import com.jalletia.woodsquare.viewmodel.Status;

import app.adapter.CategoryDealAdapter;
import app.databinding.TabPagerBaseBinding;
import app.viewmodel.FeatureInfoCallback;
import app.viewmodel.Resource;
import app.viewmodel.ShopViewModel;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategoryDealsObserver implements Observer<Object> {
    /**
     * 0 selects the category stage; every other value selects the featured stage handled by the
     * default branch.
     */
    public final int mode;
    /**
     * Fragment whose fields, bindings and methods each stage reads and writes. Its adapter and
     * viewBinding, and for mode 0 its viewModel, must be set before a result arrives, or the
     * lateinit checks below throw.
     */
    public final DealsFragment owner;

    public CategoryDealsObserver(DealsFragment fragment, final int mode) {
        this.owner = fragment;
        this.mode = mode;
    }

    @Override
    public final void onChanged(final Object t) {
        final DealsFragment fragment = this.owner;
        // The cast assumes every value emitted to this observer is a Resource; anything else
        // throws ClassCastException.
        final Resource<?> resource = (Resource<?>)t;
        switch (this.mode) {
            default: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Any status other than SUCCESS goes to the else branch and the error handler.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    final ReturnObject data = (ReturnObject)resource.getData();
                    if (data == null || data.getEntities().isEmpty()) {
                        // A fresh mutable list is needed here because the placeholder below may be
                        // added to it.
                        fragment.features = new ArrayList<FeatureInfo>();
                    }
                    else {
                        final ReturnObject returnObject = (ReturnObject)resource.getData();
                        // The cast requires the entities list to be an ArrayList at run time.
                        fragment.features = (ArrayList<FeatureInfo>)returnObject.getEntities();
                    }
                    final CategoryDealAdapter adapter = fragment.adapter;
                    if (adapter == null) {
                        // throwUninitializedPropertyAccessException always throws; the following
                        // throw null only satisfies the compiler, and the same pattern repeats for
                        // each lateinit field below.
                        Intrinsics.throwUninitializedPropertyAccessException("categoryDealsAdapter");
                        throw null;
                    }
                    // The placeholder is added only when there are no categories and no features.
                    // For example, adapter count 0 and 0 features gives one coming-soon item using
                    // a bundled asset image.
                    if (adapter.getItemCount() == 0 && fragment.features.isEmpty()) {
                        final ArrayList<FeatureInfo> features = fragment.features;
                        final String string = fragment.getString(R.string.exicting_offers_comming_soon);
                        features.add(new FeatureInfo(0L, 0, string, true, "file:///android_asset/coming_soon.jpg", null, null, null, 0L, 0L, null, null, null, null));
                    }
                    // Because of the placeholder, this list is empty only when the categories
                    // adapter already has items. For example, 3 categories and 0 features hide the
                    // subtitle and pager, while 0 categories and 0 features show the pager with
                    // the placeholder.
                    if (fragment.features.isEmpty()) {
                        final TabPagerBaseBinding viewBinding = fragment.viewBinding;
                        if (viewBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding.subtitleView.setVisibility(View.GONE);
                        final TabPagerBaseBinding viewBinding2 = fragment.viewBinding;
                        if (viewBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding2.viewPager.setVisibility(View.GONE);
                    }
                    else {
                        final TabPagerBaseBinding viewBinding3 = fragment.viewBinding;
                        if (viewBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding3.subtitleView.setVisibility(View.VISIBLE);
                        final TabPagerBaseBinding viewBinding4 = fragment.viewBinding;
                        if (viewBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding4.viewPager.setVisibility(View.VISIBLE);
                    }
                    final TabPagerBaseBinding viewBinding5 = fragment.viewBinding;
                    if (viewBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    final ViewPager viewPager = viewBinding5.viewPager;
                    final Context requireContext = fragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
                    // A new pager adapter is built on each successful result, so the pager shows
                    // the latest features list; clicks go to a FeatureClickHandler bound to the
                    // fragment.
                    viewPager.setAdapter(new FeaturePagerAdapter(requireContext, new FeatureClickHandler(fragment), fragment.features));
                }
                else {
                    // The error path leaves features and the pager untouched.
                    final int errorCode = resource.getErrorCode();
                    final String string2 = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    final String message = resource.getMessage();
                    // checkNotNull throws NullPointerException when a failed Resource carries no
                    // message, before errorHandler is called.
                    Intrinsics.checkNotNull(message);
                    fragment.errorHandler(errorCode, string2, message, null);
                }
                final TabPagerBaseBinding viewBinding6 = fragment.viewBinding;
                if (viewBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // The featured stage is the last step of the chain, so it ends the pull-to-refresh
                // spinner whether the load succeeded or failed.
                viewBinding6.swipeRefresh.setRefreshing(false);
                // Each of the two stages adds one, so a full category-plus-featured load raises
                // scrollPosition by two.
                ++fragment.scrollPosition;
                final TabPagerBaseBinding viewBinding7 = fragment.viewBinding;
                if (viewBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding7.bottomLayout.setVisibility(View.VISIBLE);
                // Matches the progress bar shown by the category stage before it requested the
                // features.
                fragment.hideProgressBar();
                return;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    final ReturnObject data2 = (ReturnObject)resource.getData();
                    // An empty or missing list hides the title and replaces categories with a
                    // fresh empty list.
                    if (data2 == null || data2.getEntities().isEmpty()) {
                        fragment.categories = new ArrayList<CategoryData>();
                        final TabPagerBaseBinding viewBinding8 = fragment.viewBinding;
                        if (viewBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding8.titleView.setVisibility(View.GONE);
                    }
                    else {
                        final ReturnObject returnObject2 = (ReturnObject)resource.getData();
                        // The same ArrayList cast requirement applies as for the features list.
                        fragment.categories = (ArrayList<CategoryData>)returnObject2.getEntities();
                        final TabPagerBaseBinding viewBinding9 = fragment.viewBinding;
                        if (viewBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        viewBinding9.titleView.setVisibility(View.VISIBLE);
                    }
                    final CategoryDealAdapter adapter2 = fragment.adapter;
                    if (adapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryDealsAdapter");
                        throw null;
                    }
                    final ArrayList<CategoryData> itemNameList = fragment.categories;
                    Intrinsics.checkNotNullParameter(itemNameList, "itemNameList");
                    // The adapter's list is replaced by the fragment's list itself, so later
                    // changes to fragment.categories reach the adapter.
                    adapter2.items = itemNameList;
                    adapter2.notifyDataSetChanged();
                    final RecyclerView.Adapter<?> adapter3 = fragment.adapter;
                    if (adapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryDealsAdapter");
                        throw null;
                    }
                    adapter3.notifyDataSetChanged();
                }
                else {
                    final int errorCode2 = resource.getErrorCode();
                    final String string3 = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_title)");
                    final String message2 = resource.getMessage();
                    Intrinsics.checkNotNull(message2);
                    fragment.errorHandler(errorCode2, string3, message2, null);
                }
                final TabPagerBaseBinding viewBinding10 = fragment.viewBinding;
                if (viewBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                // Skipped during a swipe refresh so the refresh spinner and the progress bar are
                // not shown together; the featured stage hides the progress bar again.
                if (!viewBinding10.swipeRefresh.isRefreshing()) {
                    fragment.showProgressBar();
                }
                final ShopViewModel viewModel = fragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The featured request is made after either category outcome, success or error.
                final MutableLiveData liveData = new MutableLiveData<>();
                // FeatureInfoCallback fills this fresh LiveData with the response through the view
                // model.
                viewModel.getApiService().getFeaturedCommunity(19L).enqueue(new FeatureInfoCallback(liveData, viewModel));
                // Observing with the view's lifecycle owner stops delivery once the fragment's
                // view is destroyed; mode 1 routes the result to the default branch above.
                liveData.observe(fragment.getViewLifecycleOwner(), new CategoryDealsObserver(fragment, 1));
                ++fragment.scrollPosition;
                final TabPagerBaseBinding viewBinding11 = fragment.viewBinding;
                if (viewBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
                viewBinding11.bottomLayout.setVisibility(View.VISIBLE);
                return;
            }
        }
    }
}
