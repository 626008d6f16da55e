/*
 * Groups the app's enums inside Constants. An enum that takes a constructor value pairs each
 * constant with an Int or String code, and that code can differ from both the constant's name and
 * its ordinal. The other enums are plain sets of names, where the name or ordinal is the only
 * value. Lookups by code must compare the payload field, not name() or ordinal.
 */
package com.jalletia.woodsquare.utils

class Constants {
    /**
     * The codes 401, 403, 500 and 503 match HTTP status numbers, while 501 is used here for a
     * connection timeout.
     */
    enum class ERROR(val error: Int) {
        ERROR_INTERNET_CONNECTION(500),
        ERROR_CONNECTION_TIMEOUT(501),
        ERROR_LOGIN_CREDENTIAL_EXPIRE(401),
        ERROR_REQUIERE_PERMISSION_TO_ACCESS(403),
        ERROR_SERVER_MAINTENANCE(503)
    }

    enum class FACILITY_POLICY_TYPE {
        MIN_WORKING_DAY_ADVANCE,
        MAX_DAY_ADVANCE,
        MIN_WORKING_DAY_CANCELLATION_ADVANCE,
        AC_EXT_WEEKDAY_START_TIME,
        AC_EXT_WEEKDAY_END_TIME,
        AC_EXT_SATURDAY_START_TIME,
        AC_EXT_SATURDAY_END_TIME,
        AC_EXT_SUNDAY_START_TIME,
        AC_EXT_SUNDAY_END_TIME
    }

    /**
     * The index does not follow the declaration order: RIGHT is declared second but has index 2,
     * and TOP is declared last with index 1.
     */
    enum class DRAWABLE_INDEX(val index: Int) {
        LEFT(0),
        RIGHT(2),
        BOTTOM(3),
        TOP(1)
    }

    /**
     * Each pageId equals the ordinal plus 1, running from 1 to 7.
     */
    enum class PAGE(val pageId: Int) {
        PAGE_CORPORATE_VOUCHER(1),
        PAGE_COMMUNITY_POST(2),
        PAGE_DEFECT_NEW(3),
        PAGE_DEFECT_LISTING(4),
        PAGE_SEASON_PARKING(5),
        PAGE_VEHICLE_PROFILE(6),
        PAGE_CATEGORY(7)
    }

    enum class FloorGuideAccess {
        PRIVATE,
        PUBLIC
    }

    /**
     * Each index equals the ordinal plus 1, running from 1 to 13, so inserting a constant would
     * shift that relation.
     */
    enum class ACTION_TYPE(val index: Int) {
        REDEEM(1),
        SHOW_DETAIL(2),
        SHOW_CHECK(3),
        SHOW_UNCHECK(4),
        SHOW_ADD_CALENDAR(5),
        CANCEL(6),
        REMOVE(7),
        SELECT(8),
        EDIT(9),
        NEW(10),
        SELECT_ALL(11),
        SHOW_ERROR(12),
        SAVE(13)
    }

    /**
     * The type codes are out of declaration order: ANIMATE_RIGHT_TO_LEFFT is declared last but has
     * 501.
     */
    enum class ANIMATE(val type: Int) {
        ANIMATE_LEFT_TO_RIGHT(500),
        ANIMATE_BOTTOM_TO_TOP(502),
        ANIMATE_RIGHT_TO_LEFFT(501)
    }

    /**
     * The status strings differ from the constant names, for example MOBILE_ACCESS_ACTIVATED
     * carries "ACTIVATED_MOBILE_ACCESS".
     */
    enum class MOBILE_ACCESS_STATUS(val status: String) {
        MOBILE_ACECESS_STARTUP("STARTUP"),
        MOBILE_ACCESS_ACTIVATED("ACTIVATED_MOBILE_ACCESS"),
        MOBILE_ACCESS_ACTIVATING("ACTIVATING_MOBILE_ACCESS"),
        MOBILE_ACCESS_ENDPOINT_COMPLETED("ENDPOINT_COMPLETED"),
        MOBILE_ACCESS_ENDPOINT_UNCOMPLETED("ENDPOINT_UNCOMPLETED")
    }

    enum class PROMOTION_STATUS(val status: String) {
        INACTIVE("INACTIVE"),
        ACTIVE("ACTIVE")
    }

    /**
     * These statuses are readable phrases with spaces and mixed case, so a match needs the exact
     * text, for example "Pending FM Approval".
     */
    enum class SEASON_PARKING_STATUS(val status: String) {
        PENDING_ADMIN("Pending Carpark Admin Approval"),
        PENDING_FM("Pending FM Approval"),
        APPROVED("Approved"),
        PENDING_CANCEL("Pending cancellation approval"),
        CANCELLED("Cancelled"),
        REJECTED("Rejected")
    }

    enum class TIME_SLOT {
        AIRCON_EXTENSION
    }

    enum class TAB_NAME(val nameTab: String) {
        TAB_DEALS("DEALS"),
        TAB_WAY_FINDING("WAY_FINDING"),
        TAB_TENANT("TENANT"),
        TAB_MOBILE_ACCESS("MOBILE_ACCESS"),
        TAB_LOGIN("LOGIN"),
        TAB_OTHER_INFO("OTHER_INFO"),
        TAB_MENU_BAR("MENU_BAR"),
        TAB_PARKING("PARKING"),
        TAB_NOTIFICATION("NOTIFICATION")
    }

    enum class CLAIM_VOUCHER_STATUS(val status: String) {
        REDEEMED("REDEEMED"),
        APPROVED("APPROVED"),
        CLAIMED("CLAIMED")
    }

    /**
     * The codes do not repeat the names: TENANT carries "OFFICE" and SHOPER carries "RETAIL".
     */
    enum class USER_TYPE(val type: String) {
        TENANT("OFFICE"),
        SHOPER("RETAIL"),
        GUEST("GUEST")
    }

    /**
     * OPEN carries "OPENED", and every other status string equals its constant name.
     */
    enum class DEFECT_REPORT_STATUS(val status: String) {
        DRAFT("DRAFT"),
        OPEN("OPENED"),
        PENDING_INSPECTION("PENDING_INSPECTION"),
        WIP("WIP"),
        COMPLETED("COMPLETED"),
        CLOSED("CLOSED"),
        CANCELLED("CANCELLED")
    }

    /**
     * This set has the same statuses as DEFECT_REPORT_STATUS plus ADMIN_REJECTED.
     */
    enum class DEFECT_ITEM_STATUS(val status: String) {
        DRAFT("DRAFT"),
        OPEN("OPENED"),
        PENDING_INSPECTION("PENDING_INSPECTION"),
        WIP("WIP"),
        ADMIN_REJECTED("ADMIN_REJECTED"),
        COMPLETED("COMPLETED"),
        CLOSED("CLOSED"),
        CANCELLED("CANCELLED")
    }

    enum class AirconExtensionStatus {
        OPENED, APPROVED, CANCELLED, ARCHIVE
    }

    enum class ActivityEventTimeSlotStatus {
        AVAILABLE, BOOKED, EXPIRED, CANCELLED, ATTENDED
    }

    enum class ActivityEventParticipantStatus {
        SIGN_UP, ATTENDANCE, CANCELLED
    }

    enum class DIRECTORY_TYPE(val id: Int) {
        RETAIL_DIRECTORY(1),
        OFFICE_DIRECTORY(2),
        FLOOR_GUIDE_DIRECTORY(3)
    }
}
