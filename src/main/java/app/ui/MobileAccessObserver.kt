package app.ui

import android.os.Handler
import android.view.View
import androidx.lifecycle.Observer
import app.core.AppContainer
import app.session.SessionStore
import app.util.DialogFactory
import app.uploader.ActionRunnable
import app.viewmodel.Resource
import com.google.gson.Gson
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.HIDCardInfoBody
import com.jalletia.woodsquare.model.MobileAccessGroup
import com.jalletia.woodsquare.model.VisitorInfo
import com.jalletia.woodsquare.utils.Constants
import com.jalletia.woodsquare.viewmodel.Status

/**
 * One observer serves several sources. `category` picks both the handling and the `Resource` type
 * that `result` is cast to, so each source must emit that type or the cast throws.
 */
class MobileAccessObserver(
    val fragment: MobileAccessFragment,
    val category: Int
) : Observer<Any> {

    override fun onChanged(result: Any?) {
        when (category) {
            0 -> {
                val resource = result as Resource<HIDCardInfoBody>
                if (resource.status == Status.SUCCESS) {
                    var invitationCode = ""
                    // Only the first invitation is considered. It must be PENDING, and `enabled`
                    // must be non-null or `!!` throws.
                    if (resource.data!!.hidInvitationList != null
                        && resource.data!!.hidInvitationList!!.size > 0
                        && resource.data!!.hidInvitationList!![0].invitationStatus
                            .equals("PENDING")
                    ) {
                        if (resource.data!!.hidInvitationList!![0].enabled!!) {
                            if (!resource.data!!.hidInvitationList!![0].invitationCode
                                    .isNullOrEmpty()
                            ) {
                                invitationCode =
                                    resource.data!!.hidInvitationList!![0].invitationCode!!
                                fragment.showProgressBar()
                                // The runnable runs 200 ms later on the app-state handler, after
                                // this method has returned and hidden the progress bar.
                                AppContainer.instance.appState.handler.postDelayed(
                                    ActionRunnable(invitationCode, fragment),
                                    200
                                )
                            }
                        }
                    }
                    fragment.hideProgressBar()
                } else {
                    // Error resources must carry a message, because `!!` throws on null.
                    fragment.errorHandler(
                        resource.errorCode,
                        fragment.getString(R.string.alert_title),
                        resource.message!!,
                        null
                    )
                    fragment.hideProgressBar()
                }
            }
            1 -> {
                val resource = result as Resource<ReturnObject>
                if (resource.status == Status.SUCCESS) {
                    // A success must carry a `VisitorInfo` entity; a null or different entity
                    // makes the cast throw.
                    val visitorInfoIfo = resource.data?.entity as VisitorInfo
                    // The same installation id is stored under both the visitor and tenant keys.
                    SessionStore.put("SessionStore.VISITOR_INSTALLATION_ID", visitorInfoIfo.installationId)
                    SessionStore.put("SessionStore.TENANT_INSTALLATION_ID", visitorInfoIfo.installationId)
                    // A pending email registration refreshes the groups instead of navigating. The
                    // flag is cleared so that the next success navigates.
                    if (fragment.pendingEmailRegistration) {
                        fragment.pendingEmailRegistration = false
                        fragment.refreshMobileAccessGroups()
                    } else {
                        fragment.swapOnParentFragments(
                            InviteVisitorsFragment.newInstance(
                                fragment.screenKey
                            ), fragment.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                        )
                    }
                } else {
                    // On failure there are three outcomes. With no stored visitor id, the flag is
                    // cleared and groups are refreshed. With a pending registration, groups are
                    // refreshed and the flag stays set. Otherwise it navigates using the id stored
                    // earlier.
                    if (SessionStore.get("SessionStore.VISITOR_INSTALLATION_ID").isNullOrEmpty()) {
                        fragment.pendingEmailRegistration = false
                        fragment.refreshMobileAccessGroups()
                    } else if (fragment.pendingEmailRegistration) {
                        fragment.refreshMobileAccessGroups()
                    } else {
                        fragment.pendingEmailRegistration = false
                        fragment.swapOnParentFragments(
                            InviteVisitorsFragment.newInstance(
                                fragment.screenKey
                            ), fragment.screenKey, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                        )
                    }
                }
                fragment.hideProgressBar()
            }
            // A card dialog is shown only when the first invitation is enabled and has a code.
            // Every other case shows the same "no access card" message.
            3 -> {
                val resource = result as Resource<HIDCardInfoBody>
                if (resource.status == Status.SUCCESS) {
                    if (resource.data!!.hidInvitationList != null
                        && resource.data!!.hidInvitationList!!.size > 0
                    ) {
                        if (resource.data!!.hidInvitationList!![0].enabled!!) {
                            if (!resource.data!!.hidInvitationList!![0].invitationCode
                                    .isNullOrEmpty()
                            ) {
                                fragment.displayText =
                                    resource.data!!.hidInvitationList!![0].invitationCode!!
                                // A fractional version string is truncated, e.g. "2.7" becomes 2.
                                // A null or non-numeric value throws.
                                fragment.mobileAccessVersion =
                                    resource.data!!.hidInvitationList!!.get(0).appVersion!!
                                        .toFloat().toInt()
                                val goToIntro = false
                                UiEventBus.logger.debug(CardVersionLogMessage(fragment))
                                val message =
                                    fragment.getString(R.string.msg_activate_access_card)
                                val header = fragment.getString(R.string.msg_not_delete)
                                val confirm = fragment.getString(R.string.confirm)
                                val cancel = fragment.getString(R.string.cancel)
                                val actionRunnable =
                                    MobileAccessAction(fragment, 1)
                                // No action is passed for the cancel button.
                                val failRunnable: MobileAccessAction? =
                                    null
                                val dialog = DialogFactory.createDialog(
                                    message,
                                    header,
                                    confirm,
                                    cancel,
                                    actionRunnable, failRunnable, goToIntro
                                )
                                dialog.show(fragment.parentFragmentManager, "")
                                fragment.hideProgressBar()
                            } else {
                                fragment.hideProgressBar()
                                fragment.showErrorMessage(
                                    0,
                                    fragment.getString(R.string.error_title_no_access_card),
                                    fragment.getString(R.string.msg_access_card_no_issue_yet)
                                )
                            }
                        } else {
                            fragment.hideProgressBar()
                            fragment.showErrorMessage(
                                0,
                                fragment.getString(R.string.error_title_no_access_card),
                                fragment.getString(R.string.msg_access_card_no_issue_yet)
                            )
                        }
                    } else {
                        fragment.hideProgressBar()
                        fragment.showErrorMessage(
                            0,
                            fragment.getString(R.string.error_title_no_access_card),
                            fragment.getString(R.string.msg_access_card_no_issue_yet)
                        )
                    }
                } else {
                    fragment.hideProgressBar()
                    fragment.errorHandler(
                        resource.errorCode,
                        fragment.getString(R.string.error_title),
                        resource.message!!,
                        null
                    )
                }
            }
            // The group list is replaced only when the response has at least one entity; otherwise
            // the previous list is kept.
            2 -> {
                val resource = result as Resource<ReturnObject?>?
                if (resource!!.status == Status.SUCCESS) {
                    if (resource.data != null && resource.data!!.entities != null) {
                        if (resource.data!!.entities.size > 0) {
                            // The entities must be an `ArrayList` for this cast to succeed.
                            fragment.mobileAccessGroups =
                                resource.data?.entities as ArrayList<MobileAccessGroup>
                        }
                    }
                    if (fragment.mobileAccessGroups != null && fragment.mobileAccessGroups!!.size > 0) {
                        fragment.viewBinding.groupListContainer.visibility =
                            View.VISIBLE
                        UiEventBus.logger.debug(
                            MobileAccessGroupLog
                        )
                    } else {
                        UiEventBus.logger.debug(
                            MobileAccessLogger
                        )
                        fragment.viewBinding.groupListContainer.visibility =
                            View.GONE
                    }

                    // The first group flagged `isSelected` becomes the selection, and later
                    // flagged groups are ignored.
                    for (group in fragment.mobileAccessGroups!!) {
                        if (group.isSelected) {
                            fragment.selectedGroup = group
                            break
                        }
                    }
                    fragment.viewBinding.groupRecyclerView.setAdapter(fragment.adapter)
                    fragment.adapter.items = fragment.mobileAccessGroups!!
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    fragment.viewBinding.groupListContainer.visibility = View.GONE
                }
                fragment.hideProgressBar()
            }
            // The returned group replaces the entry with the same id, and every other entry is
            // deselected. The adapter is rebound on both outcomes so the list always redraws.
            5 -> {
                val resource = result as Resource<ReturnObject?>?
                if (resource!!.status == Status.SUCCESS) {
                    if (resource.data != null && (resource.data!!.entity as MobileAccessGroup?) != null) {
                        fragment.selectedGroup =
                            resource.data?.entity as MobileAccessGroup?
                        for (i in 0 until fragment.mobileAccessGroups!!.size) {
                            if (fragment.mobileAccessGroups!![i].id == fragment.selectedGroup!!.id)
                                fragment.mobileAccessGroups!![i] = fragment.selectedGroup!!
                            else
                                fragment.mobileAccessGroups!![i].isSelected = false
                        }
                        fragment.viewBinding.selectedGroupPanel.visibility = View.VISIBLE
                        fragment.refreshSelectedGroup()
                    }
                    fragment.viewBinding.groupRecyclerView.setAdapter(fragment.adapter)
                    fragment.adapter.items = fragment.mobileAccessGroups!!
                    fragment.adapter.notifyDataSetChanged()
                } else {
                    fragment.viewBinding.groupRecyclerView.setAdapter(fragment.adapter)
                    fragment.adapter.items = fragment.mobileAccessGroups!!
                    fragment.adapter.notifyDataSetChanged()
                    fragment.viewBinding.selectedGroupPanel.visibility = View.GONE
                }
                fragment.hideProgressBar()
            }
            4 -> {
                val resource = result as Resource<*>
                // The progress bar is hidden before either outcome is handled.
                fragment.hideProgressBar()
                if (resource.status == Status.SUCCESS) {
                    val gson =
                        Gson()
                    // Gson serialises the data, and null data is stored as the string "null".
                    val jsonResponse = gson.toJson(resource.data)
                    SessionStore.put("SessionStore.USER_DATA", jsonResponse)
                    fragment.refreshAccountViews()
                } else {
                    fragment.errorHandler(
                        resource.errorCode,
                        fragment.getString(R.string.error_title),
                        resource.message!!,
                        null
                    )
                }
            }
            else -> {
                // Any other category handles the sync status of a group. A success must carry a
                // `MobileAccessGroup` entity.
                val resource = result as Resource<ReturnObject?>?
                if (resource!!.status == Status.SUCCESS) {
                    val group = resource.data!!.entity as MobileAccessGroup
                    // Matching is case-insensitive, so "synced" also counts.
                    if (group.sync != null && group.sync!!.toUpperCase() == "SYNCED") {
                        fragment.viewBinding.accessStatusText
                            .visibility = View.VISIBLE
                        fragment.viewBinding.accessStatusText
                            .text = fragment.getString(R.string.access_ready)
                        fragment.viewBinding.selectedGroupPanel.visibility = View.GONE
                        // The no-argument `Handler` binds to the calling thread's Looper. LiveData
                        // delivers `onChanged` on the main thread, so the action runs there after
                        // 8 s.
                        val handler = Handler()
                        handler.postDelayed(
                            MobileAccessAction(
                                fragment,
                                4
                            ), 8000
                        )
                        fragment.hideProgressBar()
                        // Returning early keeps the status text visible; the hiding at the end is
                        // only for other sync values.
                        return
                    }
                    // A pending sync shows the on-hold text and schedules action 5 to run again
                    // after 8 s.
                    if (group.sync != null && group.sync!!.toUpperCase() == "PENDING") {
                        fragment.viewBinding.accessStatusText.text =
                            fragment.getString(R.string.access_onhold)
                        val handler = Handler()
                        handler.postDelayed(
                            MobileAccessAction(
                                fragment,
                                5
                            ), 8000
                        )
                        fragment.viewBinding.accessStatusText
                            .visibility = View.VISIBLE
                        fragment.hideProgressBar()
                        return
                    }
                    // A null or unknown sync value hides both the status text and the group panel.
                    fragment.viewBinding.accessStatusText
                        .visibility = View.GONE
                    fragment.viewBinding.selectedGroupPanel.visibility = View.GONE
                } else {
                    fragment.viewBinding.selectedGroupPanel.visibility = View.GONE
                }
                fragment.hideProgressBar()
            }
        }
    }
}
