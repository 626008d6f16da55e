/*
 * Takes Resource results delivered to a FacilityBookingFragment3 and writes them into that
 * fragment's state: the towerGroups and facilitiesByName maps, the facilityGroups list, the tower
 * and facility adapters, and the views in viewBinding. One class serves four observers, and the
 * type fixed at construction picks the branch of onChanged. A group load empties the facility
 * picker and facilitiesByName as well, so facilities must be loaded again after it. The
 * confirmation branch looks up both maps by the text the two pickers currently show. Each branch
 * that returns normally hides the fragment's progress bar, and failed results go to a dialog or to
 * the fragment's errorHandler.
 */
package app.ui;

import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.lifecycle.Observer;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.Facility;
import com.jalletia.woodsquare.model.FacilityBooking;
import com.jalletia.woodsquare.model.FacilityGroup;
import com.jalletia.woodsquare.utils.Constants;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import app.databinding.BookingConfirmedBaseBinding;
import kotlin.jvm.internal.Intrinsics;
import app.util.DialogFactory;
import app.viewmodel.Resource;

/**
 * Observes facility booking results: type 0 loads the facility groups, 1 shows the
 * booking confirmation, 2 loads the facilities and any other type opens the terms.
 */
public final class FacilityObserver implements Observer {
    /**
     * Fixed per instance, so one observer handles one kind of result; every value other than 0, 1
     * and 2 falls to the terms branch.
     */
    public final int type;
    /**
     * The fragment whose adapters, maps and binding the branches read and overwrite; the observer
     * keeps no state of its own.
     */
    public final FacilityBookingFragment3 fragment;

    /**
     * The fragment comes first and the type second, the reverse of the field order.
     */
    public FacilityObserver(FacilityBookingFragment3 facilityBookingFragment, int i) {
        this.type = i;
        this.fragment = facilityBookingFragment;
    }

    @Override
    public final void onChanged(Object o) {
        // Starts empty. The terms branch keeps it when the facility has no terms, and the
        // group-failure path overwrites it with a message.
        String str = "";
        switch (this.type) {
            case 0:
                FacilityBookingFragment3 facilityBookingFragment = this.fragment;
                Resource facilities = (Resource) o;
                // Throws Kotlin's null-parameter exception if the fragment is null, before any
                // state is touched; each branch opens with this guard.
                Intrinsics.checkNotNullParameter(facilityBookingFragment, "this$0");
                Status status = facilities.getStatus();
                Status status2 = Status.SUCCESS;
                // On success the old tower and facility choices are thrown away and rebuilt from
                // the returned groups; any other status only shows a dialog and leaves the pickers
                // as they were.
                if (status == status2) {
                    ReturnObject returnObject = (ReturnObject) facilities.getData();
                    Intrinsics.checkNotNull(returnObject);
                    // The entities are cast to a list of FacilityGroup; an element of another type
                    // fails with ClassCastException only when the loop reads it.
                    List<FacilityGroup> entities = (ArrayList<FacilityGroup>) returnObject.getEntities();
                    ArrayAdapter<String> arrayAdapter = facilityBookingFragment.facilityAdapter;
                    if (arrayAdapter != null) {
                        // The facility side is emptied along with the towers, so after a group
                        // load the facility picker has no entries until facilities are loaded
                        // again.
                        arrayAdapter.clear();
                    } else {
                        // A null adapter means the fragment's lateinit property was never set.
                        // This call throws UninitializedPropertyAccessException naming it, and the
                        // throw null after it is never reached. The same pattern guards every
                        // adapter and binding read below.
                        Intrinsics.throwUninitializedPropertyAccessException("facilityAdapter");
                        throw null;
                    }
                    facilityBookingFragment.facilitiesByName.clear();

                    ArrayAdapter<String> towerAdapter = facilityBookingFragment.towerAdapter;
                    if (towerAdapter != null) {
                        towerAdapter.clear();
                        facilityBookingFragment.towerGroups.clear();
                        BookingConfirmedBaseBinding bookingConfirmedBaseBinding = facilityBookingFragment.viewBinding;
                        if (bookingConfirmedBaseBinding != null) {
                            // Both pickers are detached before their adapters are refilled and are
                            // reattached further down, so each picker is bound to the new
                            // contents.
                            bookingConfirmedBaseBinding.spinnerTower.setAdapter(null);
                            BookingConfirmedBaseBinding bookingConfirmedBaseBinding2 = facilityBookingFragment.viewBinding;
                            if (bookingConfirmedBaseBinding2 != null) {
                                bookingConfirmedBaseBinding2.spinnerFacility.setAdapter(null);
                                // Groups are keyed by name, so two groups with the same name keep
                                // only the later one in towerGroups, while facilityGroups below
                                // still gets both. A null name throws NullPointerException partway
                                // through and leaves the map partly filled.
                                for (FacilityGroup facilityGroup : entities) {
                                    String name = facilityGroup.getName();
                                    Intrinsics.checkNotNull(name);
                                    facilityBookingFragment.towerGroups.put(name, facilityGroup);
                                }
                                ArrayAdapter<String> arrayAdapter2 = facilityBookingFragment.towerAdapter;
                                if (arrayAdapter2 != null) {
                                    // Tower names appear in natural String order. For example,
                                    // keys Tower B, tower a and Tower A become Tower A, Tower B,
                                    // tower a, because uppercase letters sort before lowercase.
                                    arrayAdapter2.addAll(CollectionsKt.toList(CollectionsKt.toSortedSet(facilityBookingFragment.towerGroups.keySet())));
                                    BookingConfirmedBaseBinding bookingConfirmedBaseBinding3 = facilityBookingFragment.viewBinding;
                                    if (bookingConfirmedBaseBinding3 != null) {
                                        AutoCompleteTextView autoCompleteTextView = bookingConfirmedBaseBinding3.spinnerTower;
                                        ArrayAdapter<String> arrayAdapter3 = facilityBookingFragment.towerAdapter;
                                        if (arrayAdapter3 != null) {
                                            autoCompleteTextView.setAdapter(arrayAdapter3);
                                            BookingConfirmedBaseBinding bookingConfirmedBaseBinding4 = facilityBookingFragment.viewBinding;
                                            if (bookingConfirmedBaseBinding4 != null) {
                                                AutoCompleteTextView autoCompleteTextView2 = bookingConfirmedBaseBinding4.spinnerFacility;
                                                ArrayAdapter<String> arrayAdapter4 = facilityBookingFragment.facilityAdapter;
                                                if (arrayAdapter4 != null) {
                                                    autoCompleteTextView2.setAdapter(arrayAdapter4);
                                                    BookingConfirmedBaseBinding bookingConfirmedBaseBinding5 = facilityBookingFragment.viewBinding;
                                                    if (bookingConfirmedBaseBinding5 != null) {
                                                        // Clearing the shown text drops any earlier choice,
                                                        // so the confirmation branch cannot find a leftover
                                                        // tower or facility name in the maps.
                                                        bookingConfirmedBaseBinding5.spinnerTower.setText((CharSequence) null);
                                                        BookingConfirmedBaseBinding bookingConfirmedBaseBinding6 = facilityBookingFragment.viewBinding;
                                                        if (bookingConfirmedBaseBinding6 != null) {
                                                            bookingConfirmedBaseBinding6.spinnerFacility.setText((CharSequence) null);
                                                            // facilityGroups is replaced in place with the full
                                                            // returned list, in the order received and including
                                                            // groups that share a name.
                                                            facilityBookingFragment.facilityGroups.clear();
                                                            facilityBookingFragment.facilityGroups.addAll(entities);
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("facilityAdapter");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("towerAdapter");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("towerAdapter");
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
                        Intrinsics.throwUninitializedPropertyAccessException("towerAdapter");
                        throw null;
                    }
                } else {
                    // Failure path: the resource's own message is used when present, and
                    // unexpected_error is used only when it is null.
                    String string2 = facilityBookingFragment.getString(R.string.alert_title);
                    String str2 = facilities.getMessage();
                    if (str2 != null) {
                        str = str2;
                    } else {
                        String string3 = facilityBookingFragment.getString(R.string.unexpected_error);
                        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.unexpected_error)");
                        str = string3;
                    }
                    String string4 = facilityBookingFragment.getString(R.string.ok);
                    // The dialog's action is a DelayedRefreshTask built with index 0; the
                    // facility-failure dialog below uses index 1 and a different message.
                    DialogFactory.createDialog(string2, str, string4, "", new DelayedRefreshTask(facilityBookingFragment, 0), StartupTask.FOURTH, false).show(facilityBookingFragment.getChildFragmentManager(), "");
                }
                // Runs after both outcomes of the group load.
                facilityBookingFragment.hideProgressBar();
                return;
            case 1:
                FacilityBookingFragment3 facilityBookingFragment2 = this.fragment;
                Resource resource = (Resource) o;
                Intrinsics.checkNotNullParameter(facilityBookingFragment2, "this$0");
                // Success switches the screen from the booking form to the confirmation layout;
                // failure leaves the form visible and goes to errorHandler.
                if (resource.getStatus() == Status.SUCCESS) {
                    BookingConfirmedBaseBinding bookingConfirmedBaseBinding7 = facilityBookingFragment2.viewBinding;
                    if (bookingConfirmedBaseBinding7 != null) {
                        // 0 is View.VISIBLE and the 8 on the next step is View.GONE, so only one
                        // of the two layouts shows.
                        bookingConfirmedBaseBinding7.bookingConfirmedLayout.setVisibility(0);
                        BookingConfirmedBaseBinding bookingConfirmedBaseBinding8 = facilityBookingFragment2.viewBinding;
                        if (bookingConfirmedBaseBinding8 != null) {
                            bookingConfirmedBaseBinding8.newFacilityBookingLayout.setVisibility(8);
                            facilityBookingFragment2.refreshMenu();
                            ReturnObject returnObject2 = (ReturnObject) resource.getData();
                            Intrinsics.checkNotNull(returnObject2);
                            // The entity is cast to FacilityBooking, and its request number is
                            // shown as the reference.
                            FacilityBooking entity = (FacilityBooking) returnObject2.getEntity();
                            BookingConfirmedBaseBinding bookingConfirmedBaseBinding9 = facilityBookingFragment2.viewBinding;
                            if (bookingConfirmedBaseBinding9 != null) {
                                bookingConfirmedBaseBinding9.tvRefNo.setText(entity.getRequestNo());
                                Map<String, Facility> facilitiesByName = facilityBookingFragment2.facilitiesByName;
                                BookingConfirmedBaseBinding bookingConfirmedBaseBinding10 = facilityBookingFragment2.viewBinding;
                                if (bookingConfirmedBaseBinding10 != null) {
                                    // The venue is not read from the booking response. It is
                                    // looked up again from the text the two pickers show now, so
                                    // it depends on that text still matching a key from the last
                                    // group and facility loads.
                                    Facility facility = facilitiesByName.get(bookingConfirmedBaseBinding10.spinnerFacility.getText().toString());
                                    Map<String, FacilityGroup> towerGroups = facilityBookingFragment2.towerGroups;
                                    BookingConfirmedBaseBinding bookingConfirmedBaseBinding11 = facilityBookingFragment2.viewBinding;
                                    if (bookingConfirmedBaseBinding11 != null) {
                                        FacilityGroup facilityGroup2 = towerGroups.get(bookingConfirmedBaseBinding11.spinnerTower.getText().toString());
                                        // Venue info is set only when both lookups hit. Tower text
                                        // Tower A with facility text Pool gives Tower A, Pool; if
                                        // either lookup misses, tvVenueInfo keeps what it held
                                        // before.
                                        if (!(facility == null || facilityGroup2 == null)) {
                                            BookingConfirmedBaseBinding bookingConfirmedBaseBinding12 = facilityBookingFragment2.viewBinding;
                                            if (bookingConfirmedBaseBinding12 != null) {
                                                bookingConfirmedBaseBinding12.tvVenueInfo.setText(facilityGroup2.getName() + ", " + facility.getName());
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
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                } else {
                    // Unlike the group failure, a null message here gets no fallback: checkNotNull
                    // throws NullPointerException before errorHandler runs, and hideProgressBar
                    // below is not reached.
                    int i3 = resource.getErrorCode();
                    String string5 = facilityBookingFragment2.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.error_title)");
                    String str5 = resource.getMessage();
                    Intrinsics.checkNotNull(str5);
                    facilityBookingFragment2.errorHandler(i3, string5, str5, null);
                }
                facilityBookingFragment2.hideProgressBar();
                return;
            case 2:
                FacilityBookingFragment3 facilityBookingFragment3 = this.fragment;
                Resource resource2 = (Resource) o;
                Intrinsics.checkNotNullParameter(facilityBookingFragment3, "this$0");
                // The facility list is emptied before the status is checked, so a failed load
                // leaves the facility picker with no entries rather than the previous ones.
                ArrayAdapter<String> arrayAdapter5 = facilityBookingFragment3.facilityAdapter;
                if (arrayAdapter5 != null) {
                    arrayAdapter5.clear();
                    facilityBookingFragment3.facilitiesByName.clear();
                    if (resource2.getStatus() == Status.SUCCESS) {
                        ReturnObject returnObject3 = (ReturnObject) resource2.getData();
                        Intrinsics.checkNotNull(returnObject3);
                        // Facilities are keyed by name like the groups, so a repeated name keeps
                        // only the last facility, and the picker lists each name once in natural
                        // String order.
                        for (Facility facility2 : (ArrayList<Facility>) returnObject3.getEntities()) {
                            String name2 = facility2.getName();
                            Intrinsics.checkNotNull(name2);
                            facilityBookingFragment3.facilitiesByName.put(name2, facility2);
                        }
                        ArrayAdapter<String> arrayAdapter6 = facilityBookingFragment3.facilityAdapter;
                        if (arrayAdapter6 != null) {
                            arrayAdapter6.addAll(CollectionsKt.toList(CollectionsKt.toSortedSet(facilityBookingFragment3.facilitiesByName.keySet())));
                            BookingConfirmedBaseBinding bookingConfirmedBaseBinding13 = facilityBookingFragment3.viewBinding;
                            if (bookingConfirmedBaseBinding13 != null) {
                                AutoCompleteTextView autoCompleteTextView3 = bookingConfirmedBaseBinding13.spinnerFacility;
                                ArrayAdapter<String> arrayAdapter7 = facilityBookingFragment3.facilityAdapter;
                                if (arrayAdapter7 != null) {
                                    autoCompleteTextView3.setAdapter(arrayAdapter7);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("facilityAdapter");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("facilityAdapter");
                            throw null;
                        }
                    } else {
                        // On failure a fixed no-venue message is shown instead of the resource's
                        // message, with a DelayedRefreshTask built with index 1 as the dialog
                        // action.
                        String string6 = facilityBookingFragment3.getString(R.string.alert_title);
                        String string7 = facilityBookingFragment3.getString(R.string.error_no_venue_list);
                        String string8 = facilityBookingFragment3.getString(R.string.ok);
                        DialogFactory.createDialog(string6, string7, string8, "", new DelayedRefreshTask(facilityBookingFragment3, 1), ClassLoadRunnable.INDEX_4, false).show(facilityBookingFragment3.getChildFragmentManager(), "");
                    }
                    facilityBookingFragment3.hideProgressBar();
                    return;
                }
                // Reached only when facilityAdapter was null on entry to this branch; nothing has
                // been cleared yet at this point.
                Intrinsics.throwUninitializedPropertyAccessException("facilityAdapter");
                throw null;
            default:
                FacilityBookingFragment3 facilityBookingFragment4 = this.fragment;
                Resource resource3 = (Resource) o;
                Intrinsics.checkNotNullParameter(facilityBookingFragment4, "this$0");
                // The progress bar is hidden before the outcome is handled, and again at the end
                // of the branch.
                facilityBookingFragment4.hideProgressBar();
                Status status3 = resource3.getStatus();
                Status status4 = Status.SUCCESS;
                if (status3 == status4) {
                    ReturnObject returnObject4 = (ReturnObject) resource3.getData();
                    Intrinsics.checkNotNull(returnObject4);
                    // The entity is cast to Facility, and only its terms are used from it.
                    Facility entity2 = (Facility) returnObject4.getEntity();
                    String screenKey = facilityBookingFragment4.getKey();
                    String terms = entity2.getFacilityTerms();
                    // A facility with null terms still opens the view, with str left at its
                    // initial empty value, instead of failing.
                    if (terms != null) {
                        str = terms;
                    }
                    String string9 = facilityBookingFragment4.getString(R.string.t_and_c_);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.t_and_c_)");
                    // The terms open in a new WebViewFragment built from the fragment's key, the
                    // terms text, the t_and_c_ title and true. It is swapped in through the parent
                    // with the left-to-right animation type, and the fragment's key is passed
                    // again to the swap.
                    facilityBookingFragment4.swapOnParentFragmentsOnMain(WebViewFragment.Companion.newInstance(screenKey, str, string9, true), facilityBookingFragment4.getKey(), Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType());
                } else {
                    int i6 = resource3.getErrorCode();
                    String string10 = facilityBookingFragment4.getString(R.string.error_title);
                    Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.error_title)");
                    String str8 = resource3.getMessage();
                    // As in the confirmation branch, a null error message throws here instead of
                    // reaching errorHandler.
                    Intrinsics.checkNotNull(str8);
                    facilityBookingFragment4.errorHandler(i6, string10, str8, null);
                }
                facilityBookingFragment4.hideProgressBar();
                return;
        }
    }
}
