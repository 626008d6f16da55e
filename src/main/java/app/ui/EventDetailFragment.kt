/*
 * Shows one invite event and its visitors, and lets the user cancel the event, add visitors or add
 * the event to the device calendar. newInstance puts the screen key and the event into the
 * argument bundle. onViewCreated reads them back, fetches the full event through the view model
 * and hands the result to InviteEventObserver. Visitors picked in AddVisitorFragment come back
 * through onActivityResult with request code 104 and are appended to the list behind the adapter.
 * Calendar insertion runs after calendar permission is granted, either through the
 * PermissionHelper action or a result with request code 103.
 */
package app.ui

import android.Manifest
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.InvitationAdapter
import app.databinding.EventDetailBindingBase
import app.listener.ItemActionListener
import app.mobileaccess2.BaseFragment
import permission.PermissionHelper
import app.util.DialogFactory
import app.viewmodel.InviateVisitorsViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Invitation
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.utils.Constants
import java.util.Calendar

class EventDetailFragment : BaseFragment() {

    /**
     * A new helper is built on every add-to-calendar tap; it is kept in a field so the result
     * lambda can reach it.
     */
    private var permissionRequest: PermissionHelper? = null
    private var adapter: InvitationAdapter? = null
    /**
     * Holds the event's start date joined to its end time; it is used only to work out the
     * calendar duration.
     */
    private var eventCalendar: Calendar? = null
    private var backStackListener: ChildFragmentFlusher? = null
    @JvmField var visitors: ArrayList<Invitation> = arrayListOf()
    @JvmField var event: InviteEvent? = null
    lateinit var viewModel: InviateVisitorsViewModel
    lateinit var viewBinding: EventDetailBindingBase
    /**
     * Set in onViewCreated from SCREEN_KEY, so getKey throws if called before that.
     */
    private lateinit var key: String

    companion object {
        /**
         * object must be Parcelable or the cast throws. The values are stored under SCREEN_KEY and
         * OBJECT, which onViewCreated reads back.
         */
        fun newInstance(
            key: String,
            `object`: Any
        ): Fragment {
            val fragment = EventDetailFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putParcelable("OBJECT", `object` as Parcelable)
            fragment.arguments = args
            return fragment
        }

        const val DEFAULT_CODE = 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 104 is the target request code set on AddVisitorFragment in onClick.
        if (requestCode == 104 && resultCode == Activity.RESULT_OK) {
            var visitorList: ArrayList<Invitation>? = null
            data?.extras?.apply {
                @Suppress("UNCHECKED_CAST")
                visitorList =
                    (this.getParcelableArrayList<Parcelable>("VISITOR_LIST") as? ArrayList<Invitation>)
            }
            visitorList?.apply {
                visitors.addAll(this)
                adapter!!.apply {
                    items = visitors
                    notifyDataSetChanged()
                }
            }
        } else if (requestCode == 103 &&
            resultCode == Activity.RESULT_OK
        ) {
            // event must already have been set in onViewCreated, or this throws.
            addToCalendar(event!!)
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvCancelEvent -> {
                DialogFactory.createDialog(
                    getString(R.string.title_decline_invite),
                    getString(R.string.msg_confirm_cancel_event),
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    InviteEventAction(this, DEFAULT_CODE),
                    null,
                    false
                ).show(childFragmentManager, "")
            }
            viewBinding.tvAddToCalendar -> {
                // Asks for calendar read and write with request code 103, the same code that
                // onActivityResult treats as a grant.
                permissionRequest = PermissionHelper(
                    this,
                    arrayOf(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    ),
                    103
                )
                // When permission is granted, the helper is told to go ahead; a denial is only
                // logged.
                permissionRequest?.setOnPermissionResult { isGranted ->
                    if (isGranted) {
                        ActionLogger.logger.debug(PermissionDeniedMessage3)
                        permissionRequest?.onPermissionsGranted()
                    } else {
                        ActionLogger.logger.debug(PermissionDeniedLogMessage)
                    }
                }
                permissionRequest?.setAction { addToCalendar(event!!) }
                permissionRequest?.request(PermissionResultCallback)
            }
            viewBinding.tvAddVisitors -> {
                event!!.apply {
                    val addVisitorFragment =
                        AddVisitorFragment.newInstance(key, this)
                    // Request code 104 sends the chosen visitors back to onActivityResult.
                    addVisitorFragment.setTargetFragment(
                        this@EventDetailFragment,
                        104
                    )
                    swapOnParentFragmentsOnMain(
                        addVisitorFragment, getKey(),
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                }
            }
            else -> {
                super.onClick(v)
            }
        }
    }

    override fun getViewModel(): ViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
        viewModel = factory.create(InviateVisitorsViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // After a restore, pending child transactions run before the view is inflated again.
        if (savedInstanceState != null) {
            childFragmentManager.executePendingTransactions()
        }
        (requireActivity().application as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory
            .getInstance(requireActivity().application)
            .create(InviateVisitorsViewModel::class.java)
        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_event_detail,
            container,
            false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.event_details), 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The calendar button starts hidden. Its click handler is wired below but does nothing
        // visible until something shows the button.
        viewBinding.tvAddToCalendar.visibility = View.GONE
        viewBinding.tvCancelEvent.setOnClickListener(this)
        viewBinding.tvAddToCalendar.setOnClickListener(this)
        viewBinding.tvAddVisitors.setOnClickListener(this)

        setupAdapter()
        val args = arguments
        if (args != null) {
            key = args.getString("SCREEN_KEY")!!
            event = args.getParcelable("OBJECT")
            showProgressBar()
            // The fetch needs a user from getUser; results go to InviteEventObserver with code 1.
            getUser()?.apply { viewModel.fetchEvent(this, event!!.id).observe(this@EventDetailFragment, InviteEventObserver(this@EventDetailFragment, 1)) }
        }
        // The null check keeps to one back stack listener even if the view is created again.
        if (backStackListener == null) {
            backStackListener = ChildFragmentFlusher(this)
            childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
        }
    }

    /**
     * Passed to PermissionHelper.request; it only writes a debug log.
     */
    object PermissionResultCallback : (Array<String>) -> Unit {
        override fun invoke(p1: Array<String>) {
            ActionLogger.logger.debug(PermissionGrantedLog)
        }
    }

    fun setupAdapter() {
        // The adapter is built once per fragment instance and attached again to each new
        // RecyclerView.
        if (adapter == null) {
            adapter = InvitationAdapter(requireContext(), object : ItemActionListener {
                override fun onItemClick(v: View, obj: Any, position: Int) {
                    // A null editable flag counts as editable.
                    val editable = event!!.editable ?: true
                    swapOnParentFragmentsOnMain(
                        VisitorDetailFragment.newInstance(
                            key,
                            obj, event!!.id, editable
                        ),
                        getKey(),
                        Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                    )
                }

                override fun loadImage(
                    imageView: ImageView,
                    url: String?
                ) {
                    this@EventDetailFragment.loadingImage(imageView, url)
                }
            })
        }
        adapter?.apply {
            viewBinding.recyclerView.adapter = this
            this.items = visitors
            notifyDataSetChanged()
        }

        val spacing = resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(
            1,
            spacing, false,
            viewBinding.recyclerView
        )
    }

    private fun addToCalendar(event: InviteEvent) {
        try {
            // The day count is whole days in the span plus one. From 09:00 on day 1 to 17:00 on
            // day 3 is 56 hours, which is 2 whole days, giving 3 daily occurrences. A null from or
            // to throws, and the catch below handles it.
            val days = ((event.to!! - event.from!!) / (1000 * 60 * 60 * 24)) + 1
            val recurrenceRule =
                "FREQ=DAILY;COUNT=" + days.toString()
            val sCal = Calendar.getInstance()
            sCal.timeInMillis = event.from
            val eCal = Calendar.getInstance()
            eCal.timeInMillis = event.to
            eventCalendar = Calendar.getInstance()
            // Joins the start date with the end time, so each daily occurrence runs from the start
            // time to the end time.
            eventCalendar?.apply {
                set(Calendar.DAY_OF_MONTH, sCal.get(Calendar.DAY_OF_MONTH))
                set(Calendar.MONTH, sCal.get(Calendar.MONTH))
                set(Calendar.YEAR, sCal.get(Calendar.YEAR))
                set(Calendar.HOUR_OF_DAY, eCal.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, eCal.get(Calendar.MINUTE))
            }
            // In that example the joined value is 17:00 on day 1, so difference is 480 minutes and
            // duration becomes +P8H0M.
            val difference = ((eventCalendar!!.timeInMillis - event.from) / (1000 * 60))

            val duration =
                "+P" + (difference / 60) + "H" + (difference % 60) + "M"

            val eventUriCal: Uri? =
                Uri.parse("content://com.android.calendar/events")
            val eventCal = ContentValues()
            // The row is written to calendar id 1 with a fixed timezone, and it repeats by the
            // daily rule worked out above.
            eventCal.put("calendar_id", 1)
            eventCal.put("title", event.name)
            eventCal.put("dtstart", event.from)
            eventCal.put("eventTimezone", "Asia/Singapore")
            eventCal.put("rrule", recurrenceRule)
            eventCal.put("duration", duration)

            requireContext().contentResolver.insert(eventUriCal!!, eventCal)
            Toast.makeText(context, "Successfully added to calendar", Toast.LENGTH_LONG).show()

        } catch (ex: Exception) {
            // Any exception here, including a null time or a missing calendar provider, shows the
            // unsupported-calendar alert.
            showErrorMessage(
                0,
                getString(R.string.alert_title),
                getString(R.string.device_does_not_support_calendar)
            )
        }
    }

    fun getKey(): String {
        return key
    }
}
