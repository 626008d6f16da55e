/*
 * Collects visitor names and emails in a RecyclerView of editable rows and sends them as
 * invitations for one event. visitorList is the shared state: addEmptyRow and removeBlankVisitors
 * copy the text of visible rows into it, and refreshList hands it to the adapter. The send handler
 * reads visible rows directly and falls back to stored entries for rows with no view holder.
 * onCreateView sets up viewBinding before onViewCreated builds the adapter, adds the first blank
 * row and registers a back-stack listener, which onDestroyView removes. The invitation call
 * reports into a LiveData that ResultObserver2 watches.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.Invitation
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.VisitorAdapter
import app.callback.ListCallback
import app.databinding.InviteContactsBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.InvitationCallback
import app.viewmodel.InvitationViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.InvitationCreateReq
import com.jalletia.woodsquare.model.InviteEvent

class AddVisitorFragment : BaseFragment() {

    lateinit var viewBinding: InviteContactsBaseBinding
    private lateinit var viewModel: InvitationViewModel
    private lateinit var addVisitorAdapter: VisitorAdapter
    private var inviteEvent: InviteEvent? = null
    private var childFlusher: ChildFragmentFlusher? = null

    /**
     * One entry per adapter position. The list is replaced rather than cleared in several places,
     * so the adapter only sees the new reference after refreshList runs.
     */
    var visitorList = ArrayList<InvitationCreateReq>()

    companion object {
        @JvmField var sharedListener: ListCallback? = null

        /** The visitor form of an event: the screen key and the event ("EVENT_INFO "). */
        fun newInstance(key: String, event: InviteEvent): AddVisitorFragment {
            val fragment = AddVisitorFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putParcelable("EVENT_INFO ", event)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Before appending, copies the text typed in each visible row back into visitorList, because
     * notifyDataSetChanged rebinds rows from the list. Row i of the list is the row shown for
     * adapter position i.
     */
    fun addEmptyRow() {
        // On an empty list a fresh list is made, and it ends up holding only the new blank row.
        if (visitorList.size > 0) {
            visitorList.forEachIndexed { index, _ ->
                val itemView = viewBinding.contactList.findViewHolderForAdapterPosition(index)?.itemView ?: return@forEachIndexed
                val etFirstName = itemView.findViewById<EditText>(R.id.etName)
                val etEmail = itemView.findViewById<EditText>(R.id.etEmail)
                // The entry is rebuilt from the two fields alone, with "" and null in the other
                // two constructor slots, so anything else stored in it is replaced.
                visitorList[index] = InvitationCreateReq(etFirstName.text.toString(), "", etEmail.text.toString(), null)
            }
        } else {
            visitorList = ArrayList()
        }
        visitorList.add(InvitationCreateReq("", "", "", null))
        // The list is always at least one long here, so the empty branch of refreshList does not
        // call back into this method.
        refreshList()
    }

    /**
     * Keeps a row if it has a name or an email, and prefers the text shown on screen. For example,
     * a visible row with both fields cleared but a stored name "Ann" is kept with its stored
     * values.
     */
    fun removeBlankVisitors() {
        val lst = ArrayList<InvitationCreateReq>()

        if (visitorList.size > 0) {
            visitorList.forEachIndexed { index, _ ->
                val itemView = viewBinding.contactList.findViewHolderForAdapterPosition(index)?.itemView

                if (itemView != null) {
                    val etFirstName = itemView.findViewById<EditText>(R.id.etName)
                    val etEmail = itemView.findViewById<EditText>(R.id.etEmail)
                    // When both fields on screen are blank, the stored entry is kept only if it
                    // has a first name or an email.
                    if (etFirstName.text.toString().isEmpty() && etEmail.text.toString().isEmpty()) {
                        if (visitorList[index].firstName.isNullOrEmpty()) {
                            if (!visitorList[index].emailAddress.isNullOrEmpty()) {
                                lst.add(visitorList[index])
                            }
                        } else {
                            lst.add(visitorList[index])
                        }
                    } else {
                        // Any typed text wins, even a name with no email, since this pass does not
                        // validate.
                        lst.add(InvitationCreateReq(etFirstName.text.toString(), "", etEmail.text.toString(), null))
                    }
                } else {
                    if (visitorList[index].firstName.isNullOrEmpty()) {
                        if (!visitorList[index].emailAddress.isNullOrEmpty()) {
                            lst.add(visitorList[index])
                        }
                    } else {
                        lst.add(visitorList[index])
                    }
                }
            }
            // The adapter still holds the old list until refreshList is called.
            visitorList = ArrayList()
            visitorList.addAll(lst)
        }
    }

    fun refreshList() {
        // Assigned before notifyDataSetChanged so that the rebind reads the current list
        // reference.
        addVisitorAdapter.visitors = visitorList
        addVisitorAdapter.notifyDataSetChanged()
        if (visitorList.size > 0) {
            viewBinding.emptyText.visibility = View.GONE
        } else {
            // An empty list gets a blank row, so the form never shows zero rows. The empty text
            // stays hidden in both branches.
            addEmptyRow()
            viewBinding.emptyText.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        var screenKey: String? = null
        arguments?.run {
            // SCREEN_KEY must be present: a missing value makes the cast throw.
            screenKey = getString("SCREEN_KEY") as String
            // Must use exactly the key written by newInstance, trailing space included, or the
            // event is null and sending fails later.
            inviteEvent = getParcelable("EVENT_INFO ")
        }
        // Rows report "remove" with their position (see ImageActionListener).
        addVisitorAdapter = VisitorAdapter(requireContext(), ImageActionListener(this))
        viewBinding.contactList.adapter = addVisitorAdapter

        // The fragment is the listener for both views, and onClick tells them apart.
        viewBinding.titleText.setOnClickListener(this)
        viewBinding.subtitleText.setOnClickListener(this)

        addEmptyRow()

        // The listener registered here is removed in onDestroyView, so a recreated view does not
        // stack listeners.
        childFlusher = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun getViewModel(): ViewModel {
        // The factory's create builds a new InvitationViewModel on each call, without a
        // ViewModelStore, and overwrites the field. onCreateView does the same.
        viewModel = ViewModelProvider.AndroidViewModelFactory
                .getInstance(requireActivity().application).create(InvitationViewModel::class.java)

        return viewModel
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.add_visitors), 1, 7)
    }

    override fun onDestroyView() {
        childFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        childFlusher = null
        super.onDestroyView()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        if (savedInstanceState != null) {
            // On restore, pending child fragment transactions are run before the view is inflated.
            childFragmentManager.executePendingTransactions()
        }

        val wsApplication = requireActivity().application as App
        wsApplication.component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(InvitationViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_event_add_visitor, container, false)
        return viewBinding.root
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.titleText -> {
                permissionOnSystemSetting(100)
            }

            viewBinding.subtitleText -> {
                // Disabled to block repeated sends. Each early exit below enables it again.
                viewBinding.subtitleText.isEnabled = false
                val temp = ArrayList<InvitationCreateReq>()

                val listSize = visitorList.size
                if (listSize > 0) {
                    for (pos in 0 until listSize) {
                        val itemView = viewBinding.contactList.findViewHolderForAdapterPosition(pos)?.itemView
                        if (itemView == null) {
                            val stored = visitorList[pos]
                            // An off-screen row is sent only if its stored name and email are both
                            // non-blank and the email matches the pattern. Otherwise it is dropped
                            // without an error.
                            if (!stored.firstName.isNullOrBlank() && !stored.emailAddress.isNullOrBlank()
                                    && Patterns.EMAIL_ADDRESS.matcher(stored.emailAddress.toString()).matches()) {
                                temp.add(stored)
                            }
                            continue
                        }
                        val etFirstName = itemView.findViewById<EditText>(R.id.etName)
                        val etEmail = itemView.findViewById<EditText>(R.id.etEmail)
                        AppLogger.logger.debug { "${etFirstName.text} : ${etEmail.text}" }
                        // A visible row with a blank name or a blank email is skipped silently.
                        // Only a filled but malformed email stops the whole send: "Ann"/"ann@"
                        // shows the field error and sends nothing, while "Ann"/"" is just left
                        // out.
                        if (!etFirstName.text.isNullOrBlank()) {
                            if (!etEmail.text.isNullOrBlank()) {
                                val emailPattern = Patterns.EMAIL_ADDRESS
                                if (emailPattern.matcher(etEmail.text.toString()).matches()) {
                                    temp.add(InvitationCreateReq(etFirstName.text.toString(), "", etEmail.text.toString(), null))

                                } else {
                                    etEmail.error = getString(R.string.invalid_email)
                                    viewBinding.subtitleText.isEnabled = true
                                    return
                                }
                            }
                        }
                    }
                }

                // No valid row at all gives an alert instead of a request.
                if (temp.size == 0) {
                    viewBinding.subtitleText.isEnabled = true
                    showErrorMessage(0, getString(R.string.alert_title), getString(R.string.please_add_one_visitor))
                    return
                }

                val user = getUser()
                if (user != null) {
                    showProgressBar()

                    // This throws if the arguments carried no event.
                    val eventId = inviteEvent!!.id
                    val liveData = MutableLiveData<Resource<ReturnObject<Invitation>>>()
                    // Sends using the user's first condo and first tenant. InvitationCallback
                    // receives the LiveData that is observed just below.
                    viewModel.apiService.createEventInvitations(user.condos[0].id, user.tenants[0].id, eventId, temp).enqueue(InvitationCallback(liveData, viewModel))

                    // The observer is tied to the fragment's lifecycle.
                    liveData.observe(this@AddVisitorFragment, ResultObserver2(this@AddVisitorFragment))

                } else {
                    viewBinding.subtitleText.isEnabled = true
                    showErrorMessage(0, getString(R.string.alert_title), "")
                }
            }
            else -> super.onClick(v)
        }
    }
}
