/*
 * Routes each LiveData result to the fragment that asked for it: each secondary constructor pairs
 * one fragment class with a fixed integer kind, and onChanged switches on that kind, casts the
 * emitted value to the Resource shape that fragment's request produces, and writes the outcome
 * into the fragment's fields and views. Most branches follow one pattern: on SUCCESS unwrap the
 * ReturnObject, sometimes filter or sort it, hand it to the fragment's adapter and toggle an
 * empty-state view; otherwise pass errorCode and message to the fragment's errorHandler. Most
 * branches then stop the swipe-refresh spinner and hide the progress bar whatever the outcome. The
 * kind and the scope object must match, because each branch casts scope to one concrete fragment
 * type and the value to one Resource type, and a mismatch throws ClassCastException.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.model.CardReplacementInfo
import com.jalletia.woodsquare.model.Circular
import com.jalletia.woodsquare.model.CircularData
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.model.FacilityBookingDetails
import com.jalletia.woodsquare.model.FaultReport
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.model.NotiCount
import com.jalletia.woodsquare.model.Notification
import com.jalletia.woodsquare.model.PromotionInfo
import com.jalletia.woodsquare.model.RSVPPublicDTO
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.model.VehicleProfile
import com.jalletia.woodsquare.model.VehicleProfileInfo
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status
import app.viewmodel.Resource
import app.adapter.CircularHeaderAdapter
import app.util.DateUtils
import app.util.DialogFactory
import app.session.SessionStore
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * One Observer class serves many screens. The primary constructor is private, so viewKind can only
 * be set through the typed constructors below, and each kind always comes with a scope of the
 * fragment type its branch casts to.
 */
class ResultObserver2 private constructor(
    val viewKind: Int,
    val scope: Any
) : Observer<Any?> {

    /**
     * Each secondary constructor fixes the kind for one fragment class. The numbers are the case
     * labels in onChanged, so a new screen needs an unused number, a constructor here and a
     * matching branch there.
     */
    constructor(fragment: CommunityPostDetailFragment) : this(15, fragment)

    constructor(fragment: CommunityPostListFragment) : this(4, fragment)

    /**
     * Kind 24 has no explicit case in onChanged. It reaches the else branch, which handles vehicle
     * profiles, so any unlisted kind would also land there.
     */
    constructor(fragment: VehicleProfileListFragment) : this(24, fragment)

    constructor(fragment: AirconExtensionListFragment) : this(0, fragment)

    constructor(fragment: InviteVisitorsFragment) : this(13, fragment)

    constructor(fragment: CommunityPostFragment) : this(16, fragment)

    constructor(fragment: FaultReportListFragment) : this(9, fragment)

    constructor(fragment: CommunityPostFragment2) : this(17, fragment)

    constructor(fragment: AirconExtensionTimeslotFragment) : this(1, fragment)

    constructor(fragment: NotificationDetailFragment) : this(18, fragment)

    constructor(fragment: FacilityBookingFragment2) : this(8, fragment)

    constructor(fragment: FaultReportListFragment2) : this(10, fragment)

    constructor(fragment: NotificationListFragment) : this(19, fragment)

    constructor(fragment: SeasonParkingFragment2) : this(21, fragment)

    constructor(fragment: EditProfileFragment) : this(5, fragment)

    constructor(fragment: PromotionDetailFragment) : this(20, fragment)

    constructor(fragment: CircularFragment) : this(2, fragment)

    constructor(fragment: AddVisitorFragment) : this(6, fragment)

    constructor(fragment: ShopDetailFragment) : this(22, fragment)

    constructor(fragment: CommunityPostDetailFragment2) : this(3, fragment)

    constructor(fragment: FloorGuideFragment) : this(11, fragment)

    constructor(fragment: RequestReplacementFragment) : this(14, fragment)

    constructor(fragment: InviteEventListFragment) : this(7, fragment)

    constructor(fragment: TenantFacilityFragment) : this(23, fragment)

    constructor(fragment: ForgetPasswordFragment) : this(12, fragment)

    /**
     * LiveData calls this with each new value. The value is typed Any?, so every branch does its
     * own unchecked cast; a null value cannot be cast to the non-null Resource types and throws.
     */
    override fun onChanged(value: Any?) {
        when (viewKind) {
            // Kind 0 shows aircon extension requests. listType selects either the open records or
            // the closed ones from the same server response.
            0 -> { // AirconExtensionListFragment

                val holder = scope as AirconExtensionListFragment
                val resource = value as Resource<ReturnObject<AirconExtensionRequest>>

                if (resource.status == Status.SUCCESS) {
                    val returnObject = resource.data
                    // The !! means a SUCCESS resource whose data is null throws here instead of
                    // showing an empty list.
                    val items = returnObject!!.entities as ArrayList<AirconExtensionRequest>
                    // The fragment's list is replaced on every emission, so a refresh discards
                    // earlier results rather than appending to them.
                    holder.requests = ArrayList()
                    val pageInfo = returnObject.page

                    if (items.size > 0) {
                        // Statuses are compared exactly and case-sensitively against the enum
                        // names. For example, "OPENED" passes into the open list, while "opened"
                        // falls into neither list.
                        if (holder.listType == 0) {
                            for (item in items) {
                                if (Constants.AirconExtensionStatus.APPROVED.name == item.status ||
                                    Constants.AirconExtensionStatus.OPENED.name == item.status
                                ) {
                                    // add to opened list
                                    holder.requests.add(item)
                                }
                            }
                        } else {
                            for (item in items) {
                                // The closed view keeps only CANCELLED or ARCHIVE records. A
                                // status in neither set, such as one not named in these checks,
                                // appears in neither view.
                                if (Constants.AirconExtensionStatus.CANCELLED.name == item.status ||
                                    Constants.AirconExtensionStatus.ARCHIVE.name == item.status
                                ) {
                                    holder.requests.add(item)
                                }
                            }

                            // Only the closed list is reversed. A server order of A, B, C is
                            // therefore shown as C, B, A.
                            Collections.reverse(holder.requests)
                        }
                    }

                    val recyclerView = holder.viewBinding.recyclerView
                    // The adapter is reattached and then given the same list object the fragment
                    // holds, so later changes to holder.requests are what the adapter reads.
                    recyclerView.adapter = holder.adapter
                    holder.adapter.requests = holder.requests
                    holder.adapter.notifyDataSetChanged()

                    if (holder.requests.size > 0) {
                        holder.viewBinding.emptyView.visibility = View.GONE
                    } else {
                        // The empty message depends on which of the two lists is showing.
                        if (holder.listType == 0) holder.viewBinding.emptyView.text =
                            "You have no opened aircon extension records." else holder.viewBinding.emptyView.text =
                            "You have no aircon extension records."
                        holder.viewBinding.emptyView.visibility = View.VISIBLE
                    }
                } else {
                    // The !! on message means an error resource without a message throws before
                    // any error UI appears.
                    holder.errorHandler(
                        resource.errorCode, holder.getString(R.string.error_title), resource.message!!, null
                    )
                }
                // Runs after both success and error, so the pull-to-refresh spinner and progress
                // bar are cleared either way.
                holder.viewBinding.swipeRefresh.setRefreshing(false)
                holder.hideProgressBar()
            }

            // Kind 1 confirms an aircon timeslot update. On success it only shows a dialog and
            // leaves the progress bar as it is. The dialog is given ClosePageTask for this
            // fragment with argument 1.
            1 -> { // AirconExtensionTimeslotFragment
                val action = scope as AirconExtensionTimeslotFragment
                val resource = value as Resource<*>

                if (resource.status == Status.SUCCESS) {
                    DialogFactory.createDialog(
                        action.getString(R.string.alert_title),
                        action.getString(R.string.msg_success_aircon_update),
                        action.getString(R.string.ok),
                        "", ClosePageTask(action, 1), { }, false
                    )
                        .show(action.childFragmentManager, "updatedAirconExtension")
                } else {
                    action.errorHandler(
                        resource.errorCode, action.getString(R.string.error_title), resource.message!!, null
                    )
                    // Only the failure path hides the progress bar in this branch.
                    action.hideProgressBar()
                }
            }

            // Kind 2 groups circulars by the name of their category and shows one header per
            // group.
            2 -> { // CircularFragment
                val data = scope as CircularFragment
                val resource = value as Resource<ReturnObject<Circular>>

                if (resource.status == Status.SUCCESS) {
                    val resultData = resource.data
                    // The cast allows null here, so null entities lead to the empty-text path
                    // below instead of throwing.
                    val entities = resultData!!.entities as ArrayList<Circular>?

                    data.circularsByCategory = HashMap()

                    if (entities != null && entities.size > 0) {
                        for (circular in entities) {
                            // Fetches the existing group list or starts a new one, then stores it
                            // back under the same key. Categories A, B, A give {A: [first, third],
                            // B: [second]}.
                            var list = ArrayList<Circular>()
                            if (data.circularsByCategory[circular.category.name] != null) {
                                list = data.circularsByCategory[circular.category.name] as ArrayList<Circular>
                            }
                            list.add(circular)

                            data.circularsByCategory[circular.category.name] = list
                        }

                        val circularList = ArrayList<CircularData>()
                        // HashMap iteration order is unspecified, so the groups are built in
                        // arbitrary order and rely on the sort below for a stable order.
                        for (category in data.circularsByCategory.keys) {
                            circularList.add(
                                CircularData(
                                    category,
                                    data.circularsByCategory[category] ?: emptyList()
                                )
                            )
                        }

                        // A single group needs no sorting.
                        if (circularList.size > 1) {
                            circularList.sortWith(CircularDataComparator<CircularData>())
                        }

                        // A new adapter is created on every successful load, with a DocumentOpener
                        // bound to this fragment as its item handler.
                        val docOpener = DocumentOpener(data)
                        data.adapter = CircularHeaderAdapter(circularList, docOpener)
                        val context = data.requireContext()
                        val layoutManager =
                            LinearLayoutManager(context)

                        data.adapter.notifyDataSetChanged()
                        // The layout manager and adapter are set again on each load, which
                        // replaces whatever the list showed before.
                        data.viewBinding.listView.layoutManager = layoutManager
                        data.viewBinding.listView.adapter = data.adapter
                        data.viewBinding.emptyText.visibility = View.GONE
                    } else {
                        // With no circulars the empty text is shown, but the previously attached
                        // adapter is left in place.
                        data.viewBinding.emptyText.visibility = View.VISIBLE
                    }
                } else {
                    data.errorHandler(resource.errorCode, data.getString(R.string.error_title), resource.message!!, null
                    )
                }
                // Runs after both outcomes.
                data.viewBinding.refreshLayout.setRefreshing(false)
                data.hideProgressBar()
            }

            // Kind 3 confirms that a report on a community post was submitted. It shows an info
            // dialog with a no-op callback, and the progress bar is hidden after either outcome.
            3 -> { // CommunityPostDetailFragment2
                val fragment = scope as CommunityPostDetailFragment2
                val resource = value as Resource<*>

                if (resource.status == Status.SUCCESS) {
                    DialogFactory.createDialog(
                        fragment.getString(R.string.title_msg),
                        fragment.getString(R.string.report_submitted),
                        fragment.getString(R.string.ok), null,
                        { }, null, false
                    ).show(fragment.childFragmentManager, "")
                } else {
                    fragment.errorHandler(
                        resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
                    )
                }
                fragment.hideProgressBar()
            }

            // Kind 4 loads the community post list without filtering.
            4 -> onCommunityPostListLoaded(value) // CommunityPostListFragment
            // Kind 5 handles the account-profile reload after editing.
            5 -> { // EditProfileFragment
                val fragment = scope as EditProfileFragment
                val resource = value as Resource<ReturnObject<AccountInfo>>

                // The address button is re-enabled first, so it is usable again whether the call
                // succeeded or failed.
                fragment.binding.btnAddress.setEnabled(true)
                if (resource.status == Status.SUCCESS) {
                    val returnObject = resource.data
                    val info = returnObject!!.entity as AccountInfo
                    val gson = Gson()
                    // The whole AccountInfo is serialized with Gson and kept in SessionStore as a
                    // JSON string under the literal key shown.
                    val jsonValue = gson.toJson(info)
                    SessionStore.putString("SessionStore.USER_PROFILE", jsonValue)

                    val personDetails = info.getPersonDetails()
                    // The person's name is passed to ResponseObserver as selectedRcId.
                    val selectedRcId = personDetails.name

                    val responseObserver =
                        ResponseObserver(fragment, selectedRcId)
                    // Each successful result registers a fresh ResponseObserver on the user
                    // LiveData, scoped to this fragment's lifecycle. On success the progress bar
                    // is not hidden in this branch.
                    fragment.userViewModel.getUser().observe(fragment, responseObserver)
                } else {
                    // The progress bar is hidden before the error is reported.
                    fragment.hideProgressBar()
                    fragment.errorHandler(
                        resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
                    )
                }
            }

            // Kinds 6 to 23 each delegate to one private handler below. Every other value, in
            // practice 24, reaches onVehicleProfilesLoaded.
            6 -> onAddVisitorResult(value) // AddVisitorFragment
            7 -> onInviteEventsLoaded(value) // InviteEventListFragment
            8 -> onFacilityBookingsLoaded(value) // FacilityBookingFragment2
            9 -> onFaultReportsLoaded(value) // FaultReportListFragment
            10 -> onFaultReportFilterLoaded(value) // FaultReportListFragment2
            11 -> onFloorGuideLoaded(value) // FloorGuideFragment
            12 -> onEmailSent(value) // ForgetPasswordFragment

            13 -> onEntitiesLoaded(value) // InviteVisitorsFragment
            14 -> onCardReplacementLoaded(value) // RequestReplacementFragment
            15 -> onCommunityPostDeleted(value) // CommunityPostDetailFragment
            16 -> onCommunityPostsLoaded(value) // CommunityPostFragment
            17 -> onPostSent(value) // CommunityPostFragment2
            18 -> onVoidResult(value) // NotificationDetailFragment
            19 -> onNotificationsLoaded(value) // NotificationListFragment
            20 -> onPromotionLoaded(value) // PromotionDetailFragment
            21 -> onSeasonParkingLoaded(value) // SeasonParkingFragment2
            22 -> onShopInfoLoaded(value) // ShopDetailFragment
            23 -> onNotiCountLoaded(value) // TenantFacilityFragment

            else -> onVehicleProfilesLoaded(value) // VehicleProfileListFragment
        }
    }

    /**
     * Shows community posts exactly as returned, with no status or date filter, then toggles the
     * empty view.
     */
    private fun onCommunityPostListLoaded(value: Any?) {
        val fragment = scope as CommunityPostListFragment
        val resource = value as Resource<ReturnObject<CommunityPost>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            fragment.posts = returnObject!!.entities as ArrayList<CommunityPost>

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.adapter
            // adapter is nullable on the fragment, and the !! requires it to be created before
            // this result arrives.
            fragment.adapter!!.items = fragment.posts
            fragment.adapter!!.notifyDataSetChanged()

            val posts = fragment.posts
            // posts can only be empty here, not null, unless the cast entities list was null.
            if (posts != null && posts.size > 0) {
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                fragment.viewBinding.emptyView.text = "You have no community posts."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Returns newly added visitors to the screen that opened this one. The progress bar is hidden
     * first on both paths.
     */
    private fun onAddVisitorResult(value: Any?) {
        val fragment = scope as AddVisitorFragment
        val resource = value as Resource<ReturnObject<*>>

        fragment.hideProgressBar()
        if (resource.status == Status.SUCCESS) {
            // The fragment must have been opened with a target fragment; otherwise !! throws.
            val targetFragment = fragment.targetFragment!!
            val targetRequestCode = fragment.targetRequestCode
            val intent = Intent()
            val returnObject = resource.data
            // The result is delivered by calling the target's onActivityResult directly with
            // RESULT_OK. The entities are put under the "VISITOR_LIST" extra as Parcelables.
            targetFragment.onActivityResult(
                targetRequestCode, Activity.RESULT_OK,
                intent.putParcelableArrayListExtra(
                    "VISITOR_LIST", returnObject!!.entities as ArrayList<Parcelable>
                )
            )
            // Closes this screen only after the target has received the list.
            fragment.onBackPressed()
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
            // On failure subtitleText is re-enabled so the user can try again.
            fragment.viewBinding.subtitleText.setEnabled(true)
        }
    }

    /**
     * Loads invite events, keeps only those not cancelled, and shows them or the message view.
     */
    private fun onInviteEventsLoaded(value: Any?) {
        val fragment = scope as InviteEventListFragment
        val resource = value as Resource<ReturnObject<InviteEvent>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            fragment.inviteEvents = returnObject!!.entities as ArrayList<InviteEvent>
            val activeEvents = ArrayList<InviteEvent>()
            for (event in fragment.inviteEvents) {
                // Cancelled events are dropped. The loaded list is replaced by this filtered
                // copy.
                if (event.cancelled != true) {
                    // A null cancelled flag also passes, because only an explicit true is
                    // excluded.
                    activeEvents.add(event)
                }
            }
            fragment.inviteEvents = activeEvents
            val pageInfo = resource.data!!.page

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.adapter
            fragment.adapter.events = fragment.inviteEvents
            fragment.adapter.notifyDataSetChanged()

            val events = fragment.inviteEvents
            if (events != null && events.size > 0) {
                fragment.viewBinding.messageView.visibility = View.GONE
            } else {
                fragment.viewBinding.messageView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.refreshLayout.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Splits facility bookings into upcoming active ones (listType 0) and all others, then sorts
     * and shows them.
     */
    private fun onFacilityBookingsLoaded(value: Any?) {
        val fragment = scope as FacilityBookingFragment2
        val resource = value as Resource<ReturnObject<FacilityBookingDetails>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            val items = returnObject!!.entities as ArrayList<FacilityBookingDetails>
            fragment.bookings = ArrayList()
            val pageInfo = resource.data!!.page

            if (items != null && items.size > 0) {
                if (fragment.listType == 0) {
                    for (item in items) {
                        // Days are compared as yyyyMMdd numbers from formatDay, so the time of day
                        // is ignored. A booking later today gives bookingDay equal to today and
                        // still counts as upcoming.
                        val today = formatDay(Calendar.getInstance().timeInMillis).toLong()
                        val bookingDay = formatDay(item.from).toLong()
                        // Status is upper-cased with the root locale before the literal
                        // comparisons. A null status throws at the !! below.
                        val status = item.status?.uppercase(Locale.ROOT)
                        // upcoming pending or approved bookings
                        if ((status!! == "PENDING" || status == "APPROVED") && today <= bookingDay) {
                            fragment.bookings.add(item)
                        }
                    }
                } else {
                    for (item in items) {
                        val today = formatDay(Calendar.getInstance().timeInMillis).toLong()
                        val bookingDay = formatDay(item.from).toLong()
                        val status = item.status?.uppercase(Locale.ROOT)
                        // This is the exact negation of the listType 0 test, so at a given moment
                        // each booking belongs to exactly one of the two lists.
                        if (!((status!! == "PENDING" || status == "APPROVED") && today <= bookingDay)) {
                            fragment.bookings.add(item)
                        }
                    }
                }
            }

            // Sorting happens after filtering and before the adapter sees the list, so both views
            // use BookingDateComparator order.
            Collections.sort(fragment.bookings, BookingDateComparator())
            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.adapter
            fragment.adapter.items = fragment.bookings
            fragment.adapter.notifyDataSetChanged()

            val bookings = fragment.bookings
            if (bookings != null && bookings.size > 0) {
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                // Both list types show the same empty text.
                if (fragment.listType == 0) fragment.viewBinding.emptyView.text =
                    "You have no facility booking records." else fragment.viewBinding.emptyView.text =
                    "You have no facility booking records."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Shows fault reports as returned, without filtering. The fragment field named locationHelper
     * serves as the RecyclerView adapter here.
     */
    private fun onFaultReportsLoaded(value: Any?) {
        val fragment = scope as FaultReportListFragment
        val resource = value as Resource<ReturnObject<FaultReport>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            fragment.faultReports = returnObject!!.entities as ArrayList<FaultReport>

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.locationHelper
            fragment.locationHelper.reports = fragment.faultReports
            fragment.locationHelper.notifyDataSetChanged()

            val reports = fragment.faultReports
            if (reports != null && reports.size > 0) {
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                // type 0 selects the "opened" wording for the empty message.
                if (fragment.type == 0) fragment.viewBinding.emptyView.text =
                    "You have no opened feedbacks." else fragment.viewBinding.emptyView.text =
                    "You have no feedbacks."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Filters fault reports by status substrings to build either the open list (type 0) or the
     * finished list.
     */
    private fun onFaultReportFilterLoaded(value: Any?) {
        val fragment = scope as FaultReportListFragment2
        val resource = value as Resource<ReturnObject<FaultReport>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            val items = returnObject!!.entities as ArrayList<FaultReport>
            fragment.faultReports = ArrayList()
            val pageInfo = resource.data!!.page

            if (items != null && items.size > 0) {
                if (fragment.type == 0) {
                    for (item in items) {
                        val status = item.status?.uppercase(Locale.ROOT)
                        // Matching uses contains on the upper-cased status, so "REOPENED" also
                        // counts as open. A null status throws at the !!.
                        if (status!!.contains("DRAFT") || status.contains("OPENED") ||
                            status.contains("PENDING")
                        ) {
                            fragment.faultReports.add(item)
                        }
                    }
                } else {
                    for (item in items) {
                        val status = item.status?.uppercase(Locale.ROOT)
                        // A status that matches no substring in either test, for example one that
                        // is not listed here, appears in neither list.
                        if (status!!.contains("RESOLVED") || status.contains("CLOSED") ||
                            status.contains("CANCELLED") || status.contains("REJECTED")
                        ) {
                            fragment.faultReports.add(item)
                        }
                    }
                }
            }

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.listAdapter
            // listAdapter is nullable, and the !! requires it to be set before the first result.
            fragment.listAdapter!!.reports = fragment.faultReports
            fragment.listAdapter!!.notifyDataSetChanged()

            val reports = fragment.faultReports
            if (reports != null && reports.size > 0) {
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                if (fragment.type == 0) fragment.viewBinding.emptyView.text =
                    "You have no opened reports." else fragment.viewBinding.emptyView.text =
                    "You have no reports."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Fills the floor guide list and marks it loaded. Who may see each guide depends on user type
     * and selection.
     */
    private fun onFloorGuideLoaded(value: Any?) {
        val fragment = scope as FloorGuideFragment
        val resource = value as Resource<ReturnObject<SystemData>>

        if (resource.status == Status.SUCCESS) {
            if (resource.data?.entities != null) {
                // isLoaded is set only when entities are present; a null entities list leaves it
                // unchanged.
                fragment.isLoaded = true
                // The shared itemNameList is cleared and refilled in place instead of being
                // replaced, so references held elsewhere see the new contents.
                fragment.itemNameList.clear()
                // non-tenants without a selected unit only see public floor guides
                if (fragment.userType != Constants.USER_TYPE.TENANT.type && fragment.selectedItem == null) {
                    for (item in resource.data!!.entities as List<SystemData>) {
                        val access = item.access
                        // Access must equal the PUBLIC enum name exactly; a null or empty access
                        // is skipped.
                        if (!access.isNullOrEmpty() && item.access == Constants.FloorGuideAccess.PUBLIC.name) {
                            fragment.itemNameList.add(item)
                        }
                    }
                } else {
                    // Tenants, or users with a selected item, get every guide unfiltered.
                    fragment.itemNameList.addAll(resource.data!!.entities)
                }
                fragment.floorGuideAdapter.floors = fragment.itemNameList

                if (fragment.itemNameList.size > 0) {
                    fragment.viewBinding.tvNoRecord.visibility = View.GONE
                } else {
                    fragment.viewBinding.tvNoRecord.visibility = View.VISIBLE
                }
            } else {
                // A success with null entities shows the no-record view.
                fragment.viewBinding.tvNoRecord.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        // adapterAttached is reset to false after every outcome, success or error.
        fragment.adapterAttached = false
        fragment.hideProgressBar()
    }

    /**
     * Reports the result of a forgot-password request.
     */
    private fun onEmailSent(value: Any?) {
        val fragment = scope as ForgetPasswordFragment
        val resource = value as Resource<*>

        if (resource.status == Status.SUCCESS) {
            val title = fragment.getString(R.string.title_msg)
            val messageFormat = fragment.getString(R.string.msg_success_forget_password)
            // The email is read from the input field when the result arrives, not when the request
            // was sent, so edits made in between appear in the message.
            val message = String.format(messageFormat, fragment.viewBinding.etEmail.text.toString())
            DialogFactory.createDialog(
                title, message,
                fragment.getString(R.string.confirm),
                fragment.getString(R.string.cancel),
                { }, null, false
            ).show(fragment.childFragmentManager, "")
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.hideProgressBar()
    }

    /**
     * Loads invited visitors, sorts them with EventDateComparator, and shows either the list or
     * the empty text.
     */
    private fun onEntitiesLoaded(value: Any?) {
        val fragment = scope as InviteVisitorsFragment
        val resource = value as Resource<ReturnObject<RSVPPublicDTO>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            fragment.visitors = returnObject!!.entities

            // showList stays false for a null or empty list. The adapter is then still attached,
            // but with an empty list.
            var showList = false
            if (fragment.visitors != null) {
                if (fragment.visitors!!.size > 0) {
                    showList = true
                    Collections.sort(
                        fragment.visitors,
                        EventDateComparator(fragment)
                    )
                    fragment.viewBinding.listView.adapter = fragment.visitorAdapter
                    val visitor = fragment.visitors!![0]
                    fragment.viewBinding.emptyTextView.visibility = View.GONE
                    // The adapter receives the sorted list itself, cast to ArrayList.
                    fragment.visitorAdapter.items = fragment.visitors as ArrayList<RSVPPublicDTO>
                }
            }

            if (!showList) {
                fragment.viewBinding.listView.adapter = fragment.visitorAdapter
                fragment.viewBinding.emptyTextView.visibility = View.VISIBLE

                fragment.visitorAdapter.items = ArrayList()
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.refreshLayout.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Shows the request number once a card replacement request exists, and swaps the form for the
     * buttons.
     */
    private fun onCardReplacementLoaded(value: Any?) {
        val replacementFlag = scope as RequestReplacementFragment
        val result = value as Resource<ReturnObject<CardReplacementInfo>>

        // The progress bar is hidden before the outcome is checked.
        replacementFlag.hideProgressBar()
        if (result.status == Status.SUCCESS) {
            if (result.data?.entity != null) {
                val entity = result.data!!.entity as CardReplacementInfo
                replacementFlag.viewBinding.tvLabel3.text = entity.requestNo
                replacementFlag.viewBinding.buttonLayout.visibility = View.VISIBLE
                replacementFlag.viewBinding.formLayout.visibility = View.GONE

                val title = replacementFlag.getString(R.string.request_card_replacement)
                // formLayout was set to GONE just above, so the third argument always evaluates to
                // 0 here.
                replacementFlag.setMenuBar(
                    0, title,
                    if (replacementFlag.viewBinding.formLayout.visibility == View.VISIBLE) 1 else 0, 0
                )
            }
        } else {
            replacementFlag.errorHandler(
                result.errorCode, replacementFlag.getString(R.string.error_title), result.message!!, null
            )
        }
    }

    /**
     * Confirms removal of a community post with a dialog.
     */
    private fun onCommunityPostDeleted(value: Any?) {
        val fragment = scope as CommunityPostDetailFragment
        val resource = value as Resource<ReturnObject<*>>

        if (resource.status == Status.SUCCESS) {
            // This expression's only effect is its null check: a SUCCESS with null data throws
            // here before the dialog is shown.
            resource.data!!.entity
            // CommunityPostRunnable(fragment, 1) runs when the dialog's button is pressed.
            DialogFactory.createDialog(
                fragment.getString(R.string.title_msg),
                fragment.getString(R.string.success_remove_community_post),
                fragment.getString(R.string.ok),
                "", CommunityPostRunnable(fragment, 1), null, false
            ).show(fragment.childFragmentManager, "SuccessCancelCommunityPost")
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.hideProgressBar()
    }

    /**
     * Splits community posts into open ones (listType 0) and closed ones using status and end
     * date, then shows them.
     */
    private fun onCommunityPostsLoaded(value: Any?) {
        val fragment = scope as CommunityPostFragment
        val resource = value as Resource<ReturnObject<CommunityPost>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            val items = returnObject!!.entities as ArrayList<CommunityPost>
            fragment.posts = ArrayList()
            val pageInfo = returnObject.page

            if (items.size > 0) {
                // Open means the status is none of REJECTED, CANCELLED or ARCHIVED and the end
                // date is still in the future. A null status or endDate throws at the !!.
                if (fragment.listType == 0) {
                    // add to opened list
                    for (item in items) {
                        val status = item.status!!.uppercase(Locale.ROOT)
                        if (!("REJECTED" == status || "CANCELLED" == status || "ARCHIVED" == status) &&
                            Calendar.getInstance().timeInMillis < item.endDate!!
                        ) {
                            fragment.posts.add(item)
                        }
                    }
                } else {
                    for (item in items
                    ) {
                        val status = item.status!!.uppercase(Locale.ROOT)
                        // This is the exact negation of the open test, so each post goes to one
                        // list only. For example, a PENDING post whose endDate passed an hour ago
                        // lands here.
                        if ("REJECTED" == status || "CANCELLED" == status || "ARCHIVED" == status ||
                            Calendar.getInstance().timeInMillis >= item.endDate!!
                        ) {
                            fragment.posts.add(item)
                        }
                    }
                }
            }

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.adapter
            fragment.adapter!!.items = fragment.posts
            fragment.adapter!!.notifyDataSetChanged()

            val posts = fragment.posts
            if (posts != null && posts.size > 0) {
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                if (fragment.listType == 0) fragment.viewBinding.emptyView.text =
                    "You have no opened community post." else fragment.viewBinding.emptyView.text =
                    "You have no community post."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Reports the outcome of sending a new community post. This value is a Resource of
     * CommunityPost itself, not of a ReturnObject.
     */
    private fun onPostSent(value: Any?) {
        val fragment = scope as CommunityPostFragment2
        val resource = value as Resource<CommunityPost>

        fragment.hideProgressBar()
        if (resource.status == Status.SUCCESS) {
            DialogFactory
                .createDialog(
                    fragment.getString(R.string.post_sent),
                    fragment.getString(R.string.post_sent_message, resource.data?.postNo),
                    fragment.getString(R.string.ok),
                    null, { }, null, false
                )
                .show(fragment.childFragmentManager, "")
        } else {
            // On failure tvSubmit is re-enabled before the error is shown, so the post can be
            // resent.
            fragment.viewBinding.tvSubmit.setEnabled(true)
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title),
                resource.message!!, null
            )
        }
    }

    /**
     * For a result that carries no data, only failures are reported; success just hides the
     * progress bar.
     */
    private fun onVoidResult(value: Any?) {
        val fragment = scope as NotificationDetailFragment
        val result = value as Resource<*>

        if (result.status != Status.SUCCESS) {
            fragment.errorHandler(
                result.errorCode, fragment.getString(R.string.error_title), result.message!!, null
            )
        }
        fragment.hideProgressBar()
    }

    /**
     * Loads notifications page by page and either replaces or extends the shown list.
     */
    private fun onNotificationsLoaded(value: Any?) {
        val action = scope as NotificationListFragment
        val resource = value as Resource<ReturnObject<Notification>>

        if (resource.status == Status.SUCCESS) {
            // When currentView is 1 the list is replaced; any other value appends this page to the
            // existing list.
            if (action.currentView == 1) {
                action.notifications = ArrayList()
                action.notifications = resource.data!!.entities as ArrayList<Notification>
            } else {
                action.notifications.addAll(resource.data!!.entities as ArrayList<Notification>)
            }

            // loading receives the page's isLast flag, so it becomes true once the last page has
            // arrived.
            action.loading = resource.data!!.page.isLast
            action.notificationAdapter.items = action.notifications
            action.notificationAdapter.notifyDataSetChanged()
        } else {
            action.errorHandler(
                resource.errorCode, action.getString(R.string.error_title), resource.message!!, null
            )
        }
        action.viewBinding.refreshLayout.setRefreshing(false)
        // viewCreated is cleared after every outcome.
        action.viewCreated = false
        action.hideProgressBar()
    }

    /**
     * Fills the promotion detail screen from one PromotionInfo.
     */
    private fun onPromotionLoaded(value: Any?) {
        val fragment = scope as PromotionDetailFragment
        val resource = value as Resource<ReturnObject<PromotionInfo>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            fragment.promoInfo = returnObject!!.entity

            if (fragment.promoInfo != null) {
                val promoInfo = fragment.promoInfo as PromotionInfo
                val binding = fragment.viewBinding
                binding.nestedScrollViewLayout.visibility = View.VISIBLE

                binding.tvTitle.text = promoInfo.title
                // The shop, its name, its unitNo and the description are all required; a missing
                // one throws at its !!.
                val shopInfo = promoInfo.shop!!
                binding.tvCategory.text = shopInfo.name!! + "  |  " + shopInfo.unitNo!!
                binding.tvDescription.text = promoInfo.description!!.trim()

                // A zero start or end time is read as "no period", and the time row is hidden.
                if (promoInfo.startDate == 0L || promoInfo.endDate == 0L) {
                    binding.tvPromotionTime.visibility = View.GONE
                } else {
                    // If start and end fall on the same formatted day, only that one date is
                    // shown.
                    if (DateUtils.formatMillis(promoInfo.startDate, "dd MMM yyyy") ==
                        DateUtils.formatMillis(promoInfo.endDate, "dd MMM yyyy")
                    ) {
                        binding.tvPromotionTime.text = DateUtils.formatMillis(promoInfo.startDate, "dd MMM yyyy")
                    } else if (promoInfo.startDate < Calendar.getInstance().timeInMillis) {
                        if (promoInfo.endDate < Calendar.getInstance().timeInMillis) {
                            binding.tvPromotionTime.text =
                                DateUtils.formatMillis(promoInfo.startDate, "dd MMM yyyy")
                        } else {
                            binding.tvPromotionTime.text =
                                "Valid till " + DateUtils.formatMillis(promoInfo.endDate, "dd MMM yyyy")
                        }
                    } else {
                        // A promotion that has not started yet shows its full range as "start -
                        // end".
                        val period = String.format(
                            "%s - %s", DateUtils.formatMillis(promoInfo.startDate, "dd MMM yyyy"),
                            DateUtils.formatMillis(promoInfo.endDate, "dd MMM yyyy")
                        )
                        binding.tvPromotionTime.text = period
                    }
                    binding.tvPromotionTime.visibility = View.VISIBLE
                }
                binding.tvTag.visibility = View.GONE

                // The image is only loaded for a non-empty URL, but the image view is made visible
                // in both cases.
                if (!promoInfo.imageUrl.isNullOrEmpty()) {
                    fragment.loadingImage(binding.imgProduct, promoInfo.imageUrl)
                }
                binding.imgProduct.visibility = View.VISIBLE

                val remarks = promoInfo.remarks
                // Remarks that are empty or contain a hyphen anywhere hide the terms link. For
                // example, "-" on its own counts as no terms.
                if (remarks.isNullOrEmpty() || remarks.contains("-")) {
                    binding.tvViewTC.visibility = View.GONE
                } else {
                    binding.tvTerms.text = promoInfo.remarks
                    binding.tvViewTC.visibility = View.VISIBLE
                }
            }
            // Favourite and share are hidden on every successful load, even when promoInfo is
            // null.
            fragment.viewBinding.favLayout.visibility = View.GONE
            fragment.viewBinding.imgShare.visibility = View.GONE
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.hideProgressBar()
    }

    /**
     * Shows season parking vehicles, sorted with VehicleProfileComparator.
     */
    private fun onSeasonParkingLoaded(value: Any?) {
        val fragment = scope as SeasonParkingFragment2
        val resource = value as Resource<ReturnObject<VehicleProfileInfo>>

        if (resource.status == Status.SUCCESS) {
            val returnObject = resource.data
            val vehicles = returnObject!!.entities as ArrayList<VehicleProfileInfo>
            fragment.vehicles = vehicles

            // fragment.vehicles refers to this same list, so sorting in place also orders the
            // fragment's copy and the adapter's items.
            vehicles.sortWith(VehicleProfileComparator<VehicleProfileInfo>())

            val recyclerView = fragment.binding.recyclerView
            recyclerView.adapter = fragment.vehicleAdapter
            fragment.vehicleAdapter.items = fragment.vehicles
            fragment.vehicleAdapter.notifyDataSetChanged()

            val loadedVehicles = fragment.vehicles
            if (loadedVehicles != null && loadedVehicles.size > 0) {
                fragment.binding.emptyView.visibility = View.GONE
            } else if (fragment.screenType == 0) {
                fragment.binding.emptyView.text = "You have no season parking applications."
                fragment.binding.emptyView.visibility = View.VISIBLE
            } else {
                fragment.binding.emptyView.visibility = View.GONE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.binding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    /**
     * Stores the loaded shop info and asks the fragment to render it.
     */
    private fun onShopInfoLoaded(value: Any?) {
        val fragment = scope as ShopDetailFragment
        val resource = value as Resource<ReturnObject<ShopInfo>>

        if (resource.status == Status.SUCCESS) {
            val info = resource.data
            // entity may be null, and bindShopInfo is still called in that case.
            fragment.shopInfo = info!!.entity as ShopInfo?
            fragment.bindShopInfo()
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.hideProgressBar()
    }

    /**
     * Turns an unread-count result into the "new" indicator. This value is a Resource of NotiCount
     * directly.
     */
    private fun onNotiCountLoaded(value: Any?) {
        val fragment = scope as TenantFacilityFragment
        val resource = value as Resource<NotiCount>

        if (resource.status == Status.SUCCESS) {
            val countData = resource.data
            // Any count above zero turns the indicator on; zero turns it off. A SUCCESS with null
            // data throws at the !!.
            if (countData!!.count > 0) {
                fragment.showNotiNew(true)
            } else {
                fragment.showNotiNew(false)
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
    }

    /**
     * Shows vehicle profiles, keeping only those with at least one vehicle.
     */
    private fun onVehicleProfilesLoaded(value: Any?) {
        val fragment = scope as VehicleProfileListFragment
        val resource = value as Resource<ReturnObject<VehicleProfile>>

        if (resource.status == Status.SUCCESS) {
            fragment.vehicleProfiles = ArrayList()
            val result = resource.data
            val entities = result!!.entities as ArrayList<VehicleProfile>

            for (item in entities) {
                // Profiles whose vehicles list is null or empty are left out, so the empty message
                // can show even when the server returned profiles.
                if (item.vehicles != null && item.vehicles.size > 0) {
                    fragment.vehicleProfiles.add(item)
                }
            }

            val recyclerView = fragment.viewBinding.recyclerView
            recyclerView.adapter = fragment.vehicleAdapter
            fragment.vehicleAdapter.profiles = fragment.vehicleProfiles
            fragment.vehicleAdapter.notifyDataSetChanged()

            val vehicleProfiles = fragment.vehicleProfiles
            if (vehicleProfiles != null && vehicleProfiles.size > 0) {
                // A debug line is logged through CoreLogger for each branch of the empty check.
                CoreLogger.logger.debug(VehicleListLogger)
                fragment.viewBinding.emptyView.visibility = View.GONE
            } else {
                CoreLogger.logger.debug(NoRecordLogMessage)
                fragment.viewBinding.emptyView.text = "You have no vehicle profile list."
                fragment.viewBinding.emptyView.visibility = View.VISIBLE
            }
        } else {
            fragment.errorHandler(
                resource.errorCode, fragment.getString(R.string.error_title), resource.message!!, null
            )
        }
        fragment.viewBinding.swipeRefresh.setRefreshing(false)
        fragment.hideProgressBar()
    }

    // Formats the given time as yyyyMMdd so that days can be compared as numbers
    private fun formatDay(millis: Long): String {
        // A new formatter is built on every call and uses the device's default time zone, so
        // "today" and booking days are cut at local midnight. Because the year, month and day
        // fields are zero-padded and ordered from most to least significant, a later day always
        // gives a larger number after toLong.
        val outputFormat = SimpleDateFormat("yyyyMMdd")
        val date = Date(millis)
        return try {
            outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
            ""
        }
    }
}
