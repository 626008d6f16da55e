/*
 * Listens for back stack changes on behalf of one of twelve fragment types, each with its own
 * constructor. A constructor fixes an id from 0 to 11 and stores the fragment as a plain Object.
 * onBackStackChanged switches on that id, casts the fragment back to the matching type and asks
 * its child FragmentManager for the back stack entry count. The id and the stored type always
 * agree, because a constructor sets both together and both fields are final.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;

public final class FragmentBackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * Only the constructors set it, so it ranges from 0 to 11; the values follow no declaration
     * order, for example WebViewFragment gets 11 and VehicleProfileListFragment gets 7.
     */
    public final int id;
    /**
     * Kept as Object so one field can hold any of the twelve types; the id tells which cast is
     * valid.
     */
    public final Object fragment;

    public FragmentBackStackListener(RsvpPinFragment fragment) {
        this.id = 0;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(VehicleProfileListFragment fragment) {
        this.id = 7;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(WebViewFragment fragment) {
        this.id = 11;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(VisitorDetailFragment fragment) {
        this.id = 8;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(WayfindingFragment fragment) {
        this.id = 9;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(SeasonParkingFragment fragment) {
        this.id = 1;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(SeasonParkingEnquiryFragment fragment) {
        this.id = 2;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(FloorMapFragment fragment) {
        this.id = 10;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(SeasonParkingFragment2 fragment) {
        this.id = 3;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(SeasonParkingFragment3 fragment) {
        this.id = 4;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(ShopDetailFragment fragment) {
        this.id = 5;
        this.fragment = fragment;
    }

    public FragmentBackStackListener(TenantFacilityFragment fragment) {
        this.id = 6;
        this.fragment = fragment;
    }

    @Override // androidx.fragment.app.FragmentManager.OnBackStackChangedListener
    public final void onBackStackChanged() {
        // Each case casts to the type whose constructor set that id; a mismatched pair would throw
        // ClassCastException.
        switch (this.id) {
            case 0:
                ((RsvpPinFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 1:
                ((SeasonParkingFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 2:
                ((SeasonParkingEnquiryFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 3:
                ((SeasonParkingFragment2) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 4:
                ((SeasonParkingFragment3) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 5:
                ((ShopDetailFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 6:
                ((TenantFacilityFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 7:
                ((VehicleProfileListFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 8:
                ((VisitorDetailFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 9:
                ((WayfindingFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            case 10:
                ((FloorMapFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
            // Reached only with id 11, since every other constructor value has its own case, so
            // the cast to WebViewFragment matches.
            default:
                ((WebViewFragment) this.fragment).getChildFragmentManager().getBackStackEntryCount();
                return;
        }
    }
}
