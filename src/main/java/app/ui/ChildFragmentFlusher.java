/*
 * Back-stack listener that, when the back stack it is registered on changes, casts the stored
 * target to the concrete fragment type for its kind and reads that fragment's child
 * FragmentManager entry count. Each of the thirty constructors takes one fragment type and fixes a
 * distinct kind from 0 to 29, so the cast in onBackStackChanged always matches the object that was
 * passed in. Kind 29, from the InviteEventListFragment constructor, is the only kind handled by
 * the default branch.
 */
package app.ui;

import com.jalletia.woodsquare.view.fragment.AirconExtensionChoosingTimeSlotFragment;

import app.callback.ListCallback;
import app.dialog.FilterFragment;

/**
 * Listener shared by many fragments; {@code kind} tells which fragment type {@code target} holds.
 */
public final class ChildFragmentFlusher implements androidx.fragment.app.FragmentManager.OnBackStackChangedListener {
    /**
     * Set only by the constructors and final, so it stays paired with target for the listener's
     * lifetime; the values run from 0 to 29 with no gaps and no duplicates.
     */
    public final int kind;
    /**
     * Held as Object so one class can serve every fragment type; onBackStackChanged restores the
     * type by casting on kind. The listener keeps a strong reference to the fragment for as long
     * as it is registered.
     */
    public final Object target;

    @Override
    public final void onBackStackChanged() {
        // A new fragment type needs both a constructor with an unused kind and a case label here,
        // because an unmatched kind falls into default and its cast to InviteEventListFragment
        // throws ClassCastException.
        switch (this.kind) {
            case 0:
                AddVehicleProfileFragment addVehicleProfileFragment = (AddVehicleProfileFragment) this.target;
                // Each case reads the count from its target's child FragmentManager at the time
                // the callback fires.
                addVehicleProfileFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 1:
                ChooseDateFragment chooseDateFragment = (ChooseDateFragment) this.target;
                chooseDateFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 2:
                // Kinds 2 and 23 hold fragment types imported from other packages; every other
                // fragment type named here has no import and so lives in app.ui.
                AirconExtensionChoosingTimeSlotFragment airconExtensionChoosingTimeSlotFragment = (AirconExtensionChoosingTimeSlotFragment) this.target;
                airconExtensionChoosingTimeSlotFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 3:
                AirconExtensionDetailFragment airconExtensionDetailFragment = (AirconExtensionDetailFragment) this.target;
                airconExtensionDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 4:
                AirconExtensionListFragment airconExtensionListFragment = (AirconExtensionListFragment) this.target;
                ListCallback listCallback = AirconExtensionListFragment.pendingCallback;
                airconExtensionListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 5:
                AirconExtensionPagerFragment airconExtensionPagerFragment = (AirconExtensionPagerFragment) this.target;
                airconExtensionPagerFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 6:
                AirconExtensionRequestFragment airconExtensionRequestFragment = (AirconExtensionRequestFragment) this.target;
                airconExtensionRequestFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 7:
                AirconExtensionTimeslotFragment airconExtensionTimeslotFragment = (AirconExtensionTimeslotFragment) this.target;
                airconExtensionTimeslotFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 8:
                CategoryListFragment categoryListFragment = (CategoryListFragment) this.target;
                categoryListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 9:
                CircularFragment circularFragment = (CircularFragment) this.target;
                circularFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 10:
                CommunityPostDetailFragment2 communityPostDetailFragment2 = (CommunityPostDetailFragment2) this.target;
                communityPostDetailFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 11:
                CommunityPostListFragment communityPostListFragment = (CommunityPostListFragment) this.target;
                ListCallback listCallback2 = CommunityPostListFragment.sharedCallback;
                communityPostListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 12:
                ReportPagerFragment reportPagerFragment = (ReportPagerFragment) this.target;
                reportPagerFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 13:
                ComplimentaryParkingFragment complimentaryParkingFragment = (ComplimentaryParkingFragment) this.target;
                complimentaryParkingFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 14:
                // Kind 14 is set only by the VisitorFragment constructor, so the cast is to
                // VisitorFragment.
                VisitorFragment complimentaryParkingFragment2 = (VisitorFragment) this.target;
                complimentaryParkingFragment2.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 15:
                ComplimentaryParkingFragment3 complimentaryParkingFragment3 = (ComplimentaryParkingFragment3) this.target;
                complimentaryParkingFragment3.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 16:
                DealsFragment dealsFragment = (DealsFragment) this.target;
                dealsFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 17:
                DefectReportDetailFragment defectReportDetailFragment = (DefectReportDetailFragment) this.target;
                defectReportDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 18:
                // Kind 18 is set only by the DefectReportFormFragment constructor.
                DefectReportFormFragment defectReportEditFragment = (DefectReportFormFragment) this.target;
                defectReportEditFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 19:
                DefectReportNewFragment defectReportNewFragment = (DefectReportNewFragment) this.target;
                defectReportNewFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 20:
                DefectReportSubmitFragment defectReportSubmitFragment = (DefectReportSubmitFragment) this.target;
                ListCallback listCallback3 = DefectReportSubmitFragment.sharedCallbacks;
                defectReportSubmitFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 21:
                DefectReportListFragment defectReportListFragment = (DefectReportListFragment) this.target;
                defectReportListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 22:
                FacilityDefectTabsFragment facilityDefectTabsFragment = (FacilityDefectTabsFragment) this.target;
                facilityDefectTabsFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 23:
                FilterFragment filterFragment = (FilterFragment) this.target;
                filterFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 24:
                ShopDirectoryFragment shopDirectoryFragment = (ShopDirectoryFragment) this.target;
                shopDirectoryFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 25:
                EditProfileFragment editProfileFragment = (EditProfileFragment) this.target;
                editProfileFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 26:
                AddVisitorFragment addVisitorFragment = (AddVisitorFragment) this.target;
                ListCallback listCallback4 = AddVisitorFragment.sharedListener;
                addVisitorFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 27:
                // Kind 27 is set only by the EndDateFragment constructor.
                EndDateFragment createEventFragment = (EndDateFragment) this.target;
                createEventFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            case 28:
                EventDetailFragment eventDetailFragment = (EventDetailFragment) this.target;
                eventDetailFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
            default:
                // Reached by kind 29 from the InviteEventListFragment constructor, the one kind
                // without an explicit case label.
                InviteEventListFragment inviteEventListFragment = (InviteEventListFragment) this.target;
                ListCallback listCallback5 = InviteEventListFragment.sharedCallback;
                inviteEventListFragment.getChildFragmentManager().getBackStackEntryCount();
                return;
        }
    }

    /**
     * The constructors are not in kind order, so check all of them for a free number before adding
     * one. A null argument is stored as is, and the matching case then throws NullPointerException
     * when it calls getChildFragmentManager.
     */
    public ChildFragmentFlusher(AirconExtensionChoosingTimeSlotFragment target) {
        this.kind = 2;
        this.target = target;
    }

    /**
     * Overloads are chosen by the argument's static type: a bare null literal does not compile
     * because every constructor takes one reference parameter, and a fragment held in a supertype
     * variable matches no constructor.
     */
    public ChildFragmentFlusher(CommunityPostListFragment target) {
        this.kind = 11;
        this.target = target;
    }

    public ChildFragmentFlusher(ReportPagerFragment target) {
        this.kind = 12;
        this.target = target;
    }

    public ChildFragmentFlusher(DefectReportDetailFragment target) {
        this.kind = 17;
        this.target = target;
    }

    public ChildFragmentFlusher(DefectReportSubmitFragment target) {
        this.kind = 20;
        this.target = target;
    }

    public ChildFragmentFlusher(AirconExtensionListFragment target) {
        this.kind = 4;
        this.target = target;
    }

    public ChildFragmentFlusher(AirconExtensionPagerFragment target) {
        this.kind = 5;
        this.target = target;
    }

    public ChildFragmentFlusher(DefectReportFormFragment target) {
        this.kind = 18;
        this.target = target;
    }

    public ChildFragmentFlusher(DefectReportListFragment target) {
        this.kind = 21;
        this.target = target;
    }

    public ChildFragmentFlusher(AddVehicleProfileFragment target) {
        this.kind = 0;
        this.target = target;
    }

    public ChildFragmentFlusher(FacilityDefectTabsFragment target) {
        this.kind = 22;
        this.target = target;
    }

    public ChildFragmentFlusher(ComplimentaryParkingFragment target) {
        this.kind = 13;
        this.target = target;
    }

    public ChildFragmentFlusher(AirconExtensionRequestFragment target) {
        this.kind = 6;
        this.target = target;
    }

    public ChildFragmentFlusher(VisitorFragment target) {
        this.kind = 14;
        this.target = target;
    }

    public ChildFragmentFlusher(EndDateFragment target) {
        this.kind = 27;
        this.target = target;
    }

    public ChildFragmentFlusher(DefectReportNewFragment target) {
        this.kind = 19;
        this.target = target;
    }

    public ChildFragmentFlusher(AirconExtensionTimeslotFragment target) {
        this.kind = 7;
        this.target = target;
    }

    public ChildFragmentFlusher(ChooseDateFragment target) {
        this.kind = 1;
        this.target = target;
    }

    public ChildFragmentFlusher(ShopDirectoryFragment target) {
        this.kind = 24;
        this.target = target;
    }

    public ChildFragmentFlusher(EventDetailFragment target) {
        this.kind = 28;
        this.target = target;
    }

    public ChildFragmentFlusher(ComplimentaryParkingFragment3 target) {
        this.kind = 15;
        this.target = target;
    }

    public ChildFragmentFlusher(CategoryListFragment target) {
        this.kind = 8;
        this.target = target;
    }

    public ChildFragmentFlusher(EditProfileFragment target) {
        this.kind = 25;
        this.target = target;
    }

    public ChildFragmentFlusher(DealsFragment target) {
        this.kind = 16;
        this.target = target;
    }

    public ChildFragmentFlusher(AirconExtensionDetailFragment target) {
        this.kind = 3;
        this.target = target;
    }

    public ChildFragmentFlusher(CircularFragment target) {
        this.kind = 9;
        this.target = target;
    }

    public ChildFragmentFlusher(AddVisitorFragment target) {
        this.kind = 26;
        this.target = target;
    }

    public ChildFragmentFlusher(CommunityPostDetailFragment2 target) {
        this.kind = 10;
        this.target = target;
    }

    /**
     * Kind 29 is the highest kind in use, so the next new fragment type can take 30.
     */
    public ChildFragmentFlusher(InviteEventListFragment target) {
        this.kind = 29;
        this.target = target;
    }

    public ChildFragmentFlusher(FilterFragment target) {
        this.kind = 23;
        this.target = target;
    }
}
