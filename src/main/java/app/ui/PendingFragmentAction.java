/*
 * Adapts thirty fragment types to a single FragmentManager back stack listener. Each constructor
 * accepts a different fragment class and stores it together with its own fixed code from 0 to 29.
 * onBackStackChanged switches on that code, casts target back to the matching class, checks that
 * it is non-null and reads the back stack entry count of that fragment's child FragmentManager.
 * Because kind and target are final and are set together, the cast in each branch matches the
 * stored object. Code 29 has no case label of its own and is handled by the default branch.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;
import app.callback.ListCallback;

public final class PendingFragmentAction implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    /**
     * Selects the branch that onBackStackChanged runs. Every constructor assigns a distinct value
     * from 0 to 29, and the value never changes after construction.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can hold any of the thirty fragment types. Its runtime
     * class always matches the class that kind selects, because the same constructor sets both.
     */
    public final Object target;

    /**
     * The constructor that runs is chosen at compile time from the static type of the argument, so
     * passing a VisitorTabsFragment always yields code 0. Codes are not assigned in declaration
     * order: the next constructor gives 6, and the one after it gives 21.
     */
    public PendingFragmentAction(VisitorTabsFragment visitorTabsFragment) {
        this.kind = 0;
        this.target = visitorTabsFragment;
    }

    /**
     * Code 6 leads to the BookingTimeSlotFragment branch. Passing null compiles, but the check in
     * that branch then throws when the listener fires.
     */
    public PendingFragmentAction(BookingTimeSlotFragment bookingTimeSlotFragment) {
        this.kind = 6;
        this.target = bookingTimeSlotFragment;
    }

    public PendingFragmentAction(CommunityPostDetailFragment communityPostDetailFragment) {
        this.kind = 21;
        this.target = communityPostDetailFragment;
    }

    public PendingFragmentAction(FaultReportDetailFragment faultReportDetailFragment) {
        this.kind = 7;
        this.target = faultReportDetailFragment;
    }

    public PendingFragmentAction(InviteVisitorsFragment inviteVisitorsFragment) {
        this.kind = 16;
        this.target = inviteVisitorsFragment;
    }

    public PendingFragmentAction(CommunityPostFragment communityPostFragment) {
        this.kind = 22;
        this.target = communityPostFragment;
    }

    /**
     * Codes 1 to 4 cover FacilityBookingFragment, FacilityBookingDetailFragment,
     * FacilityBookingFragment2 and FacilityBookingFragment3, and their constructors are spread
     * through this class.
     */
    public PendingFragmentAction(FacilityBookingFragment facilityBookingFragment) {
        this.kind = 1;
        this.target = facilityBookingFragment;
    }

    public PendingFragmentAction(FaultReportListFragment faultReportListFragment) {
        this.kind = 8;
        this.target = faultReportListFragment;
    }

    /**
     * CommunityPostFragment, CommunityPostFragment2 and CommunityPostFragment3 receive the
     * consecutive codes 22, 23 and 24.
     */
    public PendingFragmentAction(CommunityPostFragment2 communityPostFragment2) {
        this.kind = 23;
        this.target = communityPostFragment2;
    }

    public PendingFragmentAction(FaultReportFragment faultReportFragment) {
        this.kind = 9;
        this.target = faultReportFragment;
    }

    public PendingFragmentAction(LoginFragment loginFragment) {
        this.kind = 17;
        this.target = loginFragment;
    }

    public PendingFragmentAction(CommunityPostFragment3 communityPostFragment3) {
        this.kind = 24;
        this.target = communityPostFragment3;
    }

    public PendingFragmentAction(FacilityBookingDetailFragment facilityBookingDetailFragment) {
        this.kind = 2;
        this.target = facilityBookingDetailFragment;
    }

    public PendingFragmentAction(MobileAccessFragment mobileAccessFragment) {
        this.kind = 18;
        this.target = mobileAccessFragment;
    }

    public PendingFragmentAction(FeedbackFragment feedbackFragment) {
        this.kind = 10;
        this.target = feedbackFragment;
    }

    public PendingFragmentAction(ProfileFragment profileFragment) {
        this.kind = 25;
        this.target = profileFragment;
    }

    public PendingFragmentAction(NotificationDetailFragment notificationDetailFragment) {
        this.kind = 26;
        this.target = notificationDetailFragment;
    }

    public PendingFragmentAction(FacilityBookingFragment2 facilityBookingFragment2) {
        this.kind = 3;
        this.target = facilityBookingFragment2;
    }

    public PendingFragmentAction(FaultReportListFragment2 faultReportListFragment2) {
        this.kind = 11;
        this.target = faultReportListFragment2;
    }

    public PendingFragmentAction(FaultReportFragment2 faultReportFragment2) {
        this.kind = 12;
        this.target = faultReportFragment2;
    }

    public PendingFragmentAction(NotificationListFragment notificationListFragment) {
        this.kind = 27;
        this.target = notificationListFragment;
    }

    public PendingFragmentAction(PromotionDetailFragment promotionDetailFragment) {
        this.kind = 28;
        this.target = promotionDetailFragment;
    }

    public PendingFragmentAction(FacilityBookingFragment3 facilityBookingFragment3) {
        this.kind = 4;
        this.target = facilityBookingFragment3;
    }

    public PendingFragmentAction(BookingTabsFragment bookingTabsFragment) {
        this.kind = 5;
        this.target = bookingTabsFragment;
    }

    public PendingFragmentAction(FloorGuideFragment floorGuideFragment) {
        this.kind = 14;
        this.target = floorGuideFragment;
    }

    public PendingFragmentAction(RequestReplacementFragment requestReplacementFragment) {
        this.kind = 19;
        this.target = requestReplacementFragment;
    }

    /**
     * RsvpFragment is the only type given 29, which is the one code that reaches the default
     * branch.
     */
    public PendingFragmentAction(RsvpFragment rsvpFragment) {
        this.kind = 29;
        this.target = rsvpFragment;
    }

    public PendingFragmentAction(MobilePassInfoFragment mobilePassInfoFragment) {
        this.kind = 20;
        this.target = mobilePassInfoFragment;
    }

    public PendingFragmentAction(FindCarFragment findCarFragment) {
        this.kind = 13;
        this.target = findCarFragment;
    }

    public PendingFragmentAction(ForgetPasswordFragment forgetPasswordFragment) {
        this.kind = 15;
        this.target = forgetPasswordFragment;
    }

    /**
     * Called as the FragmentManager.OnBackStackChangedListener. Every branch does the same work on its own
     * fragment: it calls K() on that fragment's child fragment manager and returns. The parent's
     * manager is never touched.
     */
    @Override
    public final void onBackStackChanged() {
        // A FragmentManager calls this on each change to its back stack once this object has been
        // added as its listener. kind picks exactly one branch, and every branch ends with return,
        // so none falls through into the next.
        switch (this.kind) {
            case 0:
                // Each case first casts target back to the type its constructor accepted.
                // checkNotNullParameter then throws if that value is null, naming this$0 in the
                // message.
                VisitorTabsFragment visitorTabsFragment = (VisitorTabsFragment) this.target;
                Intrinsics.checkNotNullParameter(visitorTabsFragment, "this$0");
                // getChildFragmentManager throws IllegalStateException when the fragment has no
                // host, so this listener must only fire while its fragment is attached.
                visitorTabsFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 1:
                FacilityBookingFragment facilityBookingFragment = (FacilityBookingFragment) this.target;
                Intrinsics.checkNotNullParameter(facilityBookingFragment, "this$0");
                facilityBookingFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 2:
                FacilityBookingDetailFragment facilityBookingDetailFragment = (FacilityBookingDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(facilityBookingDetailFragment, "this$0");
                facilityBookingDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 3:
                FacilityBookingFragment2 facilityBookingFragment2 = (FacilityBookingFragment2) this.target;
                // Reading the static itemClickDispatcher initializes FacilityBookingFragment2 if
                // that class has not been initialized yet.
                ListCallback listCallback = FacilityBookingFragment2.itemClickDispatcher;
                Intrinsics.checkNotNullParameter(facilityBookingFragment2, "this$0");
                facilityBookingFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 4:
                FacilityBookingFragment3 facilityBookingFragment3 = (FacilityBookingFragment3) this.target;
                Intrinsics.checkNotNullParameter(facilityBookingFragment3, "this$0");
                facilityBookingFragment3.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 5:
                BookingTabsFragment bookingTabsFragment = (BookingTabsFragment) this.target;
                Intrinsics.checkNotNullParameter(bookingTabsFragment, "this$0");
                bookingTabsFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 6:
                BookingTimeSlotFragment bookingTimeSlotFragment = (BookingTimeSlotFragment) this.target;
                Intrinsics.checkNotNullParameter(bookingTimeSlotFragment, "this$0");
                bookingTimeSlotFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 7:
                FaultReportDetailFragment faultReportDetailFragment = (FaultReportDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(faultReportDetailFragment, "this$0");
                faultReportDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 8:
                FaultReportListFragment faultReportListFragment = (FaultReportListFragment) this.target;
                Intrinsics.checkNotNullParameter(faultReportListFragment, "this$0");
                faultReportListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 9:
                FaultReportFragment faultReportFragment = (FaultReportFragment) this.target;
                Intrinsics.checkNotNullParameter(faultReportFragment, "this$0");
                faultReportFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 10:
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.target;
                Intrinsics.checkNotNullParameter(feedbackFragment, "this$0");
                feedbackFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 11:
                FaultReportListFragment2 faultReportListFragment2 = (FaultReportListFragment2) this.target;
                Intrinsics.checkNotNullParameter(faultReportListFragment2, "this$0");
                faultReportListFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 12:
                FaultReportFragment2 faultReportFragment2 = (FaultReportFragment2) this.target;
                Intrinsics.checkNotNullParameter(faultReportFragment2, "this$0");
                faultReportFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 13:
                FindCarFragment findCarFragment = (FindCarFragment) this.target;
                Intrinsics.checkNotNullParameter(findCarFragment, "this$0");
                findCarFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 14:
                FloorGuideFragment floorGuideFragment = (FloorGuideFragment) this.target;
                Intrinsics.checkNotNullParameter(floorGuideFragment, "this$0");
                floorGuideFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 15:
                ForgetPasswordFragment forgetPasswordFragment = (ForgetPasswordFragment) this.target;
                Intrinsics.checkNotNullParameter(forgetPasswordFragment, "this$0");
                forgetPasswordFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 16:
                InviteVisitorsFragment inviteVisitorsFragment = (InviteVisitorsFragment) this.target;
                Intrinsics.checkNotNullParameter(inviteVisitorsFragment, "this$0");
                inviteVisitorsFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 17:
                LoginFragment loginFragment = (LoginFragment) this.target;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 18:
                MobileAccessFragment mobileAccessFragment = (MobileAccessFragment) this.target;
                Intrinsics.checkNotNullParameter(mobileAccessFragment, "this$0");
                mobileAccessFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 19:
                RequestReplacementFragment requestReplacementFragment = (RequestReplacementFragment) this.target;
                Intrinsics.checkNotNullParameter(requestReplacementFragment, "this$0");
                requestReplacementFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 20:
                MobilePassInfoFragment mobilePassInfoFragment = (MobilePassInfoFragment) this.target;
                Intrinsics.checkNotNullParameter(mobilePassInfoFragment, "this$0");
                mobilePassInfoFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 21:
                // Code 21 reads the child manager of the detail fragment itself, not the manager
                // of any parent fragment.
                CommunityPostDetailFragment communityPostDetailFragment = (CommunityPostDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(communityPostDetailFragment, "this$0");
                communityPostDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 22:
                CommunityPostFragment communityPostFragment = (CommunityPostFragment) this.target;
                // Reading the static sharedState likewise initializes CommunityPostFragment if
                // that has not happened yet.
                ListCallback listCallback3 = CommunityPostFragment.sharedState;
                Intrinsics.checkNotNullParameter(communityPostFragment, "this$0");
                communityPostFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 23:
                CommunityPostFragment2 communityPostFragment2 = (CommunityPostFragment2) this.target;
                Intrinsics.checkNotNullParameter(communityPostFragment2, "this$0");
                communityPostFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 24:
                CommunityPostFragment3 communityPostFragment3 = (CommunityPostFragment3) this.target;
                Intrinsics.checkNotNullParameter(communityPostFragment3, "this$0");
                communityPostFragment3.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 25:
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                profileFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 26:
                NotificationDetailFragment notificationDetailFragment = (NotificationDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationDetailFragment, "this$0");
                notificationDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 27:
                NotificationListFragment notificationListFragment = (NotificationListFragment) this.target;
                Intrinsics.checkNotNullParameter(notificationListFragment, "this$0");
                notificationListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 28:
                PromotionDetailFragment promotionDetailFragment = (PromotionDetailFragment) this.target;
                Intrinsics.checkNotNullParameter(promotionDetailFragment, "this$0");
                promotionDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            // Receives code 29 and any other value outside 0 to 28. Since only the RsvpFragment
            // constructor produces 29, this cast holds for every instance this class can build.
            default:
                RsvpFragment rsvpFragment = (RsvpFragment) this.target;
                Intrinsics.checkNotNullParameter(rsvpFragment, "this$0");
                rsvpFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
        }
    }
}
