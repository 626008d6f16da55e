/*
 * Packs one of ten small actions into a single Runnable so that each can be posted to a thread or
 * handler as one object. Each constructor stores a fixed tag and its two arguments in first and
 * second, and run() switches on the tag to cast them back and carry out that action. The actions
 * finish a scheduler job, hand a provider to a Deferred or an Accumulator, pass an event to a
 * handler, show the mobile access activation dialog from three different hosts, fill the find-car
 * level and unit views from a location fix, and run JavaScript in a fragment's WebView.
 */
package app.uploader;

import android.app.Application;
import android.app.job.JobParameters;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.update.FragmentLifecycleListener;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.jalletia.woodsquare.App;
import com.jalletia.woodsquare.view.MainActivity;

import components.Accumulator;
import components.Deferred;
import components.DeferredState;

import app.ui.CarparkErrorMessage;
import app.ui.FindCarFragment;
import app.ui.FragmentUnregisterCallback;
import app.ui.MobileAccessFragment;
import app.ui.FragmentLifecycleCallback;
import app.ui.StringValueCallback;
import app.ui.ParseLotLogger;
import app.ui.RsvpPinFragment;
import app.ui.StringValueCallback;
import app.ui.ViewLogger;
import app.ui.FloorMapFragment;

import app.mobileaccess.MobileAccessActivationFragment;
import app.databinding.MainListBinding;

import app.session.SessionPreferences;
import com.google.firebase.inject.Deferred.DeferredHandler;
import com.google.firebase.inject.Provider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import location.LocationFix;
import location.Zone;
import kotlin.text.StringsKt;
import com.google.firebase.events.Event;
import com.google.firebase.events.EventHandler;

import java.util.List;
import java.util.Map;

public final class ActionRunnable implements Runnable {

    /**
     * Tags 0 to 8 pick an explicit case. Tag 9, from the FloorMapFragment constructor, falls to
     * the default branch.
     */
    public final int tag;
    /**
     * Holds the first constructor argument. Its type depends on tag, and run() casts it back
     * without checking, so the tag and the stored types must always be set together by the same
     * constructor.
     */
    public final Object first;
    /**
     * Holds the second constructor argument, cast in run() to the type that goes with tag.
     */
    public final Object second;

    /**
     * The three String-first constructors (tags 7, 8 and 4) all carry an activation code together
     * with the host that shows the dialog.
     */
    public ActionRunnable(String code, MobileAccessFragment fragment) {
        this.tag = 7;
        this.first = code;
        this.second = fragment;
    }

    public ActionRunnable(String code, RsvpPinFragment fragment) {
        this.tag = 8;
        this.first = code;
        this.second = fragment;
    }

    public ActionRunnable(String code, MainActivity activity) {
        this.tag = 4;
        this.first = code;
        this.second = activity;
    }

    /**
     * Tags 6 and 5 share the FindCarFragment type in first and are told apart only by the tag, not
     * by the type of second.
     */
    public ActionRunnable(FindCarFragment fragment, String str) {
        this.tag = 6;
        this.first = fragment;
        this.second = str;
    }

    public ActionRunnable(FindCarFragment fragment, LocationFix locationFix) {
        this.tag = 5;
        this.first = fragment;
        this.second = locationFix;
    }

    public ActionRunnable(FloorMapFragment fragment, String str) {
        this.tag = 9;
        this.first = fragment;
        this.second = str;
    }

    /**
     * Tag 3 reads the map entry's key as the EventHandler. The entry's value is never used.
     */
    public ActionRunnable(Map.Entry entry, Event payload) {
        this.tag = 3;
        this.first = entry;
        this.second = payload;
    }

    /**
     * Tags 1 and 2 both carry a Provider in second. The target type in first decides whether it is
     * delivered once or queued.
     */
    public ActionRunnable(Deferred deferred, Provider value) {
        this.tag = 1;
        this.first = deferred;
        this.second = value;
    }

    public ActionRunnable(Accumulator accumulator, Provider value) {
        this.tag = 2;
        this.first = accumulator;
        this.second = value;
    }

    /**
     * Tag 0 holds the job service and the parameters of the job it is finishing.
     */
    public ActionRunnable(JobInfoSchedulerService jobInfoSchedulerService, JobParameters jobParameters) {
        this.tag = 0;
        this.first = jobInfoSchedulerService;
        this.second = jobParameters;
    }

    @Override
    public final void run() {
        Object obj = this.first;
        Object obj2 = this.second;
        // Every case ends in a return or a throw, so none falls through into the next. Any tag
        // without a case, not only 9, runs the default branch and casts first to FloorMapFragment.
        switch (this.tag) {
            case 0:
                JobInfoSchedulerService jobInfoSchedulerService = (JobInfoSchedulerService) obj;
                JobParameters jobParameters = (JobParameters) obj2;
                // Passing false to jobFinished tells the job scheduler that this job does not need
                // to be rescheduled.
                jobInfoSchedulerService.jobFinished(jobParameters, false);
                return;
            case 1:
                Deferred deferred = (Deferred) obj;
                Provider value = (Provider) obj2;
                boolean canProvide = true;
                // A Deferred accepts a value only while it still holds the UNSET marker. Any other
                // value means provide() already ran.
                if (deferred.value != DeferredState.UNSET) {
                    canProvide = false;
                }
                if (canProvide) {
                    DeferredHandler listener;
                    // Takes the listener and stores the value under the Deferred's own lock. The
                    // listener field is cleared there, so later readers find the value instead of
                    // a listener.
                    synchronized (deferred) {
                        listener = deferred.listener;
                        deferred.listener = null;
                        deferred.value = value;
                    }
                    // The listener is called after the lock is released, so its handler runs
                    // without holding the Deferred's monitor.
                    listener.handle(value);
                    return;
                }
                // A second delivery to the same Deferred ends here instead of replacing the stored
                // value.
                throw new IllegalStateException("provide() can be called only once.");
            case 2:
                Accumulator accumulator = (Accumulator) obj;
                Provider entryValue = (Provider) obj2;
                // While resolved is null, the provider is parked in pending without being read.
                // Once resolved exists, get() is called right away and its result is added. Both
                // lists are only touched under the accumulator's lock.
                synchronized (accumulator) {
                    if (accumulator.resolved == null) {
                        accumulator.pending.add(entryValue);
                    } else {
                        accumulator.resolved.add(entryValue.get());
                    }
                }
                return;
            case 3:
                ((EventHandler) ((Map.Entry) obj).getKey()).handle((Event) obj2);
                return;
            case 4:
                String $code = (String) obj;
                MainActivity this$0 = (MainActivity) obj2;
                // These Kotlin checks throw if either captured value is null, before any dialog
                // work starts.
                Intrinsics.checkNotNullParameter($code, "$code");
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The four arguments match those that cases 7 and 8 write into the argument bundle
                // by hand: activation type 1, card version 2, and acknowledge-after-activation
                // true.
                DialogFragment newInstance = MobileAccessActivationFragment.newInstance($code, 1, 2, true);

                // Not cancelable, so a back press or an outside tap does not close the activation
                // dialog.
                newInstance.setCancelable(false);
                newInstance.show(this$0.getSupportFragmentManager(), MobileAccessActivationFragment.class.getCanonicalName());

                FragmentManager fragmentManager = this$0.getSupportFragmentManager();
                FragmentLifecycleListener lifecycleCallback = new FragmentLifecycleListener(this$0);
                // Passing false registers the callbacks for fragments of this manager only, not
                // for nested child managers.
                fragmentManager.registerFragmentLifecycleCallbacks(lifecycleCallback, false);
                return;
            case 5:
                FindCarFragment findCarFragment = (FindCarFragment) obj;
                LocationFix positionUpdate = (LocationFix) obj2;
                Intrinsics.checkNotNullParameter(findCarFragment, "this$0");

                // The shared preferences are opened lazily on first use and cached in a static
                // field. Mode 0 is private mode, and App.instance must already be set or
                // checkNotNull throws.
                if (SessionPreferences.preferences == null) {
                    Application application = App.instance;
                    Intrinsics.checkNotNull(application);
                    SessionPreferences.preferences = application.getSharedPreferences("MBFC_NEW", 0);
                }
                SharedPreferences preferences = SessionPreferences.preferences;
                Intrinsics.checkNotNull(preferences);
                // An absent key yields the empty default, which the next check treats the same as
                // a stored empty string.
                String string = preferences.getString("MY_CAR_PARK_INFO", "");

                boolean noCarParkInfo = string == null || string.length() == 0;
                // The rest of this case runs only when no car park info is saved. Any non-empty
                // saved value leaves the views untouched.
                if (!noCarParkInfo) {
                    return;
                }

                String zoneName;
                Zone zone;
                // Only userLevel values -1 and -2 go on. Any other level clears the detail text,
                // shows the loading bar (0 is View.VISIBLE) and stops.
                if (findCarFragment.userLevel != -1 && findCarFragment.userLevel != -2) {
                    MainListBinding mainListBinding = findCarFragment.viewBinding;
                    if (mainListBinding == null) {
                        // This is the Kotlin lateinit check: it throws
                        // UninitializedPropertyAccessException, so the throw null after it is
                        // never reached. The same pattern guards every viewBinding,
                        // elderexLevelList and levelNameList read below.
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding.detailText.setText("");
                    MainListBinding mainListBinding2 = findCarFragment.viewBinding;
                    if (mainListBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding2.loadingBar.setVisibility(0);
                    return;
                }

                // The zone name comes from the fix's own zone if it has a name. Otherwise it comes
                // from the first entry of zones. If neither exists, it stays empty.
                zone = positionUpdate.zone;
                if (zone == null || zone.getName() == null) {
                    zoneName = "";
                    List<Zone> zones = positionUpdate.zones;
                    // For example, a fix with a null zone and zones holding two entries takes the
                    // name of the first entry. A null or empty list leaves zoneName as the empty
                    // string.
                    if (zones != null && zones.size() > 0) {
                        Zone zone1 = positionUpdate.zones.get(0);
                        String unitCode = zone1.getName();
                        Intrinsics.checkNotNullExpressionValue(unitCode, "positionUpdate.zones[0].name");
                        zoneName = unitCode;
                    }
                } else {
                    String zoneNameTemp = positionUpdate.zone.getName();
                    Intrinsics.checkNotNullExpressionValue(zoneNameTemp, "positionUpdate.zone.name");
                    zoneName = zoneNameTemp;
                }

                // With no zone name at all, the views fall back to the same cleared-text and
                // loading state as the early exit above.
                if (zoneName.length() == 0) {
                    MainListBinding mainListBinding3 = findCarFragment.viewBinding;
                    if (mainListBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding3.detailText.setText("");
                    MainListBinding mainListBinding4 = findCarFragment.viewBinding;
                    if (mainListBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding4.loadingBar.setVisibility(0);
                    return;
                }

                // IntRef lets the logging lambda created below read the parsed level. It starts at
                // -1 so a failed parse leaves it there.
                IntRef levelID = new IntRef();
                levelID.element = -1;

                try {
                    // Any exception from trimUnit or parseInt is logged and swallowed, and levelID
                    // keeps -1.
                    levelID.element = Integer.parseInt(findCarFragment.trimUnit(zoneName));
                    ViewLogger.logger.debug(new ParseLotLogger(levelID));
                } catch (Exception exp) {
                    ViewLogger.logger.error(exp, new CarparkErrorMessage());
                }

                // A name goes on if it contains an upper-case M (the match is case-sensitive) or
                // if it parses to a level of 0 or more. For example, a name that fails to parse
                // and has no M shows the loading state and stops here.
                if (!StringsKt.contains(zoneName, "M", false) && levelID.element <= -1) {
                    MainListBinding mainListBinding5 = findCarFragment.viewBinding;
                    if (mainListBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding5.detailText.setText("");
                    MainListBinding mainListBinding6 = findCarFragment.viewBinding;
                    if (mainListBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding6.loadingBar.setVisibility(0);
                    return;
                }

                List list = findCarFragment.elderexLevelList;
                if (list == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("elderexLevelList");
                    throw null;
                }
                // levelNameList must line up index for index with elderexLevelList, since the index
                // found in one is used to read the other.
                if (list.indexOf(Integer.valueOf(findCarFragment.userLevel)) != -1) {
                    MainListBinding mainListBinding7 = findCarFragment.viewBinding;
                    if (mainListBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    TextView textView = mainListBinding7.monthText;
                    List list2 = findCarFragment.levelNameList;
                    if (list2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("levelNameList");
                        throw null;
                    }
                    List list3 = findCarFragment.elderexLevelList;
                    if (list3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("elderexLevelList");
                        throw null;
                    }
                    // Looks up the position of userLevel in elderexLevelList and shows the name
                    // stored at that position in levelNameList.
                    textView.setText((CharSequence) list2.get(list3.indexOf(Integer.valueOf(findCarFragment.userLevel))));
                    MainListBinding mainListBinding8 = findCarFragment.viewBinding;
                    if (mainListBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    mainListBinding8.monthText.setVisibility(0);
                    MainListBinding mainListBinding9 = findCarFragment.viewBinding;
                    if (mainListBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    // 8 is View.GONE, which hides the loading bar once a level name is shown.
                    mainListBinding9.loadingBar.setVisibility(8);
                    findCarFragment.carparkLevel = findCarFragment.userLevel;
                }

                MainListBinding mainListBinding10 = findCarFragment.viewBinding;
                if (mainListBinding10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }

                TextView textView2 = mainListBinding10.monthText;
                // Whether or not the branch above ran, monthText is set here. At this point
                // userLevel can only be -1 or -2, so -1 shows B1 and -2 shows B2.
                textView2.setText(findCarFragment.userLevel == -1 ? "B1" : "B2");

                MainListBinding mainListBinding11 = findCarFragment.viewBinding;
                if (mainListBinding11 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }

                mainListBinding11.loadingBar.setVisibility(8);

                MainListBinding mainListBinding12 = findCarFragment.viewBinding;
                if (mainListBinding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }

                mainListBinding12.detailText.setText(zoneName);
                // The displayed zone name is also kept in carparkUnit, alongside the detail text
                // that shows it.
                findCarFragment.carparkUnit = zoneName;
                MainListBinding mainListBinding13 = findCarFragment.viewBinding;
                if (mainListBinding13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }

                mainListBinding13.progressBar.setVisibility(8);
                return;
            case 6:
                FindCarFragment scriptFragment = (FindCarFragment) obj;
                String $codeToRun = (String) obj2;
                Intrinsics.checkNotNullParameter(scriptFragment, "this$0");
                Intrinsics.checkNotNullParameter($codeToRun, "$codeToRun");
                // If the fragment has no WebView yet, the script is dropped without error.
                // StringValueCallback.INSTANCE receives the script's result.
                WebView webView = scriptFragment.webView;
                if (webView != null) {
                    webView.evaluateJavascript($codeToRun, StringValueCallback.INSTANCE);
                    return;
                } else {
                    return;
                }
            case 7:
                String invitationCode = (String) obj;
                MobileAccessFragment accessFragment = (MobileAccessFragment) obj2;
                Intrinsics.checkNotNullParameter(invitationCode, "$code");
                Intrinsics.checkNotNullParameter(accessFragment, "this$0");
                // Builds the dialog's arguments by hand: the invitation code, activation type 1,
                // card version 2, and acknowledge-after-activation true.
                MobileAccessActivationFragment mobileAccessActivationFragment = new MobileAccessActivationFragment();
                Bundle bundle = new Bundle();
                bundle.putString("MobileAccessActivationFragment.INVITATION_CODE", invitationCode);
                bundle.putInt("MobileAccessActivationFragment.ACTIVATION_TYPE", 1);
                bundle.putInt("MobileAccessActivationFragment.CARD_VERSION", 2);
                bundle.putBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED", true);
                mobileAccessActivationFragment.setArguments(bundle);

                // The access fragment is set as the target with request code 0. The dialog is
                // shown, and the lifecycle callbacks registered, through the access fragment's
                // parent manager.
                mobileAccessActivationFragment.setTargetFragment(accessFragment, 0);
                mobileAccessActivationFragment.setCancelable(false);
                mobileAccessActivationFragment.show(accessFragment.getParentFragmentManager(), MobileAccessActivationFragment.class.getCanonicalName());

                FragmentManager childFragmentManager = accessFragment.getParentFragmentManager();
                FragmentLifecycleCallback fragmentCallback = new FragmentLifecycleCallback(accessFragment);
                childFragmentManager.registerFragmentLifecycleCallbacks(fragmentCallback, false);
                return;
            case 8:
                String pinCode = (String) obj;
                Fragment pinFragment = (RsvpPinFragment) obj2;
                Intrinsics.checkNotNullParameter(pinCode, "$code");
                Intrinsics.checkNotNullParameter(pinFragment, "this$0");
                // Uses the same argument bundle as case 7, but with the PIN fragment as target. It
                // registers a FragmentUnregisterCallback that is built without any reference to
                // the PIN fragment.
                MobileAccessActivationFragment mobileAccessActivationFragment2 = new MobileAccessActivationFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putString("MobileAccessActivationFragment.INVITATION_CODE", pinCode);
                bundle2.putInt("MobileAccessActivationFragment.ACTIVATION_TYPE", 1);
                bundle2.putInt("MobileAccessActivationFragment.CARD_VERSION", 2);
                bundle2.putBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED", true);
                mobileAccessActivationFragment2.setArguments(bundle2);

                mobileAccessActivationFragment2.setTargetFragment(pinFragment, 0);
                mobileAccessActivationFragment2.setCancelable(false);
                mobileAccessActivationFragment2.show(pinFragment.getParentFragmentManager(), MobileAccessActivationFragment.class.getCanonicalName());

                FragmentManager parentFragmentManager = pinFragment.getParentFragmentManager();
                FragmentUnregisterCallback fragmentLifecycleCallback = new FragmentUnregisterCallback();
                parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);
                return;
            default:
                FloorMapFragment routingFragment = (FloorMapFragment) obj;
                String routingCode = (String) obj2;
                Intrinsics.checkNotNullParameter(routingFragment, "this$0");
                Intrinsics.checkNotNullParameter(routingCode, "$codeToRun");
                // Runs the script only if the map fragment's WebView exists, and returns quietly
                // otherwise, in the same way as case 6.
                WebView webView2 = routingFragment.webView;
                if (webView2 != null) {
                    webView2.evaluateJavascript(routingCode, StringValueCallback.INSTANCE);
                    return;
                } else {
                    return;
                }
        }
    }
}
