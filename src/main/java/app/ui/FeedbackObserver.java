/*
 * One Observer class handles four Resource results for a FeedbackFragment, and the actionId chosen
 * at construction picks the branch. Id 0 handles the submit result and id 1 fills the place list
 * from CondoBlock entities. Id 2 and any other id fill the category list from SystemData entities
 * and preselect a category into spCountry, depending on the page the fragment was opened from.
 * Every branch treats any status other than SUCCESS as an error for errorHandler, and each hides
 * the progress bar whatever the outcome.
 */
package app.ui;

import com.jalletia.woodsquare.utils.Constants;

import android.widget.ArrayAdapter;

import androidx.lifecycle.Observer;

import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.CondoBlock;
import com.jalletia.woodsquare.model.SystemData;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import app.databinding.RegistrationFormBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackObserver implements Observer {
    /**
     * 0 handles the submit result, 1 the places, 2 the categories with the marketing preselect,
     * and any other value the categories with the abuse preselect.
     */
    public final int actionId;
    public final FeedbackFragment fragment;

    public FeedbackObserver(FeedbackFragment feedbackFragment, int i) {
        this.actionId = i;
        this.fragment = feedbackFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Status status = Status.SUCCESS;
        FeedbackFragment feedbackFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                // Only SUCCESS shows the thank-you (toolbarLayout, VISIBLE) and hides the form
                // (contentLayout, GONE). Every other status goes to errorHandler. The progress bar
                // is hidden on both paths.
                if (resource.getStatus().equals(status)) {
                    RegistrationFormBinding registrationFormBinding = feedbackFragment.viewBinding;
                    if (registrationFormBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    registrationFormBinding.toolbarLayout.setVisibility(0);
                    RegistrationFormBinding registrationFormBinding2 = feedbackFragment.viewBinding;
                    if (registrationFormBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    registrationFormBinding2.contentLayout.setVisibility(8);
                } else {
                    // On failure the message must be non-null. Otherwise checkNotNull throws a
                    // NullPointerException and hideProgressBar below never runs; the same holds in
                    // every branch.
                    int errorCode = resource.getErrorCode();
                    String string = feedbackFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    Intrinsics.checkNotNull(str);
                    feedbackFragment.errorHandler(errorCode, string, str, null);
                }
                feedbackFragment.hideProgressBar();
                return;
            case 1:
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (resource2.getStatus().equals(status)) {
                    ArrayAdapter<String> arrayAdapter = feedbackFragment.placeAdapter;
                    if (arrayAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("placeOfVisitAdapter");
                        throw null;
                    }
                    // The adapter is cleared on each success but condoBlockMap is not. Entries
                    // from earlier loads therefore stay, and a repeated name keeps only its last
                    // CondoBlock in the map while the adapter lists it twice.
                    arrayAdapter.clear();
                    ReturnObject returnObject = (ReturnObject) resource2.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // Both the ReturnObject and its entity list must be non-null, and the list is
                    // cast to ArrayList.
                    ArrayList arrayList = (ArrayList) returnObject.getEntities();
                    Intrinsics.checkNotNull(arrayList);
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        CondoBlock condoBlock = (CondoBlock) it.next();
                        String name = condoBlock.getName();
                        Intrinsics.checkNotNull(name);
                        // The map is keyed by the displayed name, so a chosen adapter item can be
                        // looked up to get back its CondoBlock.
                        feedbackFragment.condoBlockMap.put(name, condoBlock);
                        ArrayAdapter<String> arrayAdapter2 = feedbackFragment.placeAdapter;
                        if (arrayAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("placeOfVisitAdapter");
                            throw null;
                        }
                        arrayAdapter2.add(name);
                    }
                } else {
                    int errorCode2 = resource2.getErrorCode();
                    String string2 = feedbackFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.error_title)");
                    String str2 = resource2.getMessage();
                    Intrinsics.checkNotNull(str2);
                    feedbackFragment.errorHandler(errorCode2, string2, str2, null);
                }
                feedbackFragment.hideProgressBar();
                return;
            case 2:
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (resource3.getStatus().equals(status)) {
                    ArrayAdapter<String> arrayAdapter3 = feedbackFragment.categoryAdapter;
                    if (arrayAdapter3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    arrayAdapter3.clear();
                    ReturnObject returnObject2 = (ReturnObject) resource3.getData();
                    Intrinsics.checkNotNull(returnObject2);
                    Iterator it2 = ((ArrayList) returnObject2.getEntities()).iterator();
                    while (it2.hasNext()) {
                        SystemData systemData = (SystemData) it2.next();
                        String value = systemData.getValue();
                        // Each SystemData is keyed by its value text in systemDataMap. Like
                        // condoBlockMap, this map is not cleared, so entries from earlier loads
                        // persist.
                        HashMap<String, SystemData> hashMap = feedbackFragment.systemDataMap;
                        Intrinsics.checkNotNull(value);
                        hashMap.put(value, systemData);
                        ArrayAdapter<String> arrayAdapter4 = feedbackFragment.categoryAdapter;
                        if (arrayAdapter4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        arrayAdapter4.add(value);
                        // On the corporate voucher page and the community post page, the entry
                        // whose code is ENQUIRY_FEEDBACK_CATEGORY_MARKETING is written into
                        // spCountry when it is reached. If several entries match, the last one
                        // wins. On other pages nothing is preselected, and a null code on a
                        // matching page throws a NullPointerException.
                        if (feedbackFragment.fromPage == Constants.PAGE.PAGE_CORPORATE_VOUCHER.getPageId()) {
                            if (systemData.getCode().equals("ENQUIRY_FEEDBACK_CATEGORY_MARKETING")) {
                                RegistrationFormBinding registrationFormBinding3 = feedbackFragment.viewBinding;
                                if (registrationFormBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                registrationFormBinding3.spCountry.setText(systemData.getValue());
                            }
                        } else if (feedbackFragment.fromPage == Constants.PAGE.PAGE_COMMUNITY_POST.getPageId() && systemData.getCode().equals("ENQUIRY_FEEDBACK_CATEGORY_MARKETING")) {
                            RegistrationFormBinding registrationFormBinding4 = feedbackFragment.viewBinding;
                            if (registrationFormBinding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            registrationFormBinding4.spCountry.setText(systemData.getValue());
                        }
                    }
                } else {
                    int errorCode3 = resource3.getErrorCode();
                    String string3 = feedbackFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_title)");
                    String str3 = resource3.getMessage();
                    Intrinsics.checkNotNull(str3);
                    feedbackFragment.errorHandler(errorCode3, string3, str3, null);
                }
                feedbackFragment.hideProgressBar();
                return;
            default:
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                if (resource4.getStatus().equals(status)) {
                    ArrayAdapter<String> arrayAdapter5 = feedbackFragment.categoryAdapter;
                    if (arrayAdapter5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    arrayAdapter5.clear();
                    // As with id 2, success requires non-null data, and the cleared adapter is
                    // refilled from the entity list.
                    ReturnObject returnObject3 = (ReturnObject) resource4.getData();
                    Intrinsics.checkNotNull(returnObject3);
                    Iterator it3 = ((ArrayList) returnObject3.getEntities()).iterator();
                    while (it3.hasNext()) {
                        SystemData systemData2 = (SystemData) it3.next();
                        String value2 = systemData2.getValue();
                        HashMap<String, SystemData> hashMap2 = feedbackFragment.systemDataMap;
                        Intrinsics.checkNotNull(value2);
                        hashMap2.put(value2, systemData2);
                        ArrayAdapter<String> arrayAdapter6 = feedbackFragment.categoryAdapter;
                        if (arrayAdapter6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        arrayAdapter6.add(value2);
                        // Here only the community post page preselects, and it looks for
                        // COMMUNITY_POST_ABUSE instead of the marketing code. On other pages
                        // getCode is never called.
                        if (feedbackFragment.fromPage == Constants.PAGE.PAGE_COMMUNITY_POST.getPageId() && systemData2.getCode().equals("COMMUNITY_POST_ABUSE")) {
                            RegistrationFormBinding registrationFormBinding5 = feedbackFragment.viewBinding;
                            if (registrationFormBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            registrationFormBinding5.spCountry.setText(systemData2.getValue());
                        }
                    }
                } else {
                    int errorCode4 = resource4.getErrorCode();
                    String string4 = feedbackFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.error_title)");
                    String str4 = resource4.getMessage();
                    Intrinsics.checkNotNull(str4);
                    feedbackFragment.errorHandler(errorCode4, string4, str4, null);
                }
                feedbackFragment.hideProgressBar();
                return;
        }
    }
}
