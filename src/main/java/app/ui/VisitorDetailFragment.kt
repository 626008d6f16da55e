/*
 * Shows one invitation's name, email and status, read from the arguments that newInstance builds,
 * and offers resend and remove actions only when the screen is editable. Each action opens a
 * confirmation dialog whose positive action is an InvitationActionRunnable tagged 0 for resend and
 * 1 for remove. onCreateView creates the view model and binding, onViewCreated wires the clicks,
 * fills the fields and registers a child back-stack listener that onDestroyView removes, and
 * onResume sets the menu bar title.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.GuestInfoBaseBinding
import app.mobileaccess2.BaseFragment
import app.util.DialogFactory
import app.viewmodel.InviateVisitorsViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Invitation

class VisitorDetailFragment : BaseFragment() {

    lateinit var viewBinding: GuestInfoBaseBinding
    /**
     * Replaces viewModel with a new instance on every call, so the !! only reads the value just
     * assigned.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InviateVisitorsViewModel::class.java)
        return viewModel!!
    }

    /**
     * Nullable and exposed as a plain field. It is set in onCreateView and again by getViewModel.
     */
    @JvmField var viewModel: InviateVisitorsViewModel? = null
    /**
     * Set from the OBJECT argument in onViewCreated. The dialogs read its fullName, so it must be
     * set before a click.
     */
    lateinit var invitaton: Invitation
    /**
     * Stays 0 until the arguments are read. getLong also returns 0 when EVENT_ID is missing.
     */
    @JvmField var eventId: Long = 0L
    /**
     * Stays null until onViewCreated reads EDITABLE, and decides whether both action buttons are
     * shown.
     */
    private var editable: Boolean? = null
    private var backStackListener: FragmentBackStackListener? = null

    override fun onClick(v: View?) {
        when (v) {
            // The invitee's name is formatted into the send_reminder_ text. Action 0 runs on
            // confirm, and the dialog is shown under an empty tag.
            viewBinding.tvReSendInvite -> {
                DialogFactory.createDialog(
                    getString(R.string.title_send_reminder), String.format(
                        getString(R.string.send_reminder_), invitaton.fullName
                    ), getString(R.string.send), getString(R.string.cancel),
                    InvitationActionRunnable(this, 0), null, false
                ).show(childFragmentManager, "")
            }

            // Same dialog shape as resend, but with the remove texts and action 1.
            viewBinding.tvRemoveGuest -> {
                DialogFactory.createDialog(
                    getString(R.string.title_remove_guest), String.format(
                        getString(R.string.msg_remove_guest_), invitaton.fullName
                    ), getString(R.string.remove1), getString(R.string.cancel),
                    InvitationActionRunnable(this, 1), null, false
                ).show(childFragmentManager, "")
            }

            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?
    ): View? {
        if (bundle != null) {
            childFragmentManager.backStackEntryCount
        }
        ((requireActivity().application) as App).getComponent()
        // Created here, so a view model exists before any click reaches the view.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InviateVisitorsViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_visitor_detail, viewGroup, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the title is set again when the screen becomes visible after
        // another one.
        setMenuBar(0, getString(R.string.visitor_detail), 1, 0)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewBinding.tvReSendInvite.setOnClickListener(this@VisitorDetailFragment)
        viewBinding.tvRemoveGuest.setOnClickListener(this@VisitorDetailFragment)

        // Without arguments the whole block is skipped, the layout's default texts and
        // visibilities stay, and invitaton stays uninitialised.
        arguments?.let { bundle ->
            bundle.getString("SCREEN_KEY")!!
            // A missing OBJECT gives null, and the cast to Invitation then throws.
            invitaton = bundle.getParcelable<Parcelable>("OBJECT") as Invitation
            eventId = bundle.getLong("EVENT_ID")
            // getBoolean returns false for a missing key, so editable is never null after this
            // line and the later !! holds.
            editable = bundle.getBoolean("EDITABLE")

            // Each field is prefixed with a colon and four spaces, so a name X shows as ":    X".
            viewBinding.tvName.text = String.format(":    %s", invitaton.fullName)

            viewBinding.tvEmail.text = String.format(":    %s", invitaton.emailAddress)

            // Declined takes precedence: an invitation marked both declined and accepted shows
            // decline, and one with neither flag shows pending.
            if (invitaton.declined) {
                viewBinding.tvStatus.text = String.format(":    %s", getString(R.string.decline))
            } else if (invitaton.accepted) {
                viewBinding.tvStatus.text = String.format(":    %s", getString(R.string.accepted))
            } else {
                viewBinding.tvStatus.text = String.format(":    %s", getString(R.string.pending))
            }

            if (editable!!) {
                viewBinding.tvReSendInvite.visibility = View.VISIBLE
                viewBinding.tvRemoveGuest.visibility = View.VISIBLE
            } else {
                viewBinding.tvReSendInvite.visibility = View.GONE
                viewBinding.tvRemoveGuest.visibility = View.GONE
            }
        }
        // Kept in a field so onDestroyView can unregister this exact instance.
        val listener = FragmentBackStackListener(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }

    override fun onDestroyView() {
        // Removed before super, so back-stack changes after the view is gone do not reach it. A
        // new view registers a new listener.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val INITIAL_FLAG: Int = 0

        /** One visitor of an event: the screen key, the invitation, the event id and whether it may be edited. */
        fun newInstance(key: String, invitation: Any, eventId: Long, editable: Boolean): VisitorDetailFragment {
            val fragment = VisitorDetailFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            // The invitation parameter is typed Any and cast here, so a non-Invitation object
            // fails when the fragment is built rather than later in onViewCreated. These keys must
            // match the ones onViewCreated reads.
            args.putParcelable("OBJECT", invitation as Invitation)
            args.putLong("EVENT_ID", eventId)
            args.putBoolean("EDITABLE", editable)
            fragment.arguments = args
            return fragment
        }
    }
}
