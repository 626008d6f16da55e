/*
 * LiveData observer that fills the aircon extension request screen, with its mode picking one of
 * four handlers for one stream of the same fragment. Mode 0 shows the submitted extension requests
 * in the secondary list, mode 1 writes the selected request's time slots into valueText, mode 2
 * shows the aircon rate in statusText, and any other mode loads the tenant's units into the
 * primary list. The Resource-based handlers pass failures to the fragment's errorHandler. The view
 * work in each handler goes through viewBinding, which must be set before a value arrives or the
 * access throws.
 */
package app.ui;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AirconExtensionSubmissionAdapter;
import app.adapter.CondoUnitAdapter;
import app.databinding.FullDetailScreenBinding;
import app.util.DateUtils;
import app.util.DialogFactory;
import app.viewmodel.Resource;
import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.AirconExtensionRequest;
import com.jalletia.woodsquare.model.BookingTimeSlot;
import com.jalletia.woodsquare.model.TenantUnit;
import com.jalletia.woodsquare.viewmodel.Status;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves one stream: the mode given at construction fixes which branch of onChanged
 * runs for every value, and each value must match that branch's cast.
 */
public final class BookingUpdateObserver implements Observer {
    public final int mode;
    public final AirconExtensionRequestFragment fragment;

    public BookingUpdateObserver(AirconExtensionRequestFragment airconExtensionRequestFragment, int mode) {
        this.mode = mode;
        this.fragment = airconExtensionRequestFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Case 0, case 2 and the default cast the value to Resource, and case 1 casts it to
        // AirconExtensionRequest; a value of another type fails with ClassCastException.
        switch (this.mode) {
            case 0:
                AirconExtensionRequestFragment airconExtensionRequestFragment = this.fragment;
                // The Resource itself must not be null, since getStatus is called on it directly.
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment, "this$0");
                // The progress bar is hidden first, so it goes away on success and on failure, and
                // also when a success carries no entities.
                airconExtensionRequestFragment.hideProgressBar();
                // Only Status.SUCCESS shows data. Any other status goes to errorHandler, and
                // resource.getMessage() must then be non-null or checkNotNull throws.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    // A SUCCESS with no data or no entity list leaves the screen as it was, apart
                    // from the hidden progress bar.
                    if ((returnObject != null ? returnObject.getEntities() : null) != null) {
                        ReturnObject returnObject2 = (ReturnObject) resource.getData();
                        Intrinsics.checkNotNull(returnObject2);
                        // The entity list must be an ArrayList for this cast, and this same list
                        // object is later handed to the adapter.
                        ArrayList arrayList = (ArrayList) returnObject2.getEntities();
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            for (BookingTimeSlot bookingTimeSlot : ((AirconExtensionRequest) it.next()).getTimeSlots()) {
                                // getFrom and getTo are taken as epoch milliseconds, which is what
                                // the Date(long) constructor expects.
                                Date date = new Date(bookingTimeSlot.getFrom());
                                Date date2 = new Date(bookingTimeSlot.getTo());
                                // The formatted period is computed but not used.
                                airconExtensionRequestFragment.getString(R.string.extension_period1_format, DateUtils.formatDate(date, "dd MMM yyyy, hh:mm a"), DateUtils.formatDate(date2, "hh:mm a"));
                            }
                        }
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached, so this path needs an attached fragment.
                        Context requireContext = airconExtensionRequestFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "this.requireContext()");
                        EmptyCategoryListener listener = new EmptyCategoryListener(airconExtensionRequestFragment);
                        // A new adapter, with an EmptyCategoryListener bound to this fragment, is
                        // built on every successful update and replaces whatever adapter the
                        // secondary list held before.
                        AirconExtensionSubmissionAdapter airconExtensionSubmissionAdapter = new AirconExtensionSubmissionAdapter(requireContext, listener);
                        FullDetailScreenBinding fullDetailScreenBinding = airconExtensionRequestFragment.viewBinding;
                        if (fullDetailScreenBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding.secondaryRecyclerView.setAdapter(airconExtensionSubmissionAdapter);
                        // The adapter receives the whole request list as delivered, and the notify
                        // call makes the list redraw with it.
                        airconExtensionSubmissionAdapter.setRequests(arrayList);
                        airconExtensionSubmissionAdapter.notifyDataSetChanged();
                        airconExtensionSubmissionAdapter.notifyDataSetChanged();
                        FullDetailScreenBinding fullDetailScreenBinding2 = airconExtensionRequestFragment.viewBinding;
                        if (fullDetailScreenBinding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // 8 is View.GONE and 0 is View.VISIBLE, so the root scroll view is hidden
                        // and the content scroll view is shown in its place.
                        fullDetailScreenBinding2.rootScrollView.setVisibility(8);
                        FullDetailScreenBinding fullDetailScreenBinding3 = airconExtensionRequestFragment.viewBinding;
                        if (fullDetailScreenBinding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding3.contentScrollView.setVisibility(0);
                        // The menu is refreshed only on this path; a failure or a result with no
                        // entities leaves the menu as it was.
                        airconExtensionRequestFragment.refreshMenu();
                    }
                } else {
                    // The Resource's error code goes to errorHandler unchanged, with the
                    // error_title string as the title, the Resource message as the body and null
                    // as the last argument.
                    int errorCode = resource.getErrorCode();
                    String string = airconExtensionRequestFragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String message = resource.getMessage();
                    Intrinsics.checkNotNull(message);
                    airconExtensionRequestFragment.errorHandler(errorCode, string, message, null);
                }
                return;
            case 1:
                AirconExtensionRequestFragment airconExtensionRequestFragment2 = this.fragment;
                // This mode takes the bare request rather than a Resource, and the value may be
                // null.
                AirconExtensionRequest airconExtensionRequest = (AirconExtensionRequest) obj;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment2, "this$0");
                // A null request is ignored and leaves valueText and dividerView as they were.
                if (airconExtensionRequest != null) {
                    // Each slot adds one line: the start as day, month, year and time, the end as
                    // time only, both put into extension_period1_format, followed by a newline.
                    // Two slots give two lines and a trailing newline.
                    StringBuilder timeSlotBuilder = new StringBuilder();
                    Iterator<BookingTimeSlot> it2 = airconExtensionRequest.getTimeSlots().iterator();
                    while (it2.hasNext()) {
                        BookingTimeSlot next = it2.next();
                        Date date3 = new Date(next.getFrom());
                        Date date4 = new Date(next.getTo());
                        timeSlotBuilder.append(airconExtensionRequestFragment2.getString(R.string.extension_period1_format, DateUtils.formatDate(date3, "dd MMM yyyy, hh:mm a"), DateUtils.formatDate(date4, "hh:mm a")));
                        timeSlotBuilder.append("\n");
                    }
                    FullDetailScreenBinding fullDetailScreenBinding4 = airconExtensionRequestFragment2.viewBinding;
                    if (fullDetailScreenBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    fullDetailScreenBinding4.valueText.setText(timeSlotBuilder.toString());
                    // The text is empty only when the request has no time slots, because every
                    // slot appends at least the newline.
                    String timeSlots = timeSlotBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(timeSlots, "timeSlotBuilder.toString()");
                    // With no slots both valueText and dividerView are hidden (8 is View.GONE);
                    // otherwise both are shown (0 is View.VISIBLE), so views hidden by an earlier
                    // empty request reappear.
                    if (timeSlots.length() == 0) {
                        FullDetailScreenBinding fullDetailScreenBinding5 = airconExtensionRequestFragment2.viewBinding;
                        if (fullDetailScreenBinding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding5.valueText.setVisibility(8);
                        FullDetailScreenBinding fullDetailScreenBinding6 = airconExtensionRequestFragment2.viewBinding;
                        if (fullDetailScreenBinding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding6.dividerView.setVisibility(8);
                    } else {
                        FullDetailScreenBinding fullDetailScreenBinding7 = airconExtensionRequestFragment2.viewBinding;
                        if (fullDetailScreenBinding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding7.valueText.setVisibility(0);
                        FullDetailScreenBinding fullDetailScreenBinding8 = airconExtensionRequestFragment2.viewBinding;
                        if (fullDetailScreenBinding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding8.dividerView.setVisibility(0);
                    }
                }
                return;
            case 2:
                AirconExtensionRequestFragment airconExtensionRequestFragment3 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment3, "this$0");
                if (resource2.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject5 = (ReturnObject) resource2.getData();
                    // The rate is the single entity of the ReturnObject; without one, statusText
                    // is hidden rather than showing an empty rate.
                    if ((returnObject5 != null ? returnObject5.getEntity() : null) != null) {
                        FullDetailScreenBinding fullDetailScreenBinding9 = airconExtensionRequestFragment3.viewBinding;
                        if (fullDetailScreenBinding9 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        // The entity is formatted into the aircon_rate string resource, and that
                        // text becomes statusText.
                        fullDetailScreenBinding9.statusText.setText(airconExtensionRequestFragment3.getString(R.string.aircon_rate, ((ReturnObject) resource2.getData()).getEntity()));
                        FullDetailScreenBinding fullDetailScreenBinding10 = airconExtensionRequestFragment3.viewBinding;
                        if (fullDetailScreenBinding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding10.statusText.setVisibility(0);
                    } else {
                        FullDetailScreenBinding fullDetailScreenBinding11 = airconExtensionRequestFragment3.viewBinding;
                        if (fullDetailScreenBinding11 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        fullDetailScreenBinding11.statusText.setVisibility(8);
                    }
                } else {
                    // Failure leaves statusText as it was; resource2.getMessage() must be non-null.
                    int errorCode2 = resource2.getErrorCode();
                    String string1 = airconExtensionRequestFragment3.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string1, "getString(R.string.error_title)");
                    String message1 = resource2.getMessage();
                    Intrinsics.checkNotNull(message1);
                    airconExtensionRequestFragment3.errorHandler(errorCode2, string1, message1, null);
                }
                // Unlike mode 0, the progress bar is hidden after the branch has run, on the error
                // path as well.
                airconExtensionRequestFragment3.hideProgressBar();
                return;
            default:
                AirconExtensionRequestFragment airconExtensionRequestFragment4 = this.fragment;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(airconExtensionRequestFragment4, "this$0");
                if (resource3.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject3 = (ReturnObject) resource3.getData();
                    // Only a SUCCESS with a unit list fills the list; a SUCCESS without one shows
                    // an error_no_unit alert.
                    if ((returnObject3 != null ? returnObject3.getEntities() : null) != null) {
                        ReturnObject returnObject4 = (ReturnObject) resource3.getData();
                        Intrinsics.checkNotNull(returnObject4);
                        // The list is stored on the fragment as tenantUnits and then copied into
                        // the adapter below.
                        airconExtensionRequestFragment4.tenantUnits = returnObject4.getEntities();
                        FullDetailScreenBinding fullDetailScreenBinding12 = airconExtensionRequestFragment4.viewBinding;
                        if (fullDetailScreenBinding12 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                        RecyclerView recyclerView = fullDetailScreenBinding12.primaryRecyclerView;
                        CondoUnitAdapter condoUnitAdapter = airconExtensionRequestFragment4.condoUnitAdapter;
                        if (condoUnitAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("condoUnitAdapter");
                            throw null;
                        }
                        // condoUnitAdapter must already exist on the fragment; unlike mode 0, the
                        // same adapter instance is kept and only its contents change.
                        recyclerView.setAdapter(condoUnitAdapter);
                        CondoUnitAdapter condoUnitAdapter2 = airconExtensionRequestFragment4.condoUnitAdapter;
                        if (condoUnitAdapter2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("condoUnitAdapter");
                            throw null;
                        }
                        List<TenantUnit> list = airconExtensionRequestFragment4.tenantUnits;
                        TenantUnit tenantUnit = airconExtensionRequestFragment4.selectedUnit;
                        Intrinsics.checkNotNullParameter(list, "itemNameList");
                        // The adapter's items are cleared and refilled, not swapped, so an empty
                        // list empties the rows; the fragment's selectedUnit is copied into the
                        // adapter as is, null included.
                        condoUnitAdapter2.items.clear();
                        condoUnitAdapter2.items.addAll(list);
                        condoUnitAdapter2.selectedUnit = tenantUnit;
                        condoUnitAdapter2.notifyDataSetChanged();
                        RecyclerView.Adapter airconExtensionSubmissionAdapter2 = airconExtensionRequestFragment4.condoUnitAdapter;
                        if (airconExtensionSubmissionAdapter2 != null) {
                            airconExtensionSubmissionAdapter2.notifyDataSetChanged();
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("condoUnitAdapter");
                            throw null;
                        }
                    } else {
                        String string2 = airconExtensionRequestFragment4.getString(R.string.alert_title);
                        String string3 = airconExtensionRequestFragment4.getString(R.string.error_no_unit);
                        String string4 = airconExtensionRequestFragment4.getString(R.string.ok);
                        // The alert's OK action is BackAfterResetRunnable mode 0, which resets the
                        // view model's state and leaves the screen.
                        BackAfterResetRunnable backAfterResetRunnable = new BackAfterResetRunnable(airconExtensionRequestFragment4, 0);
                        DialogFactory.createDialog(string2, string3, string4, "", backAfterResetRunnable, ParkingTask.SECOND, false).show(airconExtensionRequestFragment4.getChildFragmentManager(), "");
                    }
                } else {
                    // On failure the user gets an alert whose runnable (mode 1) resets state and
                    // goes back, and the shared errorHandler also runs. resource3.getMessage() must be
                    // non-null for both.
                    String string5 = airconExtensionRequestFragment4.getString(R.string.alert_title);
                    String message3 = resource3.getMessage();
                    Intrinsics.checkNotNull(message3);
                    String string6 = airconExtensionRequestFragment4.getString(R.string.ok);
                    BackAfterResetRunnable backAfterResetRunnable2 = new BackAfterResetRunnable(airconExtensionRequestFragment4, 1);
                    DialogFactory.createDialog(string5, message3, string6, "", backAfterResetRunnable2, StartupTask.SECOND, false).show(airconExtensionRequestFragment4.getChildFragmentManager(), "");
                    int errorCode3 = resource3.getErrorCode();
                    String string7 = airconExtensionRequestFragment4.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.error_title)");
                    String message4 = resource3.getMessage();
                    Intrinsics.checkNotNull(message4);
                    airconExtensionRequestFragment4.errorHandler(errorCode3, string7, message4, null);
                }
                // As in mode 2, the progress bar is hidden last, after the dialogs have been
                // requested.
                airconExtensionRequestFragment4.hideProgressBar();
                return;
        }
    }
}
