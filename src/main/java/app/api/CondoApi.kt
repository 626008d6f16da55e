/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface. Retrofit generates the
 * implementation, and each method only builds a Call. The caller must execute or enqueue that
 * Call, and a Call instance can run once. Most endpoints are scoped by a condo id in the path, and
 * many also by a tenant, tenant user, event or record id, so callers pass ids taken from earlier
 * responses into later calls. Responses mostly come wrapped in ReturnObject<T>; a few return a raw
 * Gson JsonObject, User, NotiCount or HIDCardInfoBody. Request bodies are JsonObject, typed
 * request models, or an OkHttp RequestBody the caller builds.
 */
package app.api

import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.AccountInfoRequest
import com.jalletia.woodsquare.model.AirconExtensionCreateRequest
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.model.AirconExtensionUpdateRequest
import com.jalletia.woodsquare.model.CardReplacementInfo
import com.jalletia.woodsquare.model.CategoryData
import com.jalletia.woodsquare.model.Circular
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.model.Facility
import com.jalletia.woodsquare.model.FacilityBooking
import com.jalletia.woodsquare.model.FacilityBookingCreate
import com.jalletia.woodsquare.model.FacilityBookingDetails
import com.jalletia.woodsquare.model.FacilityGroup
import com.jalletia.woodsquare.model.FacilityTimeSlot
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.model.FeatureInfo
import com.jalletia.woodsquare.model.FilterItem
import com.jalletia.woodsquare.model.HIDCardInfoBody
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.model.Invitation
import com.jalletia.woodsquare.model.InvitationCreateReq
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.model.InviteEventCreateReq
import com.jalletia.woodsquare.model.MobileAccessGroup
import com.jalletia.woodsquare.model.NotiCount
import com.jalletia.woodsquare.model.Notification
import com.jalletia.woodsquare.model.OpenDay
import com.jalletia.woodsquare.model.ParkingTicketType
import com.jalletia.woodsquare.model.PromotionInfo
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.model.SeasonParkingDateInfo
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.model.SystemConfigData
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.model.TenantUnit
import com.jalletia.woodsquare.model.TimeSlotPolicyInfo
import com.jalletia.woodsquare.model.User
import com.jalletia.woodsquare.model.VehicleProfile
import com.jalletia.woodsquare.model.VehicleProfileInfo
import com.jalletia.woodsquare.model.VenueInfo
import com.jalletia.woodsquare.model.VisitorInfo
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface CondoApi {

    //user-related
    @POST("/api/authentications")
    fun login(@Body body: JsonObject): Call<User>

    /**
     * The path has a fixed segment instead of an id parameter, so the caller passes no id; the
     * token and any other fields travel in the JsonObject body the caller builds.
     */
    @PUT("/api/authentications/1/device/token")
    fun updateDeviceToken(@Body body: JsonObject): Call<JsonObject>

    /**
     * Sends a DELETE with no body to the same fixed authentications path that getCurrentUser
     * reads, and reads the reply as an untyped JsonObject.
     */
    @DELETE("/api/authentications/123")
    fun logout(): Call<JsonObject>

    /**
     * Like login, this returns a bare User with no ReturnObject wrapper, so callers read the
     * user's fields straight from the response body.
     */
    @GET("/api/authentications/123")
    fun getCurrentUser(): Call<User>

    //visitor-related
    @PUT("/api/condos/{condoId}/visitor-accounts/register")
    fun registerVisitorAccount(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<VisitorInfo>>

    /**
     * Visitor counterpart of updateDeviceToken, scoped by condo id, under the same
     * visitor-accounts path as registerVisitorAccount.
     */
    @PUT("/api/condos/{condoId}/visitor-accounts/deviceToken")
    fun updateVisitorDeviceToken(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    //Condo
    @GET("/api/condos/{condoId}/system-configurations/public?viewFormat=EXTMAX")
    fun getPublicSystemConfigurations(@Path("condoId") condoId: Long): Call<ReturnObject<SystemConfigData>>

    /**
     * Same resource as getPublicSystemConfigurations but without the /public segment; both ask for
     * the EXTMAX view and parse into SystemConfigData.
     */
    @GET("/api/condos/{condoId}/system-configurations?viewFormat=EXTMAX")
    fun getSystemConfigurations(@Path("condoId") condoId: Long): Call<ReturnObject<SystemConfigData>>

    /**
     * Reads the public featured-community entry of one condo, parsed as FeatureInfo inside
     * ReturnObject.
     */
    @GET("/api/condos/{condoId}/community-featureds/public")
    fun getFeaturedCommunity(@Path("condoId") condoId: Long): Call<ReturnObject<FeatureInfo>>

    /**
     * The fixed query keeps only valid topics, sorted by startDate with sortOrder=0.
     * getCommunityTopics below sorts by createdDate with sortOrder=1. Neither ordering can be
     * changed through arguments.
     */
    @GET("/api/condos/{condoId}/community-topics?viewFormat=EXTMAX&valid=true&sortProperty=startDate&sortOrder=0")
    fun getValidCommunityTopics(
        @Path("condoId") condoId: Long?
    ): Call<ReturnObject<CommunityPost>>

    /**
     * tenantUserId is appended after the fixed query; for example, tenantUserId=42 ends the URL
     * with ...&sortOrder=1&tenantUserId=42.
     */
    @GET("/api/condos/{condoId}/community-topics?viewFormat=EXTMAX&sortProperty=createdDate&sortOrder=1")
    fun getCommunityTopics(
        @Path("condoId") condoId: Long?,
        @Query("tenantUserId") tenantUserId: Long
    ): Call<ReturnObject<CommunityPost>>

    /**
     * categoryArray is a single String query value, so any set of categories has to be encoded
     * into that one string by the caller.
     */
    @GET("/api/condos/{condoId}/community-favourites/public")
    fun getCommunityFavourites(
        @Path("condoId") condoId: Long,
        @Query("categoryArray") categoryArray: String
    ): Call<ReturnObject<CategoryData>>

    /**
     * dataCategoryCode selects which category of system data is returned; the EXTPUB view is fixed
     * in the URL.
     */
    @GET("/api/condos/{condoId}/system-data?viewFormat=EXTPUB")
    fun getSystemData(
        @Path("condoId") condoId: Long,
        @Query("dataCategoryCode") dataCategoryCode: String
    ): Call<ReturnObject<SystemData>>

    /**
     * Acts on one access group named by accessID. checkMobileAccessGroup and the bulk
     * updateMobileAccessGroups share the same mobile-access-groups path root.
     */
    @PUT("/api/condos/{condoId}/mobile-access-groups/{accessID}/switch")
    fun switchMobileAccessGroup(
        @Path("condoId") condoId: Long,
        @Path("accessID") accessID: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<MobileAccessGroup>>

    /**
     * The condo, tenant, event and invitation ids must all belong to the same chain for the path
     * to name one invitation. declineInvitation differs only in the final segment.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/event-invitations/{invitationId}/accept")
    fun acceptInvitation(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long,
        @Path("invitationId") invitationId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    /**
     * Same path and body shape as acceptInvitation, except for the trailing decline segment.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/event-invitations/{invitationId}/decline")
    fun declineInvitation(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long,
        @Path("invitationId") invitationId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    /**
     * The fixed query keeps only ACTIVE shops, sorted by name with sortOrder=0. Retrofit leaves
     * out a query parameter whose value is null, so passing null for condoBlockIdList or
     * condoShopCategoryIdList drops that filter instead of sending an empty one.
     */
    @GET("/api/condos/{condoId}/condo-shops?sortProperty=name&viewFormat=EXTPUB&sortOrder=0&status=ACTIVE")
    fun searchShops(
        @Path("condoId") condoId: Long,
        @Query("fuzzyValue") fuzzyValue: String,
        @Query("condoBlockIdList") condoBlockIdList: String?,
        @Query("condoShopCategoryIdList") condoShopCategoryIdList: String?
    ): Call<ReturnObject<ShopInfo>>

    /**
     * Parses directory tenants into ShopInfo, the same model searchShops uses; passing null for
     * condoBlockIdList drops that filter in the same way.
     */
    @GET("/api/condos/{condoId}/directory/tenants?sortProperty=name&viewFormat=EXTPUB&sortOrder=0")
    fun searchDirectoryTenants(
        @Path("condoId") condoId: Long,
        @Query("fuzzyValue") fuzzyValue: String,
        @Query("condoBlockIdList") condoBlockIdList: String?
    ): Call<ReturnObject<ShopInfo>>

    /**
     * Fetches a single shop by shopID in the EXTPUB view, wrapped in ReturnObject like the shop
     * searches.
     */
    @GET("/api/condos/{condoId}/condo-shops/{shopID}?viewFormat=EXTPUB")
    fun getShop(
        @Path("condoId") condoId: Long,
        @Path("shopID") shopID: Long,
    ): Call<ReturnObject<ShopInfo>>

    /**
     * Returns only ACTIVE categories, parsed as FilterItem, the same model getCondoBlockFilters
     * produces.
     */
    @GET("/api/condos/{condoId}/condo-shop-categorys?status=ACTIVE")
    fun getShopCategories(@Path("condoId") condoId: Long): Call<ReturnObject<FilterItem>>

    /**
     * Uses the same URL as getCondoBlockFilters. The response is read as CondoBlock here and as
     * FilterItem there, so changing this path or view changes what both receive.
     */
    @GET("/api/condos/{condoId}/condo-blocks?viewFormat=EXTPUB")
    fun getCondoBlocks(@Path("condoId") condoId: Long): Call<ReturnObject<CondoBlock>>

    /**
     * Makes the same request as getCondoBlocks but parses the response into FilterItem.
     */
    @GET("/api/condos/{condoId}/condo-blocks?viewFormat=EXTPUB")
    fun getCondoBlockFilters(@Path("condoId") condoId: Long): Call<ReturnObject<FilterItem>>

    /**
     * Fetches one visiting event under the tenant, with the EXTMAX view fixed in the URL.
     */
    @GET("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}?viewFormat=EXTMAX")
    fun getVisitingEvent(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long
    ): Call<ReturnObject<InviteEvent>>

    /**
     * The fixed page=1 and size=1000 mean at most the first 1000 events, in from order, come back,
     * and no argument allows paging further. isFuture is sent as the text true or false.
     */
    @GET("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events?viewFormat=EXTMAX&page=1&size=1000&sortProperty=from&sortOrder=1")
    fun getVisitingEvents(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Query("userId") userId: String,
        @Query("isFuture") isFuture: Boolean
    ): Call<ReturnObject<InviteEvent>>

    /**
     * A PUT with no body that cancels an event by id under the tenant and returns the event parsed
     * as InviteEvent.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/cancel")
    fun cancelVisitingEvent(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long
    ): Call<ReturnObject<InviteEvent>>

    /**
     * The Kotlin parameter token is sent under the query key tokenArray; for example, token abc
     * produces ?viewFormat=EXTPUB&tokenArray=abc.
     */
    @GET("/api/rsvp/token?viewFormat=EXTPUB")
    fun getRsvpByToken(@Query("tokenArray") token: String): Call<ReturnObject<RSVPPublicDTO>>

    /**
     * No id appears in the path or query, so anything that identifies the RSVP must travel in the
     * JsonObject body.
     */
    @PUT("/api/rsvp/rsvpinfo?viewFormat=EXTMAX")
    fun updateRsvpInfo(@Body body: JsonObject): Call<ReturnObject<RSVPPublicDTO>>

    /**
     * Reads the tenant units' inviteVenue resource in the EXTPUB view, parsed as VenueInfo.
     */
    @GET("/api/condos/{condoId}/condo-tenants/{tenantId}/condo-tenant-units/inviteVenue?viewFormat=EXTPUB")
    fun getInviteVenue(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
    ): Call<ReturnObject<VenueInfo>>

    /**
     * A null code is left out of the query, so the request then has no code filter at all.
     */
    @GET("/api/condos/{condoId}/time-slot-groups?viewFormat=EXTPUB")
    fun getTimeSlotGroups(
        @Path("condoId") condoId: Long,
        @Query("code") code: String?
    ): Call<ReturnObject<TimeSlotPolicyInfo>>

    /**
     * Reads the condo's holiday list in the public EXTPUB view.
     */
    @GET("/api/condos/{condoId}/holidays?viewFormat=EXTPUB")
    fun getHolidays(@Path("condoId") condoId: Long): Call<ReturnObject<Holiday>>

    /**
     * The path ends with a slash, which stays in the request URL. The event created here is the
     * one that eventId refers to in the invitation endpoints below.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/")
    fun createVisitingEvent(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Body body: InviteEventCreateReq
    ): Call<ReturnObject<InviteEvent>>

    /**
     * Sends a whole list of InvitationCreateReq in one body. The event must already exist, because
     * its id is part of the path.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/event-invitations")
    fun createEventInvitations(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long,
        @Body body: List<InvitationCreateReq>
    ): Call<ReturnObject<Invitation>>

    /**
     * Addresses one invitation by the full condo, tenant, event and invitation chain and sends no
     * body. cancelInvitation differs only in its last segment.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/event-invitations/{invitationId}/resend")
    fun resendInvitation(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long,
        @Path("invitationId") invitationId: Long
    ): Call<ReturnObject<Invitation>>

    /**
     * Same path as resendInvitation except for the cancel segment, and likewise it sends no body.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantId}/visiting-events/{eventId}/event-invitations/{invitationId}/cancel")
    fun cancelInvitation(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long,
        @Path("eventId") eventId: Long,
        @Path("invitationId") invitationId: Long
    ): Call<ReturnObject<Invitation>>

    /**
     * Returns a bare NotiCount rather than a ReturnObject wrapper.
     */
    @GET("/api/condos/{condoId}/notifications/unread-count")
    fun getUnreadNotificationCount(@Path("condoId") condoId: Long): Call<NotiCount>

    /**
     * Fetches the account by id in the EXTMAX view.
     */
    @GET("/api/accounts/{accountId}?viewFormat=EXTMAX")
    fun getAccount(@Path("accountId") accountId: Long): Call<ReturnObject<AccountInfo>>

    /**
     * Uses the same path and view as getAccount, sends an AccountInfoRequest body, and parses the
     * reply as AccountInfo, the type getAccount returns.
     */
    @PUT("/api/accounts/{accountId}?viewFormat=EXTMAX")
    fun updateAccount(@Path("accountId") accountId: Long, @Body body: AccountInfoRequest): Call<ReturnObject<AccountInfo>>

    /**
     * Pages of 20 are sorted by createdDate with sortOrder=1, and page is the only variable part;
     * for example, page=2 appends ...&sortOrder=1&page=2.
     */
    @GET("/api/accounts/{accountId}/notifications?size=20&sortProperty=createdDate&sortOrder=1")
    fun getNotifications(@Path("accountId") accountId: Long, @Query("page") page: Int): Call<ReturnObject<Notification>>

    /**
     * Acknowledges one notification with a PUT carrying the JsonObject body, and reads the reply
     * untyped.
     */
    @PUT("/api/condos/{condoId}/notifications/{notificationId}/ack")
    fun acknowledgeNotification(
        @Path("condoId") condoId: Long,
        @Path("notificationId") notificationId: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    //Parking Tickets
    @GET("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-applicant/full-tenant-user?viewFormat=EXTPUB&sortProperty=createdDate&sortOrder=1")
    fun getParkingLotApplicant(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long
    ): Call<ReturnObject<VehicleProfile>>

    /**
     * Creates an applicant on the collection path. updateParkingLotApplicant also uses POST but
     * adds the applicant id to the path.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-applicant")
    fun createParkingLotApplicant(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    /**
     * Updates an applicant with a POST, not a PUT, to the applicant's own path. The EXTPUB view is
     * asked for even though the reply is read as a raw JsonObject.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-applicant/{parkingLotApplicant}?viewFormat=EXTPUB")
    fun updateParkingLotApplicant(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long,
        @Path("parkingLotApplicant") parkingLotApplicant: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    /**
     * Reads the tenant's requestStartEndInfo resource for parking requests, parsed as
     * SeasonParkingDateInfo.
     */
    @GET("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-request/requestStartEndInfo")
    fun getParkingRequestDateInfo(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long
    ): Call<ReturnObject<SeasonParkingDateInfo>>

    /**
     * Creates a parking request and parses the reply as VehicleProfileInfo, the same type
     * submitParkingLoginRequest returns.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-request")
    fun createParkingRequest(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<VehicleProfileInfo>>

    /**
     * Posts the enquiry to its own resource and reads the reply as an untyped JsonObject.
     */
    @POST("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-enquiry")
    fun createParkingEnquiry(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long,
        @Body body: JsonObject
    ): Call<JsonObject>

    /**
     * This PUT carries fixed sort parameters in its URL. Its body goes to the loginRequestInfo
     * resource, and the reply is read as VehicleProfileInfo.
     */
    @PUT("/api/condos/{condoId}/condo-tenants/{tenantID}/parking-lot-request/loginRequestInfo?viewFormat=EXTPUB&sortProperty=startDate&sortOrder=1")
    fun submitParkingLoginRequest(
        @Path("condoId") condoId: Long,
        @Path("tenantID") tenantID: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<VehicleProfileInfo>>

    /**
     * Ticket types are filtered by a tenantId query. The ticket request endpoints below are keyed
     * by tenant user in the path instead.
     */
    @GET("/api/condos/{condoId}/complimentary-parking-ticket-managements")
    fun getParkingTicketTypes(
        @Path("condoId") condoId: Long,
        @Query("tenantId") tenantId: Long
    ): Call<ReturnObject<ParkingTicketType>>

    /**
     * Creates a ticket request under a tenant user in the MAX view. The get and revoke calls below
     * address such a record by complimentaryParkingTicketRequestId.
     */
    @POST("/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests?viewFormat=MAX")
    fun createComplimentaryParkingTicketRequest(
        @Path("condoId") condoId: Long,
        @Path("tenantUserId") tenantUserId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<ComplimentaryParkingTicket>>

    /**
     * Same path as getIssuedComplimentaryTickets; the only difference is the fixed isIssued flag,
     * which is false here.
     */
    @GET("/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests?isIssued=false&viewFormat=MAX")
    fun getUnissuedComplimentaryTickets(
        @Path("condoId") condoId: Long,
        @Path("tenantUserId") tenantUserId: Long
    ): Call<ReturnObject<ComplimentaryParkingTicket>>

    /**
     * The isIssued=true counterpart of getUnissuedComplimentaryTickets, with the same MAX view.
     */
    @GET("/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests?isIssued=true&viewFormat=MAX")
    fun getIssuedComplimentaryTickets(
        @Path("condoId") condoId: Long,
        @Path("tenantUserId") tenantUserId: Long
    ): Call<ReturnObject<ComplimentaryParkingTicket>>

    /**
     * Fetches one ticket request by id within the tenant user's path.
     */
    @GET("/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests/{complimentaryParkingTicketRequestId}?viewFormat=MAX")
    fun getComplimentaryParkingTicket(
        @Path("condoId") condoId: Long,
        @Path("tenantUserId") tenantUserId: Long,
        @Path("complimentaryParkingTicketRequestId") complimentaryParkingTicketRequestId: Long
    ): Call<ReturnObject<ComplimentaryParkingTicket>>

    /**
     * Revokes a ticket with a PUT on the request's own path plus /revoke, carrying a JsonObject
     * body.
     */
    @PUT("/api/condos/{condoId}/tenant-users/{tenantUserId}/complimentary-parking-ticket-requests/{complimentaryParkingTicketRequestId}/revoke?viewFormat=MAX")
    fun revokeComplimentaryParkingTicket(
        @Path("condoId") condoId: Long,
        @Path("tenantUserId") tenantUserId: Long,
        @Path("complimentaryParkingTicketRequestId") complimentaryParkingTicketRequestId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<ComplimentaryParkingTicket>>

    //user-management
    @GET("/api/condos/{condoId}/condo-tenants/{tenantId}/condo-tenant-units/all?viewFormat=MAX")
    fun getTenantUnits(
        @Path("condoId") condoId: Long,
        @Path("tenantId") tenantId: Long
    ): Call<ReturnObject<TenantUnit>>

    /**
     * Updates in bulk on the collection path, with no group id; the single-group calls use the
     * switch and check segments.
     */
    @PUT("/api/condos/{condoId}/mobile-access-groups")
    fun updateMobileAccessGroups(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<MobileAccessGroup>>

    /**
     * Same path shape as switchMobileAccessGroup, with check as the last segment. Both send a
     * JsonObject body and return MobileAccessGroup.
     */
    @PUT("/api/condos/{condoId}/mobile-access-groups/{accessID}/check")
    fun checkMobileAccessGroup(
        @Path("condoId") condoId: Long,
        @Path("accessID") accessID: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<MobileAccessGroup>>


    // Rate Plan
    @GET("/api/condos/{condoId}/rateHd/latestRateType?viewFormat=EXTMAX&type=AIRCON&rateDtType=AIRCON_PER_METER_UNIT&condoCodeId=19")
    fun getLatestRateType(
        @Path("condoId") condoId: Long,
        @Query("condoCodeId") condoCodeId: Long,
    ): Call<ReturnObject<String>>

    // Facility Reservation
    @GET("api/condos/{condoId}/condo-facility-groups/{facilityGroupId}/condo-facilities?isActive=true&viewFormat=PUB")
    fun getFacilitiesInGroup(
        @Path("condoId") condoId: Long,
        @Path("facilityGroupId") facilityGroupId: Long
    ): Call<ReturnObject<Facility>>

    /**
     * Like the other facility paths, this one has no leading slash, so Retrofit resolves it
     * relative to the base URL's own path instead of replacing that path. from, to and tenantId
     * are all required Long queries.
     */
    @GET("api/condos/{condoId}/condo-facilities/{facilityId}/opendays?viewFormat=PUB")
    fun getFacilityOpenDays(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long,
        @Query("from") from: Long,
        @Query("to") to: Long,
        @Query("tenantId") tenantId: Long
    ): Call<ReturnObject<OpenDay>>

    /**
     * Takes only from and to, without tenantId unlike getFacilityOpenDays, and names no view
     * format.
     */
    @GET("api/condos/{condoId}/condo-facilities/{facilityId}/timeslots")
    fun getFacilityTimeSlots(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long,
        @Query("from") from: Long,
        @Query("to") to: Long,
    ): Call<ReturnObject<FacilityTimeSlot>>

    /**
     * Returns booking details starting from the given from value, capped by the fixed page=1 and
     * size=1000 in the same way as getVisitingEvents.
     */
    @GET("api/condos/{condoId}/booking-details?viewFormat=EXTMAX&page=1&size=1000&sortProperty=from&sortOrder=1")
    fun getFacilityBookingDetails(
        @Path("condoId") condoId: Long,
        @Query("from") from: Long
    ): Call<ReturnObject<FacilityBookingDetails>>


    /**
     * Reads the condo's get-eligible-group resource in the PUB view, parsed as FacilityGroup.
     */
    @GET("api/condos/{condoId}/facility-groups/get-eligible-group?viewFormat=PUB")
    fun getEligibleFacilityGroups(@Path("condoId") condoId: Long): Call<ReturnObject<FacilityGroup>>

    /**
     * Fetches a single facility in the EXTPUB view, whereas getFacilitiesInGroup uses PUB with
     * isActive=true.
     */
    @GET("api/condos/{condoId}/condo-facilities/{facilityId}?viewFormat=EXTPUB")
    fun getFacility(
        @Path("condoId") condoId: Long,
        @Path("facilityId") facilityId: Long
    ): Call<ReturnObject<Facility>>

    /**
     * Sends a typed FacilityBookingCreate body and parses the reply as FacilityBooking.
     * Cancellation below is keyed by a bookingDetailsId instead.
     */
    @POST("api/condos/{condoId}/facility-bookings?viewFormat=EXTMAX")
    fun createFacilityBooking(
        @Path("condoId") condoId: Long,
        @Body facilityBookingCreate: FacilityBookingCreate
    ): Call<ReturnObject<FacilityBooking>>

    /**
     * Cancels one booking detail rather than a whole booking, using a PUT with a JsonObject body,
     * and returns FacilityBookingDetails.
     */
    @PUT("api/condos/{condoId}/booking-details/{bookingDetailsId}/cancellation?viewFormat=EXTMAX")
    fun cancelFacilityBooking(
        @Path("condoId") condoId: Long,
        @Path("bookingDetailsId") bookingDetailsId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<FacilityBookingDetails>>


    /**
     * Hid Invitations
     */
    @GET("/api/condos/{condoId}/hid-invitations")
    fun getHidInvitations(@Path("condoId") condoId: Long): Call<HIDCardInfoBody>

    /**
     * Like getHidInvitations, the reply is a bare HIDCardInfoBody with no ReturnObject wrapper.
     */
    @PUT("/api/condos/{condoId}/hid-invitations/visitor")
    fun submitHidVisitorInvitation(
        @Path("condoId") condoId: Long,
        @Body body: JsonObject
    ): Call<HIDCardInfoBody>


    /**
     * Airconditioning Extension Request
     */
    @GET("/api/condos/{condoId}/aircon-extension-requests?viewFormat=EXTMAX")
    fun getAirconExtensionRequests(
        @Path("condoId") condoId: Long?,
        @Query("tenantUserId") tenantUserId: Long,
        @Query("from") from: Long,
        @Query("sortProperty") sortProperty: String,
        @Query("sortOrder") sortOrder: Int
    ): Call<ReturnObject<AirconExtensionRequest>>

    /**
     * Creates a request from a typed AirconExtensionCreateRequest; updating takes a separate
     * AirconExtensionUpdateRequest model.
     */
    @POST("/api/condos/{condoId}/aircon-extension-requests?viewFormat=EXTMAX")
    fun createAirconExtensionRequest(
        @Path("condoId") condoId: Long,
        @Body body: AirconExtensionCreateRequest
    ): Call<ReturnObject<AirconExtensionRequest>>

    /**
     * Cancels using the record path plus /cancel with a JsonObject body, whereas update uses the
     * bare record path.
     */
    @PUT("/api/condos/{condoId}/aircon-extension-requests/{airconExtensionRequestId}/cancel?viewFormat=EXTMAX")
    fun cancelAirconExtensionRequest(
        @Path("condoId") condoId: Long,
        @Path("airconExtensionRequestId") airconExtensionRequestId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<AirconExtensionRequest>>

    /**
     * A PUT on the record path with the update model. Create, cancel and update all return
     * AirconExtensionRequest in the EXTMAX view.
     */
    @PUT("/api/condos/{condoId}/aircon-extension-requests/{airconExtensionRequestId}?viewFormat=EXTMAX")
    fun updateAirconExtensionRequest(
        @Path("condoId") condoId: Long,
        @Path("airconExtensionRequestId") airconExtensionRequestId: Long,
        @Body body: AirconExtensionUpdateRequest
    ): Call<ReturnObject<AirconExtensionRequest>>


    /**
     * Defect Reports API
     */
    @POST("/api/condos/{condoId}/defect-reports?viewFormat=MAX")
    fun createDefectReport(
        @Path("condoId") condoId: Long,
        @Body body: RequestBody
    ): Call<ReturnObject<DefectReport>>

    /**
     * Returns active reports filtered by reporter. No view format is given, unlike the MAX calls
     * around it.
     */
    @GET("/api/condos/{condoId}/defect-reports?isActive=true")
    fun getActiveDefectReports(
        @Path("condoId") condoId: Long,
        @Query("reportedByTenantUserId") reportedByTenantUserId: Long
    ): Call<ReturnObject<DefectReport>>

    /**
     * Passes id as a query on the collection endpoint rather than as a path segment, together with
     * the reporter id.
     */
    @GET("/api/condos/{condoId}/defect-reports?viewFormat=MAX")
    fun getDefectReportsByReporter(
        @Path("condoId") condoId: Long,
        @Query("id") id: Long,
        @Query("reportedByTenantUserId") reportedByTenantUserId: Long
    ): Call<ReturnObject<DefectReport>>

    /**
     * Same collection and reporter filter as getActiveDefectReports, but with isHistory=true
     * instead of isActive=true.
     */
    @GET("/api/condos/{condoId}/defect-reports?isHistory=true")
    fun getDefectReportHistory(
        @Path("condoId") condoId: Long,
        @Query("reportedByTenantUserId") reportedByTenantUserId: Long
    ): Call<ReturnObject<DefectReport>>

    /**
     * Fetches one report item by id in the MAX view.
     */
    @GET("/api/condos/{condoId}/defect-report-items/{defectReportItemId}?viewFormat=MAX")
    fun getDefectReportItem(
        @Path("condoId") condoId: Long,
        @Path("defectReportItemId") defectReportItemId: Long
    ): Call<ReturnObject<DefectReportItem>>

    /**
     * Updates an item with a POST. Retrofit sends a RequestBody as is, without the converter, so
     * the caller sets its content and media type.
     */
    @POST("/api/condos/{condoId}/defect-report-items/{defectReportItemId}?viewFormat=MAX")
    fun updateDefectReportItem(
        @Path("condoId") condoId: Long,
        @Path("defectReportItemId") defectReportItemId: Long,
        @Body body: RequestBody
    ): Call<ReturnObject<DefectReportItem>>

    /**
     * Deletes one item, and the reply is still parsed as DefectReportItem.
     */
    @DELETE("/api/condos/{condoId}/defect-report-items/{defectReportItemId}")
    fun deleteDefectReportItem(
        @Path("condoId") condoId: Long,
        @Path("defectReportItemId") defectReportItemId: Long
    ): Call<ReturnObject<DefectReportItem>>

    /**
     * A PUT with no body on the item path. rejectRectification differs only in its last segment.
     */
    @PUT("/api/condos/{condoId}/defect-report-items/{defectReportItemId}/accept-rectification?viewFormat=MAX")
    fun acceptRectification(
        @Path("condoId") condoId: Long,
        @Path("defectReportItemId") defectReportItemId: Long
    ): Call<ReturnObject<DefectReportItem>>

    /**
     * Signs off the whole report rather than one item. submitDefectReport follows the same no-body
     * pattern with submit-case.
     */
    @PUT("/api/condos/{condoId}/defect-reports/{defectReportId}/sign-off-case?viewFormat=MAX")
    fun signOffDefectReport(
        @Path("condoId") condoId: Long,
        @Path("defectReportId") defectReportId: Long
    ): Call<ReturnObject<DefectReport>>

    /**
     * Fault Report API
     */
    @GET("/api/condos/{condoId}/fault-reports.json?sortProperty=createdDate&sortOrder=1&viewFormat=EXTMAX")
    fun getFaultReports(@Path("condoId") condoId: Long, @Query("tenantUserId") tenantUserId: Long, @Query("userId") userId: String): Call<ReturnObject<FaultReport>>

    /**
     * The path ends in .json like getFaultReports. The RequestBody is sent without conversion, so
     * the caller builds its full content.
     */
    @POST("/api/condos/{condoId}/fault-reports.json?viewFormat=EXTMAX")
    fun createFaultReport(@Path("condoId") condoId: Long, @Body body: RequestBody): Call<ReturnObject<FaultReport>>

    /**
     * A PUT with no body on the report path with the submit-case segment, returning the report.
     */
    @PUT("/api/condos/{condoId}/defect-reports/{defectReportId}/submit-case?viewFormat=MAX")
    fun submitDefectReport(
        @Path("condoId") condoId: Long,
        @Path("defectReportId") defectReportId: Long
    ): Call<ReturnObject<DefectReport>>

    /**
     * Adds content to an existing report with a POST carrying a RequestBody the caller builds.
     */
    @POST("/api/condos/{condoId}/defect-reports/{defectReportId}/add-more?viewFormat=MAX")
    fun addMoreToDefectReport(
        @Path("condoId") condoId: Long,
        @Path("defectReportId") defectReportId: Long,
        @Body body: RequestBody
    ): Call<ReturnObject<DefectReport>>

    /**
     * The reject counterpart of acceptRectification, likewise sent with no body.
     */
    @PUT("/api/condos/{condoId}/defect-report-items/{defectReportItemId}/reject-rectification?viewFormat=MAX")
    fun rejectRectification(
        @Path("condoId") condoId: Long,
        @Path("defectReportItemId") defectReportItemId: Long
    ): Call<ReturnObject<DefectReportItem>>

    /**
     * Creates a topic from a RequestBody the caller builds, unlike the JsonObject bodies that the
     * cancel and report calls send.
     */
    @POST("/api/condos/{condoId}/community-topics?viewFormat=EXTMAX")
    fun createCommunityTopic(@Path("condoId") condoId: Long, @Body body: RequestBody): Call<ReturnObject<CommunityPost>>

    /**
     * Names the topic id requestID in the path; reportCommunityTopic calls the same segment
     * communityTopicId.
     */
    @PUT("/api/condos/{condoId}/community-topics/{requestID}/cancel?viewFormat=EXTMAX")
    fun cancelCommunityTopic(
        @Path("condoId") condoId: Long,
        @Path("requestID") requestID: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<CommunityPost>>

    /**
     * Reports one topic with a PUT carrying a JsonObject body and returns it as CommunityPost.
     */
    @PUT("/api/condos/{condoId}/community-topics/{communityTopicId}/report")
    fun reportCommunityTopic(
        @Path("condoId") condoId: Long,
        @Path("communityTopicId") communityTopicId: Long,
        @Body body: JsonObject
    ): Call<ReturnObject<CommunityPost>>

    @POST("/api/condos/{condoId}/condo-tenants/{tenantId}/tenant-users/{tenantUserId}/service-requests")
    fun createServiceRequest(
        @Path("condoId") condoID: Long?,
        @Path("tenantId") tenantId: Long?,
        @Path("tenantUserId") tenantUserId: Long?,
        @Body body: JsonObject
    ): Call<ReturnObject<CardReplacementInfo>>


    /**
     * The path holds no condo or account id, so the body alone describes the change requested.
     */
    @POST("/api/credential-change-requests")
    fun requestCredentialChange(@Body body: JsonObject): Call<JsonObject>

    /**
     * Posts feedback for one condo and reads the reply as an untyped JsonObject.
     */
    @POST("/api/condos/{condoId}/feedbacks")
    fun submitFeedback(@Path("condoId") condoId: Long, @Body body: JsonObject): Call<JsonObject>

    /**
     * Circulars are documents filtered by the fixed documentType=CIRCULARS. With no leading slash,
     * the path resolves relative to the base URL's path.
     */
    @GET("api/condos/{condoId}/documents?documentType=CIRCULARS&viewFormat=EXTPUB")
    fun getCirculars(@Path("condoId") condoId: Long): Call<ReturnObject<Circular>>

    /**
     * Fetches one promotion by promotionID in the EXTPUB view.
     */
    @GET("/api/condos/{condoId}/shop-promotions/{promotionID}?viewFormat=EXTPUB")
    fun getShopPromotion(
        @Path("condoId") condoId: Long,
        @Path("promotionID") promotionID: Long,
    ): Call<ReturnObject<PromotionInfo>>

    /**
     * A GET with no body, so the email is URL-encoded into the query string after the fixed view
     * parameter.
     */
    @GET("/api/rsvp/rsvpinfo-resend?viewFormat=EXTPUB")
    fun resendRsvpInfo(@Query("email") email: String): Call<JsonObject>

}
