/*
 * Handles results delivered to a defect report form fragment, with one LiveData observer per kind
 * value; each kind writes into state the fragment owns. Kind 2 fills the category dropdown and, on
 * its first successful delivery, copies the fragment's current report item into the form's status,
 * title, category and image list. The default kind fills the description dropdown and then marks
 * descriptions loaded. Kinds 0 and 1 treat success as the end of a submission and go back. Every
 * kind sends a failed result to the fragment's error handler with the shared error title, and
 * finishes by hiding the progress bar.
 */
package app.ui;

import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.DefectReportItem;
import com.jalletia.woodsquare.model.SystemData;
import com.jalletia.woodsquare.viewmodel.Status;

import app.adapter.DefectImageAdapter;
import app.databinding.ReportFormBindingBase;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Holds only the kind and the fragment. Every list, map, flag and view it touches belongs to the
 * fragment, so the fragment's adapters and view binding must be set up before any result arrives.
 * Otherwise the accessors below throw an uninitialized-property exception naming the missing
 * field.
 */
public final class DefectReportObserver2 implements Observer<Object> {
    // Selects which of the fragment's observers this instance acts as.
    public final int kind;
    public final DefectReportFormFragment fragment;

    /**
     * The kind chosen here is fixed for the life of the observer. Any value other than 0, 1 or 2
     * selects the description handling.
     */
    public DefectReportObserver2(DefectReportFormFragment defectReportEditFragment, int n10) {
        this.kind = n10;
        this.fragment = defectReportEditFragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            // Description list: rebuilds the description adapter and the value-to-SystemData map
            // from the returned entities.
            default: {
                DefectReportFormFragment defectReportEditFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(defectReportEditFragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayAdapter<String> arrayAdapter = defectReportEditFragment.descriptionAdapter;
                    if (arrayAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("descriptionAdapter");
                        throw null;
                    }
                    // The adapter and the map are both cleared before refilling, so a repeated
                    // delivery replaces the previous list instead of appending to it.
                    arrayAdapter.clear();
                    defectReportEditFragment.descriptionMap.clear();
                    // A successful result must carry a ReturnObject; null data throws here. Its
                    // entities are read as a list of SystemData.
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    for (SystemData systemData : (ArrayList<SystemData>) returnObject.getEntities()) {
                        String string2 = systemData.getValue();
                        // Keyed by the display value, so text picked from the dropdown can be
                        // mapped back to its SystemData. Two entries with the same value leave one
                        // map entry (the later one) but two adapter rows.
                        HashMap<String, SystemData> descriptionMap = defectReportEditFragment.descriptionMap;
                        // A null value throws NullPointerException, ending the loop with the
                        // adapter only partly refilled.
                        Intrinsics.checkNotNull(string2);
                        descriptionMap.put(string2, systemData);
                        ArrayAdapter<String> descriptionAdapter = defectReportEditFragment.descriptionAdapter;
                        if (descriptionAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("descriptionAdapter");
                            throw null;
                        }
                        descriptionAdapter.add(string2);
                    }
                    // The flag is set through a message posted to the current thread's looper. It
                    // stays false for the rest of this callback and anything run synchronously
                    // from it, and turns true only when that message runs.
                    new Handler().post(() -> defectReportEditFragment.isDescriptionLoaded = true);
                } else {
                    // Any non-success status lands here. errorHandler receives the code, the
                    // localized error title and the message; a null message throws before
                    // errorHandler is called.
                    int n10 = resource.getErrorCode();
                    String string3 = defectReportEditFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    defectReportEditFragment.errorHandler(n10, string3, message, null);
                }
                // Runs after both branches, so the progress bar is hidden whether loading
                // succeeded or failed.
                defectReportEditFragment.hideProgressBar();
                return;
            }
            // Category list: refilled the same way as descriptions, into categoryAdapter and
            // systemDataByType.
            case 2: {
                DefectReportFormFragment defectReportEditFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(defectReportEditFragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ArrayAdapter<String> categoryAdapter = defectReportEditFragment.categoryAdapter;
                    if (categoryAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                        throw null;
                    }
                    categoryAdapter.clear();
                    defectReportEditFragment.systemDataByType.clear();
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    for (SystemData systemData : (ArrayList<SystemData>) returnObject.getEntities()) {
                        String value = systemData.getValue();
                        HashMap<String, SystemData> systemDataByType = defectReportEditFragment.systemDataByType;
                        Intrinsics.checkNotNull(value);
                        systemDataByType.put(value, systemData);
                        ArrayAdapter<String> categoryAdapter2 = defectReportEditFragment.categoryAdapter;
                        if (categoryAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("categoryAdapter");
                            throw null;
                        }
                        categoryAdapter2.add(value);
                    }
                    // The form is filled from the report item only on the first successful
                    // category delivery; later deliveries refresh just the dropdown.
                    if (!defectReportEditFragment.isCategoryLoaded) {
                        DefectReportItem defectReportItem = defectReportEditFragment.defectReportItem;
                        // With no report item the form is left as it is, but the flag below is
                        // still set, so this observer does not fill the form on later deliveries
                        // either.
                        if (defectReportItem != null) {
                            String status = defectReportItem.getDefectReportItemStatus();
                            // A null or empty status is shown as "Draft" through status_format;
                            // otherwise the item's own status is formatted in.
                            if (status == null || status.length() == 0) {
                                ReportFormBindingBase binding = defectReportEditFragment.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                TextView statusText = binding.statusText;
                                String string4 = defectReportEditFragment.getString(R.string.status_format);
                                Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.status_format)");
                                String formatted = String.format(string4, Arrays.copyOf(new Object[]{"Draft"}, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                                statusText.setText(formatted);
                            } else {
                                ReportFormBindingBase binding = defectReportEditFragment.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                TextView statusText = binding.statusText;
                                String string5 = defectReportEditFragment.getString(R.string.status_format);
                                Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.status_format)");
                                Object[] arrobject = new Object[1];
                                DefectReportItem currentItem = defectReportEditFragment.defectReportItem;
                                Intrinsics.checkNotNull(currentItem);
                                arrobject[0] = currentItem.getDefectReportItemStatus();
                                String formatted = String.format(string5, Arrays.copyOf(arrobject, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                                statusText.setText(formatted);
                            }
                            // The title uses the item's defect number and falls back to the
                            // fragment's itemId when that number is null or empty. For example, an
                            // item without a number and itemId 7 gets defect_format filled with 7.
                            DefectReportItem itemForNumber = defectReportEditFragment.defectReportItem;
                            Intrinsics.checkNotNull(itemForNumber);
                            String defectNo = itemForNumber.getDefectNo();
                            if (defectNo == null || defectNo.length() == 0) {
                                ReportFormBindingBase binding = defectReportEditFragment.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                TextView titleText = binding.titleText;
                                String string6 = defectReportEditFragment.getString(R.string.defect_format);
                                Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.defect_format)");
                                String formatted = String.format(string6,
                                        Arrays.copyOf(new Object[]{Integer.valueOf(defectReportEditFragment.itemId)}, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                                titleText.setText(formatted);
                            } else {
                                ReportFormBindingBase binding = defectReportEditFragment.viewBinding;
                                if (binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                                TextView titleText = binding.titleText;
                                String string7 = defectReportEditFragment.getString(R.string.defect_format);
                                Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.defect_format)");
                                Object[] arrobject = new Object[1];
                                DefectReportItem currentItem = defectReportEditFragment.defectReportItem;
                                Intrinsics.checkNotNull(currentItem);
                                arrobject[0] = currentItem.getDefectNo();
                                String formatted = String.format(string7, Arrays.copyOf(arrobject, 1));
                                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                                titleText.setText(formatted);
                            }
                            ReportFormBindingBase binding = defectReportEditFragment.viewBinding;
                            if (binding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            // The category text comes from the item itself, not from the map just
                            // rebuilt.
                            AutoCompleteTextView categorySpinner = binding.categorySpinner;
                            DefectReportItem itemForCategory = defectReportEditFragment.defectReportItem;
                            Intrinsics.checkNotNull(itemForCategory);
                            categorySpinner.setText(itemForCategory.getCategoryName());
                            ReportFormBindingBase binding2 = defectReportEditFragment.viewBinding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            // The image adapter is attached to the RecyclerView here, as part of
                            // the one-time form fill.
                            RecyclerView imageRecyclerView = binding2.imageRecyclerView;
                            DefectImageAdapter imageAdapter = defectReportEditFragment.adapter;
                            if (imageAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            imageRecyclerView.setAdapter(imageAdapter);
                            DefectReportItem itemForImages = defectReportEditFragment.defectReportItem;
                            Intrinsics.checkNotNull(itemForImages);
                            // A null image list is replaced on the item with a new empty ArrayList
                            // before the count check and the adapter read it.
                            if (itemForImages.getDefectImages() == null) {
                                DefectReportItem itemToInit = defectReportEditFragment.defectReportItem;
                                Intrinsics.checkNotNull(itemToInit);
                                itemToInit.setDefectImages(new ArrayList<>());
                            }
                            DefectReportItem itemToCheck = defectReportEditFragment.defectReportItem;
                            Intrinsics.checkNotNull(itemToCheck);
                            // The upload area is hidden (GONE) only when the item has more than
                            // one image. With 2 images it is hidden; with 0 or 1 it stays VISIBLE.
                            boolean hideUpload = false;
                            if (itemToCheck.getDefectImages() != null) {
                                DefectReportItem itemToCount = defectReportEditFragment.defectReportItem;
                                Intrinsics.checkNotNull(itemToCount);
                                hideUpload = itemToCount.getDefectImages().size() > 1;
                            }
                            ReportFormBindingBase binding3 = defectReportEditFragment.viewBinding;
                            if (binding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                            if (hideUpload) {
                                binding3.uploadLayout.setVisibility(8);
                            } else {
                                binding3.uploadLayout.setVisibility(0);
                            }
                            DefectImageAdapter imageAdapter2 = defectReportEditFragment.adapter;
                            if (imageAdapter2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            DefectReportItem itemWithImages = defectReportEditFragment.defectReportItem;
                            Intrinsics.checkNotNull(itemWithImages);
                            // The adapter is handed the item's list and told that the whole data
                            // set changed, since no per-row change is tracked here.
                            imageAdapter2.setImages(itemWithImages.getDefectImages());
                            DefectImageAdapter imageAdapter3 = defectReportEditFragment.adapter;
                            if (imageAdapter3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                                throw null;
                            }
                            imageAdapter3.notifyDataSetChanged();
                        }
                        // Set whether or not an item existed, which limits the form fill to a
                        // single run.
                        defectReportEditFragment.isCategoryLoaded = true;
                    }
                } else {
                    // Category loading failed: the dropdown and the form are left untouched and
                    // the error is reported.
                    int n11 = resource.getErrorCode();
                    String string8 = defectReportEditFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    defectReportEditFragment.errorHandler(n11, string8, message, null);
                }
                defectReportEditFragment.hideProgressBar();
                return;
            }
            // Kinds 1 and 0 behave identically. A successful submission closes the form through
            // onBackPressed; a failure keeps it open and reports the error.
            case 1: {
                DefectReportFormFragment defectReportEditFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(defectReportEditFragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    defectReportEditFragment.onBackPressed();
                } else {
                    int n12 = resource.getErrorCode();
                    String string9 = defectReportEditFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    defectReportEditFragment.errorHandler(n12, string9, message, null);
                }
                defectReportEditFragment.hideProgressBar();
                return;
            }
            // Same handling as kind 1.
            case 0: {
                DefectReportFormFragment defectReportEditFragment = this.fragment;
                Resource resource = (Resource) object;
                Intrinsics.checkNotNullParameter(defectReportEditFragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    defectReportEditFragment.onBackPressed();
                } else {
                    int n13 = resource.getErrorCode();
                    String string10 = defectReportEditFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    defectReportEditFragment.errorHandler(n13, string10, message, null);
                }
                defectReportEditFragment.hideProgressBar();
                return;
            }
        }
    }
}
