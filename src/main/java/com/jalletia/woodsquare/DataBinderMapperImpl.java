/*
 * Turns an inflated root view and a layout key into the ViewDataBinding subclass registered for
 * that layout, covering 149 layouts. A lookup starts from an R.layout value. The layoutIds table
 * turns it into a local id from 1 to 149. getDataBinder splits that id into three ranges of 50,
 * handing the last range to bindItemLayout. Each case then checks that the root view's tag is
 * exactly the string naming that layout before it constructs the binding. getLayoutId works the
 * other way, from such a tag string back to the R.layout value, through the InnerLayoutIdLookup
 * table, which is built on first use; convertBrIdToString answers from the one-entry InnerBrLookup
 * table. The LAYOUT_ constants, the literal numbers in the layoutIds block, the case labels and
 * the tag strings must stay in step, because a mismatch shows up only as a null result or an
 * IllegalArgumentException when that layout is bound.
 */
package com.jalletia.woodsquare;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.RecordListBinding;
import app.databinding.LoginBinding;
import app.databinding.NameBinding;
import app.databinding.VehicleProfileBinding;
import app.databinding.BookRoomBinding;
import app.databinding.RegisterBinding;
import app.databinding.BookingConfirmedBinding;
import app.databinding.HistoryListBinding;
import app.databinding.LoanBinding;
import app.databinding.CollapsingDirectoryBinding;
import app.databinding.DateSelectionBinding;
import app.databinding.EventDetailBinding;
import app.databinding.ProductDetailBinding;
import app.databinding.ScrollListBinding;
import app.databinding.AccessGroupItemBinding;
import app.databinding.EventDateItemBinding;
import app.databinding.DirectoryDetailBinding;
import app.databinding.CalendarFragmentBinding;
import app.databinding.ViewHistoryFragmentBinding;
import app.databinding.CategoryItemBinding;
import app.databinding.EmptyLayoutBinding;
import app.databinding.DrawerBinding;
import app.databinding.RecordListBinding2;
import app.databinding.ProductDetailBinding2;
import app.databinding.ProductCollapsingBinding;
import app.databinding.ShopItemBinding;
import app.databinding.ReferenceStatusBinding;
import app.databinding.ToolbarBinding;
import app.databinding.ArticleDetailBinding;
import app.databinding.DefectReportDetailBinding;
import app.databinding.BookingDetailBinding;
import app.databinding.ScannerBinding;
import app.databinding.LoanItemBinding;
import app.databinding.BookingSlotBinding;
import app.databinding.CardItemBinding;
import app.databinding.NavigationDrawerBinding;
import app.databinding.MobileAccessCardBinding;
import app.databinding.LoginBinding2;
import app.databinding.RecyclerListBinding;
import app.databinding.ItemDescriptionBinding;
import app.databinding.RecordListBinding3;
import app.databinding.DefectReportBinding;
import app.databinding.TimeSelectBinding;
import app.databinding.RegisterBinding2;
import app.databinding.ImageDialogBinding;
import app.databinding.DateTimeSlotBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.SplashBinding;
import app.databinding.MainActivityBinding;
import app.databinding.SearchListBinding;
import app.databinding.CategoryCardBinding;
import app.databinding.ServiceDetailBinding;
import app.databinding.PagerActivityBinding;
import app.databinding.BookingDefectBinding;
import app.databinding.FaultReportDetailBinding;
import app.databinding.FeedbackEmailBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.FaultReportItemBinding;
import app.databinding.ParkingSlotDialogBinding;
import app.databinding.HomeFragmentBinding2;
import app.databinding.GuestInfoBinding;
import app.databinding.ExpandableHeaderBinding;
import app.databinding.ProfileItemBinding;
import app.databinding.CategoryCardBinding2;
import app.databinding.RecyclerListBinding2;
import app.databinding.DefectListBinding;
import app.databinding.CreateFaultReportBinding;
import app.databinding.EventDetailsBinding;
import app.databinding.CategoryCardBinding3;
import app.databinding.ProductDetailBinding3;
import app.databinding.TabPagerBinding;
import app.databinding.SettingsInfoBinding;
import app.databinding.ParkingMapBindingImpl;
import app.databinding.PhotoItemBindingImpl;
import app.databinding.SelectableItemBindingImpl;
import app.databinding.FilterListBindingImpl;
import app.databinding.SearchListBindingImpl;
import app.databinding.LoginPinBindingImpl;
import app.databinding.ExpandableHeaderBindingImpl;
import app.databinding.ReservationItemBindingImpl;
import app.databinding.VehicleProfileFormBindingImpl;
import app.databinding.FeedbackFormBinding;
import app.databinding.CommunityPostBinding;
import app.databinding.RecyclerContainerBinding;
import app.databinding.TicketDetailsBinding;
import app.databinding.CheckboxItemBinding;
import app.databinding.TitledRecyclerBinding;
import app.databinding.ProfileEditBinding;
import app.databinding.SeasonParkingBinding;
import app.databinding.NamedPhotoCardBinding;
import app.databinding.CalendarDateBinding;
import app.databinding.FilterMenuBinding;
import app.databinding.ProfileCardBinding;
import app.databinding.VehicleRequestBinding;
import app.databinding.WebViewBinding;
import app.databinding.UnitSelectionBinding;
import app.databinding.ApplyFilterBinding;
import app.databinding.TimeSlotItemBinding;
import app.databinding.RefreshableListBinding;
import app.databinding.InviteContactsBinding;
import app.databinding.ChooseDateBinding;
import app.databinding.ParkingMapBinding;
import app.databinding.MainListBinding2;
import app.databinding.FaultReportSubmitBinding;
import app.databinding.BookingDetailBinding2;
import app.databinding.ReportStatusBinding;
import app.databinding.CategoryBinding;
import app.databinding.UnitCardBinding;
import app.databinding.FaultReportFormBinding;
import app.databinding.CreateEventBinding;
import app.databinding.BookingItemBinding;
import app.databinding.SurveyCardBinding;
import app.databinding.ExtensionDetailBinding;
import app.databinding.ListBinding;
import app.databinding.DetailBinding;
import app.databinding.MainBinding;
import app.databinding.DefectFormBinding;
import app.databinding.PhotoBinding;
import app.databinding.FaultReportDetailBinding2;
import app.databinding.EventDetailBinding2;
import app.databinding.VisitorFormBinding;
import app.databinding.VehicleBookingBinding;
import app.databinding.CategoryItemBinding2;
import app.databinding.AirconSubmissionBinding;
import app.databinding.EmailFormBinding;
import app.databinding.ListScreenBinding;
import app.databinding.SettingsBinding;
import app.databinding.UserDetailBinding;
import app.databinding.CategoryItemBinding3;
import app.databinding.FaultReportDetailBinding3;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.ExtensionTimeBinding;
import app.databinding.ReportItemBinding;
import app.databinding.ChooseDateBinding2;
import app.databinding.ContactFormBinding2;
import app.databinding.SearchListBinding2;
import app.databinding.TabLayoutBinding;
import app.databinding.ShopDetailBinding;
import app.databinding.CheckedTextBinding;
import app.databinding.VehicleInfoItemBinding;
import app.databinding.AddressItemBinding;
import app.databinding.ContainerRecyclerBinding;
import app.databinding.ViewHistoryBinding;
import app.databinding.FragmentListBinding;
import app.databinding.ExtensionTimeBinding2;
import app.databinding.RefNoBinding;
import app.databinding.FaultReportBinding;
import app.databinding.MainContainerBinding;
import app.databinding.HomeFragmentBinding;

/**
 * Holds no instance fields, only static tables that the shown methods read and never change after
 * their static blocks run, so every instance answers identically. The two getDataBinder overloads,
 * bindItemLayout, getLayoutId and convertBrIdToString are independent entry points that share
 * those tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids run without gaps from 1 here to 149 at LAYOUT_NAVHEADERMAIN, in the same order as
   * the layoutIds block. The dispatch in getDataBinder relies on ids 1 to 50, 51 to 100 and 101 to
   * 149 forming its three ranges. Inserting a constant in the middle therefore means renumbering
   * every later constant and every literal in the layoutIds block, or the wrong case will check
   * the tag.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;
  private static final int LAYOUT_ACTIVITYMAIN = 2;
  private static final int LAYOUT_ACTIVITYMOBILEACCESS = 3;
  private static final int LAYOUT_ACTIVITYSPLASH = 4;
  /**
   * The only dialog_ layout in the table. It takes id 5 and is dispatched exactly like the
   * activity and fragment layouts around it, because dispatch depends only on the number and never
   * on the name prefix.
   */
  private static final int LAYOUT_DIALOGINPUTDATA = 5;
  private static final int LAYOUT_FRAGMENTACTIVITYEVENTDETAIL = 6;
  private static final int LAYOUT_FRAGMENTADDVEHICLEPROFILE = 7;
  private static final int LAYOUT_FRAGMENTAIRCONEXTENSIONCHOOSEDATE = 8;
  private static final int LAYOUT_FRAGMENTAIRCONEXTENSIONCHOOSETIMESLOT = 9;
  private static final int LAYOUT_FRAGMENTAIRCONEXTENSIONDETAIL = 10;
  private static final int LAYOUT_FRAGMENTAIRCONEXTENSIONREQUEST = 11;
  private static final int LAYOUT_FRAGMENTAIRCONEXTENSIONTIMESLOT = 12;
  private static final int LAYOUT_FRAGMENTAPPLYCOMPLIMENTARYPARKING = 13;
  private static final int LAYOUT_FRAGMENTBOOKING = 14;
  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL = 15;
  /**
   * A separate id from LAYOUT_FRAGMENTCATEGORYDETAIL, with its own case, its own tag string and
   * its own binding class, even though the two layout names differ only by a trailing digit.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYDETAIL1 = 16;
  private static final int LAYOUT_FRAGMENTCATEGORYLIST = 17;
  private static final int LAYOUT_FRAGMENTCATEGORYPAGER = 18;
  private static final int LAYOUT_FRAGMENTCATEGORYPERSONALIZED = 19;
  /**
   * Ids 20 and 21 belong to fragment_categoryitem1_list and fragment_categoryitem_list. Their
   * relative order here must match the literals 20 and 21 in the layoutIds block, or the two tag
   * checks will be swapped.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYITEM1LIST = 20;
  private static final int LAYOUT_FRAGMENTCATEGORYITEMLIST = 21;
  private static final int LAYOUT_FRAGMENTCIRCULAR = 22;
  private static final int LAYOUT_FRAGMENTCOMMUNITYPOST = 23;
  private static final int LAYOUT_FRAGMENTCOMMUNITYPOSTDETAIL = 24;
  private static final int LAYOUT_FRAGMENTCOMPLIMENTARYPARKINGDETAIL = 25;
  private static final int LAYOUT_FRAGMENTCONTACTDETAIL = 26;
  private static final int LAYOUT_FRAGMENTCONTACTUS = 27;
  private static final int LAYOUT_FRAGMENTCREATEACCOUNT = 28;
  private static final int LAYOUT_FRAGMENTDEALS = 29;
  private static final int LAYOUT_FRAGMENTDEFECTREPORTDETAIL = 30;
  private static final int LAYOUT_FRAGMENTDEFECTREPORTEDIT = 31;
  private static final int LAYOUT_FRAGMENTDEFECTREPORTNEW = 32;
  private static final int LAYOUT_FRAGMENTDEFECTREPORTSUBMITTION = 33;
  private static final int LAYOUT_FRAGMENTDIRECTORY = 34;
  private static final int LAYOUT_FRAGMENTEDITMYPROFILE = 35;
  private static final int LAYOUT_FRAGMENTEVENTADDVISITOR = 36;
  private static final int LAYOUT_FRAGMENTEVENTCREATENEW = 37;
  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 38;
  private static final int LAYOUT_FRAGMENTEVENTINVITATIONLIST = 39;
  private static final int LAYOUT_FRAGMENTFACILITIES = 40;
  private static final int LAYOUT_FRAGMENTFACILITYBOOKING = 41;
  private static final int LAYOUT_FRAGMENTFACILITYBOOKINGCHOOSEDATE = 42;
  private static final int LAYOUT_FRAGMENTFACILITYBOOKINGDETAIL = 43;
  private static final int LAYOUT_FRAGMENTFACILITYBOOKINGTIMESLOT = 44;
  private static final int LAYOUT_FRAGMENTFAULTREPORTDETAIL = 45;
  private static final int LAYOUT_FRAGMENTFAULTREPORTNEW = 46;
  private static final int LAYOUT_FRAGMENTFAULTREPORTPAGER = 47;
  private static final int LAYOUT_FRAGMENTFEEDBACK = 48;
  private static final int LAYOUT_FRAGMENTFILTER = 49;
  /**
   * Last id of the first range: (50 - 1) / 50 = 0, so fragment_findcar is still matched by the
   * first switch in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTFINDCAR = 50;
  /**
   * First id of the second range: (51 - 1) / 50 = 1, so fragment_floor_guide is the first case of
   * the second switch.
   */
  private static final int LAYOUT_FRAGMENTFLOORGUIDE = 51;
  private static final int LAYOUT_FRAGMENTFORGETPASSWORD = 52;
  private static final int LAYOUT_FRAGMENTHOME = 53;
  private static final int LAYOUT_FRAGMENTINVITE = 54;
  private static final int LAYOUT_FRAGMENTLIST = 55;
  private static final int LAYOUT_FRAGMENTLIST2 = 56;
  private static final int LAYOUT_FRAGMENTLISTFAULTREPORT = 57;
  private static final int LAYOUT_FRAGMENTLOGIN = 58;
  private static final int LAYOUT_FRAGMENTMAIN = 59;
  private static final int LAYOUT_FRAGMENTMOBILEACCESS = 60;
  private static final int LAYOUT_FRAGMENTMOBILEPASSINFO = 61;
  private static final int LAYOUT_FRAGMENTMYCOMMUNITYPOSTDETAIL = 62;
  private static final int LAYOUT_FRAGMENTMYPROFILE = 63;
  private static final int LAYOUT_FRAGMENTNOTI = 64;
  private static final int LAYOUT_FRAGMENTNOTIDETAIL = 65;
  private static final int LAYOUT_FRAGMENTOTHERINFORMATION = 66;
  private static final int LAYOUT_FRAGMENTPAGER = 67;
  private static final int LAYOUT_FRAGMENTPAGERWITHIMAGE = 68;
  private static final int LAYOUT_FRAGMENTPOWERBANKLOAN = 69;
  private static final int LAYOUT_FRAGMENTPRODUCTDIRECTORY = 70;
  private static final int LAYOUT_FRAGMENTPROMOTIONDETAIL = 71;
  private static final int LAYOUT_FRAGMENTQR = 72;
  private static final int LAYOUT_FRAGMENTRECYCLERVIEW = 73;
  private static final int LAYOUT_FRAGMENTREGISTERACCOUNT = 74;
  private static final int LAYOUT_FRAGMENTREQUESTREPLACEMENT = 75;
  private static final int LAYOUT_FRAGMENTRSVP = 76;
  private static final int LAYOUT_FRAGMENTRSVPPINREQUEST = 77;
  private static final int LAYOUT_FRAGMENTSEASONPARKINGAPPLICATION = 78;
  private static final int LAYOUT_FRAGMENTSEASONPARKINGDETAIL = 79;
  private static final int LAYOUT_FRAGMENTSEASONPARKINGENQUIRY = 80;
  private static final int LAYOUT_FRAGMENTSETLAUNCHSCREEN = 81;
  private static final int LAYOUT_FRAGMENTSETTING = 82;
  private static final int LAYOUT_FRAGMENTSHOP = 83;
  private static final int LAYOUT_FRAGMENTSMARTCONTROL = 84;
  private static final int LAYOUT_FRAGMENTSTARTUP = 85;
  private static final int LAYOUT_FRAGMENTSUBCATEGORY = 86;
  private static final int LAYOUT_FRAGMENTSURVEY = 87;
  private static final int LAYOUT_FRAGMENTTENANTFACILITY = 88;
  private static final int LAYOUT_FRAGMENTUMBRELLALOANDETAIL = 89;
  private static final int LAYOUT_FRAGMENTVIEWDATA = 90;
  private static final int LAYOUT_FRAGMENTVIEWDIRECTORY = 91;
  private static final int LAYOUT_FRAGMENTVISITORDETAIL = 92;
  private static final int LAYOUT_FRAGMENTWAYROUTING = 93;
  private static final int LAYOUT_FRAGMENTWAYFINDING = 94;
  private static final int LAYOUT_FRAGMENTWEBVIEW = 95;
  /**
   * Although its name starts with item_, id 96 lies in the second range, (96 - 1) / 50 = 1. It is
   * therefore matched in getDataBinder itself and not in bindItemLayout, which handles only ids
   * 101 and up.
   */
  private static final int LAYOUT_ITEMACTIVITYEVENT = 96;
  private static final int LAYOUT_ITEMACTIVITYFITEVENT = 97;
  private static final int LAYOUT_ITEMADDVISITOR = 98;
  private static final int LAYOUT_ITEMAIRCONEXTENSTION = 99;
  /**
   * Last id of the second range: (100 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMAIRCONEXTENSTIONSUBMITTION = 100;
  /**
   * First id handled by bindItemLayout: (101 - 1) / 50 = 2.
   */
  private static final int LAYOUT_ITEMAIRCONTIMESLOT = 101;
  private static final int LAYOUT_ITEMCATEGORY = 102;
  private static final int LAYOUT_ITEMCATEGORYDASHBOARD = 103;
  private static final int LAYOUT_ITEMCATEGORYDEAL = 104;
  private static final int LAYOUT_ITEMCATEGORYPERSONALIZATION = 105;
  private static final int LAYOUT_ITEMCIRCULARCHILD = 106;
  private static final int LAYOUT_ITEMCIRCULARHEADER = 107;
  private static final int LAYOUT_ITEMCOMMUNITYPOST = 108;
  private static final int LAYOUT_ITEMCOMPLIMENTARYPARKING = 109;
  private static final int LAYOUT_ITEMCONDOUNIT = 110;
  private static final int LAYOUT_ITEMDEFECTREPORT = 111;
  private static final int LAYOUT_ITEMDEFECTREPORTITEM = 112;
  private static final int LAYOUT_ITEMDEFECTREPORTING = 113;
  private static final int LAYOUT_ITEMDEFECTSUBMITTIONGLIST = 114;
  private static final int LAYOUT_ITEMDRAFTDEFECTITEM = 115;
  private static final int LAYOUT_ITEMEVENT = 116;
  private static final int LAYOUT_ITEMFACILITIES = 117;
  private static final int LAYOUT_ITEMFACILITYBOOKING = 118;
  private static final int LAYOUT_ITEMFACILITYBOOKINGTIMESLOT = 119;
  private static final int LAYOUT_ITEMFAULTREPORT = 120;
  private static final int LAYOUT_ITEMFEATURE = 121;
  private static final int LAYOUT_ITEMFILTERCHILD = 122;
  private static final int LAYOUT_ITEMFILTERHEADER = 123;
  private static final int LAYOUT_ITEMFLOORGUIDE = 124;
  private static final int LAYOUT_ITEMFOOTERVIEW = 125;
  private static final int LAYOUT_ITEMHOMECATEGORY = 126;
  private static final int LAYOUT_ITEMIMAGE = 127;
  private static final int LAYOUT_ITEMINVITECONTACTDETAIL = 128;
  private static final int LAYOUT_ITEMLEVEL = 129;
  private static final int LAYOUT_ITEMMENU = 130;
  private static final int LAYOUT_ITEMMOBILEACCESSGROUP = 131;
  private static final int LAYOUT_ITEMMYCOMMUNITYPOST = 132;
  private static final int LAYOUT_ITEMNEWCATEGORY = 133;
  private static final int LAYOUT_ITEMNOTI = 134;
  private static final int LAYOUT_ITEMPLAY = 135;
  private static final int LAYOUT_ITEMPRODUCT = 136;
  private static final int LAYOUT_ITEMPROMOTION = 137;
  private static final int LAYOUT_ITEMSEASONPARKING = 138;
  private static final int LAYOUT_ITEMSELECTLAUNCHSCREEN = 139;
  private static final int LAYOUT_ITEMSELECTTIMESLOT = 140;
  private static final int LAYOUT_ITEMSHOPICON = 141;
  private static final int LAYOUT_ITEMSURVEY = 142;
  private static final int LAYOUT_ITEMTENANTCATEGORY = 143;
  private static final int LAYOUT_ITEMTIMESLOT = 144;
  private static final int LAYOUT_ITEMVEHICLE = 145;
  private static final int LAYOUT_ITEMVEHICLEPROFILE = 146;
  private static final int LAYOUT_ITEMVISITORINVITE = 147;
  private static final int LAYOUT_MENUTOPBAR = 148;
  /**
   * Highest id. (149 - 1) / 50 = 2 keeps it in the third range, and so would an id of 150, since
   * 149 / 50 = 2. An id of 151 would give 150 / 50 = 3, which getDataBinder has no branch for, so
   * that layout would silently bind to null.
   */
  private static final int LAYOUT_NAVHEADERMAIN = 149;

  /**
   * Maps each R.layout value to its local id. The initial capacity of 149 equals the number of put
   * calls below, so the backing arrays never grow while the table is filled. SparseIntArray.get
   * returns 0 for an absent key, which is why local ids start at 1 and why getDataBinder tests for
   * a value greater than 0.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(149);

  static {
    // Values here are written as literals, not as the LAYOUT_ constants, so each literal must
    // equal the constant for the same layout. For example, activity_login must map to 1 because
    // case LAYOUT_ACTIVITYLOGIN (1) is the case that checks its tag. Putting the same R.layout key
    // twice would keep only the later value, and the first layout would then behave as unknown.
    layoutIds.put(R.layout.activity_login, 1);
    layoutIds.put(R.layout.activity_main, 2);
    layoutIds.put(R.layout.activity_mobile_access, 3);
    layoutIds.put(R.layout.activity_splash, 4);
    layoutIds.put(R.layout.dialog_input_data, 5);
    layoutIds.put(R.layout.fragment_activity_event_detail, 6);
    layoutIds.put(R.layout.fragment_add_vehicle_profile, 7);
    layoutIds.put(R.layout.fragment_aircon_extension_choose_date, 8);
    layoutIds.put(R.layout.fragment_aircon_extension_choose_timeslot, 9);
    layoutIds.put(R.layout.fragment_aircon_extension_detail, 10);
    layoutIds.put(R.layout.fragment_aircon_extension_request, 11);
    layoutIds.put(R.layout.fragment_aircon_extension_timeslot, 12);
    layoutIds.put(R.layout.fragment_apply_complimentary_parking, 13);
    layoutIds.put(R.layout.fragment_booking, 14);
    layoutIds.put(R.layout.fragment_category_detail, 15);
    // Maps to 16, matching LAYOUT_FRAGMENTCATEGORYDETAIL1. Swapping this literal with the 15 above
    // would send each category detail tag to the other's case, and both would then throw
    // IllegalArgumentException.
    layoutIds.put(R.layout.fragment_category_detail1, 16);
    layoutIds.put(R.layout.fragment_category_list, 17);
    layoutIds.put(R.layout.fragment_category_pager, 18);
    layoutIds.put(R.layout.fragment_category_personalized, 19);
    layoutIds.put(R.layout.fragment_categoryitem1_list, 20);
    layoutIds.put(R.layout.fragment_categoryitem_list, 21);
    layoutIds.put(R.layout.fragment_circular, 22);
    layoutIds.put(R.layout.fragment_community_post, 23);
    layoutIds.put(R.layout.fragment_communitypost_detail, 24);
    layoutIds.put(R.layout.fragment_complimentary_parking_detail, 25);
    layoutIds.put(R.layout.fragment_contactdetail, 26);
    layoutIds.put(R.layout.fragment_contactus, 27);
    layoutIds.put(R.layout.fragment_create_account, 28);
    layoutIds.put(R.layout.fragment_deals, 29);
    layoutIds.put(R.layout.fragment_defect_report_detail, 30);
    layoutIds.put(R.layout.fragment_defect_report_edit, 31);
    layoutIds.put(R.layout.fragment_defect_report_new, 32);
    layoutIds.put(R.layout.fragment_defect_report_submittion, 33);
    layoutIds.put(R.layout.fragment_directory, 34);
    layoutIds.put(R.layout.fragment_edit_myprofile, 35);
    layoutIds.put(R.layout.fragment_event_add_visitor, 36);
    layoutIds.put(R.layout.fragment_event_create_new, 37);
    layoutIds.put(R.layout.fragment_event_detail, 38);
    layoutIds.put(R.layout.fragment_event_invitation_list, 39);
    layoutIds.put(R.layout.fragment_facilities, 40);
    layoutIds.put(R.layout.fragment_facility_booking, 41);
    layoutIds.put(R.layout.fragment_facility_booking_choose_date, 42);
    layoutIds.put(R.layout.fragment_facility_booking_detail, 43);
    layoutIds.put(R.layout.fragment_facility_booking_timeslot, 44);
    layoutIds.put(R.layout.fragment_fault_report_detail, 45);
    layoutIds.put(R.layout.fragment_fault_report_new, 46);
    layoutIds.put(R.layout.fragment_fault_report_pager, 47);
    layoutIds.put(R.layout.fragment_feedback, 48);
    layoutIds.put(R.layout.fragment_filter, 49);
    // Maps to 50, the last id routed to the first switch in getDataBinder.
    layoutIds.put(R.layout.fragment_findcar, 50);
    // Maps to 51, which moves dispatch to the second switch: (51 - 1) / 50 = 1.
    layoutIds.put(R.layout.fragment_floor_guide, 51);
    layoutIds.put(R.layout.fragment_forgetpassword, 52);
    layoutIds.put(R.layout.fragment_home, 53);
    layoutIds.put(R.layout.fragment_invite, 54);
    layoutIds.put(R.layout.fragment_list, 55);
    layoutIds.put(R.layout.fragment_list2, 56);
    layoutIds.put(R.layout.fragment_list_fault_report, 57);
    layoutIds.put(R.layout.fragment_login, 58);
    layoutIds.put(R.layout.fragment_main, 59);
    layoutIds.put(R.layout.fragment_mobile_access, 60);
    layoutIds.put(R.layout.fragment_mobile_pass_info, 61);
    layoutIds.put(R.layout.fragment_my_communitypost_detail, 62);
    layoutIds.put(R.layout.fragment_myprofile, 63);
    layoutIds.put(R.layout.fragment_noti, 64);
    layoutIds.put(R.layout.fragment_noti_detail, 65);
    layoutIds.put(R.layout.fragment_other_information, 66);
    layoutIds.put(R.layout.fragment_pager, 67);
    layoutIds.put(R.layout.fragment_pager_with_image, 68);
    layoutIds.put(R.layout.fragment_powerbank_loan, 69);
    layoutIds.put(R.layout.fragment_product_directory, 70);
    layoutIds.put(R.layout.fragment_promotion_detail, 71);
    layoutIds.put(R.layout.fragment_qr, 72);
    layoutIds.put(R.layout.fragment_recyclerview, 73);
    layoutIds.put(R.layout.fragment_register_account, 74);
    layoutIds.put(R.layout.fragment_request_replacement, 75);
    layoutIds.put(R.layout.fragment_rsvp, 76);
    layoutIds.put(R.layout.fragment_rsvp_pin_request, 77);
    layoutIds.put(R.layout.fragment_season_parking_application, 78);
    layoutIds.put(R.layout.fragment_season_parking_detail, 79);
    layoutIds.put(R.layout.fragment_season_parking_enquiry, 80);
    layoutIds.put(R.layout.fragment_set_launch_screen, 81);
    layoutIds.put(R.layout.fragment_setting, 82);
    layoutIds.put(R.layout.fragment_shop, 83);
    layoutIds.put(R.layout.fragment_smartcontrol, 84);
    layoutIds.put(R.layout.fragment_startup, 85);
    layoutIds.put(R.layout.fragment_subcategory, 86);
    layoutIds.put(R.layout.fragment_survey, 87);
    layoutIds.put(R.layout.fragment_tenant_facility, 88);
    layoutIds.put(R.layout.fragment_umbrella_loan_detail, 89);
    layoutIds.put(R.layout.fragment_view_data, 90);
    layoutIds.put(R.layout.fragment_viewdirectory, 91);
    layoutIds.put(R.layout.fragment_visitor_detail, 92);
    layoutIds.put(R.layout.fragment_way_routing, 93);
    layoutIds.put(R.layout.fragment_wayfinding, 94);
    layoutIds.put(R.layout.fragment_webview, 95);
    // Maps to 96. Like the other item_ layouts numbered up to 100, it is matched in
    // getDataBinder's second switch and not in bindItemLayout.
    layoutIds.put(R.layout.item_activity_event, 96);
    layoutIds.put(R.layout.item_activity_fit_event, 97);
    layoutIds.put(R.layout.item_add_visitor, 98);
    layoutIds.put(R.layout.item_aircon_extenstion, 99);
    // Maps to 100, the last id handled by getDataBinder's own switches.
    layoutIds.put(R.layout.item_aircon_extenstion_submittion, 100);
    // Maps to 101, the first id delegated to bindItemLayout.
    layoutIds.put(R.layout.item_aircon_timeslot, 101);
    layoutIds.put(R.layout.item_category, 102);
    layoutIds.put(R.layout.item_category_dashboard, 103);
    layoutIds.put(R.layout.item_category_deal, 104);
    layoutIds.put(R.layout.item_category_personalization, 105);
    layoutIds.put(R.layout.item_circular_child, 106);
    layoutIds.put(R.layout.item_circular_header, 107);
    layoutIds.put(R.layout.item_community_post, 108);
    layoutIds.put(R.layout.item_complimentary_parking, 109);
    layoutIds.put(R.layout.item_condo_unit, 110);
    layoutIds.put(R.layout.item_defect_report, 111);
    layoutIds.put(R.layout.item_defect_report_item, 112);
    layoutIds.put(R.layout.item_defect_reporting, 113);
    layoutIds.put(R.layout.item_defect_submittiong_list, 114);
    layoutIds.put(R.layout.item_draft_defect_item, 115);
    layoutIds.put(R.layout.item_event, 116);
    layoutIds.put(R.layout.item_facilities, 117);
    layoutIds.put(R.layout.item_facility_booking, 118);
    layoutIds.put(R.layout.item_facility_booking_timeslot, 119);
    layoutIds.put(R.layout.item_fault_report, 120);
    layoutIds.put(R.layout.item_feature, 121);
    layoutIds.put(R.layout.item_filter_child, 122);
    layoutIds.put(R.layout.item_filter_header, 123);
    layoutIds.put(R.layout.item_floor_guide, 124);
    layoutIds.put(R.layout.item_footerview, 125);
    layoutIds.put(R.layout.item_home_category, 126);
    layoutIds.put(R.layout.item_image, 127);
    layoutIds.put(R.layout.item_invite_contact_detail, 128);
    layoutIds.put(R.layout.item_level, 129);
    layoutIds.put(R.layout.item_menu, 130);
    layoutIds.put(R.layout.item_mobile_access_group, 131);
    layoutIds.put(R.layout.item_my_community_post, 132);
    layoutIds.put(R.layout.item_new_category, 133);
    layoutIds.put(R.layout.item_noti, 134);
    layoutIds.put(R.layout.item_play, 135);
    layoutIds.put(R.layout.item_product, 136);
    layoutIds.put(R.layout.item_promotion, 137);
    layoutIds.put(R.layout.item_season_parking, 138);
    layoutIds.put(R.layout.item_select_launch_screen, 139);
    layoutIds.put(R.layout.item_select_time_slot, 140);
    layoutIds.put(R.layout.item_shop_icon, 141);
    layoutIds.put(R.layout.item_survey, 142);
    layoutIds.put(R.layout.item_tenant_category, 143);
    layoutIds.put(R.layout.item_timeslot, 144);
    layoutIds.put(R.layout.item_vehicle, 145);
    layoutIds.put(R.layout.item_vehicle_profile, 146);
    layoutIds.put(R.layout.item_visitor_invite, 147);
    layoutIds.put(R.layout.menu_topbar, 148);
    // Maps to 149, the highest value in the table. Every value put here lies in 1 to 149, so
    // getDataBinder only ever computes ranges 0, 1 and 2.
    layoutIds.put(R.layout.nav_header_main, 149);
  }

  /**
   * Returns a new one-element list on each call, holding a fresh instance of the androidx
   * baseAdapters mapper. The data binding framework can then consult that mapper as well as this
   * one. The ArrayList capacity of 1 matches the single add.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. It translates layoutId through
   * layoutIds. An unknown layout (0) falls through to null; otherwise the view must carry a
   * non-null tag, the local id picks a range, and the case for that id compares the tag. Results
   * are a new binding on a match, IllegalArgumentException on a mismatch, RuntimeException on a
   * missing tag, and null for an unknown layout. Example: R.layout.fragment_home → 53 → (53 - 1) /
   * 50 = 1 → tag "layout/fragment_home_0" → SearchListBinding2.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // A layout value that was never put into layoutIds comes back as 0 here, the SparseIntArray
    // default for a missing key.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive ids are dispatched. For 0, every check is skipped, the null-tag check
    // included, and the method returns null, so an untagged view with an unknown layout does not
    // throw.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by every branch, including the call to bindItemLayout, so
      // all three ranges compare the same object.
      final Object tag = view.getTag();
      // Checked before any range or case, so a view without a tag fails with one generic message
      // whatever its layout, rather than reaching a per-layout message that would read "Received:
      // null".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50; the third group is handled by bindItemLayout
      int group = (localizedLayoutId - 1) / 50;
      // Example: local id 34 (fragment_directory) gives (34 - 1) / 50 = 0, so it is matched in
      // this switch. Integer division makes 1 the first and 50 the last id of this range.
      if(group == 0) {
      switch(localizedLayoutId) {
        // Each case has the same shape. An exact String.equals against the expected tag comes
        // first, and it returns false for any tag that is not a String. A throw follows, whose
        // message names the layout and echoes the tag that was received.
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            // Which binding class a layout gets is fixed only by its case. Here the activity_login
            // tag yields a MainContainerBinding built over the given component and root view.
            return new MainContainerBinding(bindingComponent, view);
          }
          // Reached for any non-null tag other than the exact expected string, such as a tag
          // belonging to a different layout. String concatenation turns the tag into text for the
          // message through its toString.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Local id 2 gives (2 - 1) / 50 = 0. The activity_main tag yields a DrawerBinding.
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new DrawerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOBILEACCESS: {
          if("layout/activity_mobile_access_0".equals(tag)) {
            return new MobileAccessCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_mobile_access is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new SplashBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // The dialog layout needs the same "_0" tag form as the fragment layouts; a dialog root
        // inflated without that tag would fail the null check above before reaching this case.
        case  LAYOUT_DIALOGINPUTDATA: {
          if("layout/dialog_input_data_0".equals(tag)) {
            return new ParkingSlotDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_data is invalid. Received: " + tag);
        }
        // fragment_activity_event_detail (id 6) builds ProductDetailBinding3. ProductDetailBinding
        // and ProductDetailBinding2 are used by fragment_product_directory (70) and
        // fragment_promotion_detail (71) in the second range.
        case  LAYOUT_FRAGMENTACTIVITYEVENTDETAIL: {
          if("layout/fragment_activity_event_detail_0".equals(tag)) {
            return new ProductDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTADDVEHICLEPROFILE: {
          if("layout/fragment_add_vehicle_profile_0".equals(tag)) {
            // The class constructed here carries an Impl suffix. Callers receive every result
            // typed only as ViewDataBinding, so the difference matters only to code that casts the
            // returned object.
            return new VehicleProfileFormBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_vehicle_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONEXTENSIONCHOOSEDATE: {
          if("layout/fragment_aircon_extension_choose_date_0".equals(tag)) {
            return new CalendarDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aircon_extension_choose_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONEXTENSIONCHOOSETIMESLOT: {
          if("layout/fragment_aircon_extension_choose_timeslot_0".equals(tag)) {
            // Ids 9 and 12 are neighbouring aircon layouts; they build ChooseDateBinding here and
            // ChooseDateBinding2 in the case for id 12. Editing one case leaves the other
            // unchanged.
            return new ChooseDateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aircon_extension_choose_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONEXTENSIONDETAIL: {
          if("layout/fragment_aircon_extension_detail_0".equals(tag)) {
            return new ExtensionDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aircon_extension_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONEXTENSIONREQUEST: {
          if("layout/fragment_aircon_extension_request_0".equals(tag)) {
            return new AirconSubmissionBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aircon_extension_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAIRCONEXTENSIONTIMESLOT: {
          if("layout/fragment_aircon_extension_timeslot_0".equals(tag)) {
            return new ChooseDateBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_aircon_extension_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLYCOMPLIMENTARYPARKING: {
          if("layout/fragment_apply_complimentary_parking_0".equals(tag)) {
            // fragment_apply_complimentary_parking (id 13) builds FaultReportBinding. A caller
            // that casts the result must cast to this class, whatever the layout name suggests.
            return new FaultReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_apply_complimentary_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKING: {
          if("layout/fragment_booking_0".equals(tag)) {
            // fragment_booking (id 14) yields BookRoomBinding. The other booking-related layouts,
            // ids 41 to 44, build different classes in their own cases.
            return new BookRoomBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL: {
          if("layout/fragment_category_detail_0".equals(tag)) {
            return new ArticleDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYDETAIL1: {
          if("layout/fragment_category_detail1_0".equals(tag)) {
            return new DirectoryDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_detail1 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYLIST: {
          if("layout/fragment_category_list_0".equals(tag)) {
            // fragment_category_list (id 17) builds RecordListBinding3. RecordListBinding goes
            // with fragment_invite (54) and RecordListBinding2 with fragment_list_fault_report
            // (57), both in the second range.
            return new RecordListBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPAGER: {
          if("layout/fragment_category_pager_0".equals(tag)) {
            return new PagerActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYPERSONALIZED: {
          if("layout/fragment_category_personalized_0".equals(tag)) {
            // id 19 builds RecyclerListBinding2, while RecyclerListBinding belongs to
            // fragment_recyclerview (id 73), checked in the second switch.
            return new RecyclerListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_category_personalized is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYITEM1LIST: {
          if("layout/fragment_categoryitem1_list_0".equals(tag)) {
            // Another Impl-suffixed class, constructed directly with the same two arguments as the
            // other bindings.
            return new FilterListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categoryitem1_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATEGORYITEMLIST: {
          if("layout/fragment_categoryitem_list_0".equals(tag)) {
            return new TitledRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_categoryitem_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCIRCULAR: {
          if("layout/fragment_circular_0".equals(tag)) {
            // fragment_circular is id 22: (22 - 1) / 50 = 0.
            return new RefreshableListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_circular is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYPOST: {
          if("layout/fragment_community_post_0".equals(tag)) {
            return new FaultReportFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_community_post is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMMUNITYPOSTDETAIL: {
          if("layout/fragment_communitypost_detail_0".equals(tag)) {
            // Ids 24 and 25 build FaultReportDetailBinding2 and FaultReportDetailBinding3, and
            // fragment_fault_report_detail (id 45) builds FaultReportDetailBinding. Each pairing
            // is independent of the others.
            return new FaultReportDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_communitypost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLIMENTARYPARKINGDETAIL: {
          if("layout/fragment_complimentary_parking_detail_0".equals(tag)) {
            return new FaultReportDetailBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complimentary_parking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTDETAIL: {
          if("layout/fragment_contactdetail_0".equals(tag)) {
            return new ContactFormBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactdetail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTUS: {
          if("layout/fragment_contactus_0".equals(tag)) {
            return new AddressItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contactus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEACCOUNT: {
          if("layout/fragment_create_account_0".equals(tag)) {
            return new RegisterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALS: {
          if("layout/fragment_deals_0".equals(tag)) {
            // fragment_deals (id 29) builds HomeFragmentBinding. HomeFragmentBinding2 belongs to
            // fragment_mobile_access (id 60), which is handled by the second switch.
            return new HomeFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deals is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFECTREPORTDETAIL: {
          if("layout/fragment_defect_report_detail_0".equals(tag)) {
            return new DefectReportDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defect_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFECTREPORTEDIT: {
          if("layout/fragment_defect_report_edit_0".equals(tag)) {
            return new DefectReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defect_report_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFECTREPORTNEW: {
          if("layout/fragment_defect_report_new_0".equals(tag)) {
            return new BookingDefectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defect_report_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEFECTREPORTSUBMITTION: {
          if("layout/fragment_defect_report_submittion_0".equals(tag)) {
            return new DefectListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_defect_report_submittion is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIRECTORY: {
          if("layout/fragment_directory_0".equals(tag)) {
            // fragment_directory (id 34) builds SearchListBindingImpl. SearchListBinding2 is used
            // for fragment_home (53) and SearchListBinding for fragment_viewdirectory (91). These
            // are three distinct classes for three layouts.
            return new SearchListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITMYPROFILE: {
          if("layout/fragment_edit_myprofile_0".equals(tag)) {
            return new ProfileEditBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTADDVISITOR: {
          if("layout/fragment_event_add_visitor_0".equals(tag)) {
            return new InviteContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_add_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTCREATENEW: {
          if("layout/fragment_event_create_new_0".equals(tag)) {
            return new CreateEventBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_create_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTDETAIL: {
          if("layout/fragment_event_detail_0".equals(tag)) {
            // fragment_event_detail (id 38) builds EventDetailBinding2. EventDetailBinding belongs
            // to item_event (id 116), which bindItemLayout handles.
            return new EventDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTINVITATIONLIST: {
          if("layout/fragment_event_invitation_list_0".equals(tag)) {
            return new RecyclerRefreshBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_event_invitation_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITIES: {
          if("layout/fragment_facilities_0".equals(tag)) {
            // id 40: (40 - 1) / 50 = 0. The fragment_facilities tag yields
            // ContainerRecyclerBinding.
            return new ContainerRecyclerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITYBOOKING: {
          if("layout/fragment_facility_booking_0".equals(tag)) {
            return new BookingConfirmedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facility_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITYBOOKINGCHOOSEDATE: {
          if("layout/fragment_facility_booking_choose_date_0".equals(tag)) {
            return new CalendarFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facility_booking_choose_date is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITYBOOKINGDETAIL: {
          if("layout/fragment_facility_booking_detail_0".equals(tag)) {
            // fragment_facility_booking_detail (id 43) builds BookingDetailBinding, and
            // item_activity_event (id 96) builds BookingDetailBinding2 in the second switch.
            return new BookingDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facility_booking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACILITYBOOKINGTIMESLOT: {
          if("layout/fragment_facility_booking_timeslot_0".equals(tag)) {
            return new TimeSelectBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facility_booking_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAULTREPORTDETAIL: {
          if("layout/fragment_fault_report_detail_0".equals(tag)) {
            return new FaultReportDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fault_report_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAULTREPORTNEW: {
          if("layout/fragment_fault_report_new_0".equals(tag)) {
            return new CreateFaultReportBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fault_report_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAULTREPORTPAGER: {
          if("layout/fragment_fault_report_pager_0".equals(tag)) {
            // fragment_fault_report_pager (id 47) builds TabPagerBinding, whereas fragment_pager
            // (id 67) builds TabLayoutBinding.
            return new TabPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_fault_report_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACK: {
          if("layout/fragment_feedback_0".equals(tag)) {
            return new FeedbackFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILTER: {
          if("layout/fragment_filter_0".equals(tag)) {
            return new FilterMenuBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDCAR: {
          if("layout/fragment_findcar_0".equals(tag)) {
            // Last case of the first range, id 50. It builds ParkingMapBinding, while
            // fragment_way_routing (id 93) builds the separate ParkingMapBindingImpl.
            return new ParkingMapBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_findcar is invalid. Received: " + tag);
        }
      }
      // Every id from 1 to 50 has a case above. This null is returned only if an id in that range
      // is added to layoutIds without a matching case, and the caller then gets no binding instead
      // of an exception.
      return null;
      }
      // Example: fragment_floor_guide has local id 51, and (51 - 1) / 50 = 1 selects this switch.
      // Id 100 still gives 99 / 50 = 1, so this range spans 51 to 100.
      if(group == 1) {
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTFLOORGUIDE: {
          if("layout/fragment_floor_guide_0".equals(tag)) {
            // The tag check for id 51 uses the same exact-equality rule as the first range.
            return new ListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_floor_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFORGETPASSWORD: {
          if("layout/fragment_forgetpassword_0".equals(tag)) {
            return new EmailFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_forgetpassword is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            // fragment_home is id 53. A view from this layout tagged with some other layout's
            // string throws here even though both layouts are in layoutIds, because each case
            // accepts only its own tag.
            return new SearchListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVITE: {
          if("layout/fragment_invite_0".equals(tag)) {
            return new RecordListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST: {
          if("layout/fragment_list_0".equals(tag)) {
            // fragment_list (55) builds ViewHistoryFragmentBinding, fragment_list2 (56) builds
            // HistoryListBinding and fragment_pager_with_image (68) builds ViewHistoryBinding. The
            // numeric suffixes of layouts and classes do not line up, so each pairing has to be
            // read from its case.
            return new ViewHistoryFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIST2: {
          if("layout/fragment_list2_0".equals(tag)) {
            return new HistoryListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLISTFAULTREPORT: {
          if("layout/fragment_list_fault_report_0".equals(tag)) {
            return new RecordListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_list_fault_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if("layout/fragment_login_0".equals(tag)) {
            // fragment_login (id 58) builds LoginBinding2, and fragment_startup (id 85) builds
            // LoginBinding.
            return new LoginBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMAIN: {
          if("layout/fragment_main_0".equals(tag)) {
            return new MainActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEACCESS: {
          if("layout/fragment_mobile_access_0".equals(tag)) {
            // id 60: (60 - 1) / 50 = 1. The fragment_mobile_access tag yields
            // HomeFragmentBinding2.
            return new HomeFragmentBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_access is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMOBILEPASSINFO: {
          if("layout/fragment_mobile_pass_info_0".equals(tag)) {
            return new SettingsInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mobile_pass_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCOMMUNITYPOSTDETAIL: {
          if("layout/fragment_my_communitypost_detail_0".equals(tag)) {
            return new CommunityPostBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_communitypost_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYPROFILE: {
          if("layout/fragment_myprofile_0".equals(tag)) {
            return new ProfileCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_myprofile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTI: {
          if("layout/fragment_noti_0".equals(tag)) {
            // fragment_noti is id 64 and builds MainListBinding2.
            return new MainListBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTIDETAIL: {
          if("layout/fragment_noti_detail_0".equals(tag)) {
            return new DetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_noti_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTHERINFORMATION: {
          if("layout/fragment_other_information_0".equals(tag)) {
            return new ListScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_other_information is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGER: {
          if("layout/fragment_pager_0".equals(tag)) {
            return new TabLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAGERWITHIMAGE: {
          if("layout/fragment_pager_with_image_0".equals(tag)) {
            return new ViewHistoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pager_with_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOWERBANKLOAN: {
          if("layout/fragment_powerbank_loan_0".equals(tag)) {
            // fragment_powerbank_loan (69) builds LoanBinding, and fragment_umbrella_loan_detail
            // (89) builds LoanItemBinding.
            return new LoanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_powerbank_loan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTDIRECTORY: {
          if("layout/fragment_product_directory_0".equals(tag)) {
            return new ProductDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_directory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROMOTIONDETAIL: {
          if("layout/fragment_promotion_detail_0".equals(tag)) {
            return new ProductDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_promotion_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQR: {
          if("layout/fragment_qr_0".equals(tag)) {
            // fragment_qr is id 72: (72 - 1) / 50 = 1.
            return new ScannerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECYCLERVIEW: {
          if("layout/fragment_recyclerview_0".equals(tag)) {
            return new RecyclerListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREGISTERACCOUNT: {
          if("layout/fragment_register_account_0".equals(tag)) {
            return new RegisterBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_register_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTREPLACEMENT: {
          if("layout/fragment_request_replacement_0".equals(tag)) {
            return new FeedbackEmailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_replacement is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRSVP: {
          if("layout/fragment_rsvp_0".equals(tag)) {
            return new EventDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rsvp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRSVPPINREQUEST: {
          if("layout/fragment_rsvp_pin_request_0".equals(tag)) {
            // Another Impl-suffixed binding, for fragment_rsvp_pin_request (id 77).
            return new LoginPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rsvp_pin_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONPARKINGAPPLICATION: {
          if("layout/fragment_season_parking_application_0".equals(tag)) {
            // Ids 78 to 80 are the three season parking layouts. They build SeasonParkingBinding,
            // VehicleRequestBinding and FaultReportSubmitBinding, in that order.
            return new SeasonParkingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_parking_application is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONPARKINGDETAIL: {
          if("layout/fragment_season_parking_detail_0".equals(tag)) {
            return new VehicleRequestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_parking_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEASONPARKINGENQUIRY: {
          if("layout/fragment_season_parking_enquiry_0".equals(tag)) {
            return new FaultReportSubmitBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_season_parking_enquiry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETLAUNCHSCREEN: {
          if("layout/fragment_set_launch_screen_0".equals(tag)) {
            return new MainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_set_launch_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSHOP: {
          if("layout/fragment_shop_0".equals(tag)) {
            return new ShopDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSMARTCONTROL: {
          if("layout/fragment_smartcontrol_0".equals(tag)) {
            return new FragmentListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_smartcontrol is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUP: {
          if("layout/fragment_startup_0".equals(tag)) {
            // fragment_startup is id 85: (85 - 1) / 50 = 1.
            return new LoginBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCATEGORY: {
          if("layout/fragment_subcategory_0".equals(tag)) {
            return new CollapsingDirectoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subcategory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURVEY: {
          if("layout/fragment_survey_0".equals(tag)) {
            return new ScrollListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTENANTFACILITY: {
          if("layout/fragment_tenant_facility_0".equals(tag)) {
            return new ProductCollapsingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tenant_facility is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUMBRELLALOANDETAIL: {
          if("layout/fragment_umbrella_loan_detail_0".equals(tag)) {
            return new LoanItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_umbrella_loan_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWDATA: {
          if("layout/fragment_view_data_0".equals(tag)) {
            return new ImageDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_view_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIEWDIRECTORY: {
          if("layout/fragment_viewdirectory_0".equals(tag)) {
            // fragment_viewdirectory (id 91) builds SearchListBinding.
            return new SearchListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_viewdirectory is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVISITORDETAIL: {
          if("layout/fragment_visitor_detail_0".equals(tag)) {
            return new GuestInfoBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_visitor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYROUTING: {
          if("layout/fragment_way_routing_0".equals(tag)) {
            // fragment_way_routing (id 93) builds ParkingMapBindingImpl, a different class from
            // the ParkingMapBinding built for fragment_findcar (id 50).
            return new ParkingMapBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_way_routing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWAYFINDING: {
          if("layout/fragment_wayfinding_0".equals(tag)) {
            return new RecyclerContainerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wayfinding is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBVIEW: {
          if("layout/fragment_webview_0".equals(tag)) {
            return new WebViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYEVENT: {
          if("layout/item_activity_event_0".equals(tag)) {
            // item_activity_event is id 96. Because (96 - 1) / 50 = 1, this item_ layout is bound
            // in getDataBinder directly, not in bindItemLayout.
            return new BookingDetailBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMACTIVITYFITEVENT: {
          if("layout/item_activity_fit_event_0".equals(tag)) {
            return new BookingItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_activity_fit_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDVISITOR: {
          if("layout/item_add_visitor_0".equals(tag)) {
            return new VisitorFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_add_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIRCONEXTENSTION: {
          if("layout/item_aircon_extenstion_0".equals(tag)) {
            // Ids 99 and 100 build ExtensionTimeBinding and ExtensionTimeBinding2.
            return new ExtensionTimeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_aircon_extenstion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAIRCONEXTENSTIONSUBMITTION: {
          if("layout/item_aircon_extenstion_submittion_0".equals(tag)) {
            // Last case of the second range: (100 - 1) / 50 = 1.
            return new ExtensionTimeBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_aircon_extenstion_submittion is invalid. Received: " + tag);
        }
      }
      // Every id from 51 to 100 has a case above, so this null is returned only if an id in that
      // range gains a layoutIds entry without a matching case.
      return null;
      }
      // Ids 101 to 149 give 100 / 50 = 2 through 148 / 50 = 2. The whole third range is handed
      // over with the local id from layoutIds and the tag already read above.
      if(group == 2) {
        // bindItemLayout's result is returned unchanged: a new binding, a propagated
        // IllegalArgumentException, or null.
        return bindItemLayout(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // Reached when layoutIds has no entry for layoutId, or when a positive id falls outside ranges
    // 0 to 2. With the current ids 1 to 149 the second case does not arise.
    return null;
  }

  /**
   * Variant for a layout with several root views. It returns null when the array is null or empty.
   * Otherwise, for a layout known to layoutIds, the first view must carry a tag or
   * RuntimeException is thrown. No path here constructs a binding, so once the tag check passes,
   * this overload returns null for every layout, known or not.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Tested first so that views[0] below can neither index an empty array nor dereference a null
    // one.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown layout gives 0, as in the single-view overload, and then skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of the other views are not inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Dispatcher for local ids 101 to 149. Unlike getDataBinder, it takes the id already translated
   * through layoutIds, not the R.layout value. It also does not test tag for null: a null tag
   * makes String.equals false and leads to IllegalArgumentException ending "Received: null". Ids 1
   * to 100, or any id without a case, return null. Being public and final, it can be called
   * directly by code that already holds a local id.
   */
  public final ViewDataBinding bindItemLayout(DataBindingComponent component, View view, int layoutId,
      Object tag) {
    // Switches on the same LAYOUT_ constants as getDataBinder. Renumbering a constant moves both
    // dispatchers together, but not the literal numbers in the layoutIds block.
    switch (layoutId) {
        // Example: R.layout.item_aircon_timeslot → layoutIds gives 101 → (101 - 1) / 50 = 2 → this
        // case. The tag "layout/item_aircon_timeslot_0" yields DateSelectionBinding.
        case  LAYOUT_ITEMAIRCONTIMESLOT: {
          if("layout/item_aircon_timeslot_0".equals(tag)) {
            return new DateSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_aircon_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORY: {
          if("layout/item_category_0".equals(tag)) {
            // item_category (102) builds CategoryItemBinding. item_tenant_category (143) and
            // item_timeslot (144) build CategoryItemBinding2 and CategoryItemBinding3 further
            // down.
            return new CategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYDASHBOARD: {
          if("layout/item_category_dashboard_0".equals(tag)) {
            return new ShopItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYDEAL: {
          if("layout/item_category_deal_0".equals(tag)) {
            return new ItemDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_deal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYPERSONALIZATION: {
          if("layout/item_category_personalization_0".equals(tag)) {
            // item_category_personalization (105) builds CategoryCardBinding. item_product (136)
            // and item_promotion (137) build CategoryCardBinding2 and CategoryCardBinding3.
            return new CategoryCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_personalization is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCULARCHILD: {
          if("layout/item_circular_child_0".equals(tag)) {
            // item_circular_child (106) builds SelectableItemBinding, while item_filter_child
            // (122) builds the separate SelectableItemBindingImpl.
            return new SelectableItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circular_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCIRCULARHEADER: {
          if("layout/item_circular_header_0".equals(tag)) {
            // item_circular_header (107) builds ExpandableHeaderBinding, while item_filter_header
            // (123) builds ExpandableHeaderBindingImpl.
            return new ExpandableHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_circular_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMUNITYPOST: {
          if("layout/item_community_post_0".equals(tag)) {
            // item_community_post (108) builds an Impl-suffixed class, PhotoItemBindingImpl,
            // whereas item_image (127) builds PhotoBinding.
            return new PhotoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_community_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPLIMENTARYPARKING: {
          if("layout/item_complimentary_parking_0".equals(tag)) {
            return new TicketDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_complimentary_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCONDOUNIT: {
          if("layout/item_condo_unit_0".equals(tag)) {
            return new UnitSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_condo_unit is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFECTREPORT: {
          if("layout/item_defect_report_0".equals(tag)) {
            // Ids 111 to 115 are the five defect item layouts. They build ReportStatusBinding,
            // DefectFormBinding, VehicleBookingBinding, ReportItemBinding and RefNoBinding, in
            // that order.
            return new ReportStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_defect_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFECTREPORTITEM: {
          if("layout/item_defect_report_item_0".equals(tag)) {
            return new DefectFormBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_defect_report_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFECTREPORTING: {
          if("layout/item_defect_reporting_0".equals(tag)) {
            return new VehicleBookingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_defect_reporting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFECTSUBMITTIONGLIST: {
          if("layout/item_defect_submittiong_list_0".equals(tag)) {
            return new ReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_defect_submittiong_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAFTDEFECTITEM: {
          if("layout/item_draft_defect_item_0".equals(tag)) {
            return new RefNoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_draft_defect_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENT: {
          if("layout/item_event_0".equals(tag)) {
            // item_event (116) builds EventDetailBinding, the class without a suffix. The
            // fragment_event_detail layout in the first range uses EventDetailBinding2.
            return new EventDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACILITIES: {
          if("layout/item_facilities_0".equals(tag)) {
            // item_facilities (117) builds EmptyLayoutBinding. Like every case, it still requires
            // the exact tag before constructing it.
            return new EmptyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facilities is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACILITYBOOKING: {
          if("layout/item_facility_booking_0".equals(tag)) {
            return new BookingSlotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facility_booking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFACILITYBOOKINGTIMESLOT: {
          if("layout/item_facility_booking_timeslot_0".equals(tag)) {
            return new DateTimeSlotBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_facility_booking_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAULTREPORT: {
          if("layout/item_fault_report_0".equals(tag)) {
            return new FaultReportItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fault_report is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEATURE: {
          if("layout/item_feature_0".equals(tag)) {
            return new ProfileItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERCHILD: {
          if("layout/item_filter_child_0".equals(tag)) {
            // The Impl class for item_filter_child (122); its base-named counterpart is built for
            // item_circular_child (106) above.
            return new SelectableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERHEADER: {
          if("layout/item_filter_header_0".equals(tag)) {
            // The Impl class for item_filter_header (123), alongside ExpandableHeaderBinding for
            // item_circular_header (107).
            return new ExpandableHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFLOORGUIDE: {
          if("layout/item_floor_guide_0".equals(tag)) {
            return new NamedPhotoCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_floor_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOOTERVIEW: {
          if("layout/item_footerview_0".equals(tag)) {
            return new ApplyFilterBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_footerview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMECATEGORY: {
          if("layout/item_home_category_0".equals(tag)) {
            return new CategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new PhotoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVITECONTACTDETAIL: {
          if("layout/item_invite_contact_detail_0".equals(tag)) {
            return new UserDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_invite_contact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVEL: {
          if("layout/item_level_0".equals(tag)) {
            return new CheckedTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMENU: {
          if("layout/item_menu_0".equals(tag)) {
            // item_menu is id 130: (130 - 1) / 50 = 2.
            return new NameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMOBILEACCESSGROUP: {
          if("layout/item_mobile_access_group_0".equals(tag)) {
            return new AccessGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mobile_access_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOMMUNITYPOST: {
          if("layout/item_my_community_post_0".equals(tag)) {
            return new ReferenceStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_community_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWCATEGORY: {
          if("layout/item_new_category_0".equals(tag)) {
            return new CardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTI: {
          if("layout/item_noti_0".equals(tag)) {
            return new NotificationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_noti is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLAY: {
          if("layout/item_play_0".equals(tag)) {
            return new ServiceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCT: {
          if("layout/item_product_0".equals(tag)) {
            return new CategoryCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROMOTION: {
          if("layout/item_promotion_0".equals(tag)) {
            return new CategoryCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEASONPARKING: {
          if("layout/item_season_parking_0".equals(tag)) {
            // item_season_parking (138) builds ReservationItemBindingImpl.
            return new ReservationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_season_parking is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTLAUNCHSCREEN: {
          if("layout/item_select_launch_screen_0".equals(tag)) {
            return new CheckboxItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_launch_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTTIMESLOT: {
          if("layout/item_select_time_slot_0".equals(tag)) {
            return new TimeSlotItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_time_slot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOPICON: {
          if("layout/item_shop_icon_0".equals(tag)) {
            return new UnitCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_shop_icon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURVEY: {
          if("layout/item_survey_0".equals(tag)) {
            return new SurveyCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTENANTCATEGORY: {
          if("layout/item_tenant_category_0".equals(tag)) {
            return new CategoryItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tenant_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTIMESLOT: {
          if("layout/item_timeslot_0".equals(tag)) {
            // item_timeslot (144) builds CategoryItemBinding3, which is not a timeslot-named
            // class. Callers casting the result must use this class.
            return new CategoryItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_timeslot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLE: {
          if("layout/item_vehicle_0".equals(tag)) {
            return new VehicleInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVEHICLEPROFILE: {
          if("layout/item_vehicle_profile_0".equals(tag)) {
            return new VehicleProfileBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vehicle_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVISITORINVITE: {
          if("layout/item_visitor_invite_0".equals(tag)) {
            return new EventDateItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_visitor_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_MENUTOPBAR: {
          if("layout/menu_topbar_0".equals(tag)) {
            // menu_topbar is id 148, the only menu_ layout; it is dispatched by number like the
            // item_ layouts around it.
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for menu_topbar is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVHEADERMAIN: {
          if("layout/nav_header_main_0".equals(tag)) {
            // Last case, id 149: (149 - 1) / 50 = 2.
            return new NavigationDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for nav_header_main is invalid. Received: " + tag);
        }
    }
    // Returned for any layoutId without a case. getDataBinder sends only ids 101 to 149 here and
    // each of them has a case, so from that path this line is reached only if a new id in the
    // range lacks one. Direct callers passing an id from 1 to 100 also get null.
    return null;
  }

  /**
   * Turns the int passed in into a name through InnerBrLookup, which holds only the entry 0 →
   * "_all". Any other value returns null, since SparseArray.get yields null for an absent key. The
   * first call triggers InnerBrLookup's class initialization.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The inverse of the tag checks in the dispatch methods. Given the exact tag string a case
   * compares against, it returns that layout's R.layout value, which layoutIds then maps to the
   * local id. Example: "layout/fragment_qr_0" → R.layout.fragment_qr → layoutIds gives 72 → (72 -
   * 1) / 50 = 1 → case LAYOUT_FRAGMENTQR. A null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get would also miss on null here, but returning early skips the lookup and, on a
    // first call, the initialization of InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null test, so an unknown tag yields 0 instead of a
    // NullPointerException from unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder class: Java's class initialization rules build its table only on first access to sKeys,
   * not when the enclosing class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout table. Its static block runs only on the first getLayoutId
   * call with a non-null tag, so the 149 string keys cost nothing until a caller needs them.
   */
  private static class InnerLayoutIdLookup {
    /**
     * An initial capacity of 149 rounds up to a 256-slot table with a resize threshold of 192 at
     * the default 0.75 load factor, so the 149 puts below never trigger a rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(149);

    static {
      // Each key must match, character for character, the string its dispatch case compares the
      // tag with. A key spelled differently would make getLayoutId return 0 for a tag the
      // dispatchers would accept. The values are the same com.jalletia.woodsquare.R.layout values
      // that the layoutIds block uses as keys.
      sKeys.put("layout/activity_login_0", com.jalletia.woodsquare.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.jalletia.woodsquare.R.layout.activity_main);
      sKeys.put("layout/activity_mobile_access_0", com.jalletia.woodsquare.R.layout.activity_mobile_access);
      sKeys.put("layout/activity_splash_0", com.jalletia.woodsquare.R.layout.activity_splash);
      sKeys.put("layout/dialog_input_data_0", com.jalletia.woodsquare.R.layout.dialog_input_data);
      sKeys.put("layout/fragment_activity_event_detail_0", com.jalletia.woodsquare.R.layout.fragment_activity_event_detail);
      sKeys.put("layout/fragment_add_vehicle_profile_0", com.jalletia.woodsquare.R.layout.fragment_add_vehicle_profile);
      sKeys.put("layout/fragment_aircon_extension_choose_date_0", com.jalletia.woodsquare.R.layout.fragment_aircon_extension_choose_date);
      sKeys.put("layout/fragment_aircon_extension_choose_timeslot_0", com.jalletia.woodsquare.R.layout.fragment_aircon_extension_choose_timeslot);
      sKeys.put("layout/fragment_aircon_extension_detail_0", com.jalletia.woodsquare.R.layout.fragment_aircon_extension_detail);
      sKeys.put("layout/fragment_aircon_extension_request_0", com.jalletia.woodsquare.R.layout.fragment_aircon_extension_request);
      sKeys.put("layout/fragment_aircon_extension_timeslot_0", com.jalletia.woodsquare.R.layout.fragment_aircon_extension_timeslot);
      sKeys.put("layout/fragment_apply_complimentary_parking_0", com.jalletia.woodsquare.R.layout.fragment_apply_complimentary_parking);
      sKeys.put("layout/fragment_booking_0", com.jalletia.woodsquare.R.layout.fragment_booking);
      sKeys.put("layout/fragment_category_detail_0", com.jalletia.woodsquare.R.layout.fragment_category_detail);
      sKeys.put("layout/fragment_category_detail1_0", com.jalletia.woodsquare.R.layout.fragment_category_detail1);
      sKeys.put("layout/fragment_category_list_0", com.jalletia.woodsquare.R.layout.fragment_category_list);
      sKeys.put("layout/fragment_category_pager_0", com.jalletia.woodsquare.R.layout.fragment_category_pager);
      sKeys.put("layout/fragment_category_personalized_0", com.jalletia.woodsquare.R.layout.fragment_category_personalized);
      sKeys.put("layout/fragment_categoryitem1_list_0", com.jalletia.woodsquare.R.layout.fragment_categoryitem1_list);
      sKeys.put("layout/fragment_categoryitem_list_0", com.jalletia.woodsquare.R.layout.fragment_categoryitem_list);
      sKeys.put("layout/fragment_circular_0", com.jalletia.woodsquare.R.layout.fragment_circular);
      sKeys.put("layout/fragment_community_post_0", com.jalletia.woodsquare.R.layout.fragment_community_post);
      sKeys.put("layout/fragment_communitypost_detail_0", com.jalletia.woodsquare.R.layout.fragment_communitypost_detail);
      sKeys.put("layout/fragment_complimentary_parking_detail_0", com.jalletia.woodsquare.R.layout.fragment_complimentary_parking_detail);
      sKeys.put("layout/fragment_contactdetail_0", com.jalletia.woodsquare.R.layout.fragment_contactdetail);
      sKeys.put("layout/fragment_contactus_0", com.jalletia.woodsquare.R.layout.fragment_contactus);
      sKeys.put("layout/fragment_create_account_0", com.jalletia.woodsquare.R.layout.fragment_create_account);
      sKeys.put("layout/fragment_deals_0", com.jalletia.woodsquare.R.layout.fragment_deals);
      sKeys.put("layout/fragment_defect_report_detail_0", com.jalletia.woodsquare.R.layout.fragment_defect_report_detail);
      sKeys.put("layout/fragment_defect_report_edit_0", com.jalletia.woodsquare.R.layout.fragment_defect_report_edit);
      sKeys.put("layout/fragment_defect_report_new_0", com.jalletia.woodsquare.R.layout.fragment_defect_report_new);
      sKeys.put("layout/fragment_defect_report_submittion_0", com.jalletia.woodsquare.R.layout.fragment_defect_report_submittion);
      sKeys.put("layout/fragment_directory_0", com.jalletia.woodsquare.R.layout.fragment_directory);
      sKeys.put("layout/fragment_edit_myprofile_0", com.jalletia.woodsquare.R.layout.fragment_edit_myprofile);
      sKeys.put("layout/fragment_event_add_visitor_0", com.jalletia.woodsquare.R.layout.fragment_event_add_visitor);
      sKeys.put("layout/fragment_event_create_new_0", com.jalletia.woodsquare.R.layout.fragment_event_create_new);
      sKeys.put("layout/fragment_event_detail_0", com.jalletia.woodsquare.R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_event_invitation_list_0", com.jalletia.woodsquare.R.layout.fragment_event_invitation_list);
      sKeys.put("layout/fragment_facilities_0", com.jalletia.woodsquare.R.layout.fragment_facilities);
      sKeys.put("layout/fragment_facility_booking_0", com.jalletia.woodsquare.R.layout.fragment_facility_booking);
      sKeys.put("layout/fragment_facility_booking_choose_date_0", com.jalletia.woodsquare.R.layout.fragment_facility_booking_choose_date);
      sKeys.put("layout/fragment_facility_booking_detail_0", com.jalletia.woodsquare.R.layout.fragment_facility_booking_detail);
      sKeys.put("layout/fragment_facility_booking_timeslot_0", com.jalletia.woodsquare.R.layout.fragment_facility_booking_timeslot);
      sKeys.put("layout/fragment_fault_report_detail_0", com.jalletia.woodsquare.R.layout.fragment_fault_report_detail);
      sKeys.put("layout/fragment_fault_report_new_0", com.jalletia.woodsquare.R.layout.fragment_fault_report_new);
      sKeys.put("layout/fragment_fault_report_pager_0", com.jalletia.woodsquare.R.layout.fragment_fault_report_pager);
      sKeys.put("layout/fragment_feedback_0", com.jalletia.woodsquare.R.layout.fragment_feedback);
      sKeys.put("layout/fragment_filter_0", com.jalletia.woodsquare.R.layout.fragment_filter);
      // The last tag whose layout lands in the first dispatch range, via R.layout.fragment_findcar
      // → 50. Entry order here follows the local ids, although HashMap lookup does not depend on
      // it.
      sKeys.put("layout/fragment_findcar_0", com.jalletia.woodsquare.R.layout.fragment_findcar);
      // First tag whose layout is dispatched by the second switch, via
      // R.layout.fragment_floor_guide → 51.
      sKeys.put("layout/fragment_floor_guide_0", com.jalletia.woodsquare.R.layout.fragment_floor_guide);
      sKeys.put("layout/fragment_forgetpassword_0", com.jalletia.woodsquare.R.layout.fragment_forgetpassword);
      sKeys.put("layout/fragment_home_0", com.jalletia.woodsquare.R.layout.fragment_home);
      sKeys.put("layout/fragment_invite_0", com.jalletia.woodsquare.R.layout.fragment_invite);
      sKeys.put("layout/fragment_list_0", com.jalletia.woodsquare.R.layout.fragment_list);
      sKeys.put("layout/fragment_list2_0", com.jalletia.woodsquare.R.layout.fragment_list2);
      sKeys.put("layout/fragment_list_fault_report_0", com.jalletia.woodsquare.R.layout.fragment_list_fault_report);
      sKeys.put("layout/fragment_login_0", com.jalletia.woodsquare.R.layout.fragment_login);
      sKeys.put("layout/fragment_main_0", com.jalletia.woodsquare.R.layout.fragment_main);
      sKeys.put("layout/fragment_mobile_access_0", com.jalletia.woodsquare.R.layout.fragment_mobile_access);
      sKeys.put("layout/fragment_mobile_pass_info_0", com.jalletia.woodsquare.R.layout.fragment_mobile_pass_info);
      sKeys.put("layout/fragment_my_communitypost_detail_0", com.jalletia.woodsquare.R.layout.fragment_my_communitypost_detail);
      sKeys.put("layout/fragment_myprofile_0", com.jalletia.woodsquare.R.layout.fragment_myprofile);
      sKeys.put("layout/fragment_noti_0", com.jalletia.woodsquare.R.layout.fragment_noti);
      sKeys.put("layout/fragment_noti_detail_0", com.jalletia.woodsquare.R.layout.fragment_noti_detail);
      sKeys.put("layout/fragment_other_information_0", com.jalletia.woodsquare.R.layout.fragment_other_information);
      sKeys.put("layout/fragment_pager_0", com.jalletia.woodsquare.R.layout.fragment_pager);
      sKeys.put("layout/fragment_pager_with_image_0", com.jalletia.woodsquare.R.layout.fragment_pager_with_image);
      sKeys.put("layout/fragment_powerbank_loan_0", com.jalletia.woodsquare.R.layout.fragment_powerbank_loan);
      sKeys.put("layout/fragment_product_directory_0", com.jalletia.woodsquare.R.layout.fragment_product_directory);
      sKeys.put("layout/fragment_promotion_detail_0", com.jalletia.woodsquare.R.layout.fragment_promotion_detail);
      sKeys.put("layout/fragment_qr_0", com.jalletia.woodsquare.R.layout.fragment_qr);
      sKeys.put("layout/fragment_recyclerview_0", com.jalletia.woodsquare.R.layout.fragment_recyclerview);
      sKeys.put("layout/fragment_register_account_0", com.jalletia.woodsquare.R.layout.fragment_register_account);
      sKeys.put("layout/fragment_request_replacement_0", com.jalletia.woodsquare.R.layout.fragment_request_replacement);
      sKeys.put("layout/fragment_rsvp_0", com.jalletia.woodsquare.R.layout.fragment_rsvp);
      sKeys.put("layout/fragment_rsvp_pin_request_0", com.jalletia.woodsquare.R.layout.fragment_rsvp_pin_request);
      sKeys.put("layout/fragment_season_parking_application_0", com.jalletia.woodsquare.R.layout.fragment_season_parking_application);
      sKeys.put("layout/fragment_season_parking_detail_0", com.jalletia.woodsquare.R.layout.fragment_season_parking_detail);
      sKeys.put("layout/fragment_season_parking_enquiry_0", com.jalletia.woodsquare.R.layout.fragment_season_parking_enquiry);
      sKeys.put("layout/fragment_set_launch_screen_0", com.jalletia.woodsquare.R.layout.fragment_set_launch_screen);
      sKeys.put("layout/fragment_setting_0", com.jalletia.woodsquare.R.layout.fragment_setting);
      sKeys.put("layout/fragment_shop_0", com.jalletia.woodsquare.R.layout.fragment_shop);
      sKeys.put("layout/fragment_smartcontrol_0", com.jalletia.woodsquare.R.layout.fragment_smartcontrol);
      sKeys.put("layout/fragment_startup_0", com.jalletia.woodsquare.R.layout.fragment_startup);
      sKeys.put("layout/fragment_subcategory_0", com.jalletia.woodsquare.R.layout.fragment_subcategory);
      sKeys.put("layout/fragment_survey_0", com.jalletia.woodsquare.R.layout.fragment_survey);
      sKeys.put("layout/fragment_tenant_facility_0", com.jalletia.woodsquare.R.layout.fragment_tenant_facility);
      sKeys.put("layout/fragment_umbrella_loan_detail_0", com.jalletia.woodsquare.R.layout.fragment_umbrella_loan_detail);
      sKeys.put("layout/fragment_view_data_0", com.jalletia.woodsquare.R.layout.fragment_view_data);
      sKeys.put("layout/fragment_viewdirectory_0", com.jalletia.woodsquare.R.layout.fragment_viewdirectory);
      sKeys.put("layout/fragment_visitor_detail_0", com.jalletia.woodsquare.R.layout.fragment_visitor_detail);
      sKeys.put("layout/fragment_way_routing_0", com.jalletia.woodsquare.R.layout.fragment_way_routing);
      sKeys.put("layout/fragment_wayfinding_0", com.jalletia.woodsquare.R.layout.fragment_wayfinding);
      sKeys.put("layout/fragment_webview_0", com.jalletia.woodsquare.R.layout.fragment_webview);
      sKeys.put("layout/item_activity_event_0", com.jalletia.woodsquare.R.layout.item_activity_event);
      sKeys.put("layout/item_activity_fit_event_0", com.jalletia.woodsquare.R.layout.item_activity_fit_event);
      sKeys.put("layout/item_add_visitor_0", com.jalletia.woodsquare.R.layout.item_add_visitor);
      sKeys.put("layout/item_aircon_extenstion_0", com.jalletia.woodsquare.R.layout.item_aircon_extenstion);
      sKeys.put("layout/item_aircon_extenstion_submittion_0", com.jalletia.woodsquare.R.layout.item_aircon_extenstion_submittion);
      // First tag whose layout reaches bindItemLayout, via R.layout.item_aircon_timeslot → 101.
      sKeys.put("layout/item_aircon_timeslot_0", com.jalletia.woodsquare.R.layout.item_aircon_timeslot);
      sKeys.put("layout/item_category_0", com.jalletia.woodsquare.R.layout.item_category);
      sKeys.put("layout/item_category_dashboard_0", com.jalletia.woodsquare.R.layout.item_category_dashboard);
      sKeys.put("layout/item_category_deal_0", com.jalletia.woodsquare.R.layout.item_category_deal);
      sKeys.put("layout/item_category_personalization_0", com.jalletia.woodsquare.R.layout.item_category_personalization);
      sKeys.put("layout/item_circular_child_0", com.jalletia.woodsquare.R.layout.item_circular_child);
      sKeys.put("layout/item_circular_header_0", com.jalletia.woodsquare.R.layout.item_circular_header);
      sKeys.put("layout/item_community_post_0", com.jalletia.woodsquare.R.layout.item_community_post);
      sKeys.put("layout/item_complimentary_parking_0", com.jalletia.woodsquare.R.layout.item_complimentary_parking);
      sKeys.put("layout/item_condo_unit_0", com.jalletia.woodsquare.R.layout.item_condo_unit);
      sKeys.put("layout/item_defect_report_0", com.jalletia.woodsquare.R.layout.item_defect_report);
      sKeys.put("layout/item_defect_report_item_0", com.jalletia.woodsquare.R.layout.item_defect_report_item);
      sKeys.put("layout/item_defect_reporting_0", com.jalletia.woodsquare.R.layout.item_defect_reporting);
      sKeys.put("layout/item_defect_submittiong_list_0", com.jalletia.woodsquare.R.layout.item_defect_submittiong_list);
      sKeys.put("layout/item_draft_defect_item_0", com.jalletia.woodsquare.R.layout.item_draft_defect_item);
      sKeys.put("layout/item_event_0", com.jalletia.woodsquare.R.layout.item_event);
      sKeys.put("layout/item_facilities_0", com.jalletia.woodsquare.R.layout.item_facilities);
      sKeys.put("layout/item_facility_booking_0", com.jalletia.woodsquare.R.layout.item_facility_booking);
      sKeys.put("layout/item_facility_booking_timeslot_0", com.jalletia.woodsquare.R.layout.item_facility_booking_timeslot);
      sKeys.put("layout/item_fault_report_0", com.jalletia.woodsquare.R.layout.item_fault_report);
      sKeys.put("layout/item_feature_0", com.jalletia.woodsquare.R.layout.item_feature);
      sKeys.put("layout/item_filter_child_0", com.jalletia.woodsquare.R.layout.item_filter_child);
      sKeys.put("layout/item_filter_header_0", com.jalletia.woodsquare.R.layout.item_filter_header);
      sKeys.put("layout/item_floor_guide_0", com.jalletia.woodsquare.R.layout.item_floor_guide);
      sKeys.put("layout/item_footerview_0", com.jalletia.woodsquare.R.layout.item_footerview);
      sKeys.put("layout/item_home_category_0", com.jalletia.woodsquare.R.layout.item_home_category);
      sKeys.put("layout/item_image_0", com.jalletia.woodsquare.R.layout.item_image);
      sKeys.put("layout/item_invite_contact_detail_0", com.jalletia.woodsquare.R.layout.item_invite_contact_detail);
      sKeys.put("layout/item_level_0", com.jalletia.woodsquare.R.layout.item_level);
      sKeys.put("layout/item_menu_0", com.jalletia.woodsquare.R.layout.item_menu);
      sKeys.put("layout/item_mobile_access_group_0", com.jalletia.woodsquare.R.layout.item_mobile_access_group);
      sKeys.put("layout/item_my_community_post_0", com.jalletia.woodsquare.R.layout.item_my_community_post);
      sKeys.put("layout/item_new_category_0", com.jalletia.woodsquare.R.layout.item_new_category);
      sKeys.put("layout/item_noti_0", com.jalletia.woodsquare.R.layout.item_noti);
      sKeys.put("layout/item_play_0", com.jalletia.woodsquare.R.layout.item_play);
      sKeys.put("layout/item_product_0", com.jalletia.woodsquare.R.layout.item_product);
      sKeys.put("layout/item_promotion_0", com.jalletia.woodsquare.R.layout.item_promotion);
      sKeys.put("layout/item_season_parking_0", com.jalletia.woodsquare.R.layout.item_season_parking);
      sKeys.put("layout/item_select_launch_screen_0", com.jalletia.woodsquare.R.layout.item_select_launch_screen);
      sKeys.put("layout/item_select_time_slot_0", com.jalletia.woodsquare.R.layout.item_select_time_slot);
      sKeys.put("layout/item_shop_icon_0", com.jalletia.woodsquare.R.layout.item_shop_icon);
      sKeys.put("layout/item_survey_0", com.jalletia.woodsquare.R.layout.item_survey);
      sKeys.put("layout/item_tenant_category_0", com.jalletia.woodsquare.R.layout.item_tenant_category);
      sKeys.put("layout/item_timeslot_0", com.jalletia.woodsquare.R.layout.item_timeslot);
      sKeys.put("layout/item_vehicle_0", com.jalletia.woodsquare.R.layout.item_vehicle);
      sKeys.put("layout/item_vehicle_profile_0", com.jalletia.woodsquare.R.layout.item_vehicle_profile);
      sKeys.put("layout/item_visitor_invite_0", com.jalletia.woodsquare.R.layout.item_visitor_invite);
      sKeys.put("layout/menu_topbar_0", com.jalletia.woodsquare.R.layout.menu_topbar);
      // Last entry, 149 keys in all, matching the 149 local ids in layoutIds. A layout added to
      // one table but not the other either cannot be bound or cannot be looked up by tag.
      sKeys.put("layout/nav_header_main_0", com.jalletia.woodsquare.R.layout.nav_header_main);
    }
  }
}
