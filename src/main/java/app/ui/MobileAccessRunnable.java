/*
 * A Runnable that performs one of seven steps on a MobileAccessFragment, picked by the actionId
 * given at construction, so one class can be posted to a Handler for each step. Id 1 starts
 * activation: it shows the progress bar and posts id 3 on the shared AppState handler. Id 3 then
 * opens the activation dialog with the stored invitation code. Id 4 hides the progress layout, and
 * the default id re-checks visitor state and ends a swipe refresh.
 */
package app.ui;

import android.os.Bundle;
import android.os.Handler;

import app.mobileaccess.MobileAccessActivationFragment;
import app.mobileaccess2.BaseFragment;
import app.databinding.HomeBaseBinding;
import app.session.SessionStore;
import app.core.AppContainer;
import app.state.AppState;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class MobileAccessRunnable implements Runnable {
    /**
     * 0 goes to the main page, 1 starts activation, 2 refreshes views and starts the manager, 3
     * opens the activation dialog, 4 hides progress, 5 refreshes the group, and any other value
     * runs the visitor check.
     */
    public final int actionId;
    public final MobileAccessFragment fragment;

    public MobileAccessRunnable(MobileAccessFragment mobileAccessFragment, int i) {
        this.actionId = i;
        this.fragment = mobileAccessFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                baseFragment.goToMainPage(false);
                return;
            case 1:
                MobileAccessFragment mobileAccessFragment = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment, "this$0");
                mobileAccessFragment.cardType = 0;
                AppLogger.logger.debug(new ActivateMobileAccessMessage(mobileAccessFragment));
                mobileAccessFragment.showProgressBar();
                AppState appState = AppContainer.instance.getComponents().appState;
                Objects.requireNonNull(appState);
                Handler handler = appState.handler;
                // Id 3 runs at least 50 ms later as a separate message on this handler, not inside
                // this call. The AppState taken from AppContainer must be non-null.
                handler.postDelayed(new MobileAccessRunnable(mobileAccessFragment, 3), 50L);
                return;
            case 2:
                MobileAccessFragment mobileAccessFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment2, "this$0");
                mobileAccessFragment2.refreshAccountViews();
                mobileAccessFragment2.startMobileAccessManager();
                return;
            case 3:
                MobileAccessFragment mobileAccessFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment3, "this$0");
                String str = mobileAccessFragment3.displayText;
                int cardVersion = mobileAccessFragment3.mobileAccessVersion;
                Intrinsics.checkNotNullParameter(str, "invitationCode");
                MobileAccessActivationFragment mobileAccessActivationFragment = new MobileAccessActivationFragment();
                Bundle bundle = new Bundle();
                // The dialog receives the invitation code from displayText, activation type 0, the
                // card version and a true acknowledge flag. It cannot be cancelled and targets
                // this fragment with request code 0.
                bundle.putString("MobileAccessActivationFragment.INVITATION_CODE", str);
                bundle.putInt("MobileAccessActivationFragment.ACTIVATION_TYPE", 0);
                bundle.putInt("MobileAccessActivationFragment.CARD_VERSION", cardVersion);
                bundle.putBoolean("MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED", true);
                mobileAccessActivationFragment.setArguments(bundle);
                mobileAccessActivationFragment.setTargetFragment(mobileAccessFragment3, 0);
                mobileAccessActivationFragment.setCancelable(false);
                mobileAccessActivationFragment.show(mobileAccessFragment3.getParentFragmentManager(), MobileAccessActivationFragment.class.getCanonicalName());
                FragmentManager parentFragmentManager = mobileAccessFragment3.getParentFragmentManager();
                // The callback is registered on the parent manager without recursion, so only
                // fragments held directly by that manager are reported. Each run of id 3 registers
                // one more callback.
                FragmentLifecycleCallback fragmentLifecycleCallback = new FragmentLifecycleCallback(mobileAccessFragment3);
                parentFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);
                // displayText is emptied once the dialog is shown, so a later run of id 3 passes
                // an empty code unless the text is set again. It must be non-null when id 3 runs,
                // or the parameter check above throws.
                mobileAccessFragment3.displayText = "";
                return;
            case 4:
                MobileAccessFragment mobileAccessFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment4, "this$0");
                HomeBaseBinding homeBaseBinding = mobileAccessFragment4.fragmentBinding;
                if (homeBaseBinding != null) {
                    homeBaseBinding.progressLayout.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
            case 5:
                MobileAccessFragment mobileAccessFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment5, "this$0");
                mobileAccessFragment5.refreshSelectedGroup();
                return;
            default:
                MobileAccessFragment mobileAccessFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(mobileAccessFragment6, "this$0");
                SessionStore sessionStore = SessionStore.INSTANCE;
                String sessionValue = sessionStore.get("SessionStore.VISITOR_ID");
                boolean visitorReady = true;
                // visitorReady stays true only when VISITOR_ID and VISITOR_INSTALLATION_ID are
                // both non-empty in SessionStore and getSeosIdIgnoringException returns exactly
                // "0". The second key is read only if the first passes. In every other case the
                // card layout is shown and the account and visitor state are refreshed instead.
                if ((sessionValue != null && sessionValue.length() != 0 ? 0 : 1) != 0 || (((sessionValue = sessionStore.get("SessionStore.VISITOR_INSTALLATION_ID")) == null || sessionValue.length() == 0) ? 1 : 0) != 0 || !mobileAccessFragment6.getSeosIdIgnoringException().equals("0")) {
                    visitorReady = false;
                }
                if (visitorReady) {
                    mobileAccessFragment6.cardType = 1;
                    mobileAccessFragment6.loadVisitorInvitations();
                } else {
                    HomeBaseBinding homeBaseBinding2 = mobileAccessFragment6.fragmentBinding;
                    if (homeBaseBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                        throw null;
                    }
                    homeBaseBinding2.cardLayout.setVisibility(0);
                    mobileAccessFragment6.refreshAccountViews();
                    mobileAccessFragment6.startMobileAccessManager();
                    mobileAccessFragment6.refreshVisitorStatus();
                }
                // The swipe refresh is stopped on both paths, but only if the binding exists;
                // otherwise an UninitializedPropertyAccessException is thrown.
                HomeBaseBinding homeBaseBinding3 = mobileAccessFragment6.fragmentBinding;
                if (homeBaseBinding3 != null) {
                    homeBaseBinding3.swipeRefreshLayout.setRefreshing(false);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                    throw null;
                }
        }
    }
}
