/*
 * Acts as one click handler for the rows of many list adapters. Each constructor records a kind
 * code for its row type with the row's holder, data item and position. onClick switches on that
 * kind, casts the stored objects back to their real types and, for most kinds, passes the item and
 * position to the holder's callback along with the row's root view. Level rows are the exception:
 * the level callback accepts or vetoes the click, and an accepted click makes the adapter rebind
 * the old and new selected rows. Each code from 0 to 24 is set by exactly one constructor.
 */
package app.adapter;

import android.view.View;

import com.jalletia.woodsquare.model.AirconExtensionRequest;
import com.jalletia.woodsquare.model.BookingTimeSlot;
import com.jalletia.woodsquare.model.Category;
import com.jalletia.woodsquare.model.CategoryData;
import com.jalletia.woodsquare.model.CommunityPost;
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket;
import com.jalletia.woodsquare.model.DefectReport;
import com.jalletia.woodsquare.model.DefectReportItem;
import com.jalletia.woodsquare.model.FacilityBookingDetails;
import com.jalletia.woodsquare.model.FaultReport;
import com.jalletia.woodsquare.model.Invitation;
import com.jalletia.woodsquare.model.InviteEvent;
import com.jalletia.woodsquare.model.MobileAccessGroup;
import com.jalletia.woodsquare.model.Notification;
import com.jalletia.woodsquare.model.RSVPPublicDTO;
import com.jalletia.woodsquare.model.ShopInfo;
import com.jalletia.woodsquare.model.SystemData;
import com.jalletia.woodsquare.model.VehicleProfileInfo;

import app.listener.ItemActionListener;

import java.util.Date;

/**
 * Click listener shared by several list adapters; {@code kind} selects which row type it serves.
 */
public final class RowClickListener
implements View.OnClickListener {
    /**
     * Fixed by the constructor that ran, so it always matches the runtime types of holder and
     * item; a new row type needs its own constructor, an unused code and a matching case.
     */
    public final int kind;
    /**
     * The row's view holder for every kind except 24, where it holds the LevelAdapter.
     */
    public final Object holder;
    /**
     * The row's data object for every kind except 24, where it holds the LevelHolder.
     */
    public final Object item;
    /**
     * Position captured when the listener was built; onClick passes it on unchanged and never
     * re-reads it from the adapter.
     */
    public final int position;

    /**
     * Kind 10: facility booking rows.
     */
    public RowClickListener(FacilityBookingAdapter.FacilityBookingHolder holder, FacilityBookingDetails item, int position) {
        this.kind = 10;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 22: invite event rows; the item is checked under the name $inviteEvent, but the
     * forwarding is otherwise the same as the $itemData kinds.
     */
    public RowClickListener(InviteEventAdapter.InviteEventHolder holder, InviteEvent item, int position) {
        this.kind = 22;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 23: CategoryAdapter rows, whose case is the last label in the switch.
     */
    public RowClickListener(CategoryAdapter.CategoryHolder holder, Category item, int position) {
        this.kind = 23;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 24 stores its arguments in other roles: the adapter goes into holder and the
     * LevelHolder into item, and the default branch casts them back in that order.
     */
    public RowClickListener(LevelAdapter levelAdapter, LevelAdapter.LevelHolder levelHolder, int n) {
        this.kind = 24;
        this.holder = levelAdapter;
        this.item = levelHolder;
        this.position = n;
    }

    /**
     * Kind 11: fault report rows.
     */
    public RowClickListener(FaultReportAdapter.FaultReportHolder holder, FaultReport item, int position) {
        this.kind = 11;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 0: booking time slots; the int is the row position, not an action code.
     */
    public RowClickListener(TimeSlotAdapter.TimeSlotViewHolder timeSlotViewHolder, BookingTimeSlot bookingTimeSlot, int n) {
        this.kind = 0;
        this.holder = timeSlotViewHolder;
        this.item = bookingTimeSlot;
        this.position = n;
    }

    /**
     * Kind 1: aircon extension requests in the AirconExtensionAdapter list.
     */
    public RowClickListener(AirconExtensionAdapter.AirconExtensionViewHolder airconExtensionViewHolder, AirconExtensionRequest airconExtensionRequest, int n) {
        this.kind = 1;
        this.holder = airconExtensionViewHolder;
        this.item = airconExtensionRequest;
        this.position = n;
    }

    /**
     * Kind 12: floor guide rows, which carry SystemData.
     */
    public RowClickListener(FloorGuideAdapter.FloorGuideViewHolder holder, SystemData item, int position) {
        this.kind = 12;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 2 carries the same AirconExtensionRequest type as kind 1 but a different holder type,
     * so the kind alone keeps the two casts apart.
     */
    public RowClickListener(AirconExtensionSubmissionAdapter.AirconExtensionSubmissionViewHolder submissionViewHolder, AirconExtensionRequest airconExtensionRequest, int n) {
        this.kind = 2;
        this.holder = submissionViewHolder;
        this.item = airconExtensionRequest;
        this.position = n;
    }

    /**
     * Kind 3: CategoryAdapter2 rows, kept separate from kind 23 although both carry a Category.
     */
    public RowClickListener(CategoryAdapter2.CategoryHolder holder, Category item, int position) {
        this.kind = 3;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 4: category deal rows, which carry CategoryData rather than Category.
     */
    public RowClickListener(CategoryDealAdapter.CategoryDealHolder holder, CategoryData item, int position) {
        this.kind = 4;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 13: RSVP rows.
     */
    public RowClickListener(RsvpAdapter.RsvpHolder holder, RSVPPublicDTO item, int position) {
        this.kind = 13;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 14: invitation rows.
     */
    public RowClickListener(InvitationAdapter.InvitationHolder holder, Invitation item, int position) {
        this.kind = 14;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 15: menu rows; Category is also the item type of kinds 3, 21 and 23, so only the holder
     * type tells these apart.
     */
    public RowClickListener(MenuAdapter.MenuHolder menuHolder, Category category, int n) {
        this.kind = 15;
        this.holder = menuHolder;
        this.item = category;
        this.position = n;
    }

    /**
     * Kind 16 is the only kind whose click also changes the row's own view state; see its case.
     */
    public RowClickListener(MobileAccessGroupAdapter.MobileAccessGroupHolder holder, MobileAccessGroup item, int position) {
        this.kind = 16;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 17: CommunityPostAdapter rows; kind 5 carries the same CommunityPost type from
     * CommunityPostAdapter2.
     */
    public RowClickListener(CommunityPostAdapter.CommunityPostHolder holder, CommunityPost item, int position) {
        this.kind = 17;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 18: notification rows.
     */
    public RowClickListener(NotificationAdapter.NotificationViewHolder holder, Notification item, int position) {
        this.kind = 18;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 5: CommunityPostAdapter2 rows, kept apart from kind 17 by holder type.
     */
    public RowClickListener(CommunityPostAdapter2.CommunityPostViewHolder holder, CommunityPost item, int position) {
        this.kind = 5;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 19: season parking rows, carrying a VehicleProfileInfo.
     */
    public RowClickListener(SeasonParkingAdapter.SeasonParkingViewHolder holder, VehicleProfileInfo item, int position) {
        this.kind = 19;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 6: complimentary parking tickets.
     */
    public RowClickListener(ComplimentaryParkingAdapter.ComplimentaryParkingViewHolder complimentaryParkingViewHolder, ComplimentaryParkingTicket complimentaryParkingTicket, int n) {
        this.kind = 6;
        this.holder = complimentaryParkingViewHolder;
        this.item = complimentaryParkingTicket;
        this.position = n;
    }

    /**
     * Kind 20: shop rows.
     */
    public RowClickListener(ShopAdapter.ShopViewHolder holder, ShopInfo item, int position) {
        this.kind = 20;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 21: tenant category rows.
     */
    public RowClickListener(TenantCategoryAdapter.TenantCategoryViewHolder holder, Category item, int position) {
        this.kind = 21;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    /**
     * Kind 7: defect reports, one report per row.
     */
    public RowClickListener(DefectReportAdapter.DefectReportViewHolder defectReportViewHolder, DefectReport defectReport, int n) {
        this.kind = 7;
        this.holder = defectReportViewHolder;
        this.item = defectReport;
        this.position = n;
    }

    /**
     * Kind 8 carries a DefectReportItem for the submit list; kind 9 carries the same type for the
     * draft list.
     */
    public RowClickListener(DefectSubmitAdapter.DefectSubmitViewHolder submitViewHolder, DefectReportItem defectReportItem, int n) {
        this.kind = 8;
        this.holder = submitViewHolder;
        this.item = defectReportItem;
        this.position = n;
    }

    /**
     * Kind 9: draft defect rows.
     */
    public RowClickListener(DraftDefectAdapter.DraftDefectViewHolder draftDefectViewHolder, DefectReportItem defectReportItem, int n) {
        this.kind = 9;
        this.holder = draftDefectViewHolder;
        this.item = defectReportItem;
        this.position = n;
    }

    @Override
    public final void onClick(View view) {
        // Position for whichever branch runs; each branch copies it from the field.
        int n;
        // Case order has no effect: kind 24 has no label and lands in default, and case 23, placed
        // after default, is still matched directly.
        switch (this.kind) {
            case 22: {
                InviteEventAdapter.InviteEventHolder rowHolder = (InviteEventAdapter.InviteEventHolder)this.holder;
                InviteEvent inviteEvent = (InviteEvent)this.item;
                n = this.position;
                // These null checks throw before the callback runs if the holder or item stored at
                // construction is null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inviteEvent, "$inviteEvent");
                // The callback is fetched from the holder on each click, not stored here, so the
                // holder's current listener gets the event.
                ItemActionListener itemActionListener = rowHolder.getCallback();
                // The view parameter is replaced by the row's root, so the callback gets the whole
                // row even when a child view was tapped.
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                // The third argument is the adapter position here, while FilterItemClickListener
                // passes an ACTION_TYPE index in the same slot.
                itemActionListener.onItemAction(view, inviteEvent, n);
                break;
            }
            case 21: {
                // Kind 21 follows the same steps as kind 22: null checks, root view, then item and
                // position to the callback.
                TenantCategoryAdapter.TenantCategoryViewHolder rowHolder = (TenantCategoryAdapter.TenantCategoryViewHolder)this.holder;
                Category category = (Category)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, category, n);
                break;
            }
            case 20: {
                // Kind 20 passes the ShopInfo unchanged; the callback decides what a shop tap
                // does.
                ShopAdapter.ShopViewHolder shopViewHolder = (ShopAdapter.ShopViewHolder)this.holder;
                ShopInfo shopInfo = (ShopInfo)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopViewHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopInfo, "$itemData");
                ItemActionListener itemActionListener = shopViewHolder.getCallback();
                view = shopViewHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, shopInfo, n);
                break;
            }
            case 19: {
                // Kind 19: the vehicle profile info and position go to the season parking
                // callback.
                SeasonParkingAdapter.SeasonParkingViewHolder rowHolder = (SeasonParkingAdapter.SeasonParkingViewHolder)this.holder;
                VehicleProfileInfo vehicleProfileInfo = (VehicleProfileInfo)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vehicleProfileInfo, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, vehicleProfileInfo, n);
                break;
            }
            case 18: {
                // Kind 18 passes the notification; nothing on the row, such as a read state, is
                // changed here.
                NotificationAdapter.NotificationViewHolder rowHolder = (NotificationAdapter.NotificationViewHolder)this.holder;
                Notification notification = (Notification)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notification, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, notification, n);
                break;
            }
            case 17: {
                // Kind 17: CommunityPostAdapter rows; case 5 does the same for
                // CommunityPostAdapter2.
                CommunityPostAdapter.CommunityPostHolder rowHolder = (CommunityPostAdapter.CommunityPostHolder)this.holder;
                CommunityPost communityPost = (CommunityPost)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communityPost, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, communityPost, n);
                break;
            }
            case 16: {
                // Kind 16 is the one forwarding case that touches the view before calling back.
                MobileAccessGroupAdapter.MobileAccessGroupHolder rowHolder = (MobileAccessGroupAdapter.MobileAccessGroupHolder)this.holder;
                MobileAccessGroup mobileAccessGroup = (MobileAccessGroup)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mobileAccessGroup, "$itemData");
                // The box is ticked before the callback runs, so the row already shows as chosen
                // during it; this branch only ever sets true, so repeated taps leave it checked.
                rowHolder.getBinding().checkBox.setChecked(true);
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, mobileAccessGroup, n);
                break;
            }
            case 15: {
                // Kind 15: menu categories, forwarded the same way as the other Category kinds.
                MenuAdapter.MenuHolder rowHolder = (MenuAdapter.MenuHolder)this.holder;
                Category category = (Category)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, category, n);
                break;
            }
            case 14: {
                // Kind 14: invitations.
                InvitationAdapter.InvitationHolder rowHolder = (InvitationAdapter.InvitationHolder)this.holder;
                Invitation invitation = (Invitation)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(invitation, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, invitation, n);
                break;
            }
            case 13: {
                // Kind 13: the RSVP DTO is forwarded as is.
                RsvpAdapter.RsvpHolder rowHolder = (RsvpAdapter.RsvpHolder)this.holder;
                RSVPPublicDTO rSVPPublicDTO = (RSVPPublicDTO)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rSVPPublicDTO, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, rSVPPublicDTO, n);
                break;
            }
            case 12: {
                // Kind 12: floor guide entries, carried as SystemData.
                FloorGuideAdapter.FloorGuideViewHolder rowHolder = (FloorGuideAdapter.FloorGuideViewHolder)this.holder;
                SystemData systemData = (SystemData)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(systemData, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, systemData, n);
                break;
            }
            case 11: {
                // Kind 11: fault reports.
                FaultReportAdapter.FaultReportHolder rowHolder = (FaultReportAdapter.FaultReportHolder)this.holder;
                FaultReport faultReport = (FaultReport)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(faultReport, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, faultReport, n);
                break;
            }
            case 10: {
                // Kind 10: facility bookings.
                FacilityBookingAdapter.FacilityBookingHolder rowHolder = (FacilityBookingAdapter.FacilityBookingHolder)this.holder;
                FacilityBookingDetails facilityBookingDetails = (FacilityBookingDetails)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(facilityBookingDetails, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, facilityBookingDetails, n);
                break;
            }
            case 9: {
                // Kind 9: draft defect items.
                DraftDefectAdapter.DraftDefectViewHolder rowHolder = (DraftDefectAdapter.DraftDefectViewHolder)this.holder;
                DefectReportItem defectReportItem = (DefectReportItem)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defectReportItem, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, defectReportItem, n);
                break;
            }
            case 8: {
                // Kind 8: defect items in the submit list.
                DefectSubmitAdapter.DefectSubmitViewHolder rowHolder = (DefectSubmitAdapter.DefectSubmitViewHolder)this.holder;
                DefectReportItem defectReportItem = (DefectReportItem)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defectReportItem, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, defectReportItem, n);
                break;
            }
            case 7: {
                // Kind 7: whole defect reports rather than single items.
                DefectReportAdapter.DefectReportViewHolder rowHolder = (DefectReportAdapter.DefectReportViewHolder)this.holder;
                DefectReport defectReport = (DefectReport)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defectReport, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, defectReport, n);
                break;
            }
            case 6: {
                // Kind 6: complimentary parking tickets.
                ComplimentaryParkingAdapter.ComplimentaryParkingViewHolder rowHolder = (ComplimentaryParkingAdapter.ComplimentaryParkingViewHolder)this.holder;
                ComplimentaryParkingTicket complimentaryParkingTicket = (ComplimentaryParkingTicket)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(complimentaryParkingTicket, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, complimentaryParkingTicket, n);
                break;
            }
            case 5: {
                // Kind 5: CommunityPostAdapter2 rows.
                CommunityPostAdapter2.CommunityPostViewHolder rowHolder = (CommunityPostAdapter2.CommunityPostViewHolder)this.holder;
                CommunityPost communityPost = (CommunityPost)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(communityPost, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, communityPost, n);
                break;
            }
            case 4: {
                // Kind 4 casts to CategoryData; casting to Category here would fail.
                CategoryDealAdapter.CategoryDealHolder rowHolder = (CategoryDealAdapter.CategoryDealHolder)this.holder;
                CategoryData categoryData = (CategoryData)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(categoryData, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, categoryData, n);
                break;
            }
            case 3: {
                // Kind 3: CategoryAdapter2 rows.
                CategoryAdapter2.CategoryHolder rowHolder = (CategoryAdapter2.CategoryHolder)this.holder;
                Category category = (Category)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, category, n);
                break;
            }
            case 2: {
                // Kind 2: aircon extension submission rows.
                AirconExtensionSubmissionAdapter.AirconExtensionSubmissionViewHolder rowHolder = (AirconExtensionSubmissionAdapter.AirconExtensionSubmissionViewHolder)this.holder;
                AirconExtensionRequest airconExtensionRequest = (AirconExtensionRequest)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(airconExtensionRequest, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, airconExtensionRequest, n);
                break;
            }
            case 1: {
                // Kind 1: aircon extension rows from the non-submission adapter.
                AirconExtensionAdapter.AirconExtensionViewHolder rowHolder = (AirconExtensionAdapter.AirconExtensionViewHolder)this.holder;
                AirconExtensionRequest airconExtensionRequest = (AirconExtensionRequest)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(airconExtensionRequest, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, airconExtensionRequest, n);
                break;
            }
            case 0: {
                // Kind 0: time slots; the slot's position goes to the booking callback.
                TimeSlotAdapter.TimeSlotViewHolder rowHolder = (TimeSlotAdapter.TimeSlotViewHolder)this.holder;
                BookingTimeSlot bookingTimeSlot = (BookingTimeSlot)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookingTimeSlot, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, bookingTimeSlot, n);
                break;
            }
            default: {
                // Reached only by kind 24, and casts the fields in the roles the level constructor
                // gave them: adapter first, LevelHolder second.
                LevelAdapter levelAdapter = (LevelAdapter)this.holder;
                LevelAdapter.LevelHolder levelHolder = (LevelAdapter.LevelHolder)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(levelAdapter, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(levelHolder, "this$1");
                // Read before the callback, because the callback may move the selection and the
                // old row must still be rebound afterwards.
                int previousPosition = levelAdapter.getSelectedPosition();
                // A false return vetoes the click, and no row is rebound.
                if (!levelHolder.getCallback().onLevelClick(n)) {
                    return;
                }
                // refresh the previously selected row
                if (previousPosition > -1) {
                    // Positions of -1 or below mean nothing was selected; otherwise the current
                    // time goes to the adapter as the change payload.
                    Long timestamp = new Date().getTime();
                    // An item count of 1 rebinds only the old row; for example, if row 2 was
                    // selected and row 5 now is, row 2 gets one notice here and row 5 one below.
                    levelAdapter.notifyItemRangeChanged(previousPosition, 1, timestamp);
                }
                // Re-read after the callback, so this is the new selection; if it is now -1, only
                // the old row was refreshed, and if old and new are equal, that row gets two
                // notices.
                if (levelAdapter.getSelectedPosition() <= -1) break;
                Long refreshTime = new Date().getTime();
                // Rebinds the newly selected row so it can draw its selected state.
                levelAdapter.notifyItemRangeChanged(levelAdapter.getSelectedPosition(), 1, refreshTime);
                break;
            }
            case 23: {
                // Kind 23 sits after default, but as the last case its missing break cannot fall
                // through.
                CategoryAdapter.CategoryHolder rowHolder = (CategoryAdapter.CategoryHolder)this.holder;
                Category category = (Category)this.item;
                n = this.position;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(rowHolder, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(category, "$itemData");
                ItemActionListener itemActionListener = rowHolder.getCallback();
                view = rowHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "viewBinding.getRoot()");
                itemActionListener.onItemAction(view, category, n);
            }
        }
    }
}
