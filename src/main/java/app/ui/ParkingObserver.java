/*
 * Reacts to three kinds of Resource update for SeasonParkingFragment, with actionId chosen at
 * construction: 0 for the result of a season parking submission, 1 for the dates or quarters that
 * may be chosen, and any other value for the user's vehicle profiles. Each role reads the
 * ReturnObject on success and writes into the fragment's view binding, its adapters and the maps
 * that link a shown label back to its model object. The fragment's quarterlyMode flag decides
 * between quarter and start and end month handling in roles 0 and 1.
 */
package app.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.DateInfo;
import com.jalletia.woodsquare.model.QuartlySeasonParkingInfo;
import com.jalletia.woodsquare.model.SeasonParkingDateInfo;
import com.jalletia.woodsquare.model.VehicleProfile;
import com.jalletia.woodsquare.model.VehicleProfileInfo;
import com.jalletia.woodsquare.viewmodel.Status;

import app.databinding.SeasonParkingBaseBinding;
import app.util.DialogFactory;
import app.viewmodel.Resource;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

public final class ParkingObserver implements Observer {
    // Selects which response this observer handles.
    public final int actionId;
    public final SeasonParkingFragment fragment;

    public ParkingObserver(SeasonParkingFragment seasonParkingFragment, int actionId) {
        this.actionId = actionId;
        this.fragment = seasonParkingFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.actionId) {
            case 0: {
                SeasonParkingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The whole Resource is logged at debug level before its status is checked, so
                // failures are logged too.
                ProfileLoggerHolder.logger.debug(new VehicleProfileLogMessage(resource));
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    fragment.updateMenuBar();
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // A null entity list throws NullPointerException at iterator() below, after
                    // updateMenuBar has already run.
                    ArrayList entities = (ArrayList) returnObject.getEntities();
                    StringBuilder sb = new StringBuilder();
                    Iterator it = entities.iterator();
                    // appended stays false until the first item, so the newline goes between items
                    // and never before the first or after the last: display texts A and B give A,
                    // newline, B; a single entry gives just its text; an empty list gives an empty
                    // string.
                    boolean appended = false;
                    while (it.hasNext()) {
                        VehicleProfileInfo vehicleProfileInfo = (VehicleProfileInfo) it.next();
                        if (appended) {
                            sb.append("\n");
                        }
                        sb.append(vehicleProfileInfo.getDisplayText());
                        appended = true;
                    }
                    SeasonParkingBaseBinding rateBinding = fragment.viewBinding;
                    if (rateBinding != null) {
                        // The joined text goes into tvReferenceNo; this and every later
                        // viewBinding read in this block throws
                        // UninitializedPropertyAccessException if the binding is unset, leaving
                        // the layouts partly switched.
                        rateBinding.tvReferenceNo.setText(sb.toString());
                        SeasonParkingBaseBinding submittedBinding = fragment.viewBinding;
                        if (submittedBinding != null) {
                            // Hiding submittedDataLayout and showing successfullySubmittedLayout
                            // switches the screen to its result state.
                            submittedBinding.submittedDataLayout.setVisibility(View.GONE);
                            SeasonParkingBaseBinding successBinding = fragment.viewBinding;
                            if (successBinding != null) {
                                successBinding.successfullySubmittedLayout.setVisibility(View.VISIBLE);
                                SeasonParkingBaseBinding plateBinding = fragment.viewBinding;
                                if (plateBinding != null) {
                                    TextView textView = plateBinding.tvVehicleProfile;
                                    // The profile name shown comes only from the first entry, so
                                    // an empty entity list throws IndexOutOfBoundsException here
                                    // after the layouts have switched, and a null profile throws
                                    // NullPointerException.
                                    VehicleProfile profile = ((VehicleProfileInfo) entities.get(0)).getProfile();
                                    Intrinsics.checkNotNull(profile);
                                    textView.setText(profile.getReferenceName());
                                    // In quarterly mode the chosen quarter's text is copied from
                                    // the period spinner into tvPeriod and only the quarter result
                                    // layout is shown; otherwise only the start and end month
                                    // layout is shown, so exactly one of the two is visible
                                    // afterwards.
                                    if (fragment.quarterlyMode) {
                                        SeasonParkingBaseBinding periodTextBinding = fragment.viewBinding;
                                        if (periodTextBinding != null) {
                                            periodTextBinding.tvPeriod.setText(periodTextBinding.spinnerQuarterlySeasonParkingPeriod.getText().toString());
                                            SeasonParkingBaseBinding periodLayoutBinding = fragment.viewBinding;
                                            if (periodLayoutBinding != null) {
                                                periodLayoutBinding.quarterlyPeriodResultLayout.setVisibility(View.VISIBLE);
                                                SeasonParkingBaseBinding monthLayoutBinding = fragment.viewBinding;
                                                if (monthLayoutBinding != null) {
                                                    monthLayoutBinding.startAndEndMonthResultLayout.setVisibility(View.GONE);
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                            throw null;
                                        }
                                    } else {
                                        SeasonParkingBaseBinding periodLayoutBinding = fragment.viewBinding;
                                        if (periodLayoutBinding != null) {
                                            periodLayoutBinding.quarterlyPeriodResultLayout.setVisibility(View.GONE);
                                            SeasonParkingBaseBinding monthLayoutBinding = fragment.viewBinding;
                                            if (monthLayoutBinding != null) {
                                                monthLayoutBinding.startAndEndMonthResultLayout.setVisibility(View.VISIBLE);
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    // A non-success status shows the error under the error title; a missing
                    // message throws NullPointerException at the check below.
                    int errorCode = resource.getErrorCode();
                    String string = fragment.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.error_title)");
                    String str = resource.getMessage();
                    Intrinsics.checkNotNull(str);
                    fragment.errorHandler(errorCode, string, str, null);
                }
                // Runs after both the success and the error path, but not after any of the
                // exceptions above.
                fragment.hideProgressBar();
                return;
            }
            case 1: {
                final SeasonParkingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // The entity is cast to SeasonParkingDateInfo; its three lists may be null,
                    // and which ones matter depends on quarterlyMode: quarters in quarterly mode,
                    // start and end dates otherwise.
                    SeasonParkingDateInfo seasonParkingDateInfo = (SeasonParkingDateInfo) returnObject.getEntity();
                    ArrayList<DateInfo> startDateDescAndValue = seasonParkingDateInfo.getStartDateDescAndValue();
                    ArrayList<DateInfo> endDateDescAndValue = seasonParkingDateInfo.getEndDateDescAndValue();
                    ArrayList<QuartlySeasonParkingInfo> availableQuarterDtoList = seasonParkingDateInfo.getAvailableQuarterDtoList();
                    // quarterlyMode is read when the response arrives, so the branch follows the
                    // fragment's mode at that moment.
                    if (fragment.quarterlyMode) {
                        // The dialog is shown when the fragment's quarter map is missing or the
                        // response's quarter list is null or empty; the map and adapter then keep
                        // their old contents.
                        if (fragment.quarterlyPeriodInfos != null && availableQuarterDtoList != null && availableQuarterDtoList.size() > 0) {
                            // A null quarterlyPeriodAdapter throws
                            // UninitializedPropertyAccessException with the name
                            // quarterlySeasonParkingAdapter.
                            ArrayAdapter<String> clearAdapter = fragment.quarterlyPeriodAdapter;
                            if (clearAdapter != null) {
                                clearAdapter.clear();
                                ArrayAdapter<String> clearAgainAdapter = fragment.quarterlyPeriodAdapter;
                                if (clearAgainAdapter != null) {
                                    clearAgainAdapter.clear();
                                    // Adapter and map are emptied before filling, so both hold
                                    // only this response's quarters.
                                    fragment.quarterlyPeriodInfos.clear();
                                    // The quarter list was checked to be non-null above.
                                    Intrinsics.checkNotNull(availableQuarterDtoList);
                                    Iterator<QuartlySeasonParkingInfo> quarterIterator = availableQuarterDtoList.iterator();
                                    while (quarterIterator.hasNext()) {
                                        QuartlySeasonParkingInfo quarter = quarterIterator.next();
                                        String name = quarter.getName();
                                        Intrinsics.checkNotNull(name);
                                        // Each quarter's name is both the adapter label and the
                                        // map key, so a selected label can be looked up to its
                                        // QuartlySeasonParkingInfo; a repeated name keeps the last
                                        // quarter in the map but appears twice in the adapter, and
                                        // a null name throws NullPointerException.
                                        fragment.quarterlyPeriodInfos.put(
                                            name,
                                            quarter
                                        );
                                        ArrayAdapter<String> addAdapter = fragment.quarterlyPeriodAdapter;
                                        if (addAdapter != null) {
                                            addAdapter.add(name);
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("quarterlySeasonParkingAdapter");
                                            throw null;
                                        }
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("quarterlySeasonParkingAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("quarterlySeasonParkingAdapter");
                                throw null;
                            }
                        } else {
                            // The dialog has the alert title, the no valid date message and an OK
                            // button, and is shown on the child fragment manager under an empty
                            // tag.
                            String title = fragment.getString(R.string.alert_title);
                            String message = fragment.getString(R.string.msg_no_valid_date);
                            String okText = fragment.getString(R.string.ok);
                            String tag = "";
                            // The dialog's runnable is SeasonParkingRunnable id 0, whose run calls
                            // onBackPressed on the fragment.
                            DialogFactory.createDialog(title, message, okText, tag, new SeasonParkingRunnable(
                                fragment,
                                0
                            ), StartupTask.FIFTH, false).show(fragment.getChildFragmentManager(), tag);
                        }
                    } else if (startDateDescAndValue == null || startDateDescAndValue.size() <= 0 || endDateDescAndValue == null || endDateDescAndValue.size() <= 0) {
                        // Outside quarterly mode both start and end lists must be non-empty; if
                        // either is null or empty the same no valid date dialog is shown, with
                        // SeasonParkingRunnable id 1, which also calls onBackPressed.
                        String title = fragment.getString(R.string.alert_title);
                        String message = fragment.getString(R.string.msg_no_valid_date);
                        String okText = fragment.getString(R.string.ok);
                        String tag = "";
                        DialogFactory.createDialog(title, message, okText, tag, new SeasonParkingRunnable(
                            fragment,
                            1
                        ), ClassLoadRunnable.INDEX_5, false).show(fragment.getChildFragmentManager(), tag);
                    } else {
                        // With both lists present, both month adapters and both maps are cleared
                        // before filling, so none keeps entries from an earlier response; the end
                        // adapter is checked first, so a missing end adapter throws before
                        // anything is cleared.
                        ArrayAdapter<String> endAdapter = fragment.endMonthAdapter;
                        if (endAdapter != null) {
                            endAdapter.clear();
                            ArrayAdapter<String> startAdapter = fragment.startMonthAdapter;
                            if (startAdapter != null) {
                                startAdapter.clear();
                                fragment.startMonthInfos.clear();
                                fragment.endMonthInfos.clear();
                                // Start and end lists are filled independently, each label mapped
                                // to its DateInfo by getDateDesc; for example start descriptions J
                                // and F and end description M give two start entries and one end
                                // entry, and a null description throws NullPointerException,
                                // leaving the lists partly filled.
                                Iterator<DateInfo> startIterator = startDateDescAndValue.iterator();
                                while (startIterator.hasNext()) {
                                    DateInfo startInfo = startIterator.next();
                                    String startDesc = startInfo.getDateDesc();
                                    Intrinsics.checkNotNull(startDesc);
                                    fragment.startMonthInfos.put(startDesc, startInfo);
                                    ArrayAdapter<String> startAddAdapter = fragment.startMonthAdapter;
                                    if (startAddAdapter != null) {
                                        startAddAdapter.add(startDesc);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("startMonthAdapter");
                                        throw null;
                                    }
                                }
                                Iterator<DateInfo> endIterator = endDateDescAndValue.iterator();
                                while (endIterator.hasNext()) {
                                    DateInfo endInfo = endIterator.next();
                                    String endDesc = endInfo.getDateDesc();
                                    Intrinsics.checkNotNull(endDesc);
                                    fragment.endMonthInfos.put(endDesc, endInfo);
                                    ArrayAdapter<String> endAddAdapter = fragment.endMonthAdapter;
                                    if (endAddAdapter != null) {
                                        endAddAdapter.add(endDesc);
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("endMonthAdapter");
                                        throw null;
                                    }
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("startMonthAdapter");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("endMonthAdapter");
                            throw null;
                        }
                    }
                } else {
                    // A failed date request is answered with showAddProfileDialog rather than an
                    // error message.
                    fragment.showAddProfileDialog();
                }
                // Hides the progress bar after every outcome that does not throw, dialog cases
                // included.
                fragment.hideProgressBar();
                return;
            }
            default: {
                SeasonParkingFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    ReturnObject returnObject = (ReturnObject) resource.getData();
                    Intrinsics.checkNotNull(returnObject);
                    ArrayList profiles = (ArrayList) returnObject.getEntities();
                    // A null or empty profile list on success is handled like a failure, by
                    // showAddProfileDialog.
                    if (profiles != null && profiles.size() > 0) {
                        // The map and adapter are cleared only when the response has profiles, so
                        // a failed or empty response leaves the previous profiles in place.
                        fragment.vehicleProfiles.clear();
                        ArrayAdapter<String> clearAdapter = fragment.vehicleAdapter;
                        if (clearAdapter != null) {
                            clearAdapter.clear();
                            int lastIndex = profiles.size() - 1;
                            if (lastIndex >= 0) {
                                // lastIndex is size minus one, 2 for three profiles, and the loop
                                // visits 0, 1 and 2 before the break ends it, the same range as
                                // index < size.
                                for (int index = 0; ; index++) {
                                    Object item = profiles.get(index);
                                    Intrinsics.checkNotNullExpressionValue(item, "vehicelProfileList.get(index)");
                                    // A null item throws NullPointerException at the check above,
                                    // before this cast.
                                    VehicleProfile vehicleProfile = (VehicleProfile) item;
                                    // Only profiles that have vehicles can be selected.
                                    if (vehicleProfile.getVehicles() != null && vehicleProfile.getVehicles().size() > 0) {
                                        String referenceName = vehicleProfile.getReferenceName();
                                        // The reference name is both adapter label and map key; a
                                        // repeated name keeps the last profile in the map but
                                        // shows twice in the adapter.
                                        fragment.vehicleProfiles.put(
                                            referenceName,
                                            vehicleProfile
                                        );
                                        ArrayAdapter<String> addAdapter = fragment.vehicleAdapter;
                                        if (addAdapter != null) {
                                            addAdapter.add(referenceName);
                                            // Only the profile at index 0 can prefill
                                            // spinnerVehicleProfile, and only when the spinner
                                            // text is empty, so an earlier choice is kept; if that
                                            // first profile has no vehicles nothing is prefilled,
                                            // for example profiles P0 with none and P1 with two
                                            // give adapter entry P1 but an empty spinner.
                                            if (index == 0) {
                                                SeasonParkingBaseBinding binding = fragment.viewBinding;
                                                if (binding != null) {
                                                    String currentText = binding.spinnerVehicleProfile.getText().toString();
                                                    if (currentText == null || currentText.length() == 0) {
                                                        SeasonParkingBaseBinding spinnerBinding = fragment.viewBinding;
                                                        if (spinnerBinding != null) {
                                                            // The name was already added to the adapter above,
                                                            // so the prefilled text matches a listed item.
                                                            spinnerBinding.spinnerVehicleProfile.setText(referenceName);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                    throw null;
                                                }
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("vehicleProfileAdapter");
                                            throw null;
                                        }
                                    }
                                    if (index == lastIndex) {
                                        break;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("vehicleProfileAdapter");
                            throw null;
                        }
                    } else {
                        // Reached only for a null or empty list; a non-empty list whose profiles
                        // all lack vehicles leaves the adapter empty without this dialog.
                        fragment.showAddProfileDialog();
                    }
                } else {
                    fragment.showAddProfileDialog();
                }
                fragment.hideProgressBar();
                return;
            }
        }
    }
}
