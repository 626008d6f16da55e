/*
 * Shows one complimentary parking ticket passed in through the fragment arguments, reloads it from
 * the server, and lets the user share its link or revoke it. onCreateView creates the view model
 * and inflates the binding, so viewModel and viewBinding exist before onViewCreated or onClick use
 * them. onViewCreated reads the ticket into visitor, binds it at once, and starts a fetch whose
 * result goes to a ParkingTicketObserver with index 0. Revoking goes through a confirmation dialog
 * and uses index 1. A ChildFragmentFlusher listens to the child back stack and replaces any
 * earlier one.
 */
package app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ScrollContentBindingBase
import app.mobileaccess2.BaseFragment
import app.util.DialogFactory
import app.viewmodel.ComplimentaryParkingViewModel
import app.viewmodel.ComplimentaryTicketCallbackThree
import app.viewmodel.Resource
import com.google.gson.JsonObject
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class VisitorFragment : BaseFragment() {
    lateinit var viewModel: ComplimentaryParkingViewModel
    lateinit var visitor: ComplimentaryParkingTicket
    lateinit var viewBinding: ScrollContentBindingBase
    /**
     * Held so the next onViewCreated can unregister the previous listener before adding a new one,
     * leaving one listener on the child back stack.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Copies visitor into the views. revocable and validTillDate must be non-null, or the !!
     * throws.
     */
    fun bindTicket() {
        viewBinding.firstView.text = visitor.referenceNo

        // The revoke and share controls appear only for a revocable ticket.
        if (visitor.revocable!!) {
            viewBinding.secondView.visibility = View.VISIBLE
            viewBinding.thirdView.visibility = View.VISIBLE
        } else {
            viewBinding.secondView.visibility = View.GONE
            viewBinding.thirdView.visibility = View.GONE
        }

        // For example, type "Visitor" and status "Active" display as "Visitor: Active".
        viewBinding.fourthView.text = ("${visitor.ticketTypeDesc}: ${visitor.requestStatusText}")
        viewBinding.fifthView.text = visitor.issuedToRecipient

        // expired date
        val statusDate = visitor.validTillDate!!
        // validTillDate is read as epoch milliseconds and shown as a two-digit day, short month
        // name and four-digit year in the default locale.
        val dateFormat = SimpleDateFormat("dd MMM yyyy")
        val dateString = try {
            dateFormat.format(Date(statusDate))
        } catch (ex: ParseException) {
            ex.printStackTrace()
            ""
        }
        viewBinding.sixthView.text = dateString
    }

    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ComplimentaryParkingViewModel::class.java)

        return viewModel
    }

    /**
     * thirdView sends the QR link as plain text to any app that accepts ACTION_SEND. secondView
     * asks for confirmation before revoking. Any other view goes to BaseFragment.
     */
    override fun onClick(view: View?) {
        if (view === viewBinding.thirdView) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Click the link to view your complimentary parking ticket: ${visitor.qrLink}"
            )
            shareIntent.type = "text/plain"
            startActivity(shareIntent)
        } else if (view === viewBinding.secondView) {
            // Show dialog...
            val dialog = DialogFactory.createDialog(
                getString(R.string.confirmation),
                getString(R.string.msg_ticket_to_revoke),
                getString(R.string.confirm),
                getString(R.string.cancel),
                Runnable {
                    // Revokes the ticket; the revoked ticket comes back and is shown again.
                    showProgressBar()
                    // Each request gets its own LiveData. The callback posts the result into it,
                    // and observer index 1 marks it as the revoke response.
                    val data = MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>()
                    viewModel.apiService.revokeComplimentaryParkingTicket(
                        19L, getUser()!!.authentication.id, visitor.id, JsonObject()
                    ).enqueue(ComplimentaryTicketCallbackThree(data, viewModel))
                    data.observe(viewLifecycleOwner, ParkingTicketObserver(this, 1))
                },
                null,
                false
            )
            dialog.show(childFragmentManager, "")
        } else {
            super.onClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        (requireActivity().application as App).initialize()

        // Created here because onViewCreated needs apiService before getViewModel might run.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ComplimentaryParkingViewModel::class.java)

        // Inflated without attaching, since the fragment manager adds the returned root to
        // container itself.
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_complimentary_parking_detail,
            container,
            false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.complimentary_parking), 1, 0)
        hideProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arguments = arguments
        if (arguments != null) {
            // The screen key is required
            val source = arguments.getString("SCREEN_KEY") as String

            // The ticket parcel under "OBJECT" is required, and the !! throws without it.
            visitor = arguments.getParcelable<ComplimentaryParkingTicket>("OBJECT")!!

            showProgressBar()
            // With no logged-in user, nothing is fetched and only the ticket from the arguments is
            // shown.
            if (getUser() != null) {
                // The ticket belongs to the logged-in tenant user (authentication id), as in the lists.
                val client = getUser()!!.authentication.id
                val ticketId = visitor.id
                val data = MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>()
                // fetch from server...
                viewModel.apiService.getComplimentaryParkingTicket(
                    19L,
                    client,
                    ticketId
                ).enqueue(
                    ComplimentaryTicketCallbackThree(data, viewModel)
                )
                // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed.
                // DEFAULT_INDEX (0) marks this as the fetch result, where revoke uses 1.
                data.observe(
                    viewLifecycleOwner,
                    ParkingTicketObserver(
                        this,
                        DEFAULT_INDEX
                    )
                )
            }
            // Bind to UI...
            bindTicket()
        }

        // Attach listener...
        viewBinding.thirdView.setOnClickListener(this)
        viewBinding.secondView.setOnClickListener(this)

        // Show the UI...
        viewBinding.scrollView.visibility = View.VISIBLE
        // A recreated view would otherwise stack a second listener on the same child fragment
        // manager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        val listener = ChildFragmentFlusher(this)
        backStackListener = listener
        childFragmentManager.addOnBackStackChangedListener(listener)
    }
}
