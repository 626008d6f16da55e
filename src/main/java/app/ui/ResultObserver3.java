/*
 * Handles the results of four RSVP PIN steps on an RsvpPinFragment, chosen by the code passed at
 * construction. Code 0 handles a request for a new PIN, 1 a visitor lookup, 2 a check for an HID
 * mobile-access invitation, and any other code the RSVP status. The status of each Resource
 * decides between the success path and an alert built from the resource's error code and message.
 * Success paths store visitor ids in SessionStore, start follow-up requests, retry after a delay,
 * or navigate to the mobile access or RSVP screens. The progress bar stays visible on paths that
 * hand off to a follow-up request or delayed task, and is hidden on the others that complete
 * normally.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.jalletia.woodsquare.R;
import com.jalletia.woodsquare.apiservice.ReturnObject;
import com.jalletia.woodsquare.model.HIDCard;
import com.jalletia.woodsquare.model.HIDCardInfoBody;
import com.jalletia.woodsquare.model.RSVPPublicDTO;
import com.jalletia.woodsquare.model.VisitorInfo;
import com.jalletia.woodsquare.utils.Constants;
import com.jalletia.woodsquare.viewmodel.Status;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import app.core.AppContainer;
import app.databinding.FormBaseBinding4;
import app.session.SessionStore;
import app.state.AppState;
import app.viewmodel.Resource;

public final class ResultObserver3 implements androidx.lifecycle.Observer {
    public final int kind;
    public final RsvpPinFragment fragment;

    public ResultObserver3(RsvpPinFragment rsvpPinFragment, int i) {
        this.kind = i;
        this.fragment = rsvpPinFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                RsvpPinFragment rsvpPinFragment = this.fragment;
                Resource resource = (Resource) obj;
                Intrinsics.checkNotNullParameter(rsvpPinFragment, "this$0");
                // A successful new-PIN request still goes through errorHandler, with the
                // resource's error code, a generic title and the new-PIN message. The PIN field is
                // then cleared and focused for the new entry.
                if (resource.getStatus().equals(Status.SUCCESS)) {
                    int i13 = resource.getErrorCode();
                    String string = rsvpPinFragment.getString(R.string.title_msg);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title_msg)");
                    String string2 = rsvpPinFragment.getString(R.string.msg_new_pin_sent);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.msg_new_pin_sent)");
                    rsvpPinFragment.errorHandler(i13, string, string2, null);
                    FormBaseBinding4 formBaseBinding4 = rsvpPinFragment.viewBinding;
                    // Reading viewBinding before it is set throws
                    // UninitializedPropertyAccessException, and the throw null after it is never
                    // reached.
                    if (formBaseBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    formBaseBinding4.contactInput.setText("");
                    FormBaseBinding4 formBaseBinding42 = rsvpPinFragment.viewBinding;
                    if (formBaseBinding42 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    formBaseBinding42.contactInput.requestFocus();
                } else {
                    int i14 = resource.getErrorCode();
                    String string3 = rsvpPinFragment.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.alert_title)");
                    String str = resource.getMessage();
                    // A failed Resource must carry a message, because checkNotNull throws when it
                    // is null.
                    Intrinsics.checkNotNull(str);
                    rsvpPinFragment.errorHandler(i14, string3, str, null);
                }
                rsvpPinFragment.hideProgressBar();
                return;
            case 1:
                RsvpPinFragment rsvpPinFragment2 = this.fragment;
                Resource resource2 = (Resource) obj;
                Intrinsics.checkNotNullParameter(rsvpPinFragment2, "this$0");
                if (resource2.getStatus().equals(Status.SUCCESS)) {
                    try {
                        // Both casts and the null check sit inside the try, so a missing body or
                        // an entity of another type ends in the error_data alert and does not
                        // escape onChanged.
                        Object obj2 = resource2.getData();
                        Intrinsics.checkNotNull(obj2);
                        rsvpPinFragment2.setVisitorInfo((VisitorInfo) ((ReturnObject) obj2).getEntity());
                        VisitorInfo visitorInfo = rsvpPinFragment2.getVisitorInfo();
                        // When the stored entity is null, errorCode is null, the else branch runs,
                        // and the checkNotNull on installationInfo throws into the catch.
                        String errorCode = visitorInfo == null ? null : visitorInfo.getErrorCode();
                        // A non-empty visitor errorCode is shown as the pin-expired message
                        // through showErrorMessage with code 0, not through errorHandler.
                        if (errorCode != null && errorCode.length() != 0) {
                            String string4 = rsvpPinFragment2.getString(R.string.alert_title);
                            Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.alert_title)");
                            String string5 = rsvpPinFragment2.getString(R.string.msg_pin_expirer);
                            Intrinsics.checkNotNullExpressionValue(string5, "getString(R.string.msg_pin_expirer)");
                            rsvpPinFragment2.showErrorMessage(0, string4, string5);
                            rsvpPinFragment2.hideProgressBar();
                        } else {
                            SessionStore sessionStore = SessionStore.INSTANCE;
                            VisitorInfo installationInfo = rsvpPinFragment2.getVisitorInfo();
                            Intrinsics.checkNotNull(installationInfo);
                            // Both the installation id and the visitor id are written to
                            // SessionStore before any follow-up request starts.
                            sessionStore.putString("SessionStore.VISITOR_INSTALLATION_ID", installationInfo.getInstallationId());
                            VisitorInfo idInfo = rsvpPinFragment2.getVisitorInfo();
                            Intrinsics.checkNotNull(idInfo);
                            sessionStore.putString("SessionStore.VISITOR_ID", String.valueOf(idInfo.getId()));
                            // Order of follow-ups: a SEOS id of "0" triggers submitInstallationId.
                            // Otherwise a non-empty RSVP token triggers submitRsvpToken, and with
                            // neither, mobile access opens directly. Only that last branch hides
                            // the progress bar here.
                            if (rsvpPinFragment2.getSeosIdIgnoringException().equals("0")) {
                                rsvpPinFragment2.submitInstallationId();
                            } else {
                                String str2 = rsvpPinFragment2.getRsvpToken();
                                if (str2 != null && str2.length() != 0) {
                                    rsvpPinFragment2.submitRsvpToken();
                                } else {
                                    rsvpPinFragment2.openMobileAccess();
                                    rsvpPinFragment2.hideProgressBar();
                                }
                            }
                        }
                    } catch (Exception unused) {
                        int i16 = resource2.getErrorCode();
                        String string6 = rsvpPinFragment2.getString(R.string.alert_title);
                        Intrinsics.checkNotNullExpressionValue(string6, "getString(R.string.alert_title)");
                        String string7 = rsvpPinFragment2.getString(R.string.error_data);
                        Intrinsics.checkNotNullExpressionValue(string7, "getString(R.string.error_data)");
                        rsvpPinFragment2.errorHandler(i16, string6, string7, null);
                        rsvpPinFragment2.hideProgressBar();
                    }
                } else {
                    int i17 = resource2.getErrorCode();
                    String string8 = rsvpPinFragment2.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(R.string.alert_title)");
                    String str3 = resource2.getMessage();
                    Intrinsics.checkNotNull(str3);
                    rsvpPinFragment2.errorHandler(i17, string8, str3, null);
                    rsvpPinFragment2.hideProgressBar();
                }
                return;
            case 2:
                RsvpPinFragment rsvpPinFragment3 = this.fragment;
                Resource resource3 = (Resource) obj;
                Intrinsics.checkNotNullParameter(rsvpPinFragment3, "this$0");
                if (resource3.getStatus().equals(Status.SUCCESS)) {
                    HIDCardInfoBody hIDCardInfoBody = (HIDCardInfoBody) resource3.getData();
                    Intrinsics.checkNotNull(hIDCardInfoBody);
                    List<HIDCard> hidInvitationList = hIDCardInfoBody.getHidInvitationList();
                    // Only the first invitation in the list is examined. Its enabled flag must be
                    // non-null, because this checkNotNull is outside any try and would throw out
                    // of onChanged.
                    if (hidInvitationList != null && hidInvitationList.size() > 0) {
                        Boolean enabled = hidInvitationList.get(0).getEnabled();
                        Intrinsics.checkNotNull(enabled);
                        if (enabled.booleanValue()) {
                            String invitationCode = hidInvitationList.get(0).getInvitationCode();
                            if (invitationCode != null && invitationCode.length() != 0) {
                                String invitationCode2 = hidInvitationList.get(0).getInvitationCode();
                                Intrinsics.checkNotNull(invitationCode2);
                                // The activation dialog task is posted on the shared AppState
                                // handler with a 200 ms delay. The method then returns with the
                                // progress bar still shown.
                                AppState appState = AppContainer.Companion.getInstance().appState;
                                ActivationDialogTask invitationRunnable = new ActivationDialogTask(invitationCode2, rsvpPinFragment3);
                                appState.handler.postDelayed(invitationRunnable, 200L);
                                return;
                            }
                        }
                    }
                    // No usable invitation yet: retry up to two more times, then fall back to the mobile access tab
                    int retryCount = rsvpPinFragment3.getRetryCount();
                    // Example, starting from a count of 0: the first two answers without a usable
                    // invitation raise the count to 1 and then 2, and each re-posts
                    // TabActionRunnable after 5000 ms. The third answer sees 2 and falls back
                    // instead.
                    if (retryCount < 2) {
                        rsvpPinFragment3.setRetryCount(retryCount + 1);
                        // new Handler() binds to the current thread's Looper. LiveData calls
                        // onChanged on the main thread, so the retry runs there.
                        new Handler().postDelayed(new TabActionRunnable(rsvpPinFragment3, 1), 5000L);
                    } else {
                        rsvpPinFragment3.hideProgressBar();
                        // The fallback screen is a MobileAccessFragment keyed by the
                        // TAB_MOBILE_ACCESS enum name and passed to switchOnRootFragment with
                        // false and true.
                        String key = Constants.TAB_NAME.TAB_MOBILE_ACCESS.name();
                        Fragment fragment = new MobileAccessFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("SCREEN_KEY", key);
                        fragment.setArguments(bundle);
                        rsvpPinFragment3.switchOnRootFragment(fragment, false, true);
                    }
                } else {
                    // On failure the progress bar is hidden before the alert is shown, unlike the
                    // other branches, which hide it afterwards.
                    rsvpPinFragment3.hideProgressBar();
                    int i19 = resource3.getErrorCode();
                    String string9 = rsvpPinFragment3.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(R.string.alert_title)");
                    String str4 = resource3.getMessage();
                    Intrinsics.checkNotNull(str4);
                    rsvpPinFragment3.errorHandler(i19, string9, str4, null);
                }
                return;
            default:
                RsvpPinFragment rsvpPinFragment4 = this.fragment;
                Resource resource4 = (Resource) obj;
                Intrinsics.checkNotNullParameter(rsvpPinFragment4, "this$0");
                if (resource4.getStatus().equals(Status.SUCCESS)) {
                    try {
                        rsvpPinFragment4.hideProgressBar();
                        // With a signed-in user the fragment calls onBackPressed and then
                        // navigates from its parent. Without a user, the RSVP screen is placed on
                        // the mobile access tab instead.
                        if (rsvpPinFragment4.getUser() != null) {
                            rsvpPinFragment4.onBackPressed();
                            Object obj3 = resource4.getData();
                            Intrinsics.checkNotNull(obj3);
                            // A null or empty entity list leads straight to mobile access, the
                            // same as an accepted or rejected RSVP.
                            if (((ReturnObject) obj3).getEntities() != null) {
                                Object obj4 = resource4.getData();
                                Intrinsics.checkNotNull(obj4);
                                if (((ReturnObject) obj4).getEntities().size() > 0) {
                                    Object obj5 = resource4.getData();
                                    Intrinsics.checkNotNull(obj5);
                                    List entities = ((ReturnObject) obj5).getEntities();
                                    // isRejected is a nullable Boolean, and only TRUE counts as
                                    // rejected. Trace: null gives !(true) = false, FALSE gives
                                    // !(false||true) = false, and TRUE gives !(false||false) =
                                    // true. An RSVP that is neither accepted nor rejected with
                                    // TRUE therefore opens RsvpFragment.
                                    if (((RSVPPublicDTO) entities.get(0)).isAccepted() || !(((RSVPPublicDTO) entities.get(0)).isRejected() == null || Intrinsics.areEqual(((RSVPPublicDTO) entities.get(0)).isRejected(), Boolean.FALSE))) {
                                        rsvpPinFragment4.openMobileAccess();
                                    } else {
                                        String tag = rsvpPinFragment4.getKey();
                                        RSVPPublicDTO rsvpInfo = (RSVPPublicDTO) entities.get(0);
                                        Fragment rsvpFragment = new RsvpFragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("SCREEN_KEY", tag);
                                        bundle.putParcelable("RSVP", rsvpInfo);
                                        bundle.putBoolean("DEEP_LINK", true);
                                        // FROM_PAGE is 2 on this signed-in path and 3 on the
                                        // signed-out path below. DEEP_LINK is set to true on both.
                                        bundle.putInt("FROM_PAGE", 2);
                                        rsvpFragment.setArguments(bundle);
                                        rsvpPinFragment4.swapOnParentFragmentsOnMain(rsvpFragment, rsvpPinFragment4.getKey(), Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.getType());
                                    }
                                } else {
                                    rsvpPinFragment4.openMobileAccess();
                                }
                            } else {
                                rsvpPinFragment4.openMobileAccess();
                            }
                        } else {
                            Object obj6 = resource4.getData();
                            Intrinsics.checkNotNull(obj6);
                            if (((ReturnObject) obj6).getEntities() != null) {
                                Object obj7 = resource4.getData();
                                Intrinsics.checkNotNull(obj7);
                                if (((ReturnObject) obj7).getEntities().size() > 0) {
                                    Object obj8 = resource4.getData();
                                    Intrinsics.checkNotNull(obj8);
                                    List entities2 = ((ReturnObject) obj8).getEntities();
                                    if (((RSVPPublicDTO) entities2.get(0)).isAccepted() || !(((RSVPPublicDTO) entities2.get(0)).isRejected() == null || Intrinsics.areEqual(((RSVPPublicDTO) entities2.get(0)).isRejected(), Boolean.FALSE))) {
                                        rsvpPinFragment4.openMobileAccess();
                                    } else {
                                        String tag2 = rsvpPinFragment4.getKey();
                                        RSVPPublicDTO rsvpInfo2 = (RSVPPublicDTO) entities2.get(0);
                                        Fragment rsvpFragment2 = new RsvpFragment();
                                        Bundle bundle2 = new Bundle();
                                        bundle2.putString("SCREEN_KEY", tag2);
                                        bundle2.putParcelable("RSVP", rsvpInfo2);
                                        bundle2.putBoolean("DEEP_LINK", true);
                                        bundle2.putInt("FROM_PAGE", 3);
                                        rsvpFragment2.setArguments(bundle2);
                                        // Signed-out navigation targets the tabMobileAccess
                                        // container through swapOnRootTopFragments and passes no
                                        // animation type.
                                        rsvpPinFragment4.swapOnRootTopFragments(rsvpFragment2, R.id.tabMobileAccess, rsvpPinFragment4.getKey());
                                    }
                                } else {
                                    rsvpPinFragment4.openMobileAccess();
                                }
                            } else {
                                rsvpPinFragment4.openMobileAccess();
                            }
                        }
                        // After navigation, the EMAIL, PIN and RSVPTOKEN arguments are overwritten
                        // with empty strings. If the arguments bundle is null, checkNotNull throws
                        // into the catch below.
                        Bundle arguments = rsvpPinFragment4.getArguments();
                        Intrinsics.checkNotNull(arguments);
                        arguments.putString("EMAIL", "");
                        Bundle arguments2 = rsvpPinFragment4.getArguments();
                        Intrinsics.checkNotNull(arguments2);
                        arguments2.putString("PIN", "");
                        Bundle arguments3 = rsvpPinFragment4.getArguments();
                        Intrinsics.checkNotNull(arguments3);
                        arguments3.putString("RSVPTOKEN", "");
                    } catch (Exception e10) {
                        rsvpPinFragment4.hideProgressBar();
                        int i21 = resource4.getErrorCode();
                        String string10 = rsvpPinFragment4.getString(R.string.alert_title);
                        Intrinsics.checkNotNullExpressionValue(string10, "getString(R.string.alert_title)");
                        String string11 = rsvpPinFragment4.getString(R.string.error_data);
                        Intrinsics.checkNotNullExpressionValue(string11, "getString(R.string.error_data)");
                        rsvpPinFragment4.errorHandler(i21, string10, string11, null);
                    }
                } else {
                    int i22 = resource4.getErrorCode();
                    String string12 = rsvpPinFragment4.getString(R.string.alert_title);
                    Intrinsics.checkNotNullExpressionValue(string12, "getString(R.string.alert_title)");
                    String str5 = resource4.getMessage();
                    Intrinsics.checkNotNull(str5);
                    rsvpPinFragment4.errorHandler(i22, string12, str5, null);
                }
                rsvpPinFragment4.hideProgressBar();
                return;
        }
    }
}
