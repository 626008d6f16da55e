/*
 * Shows the dates chosen for an aircon extension, each with its booking time slots, and turns them
 * into a request. Its data comes from `slotsByDate` in an `AirconExtensionViewModel` scoped to the
 * activity, so other screens using the same activity share the map with this screen. The screen
 * copies the map's entries into a sorted local list for a `DateGroupAdapter`. Tapping a date opens
 * a child screen for that date's slots. Removing a date drops it from both the view model map and
 * the local list. In NEW mode, Next merges each date's slots into one span and posts the request;
 * in EDIT mode, Next asks the view model to verify the submission.
 */
package app.ui

import app.listener.ItemActionListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AirconExtensionRequest
import com.jalletia.woodsquare.model.BookingTimeSlot
import com.jalletia.woodsquare.model.Holiday
import com.jalletia.woodsquare.utils.Constants.ACTION_TYPE
import com.jalletia.woodsquare.utils.Constants.ANIMATE
import com.jalletia.woodsquare.view.fragment.AirconExtensionChoosingTimeSlotFragment
import app.adapter.DateGroupAdapter
import app.databinding.ScrollRecyclerBinding
import app.mobileaccess2.BaseFragment
import app.util.DialogFactory
import app.viewmodel.AirconExtensionViewModel
import java.util.Date

class AirconExtensionTimeslotFragment : BaseFragment() {

  lateinit var screenKey: String
  private var actionType: Int = 0
  lateinit var viewModel: AirconExtensionViewModel
  lateinit var viewBinding: ScrollRecyclerBinding
  private lateinit var timeSlotAdapter: DateGroupAdapter
  private val holidays = ArrayList<Holiday>()
  /**
   * Holds the map's own entries, so each value list here is the same list the view model holds.
   */
  private val timeSlots = ArrayList<Map.Entry<Date, ArrayList<BookingTimeSlot>>>()
  /**
   * Guards against a second back stack listener when `onViewCreated` runs again after the view is
   * recreated on the same instance.
   */
  private var backStackListenerAdded = false

  companion object {
    const val DEFAULT_TYPE = 0
  }

  override fun getViewModel(): ViewModel {
    val fragmentActivity = activity ?: throw Exception("Invalid Activity")
    // Scoping to the activity returns the same instance to every fragment of that activity.
    // Assigning the field here is what sets `viewModel` when `onCreateView` calls this method.
    viewModel = ViewModelProvider(fragmentActivity).get(AirconExtensionViewModel::class.java)
    return viewModel
  }

  /**
   * Orders slots by their `from` value, earliest first.
   */
  internal class TimeSlotComparator : Comparator<BookingTimeSlot> {
    override fun compare(o1: BookingTimeSlot, o2: BookingTimeSlot): Int {
      return compareValues(o1.from, o2.from)
    }
  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    super.onActivityCreated(savedInstanceState)
    val application = requireActivity().application
    (application as App).component
  }

  override fun onClick(v: View?) {
    when (v) {
      viewBinding.tvCancel -> {
        // Asks for confirmation first, because the dialog text warns that every selection is lost
        // on leaving.
        val dialog = DialogFactory.createDialog(getString(R.string.alert_title), getString(R.string.alert_all_selection_lost_warning), getString(R.string.ok), getString(R.string.cancel), ClosePageTask(this, 0), CancelDialogAction, false)
        dialog.show(childFragmentManager, "")
      }
      viewBinding.tvNext -> {
        if (actionType == ACTION_TYPE.NEW.index) {
          val dateSlots = ArrayList<BookingTimeSlot>()
          val timeslots = viewModel.slotsByDate.value
          timeslots?.let {
            // One slot per date, spanning from its earliest to its latest selected slot
            it.keys.forEach { date ->
              val slots = it[date] ?: return@forEach
              // A date with no slots aborts the whole submit with an error. The slots already
              // built for earlier dates are discarded and no request is posted.
              if (slots.isEmpty()) {
                showErrorMessage(DEFAULT_TYPE, getString(R.string.alert_title), getString(R.string.error_aircon_select_timeslot))
                return
              }
              // Sorts in place, which reorders the view model's own list. For example, slots
              // 10:00–11:00 and 09:00–10:00 sort to start 09:00, and the end is taken from the
              // `to` of the latest-starting slot, 11:00.
              slots.sortWith(TimeSlotComparator())
              val startTime = slots.first().from
              val endTime = slots.last().to
              val dateSlot = BookingTimeSlot(startTime, endTime, date.time)
              dateSlots.add(dateSlot)
            }
            val request = AirconExtensionRequest(0L, ArrayList(), dateSlots, null, "", "", "", "", "", "", "",
              "", "", "", "", "", "", "", "", "", "", false, 0L)
            // `postValue` hands the request to observers on the main thread later, not during this
            // call.
            viewModel.requestData.postValue(request)
            onBackPressed()
            onBackPressed()
          }

        } else if (actionType == ACTION_TYPE.EDIT.index) {
          // The result is handled by `ResultObserver2`, tied to this fragment's lifecycle.
          viewModel.verifySubmission()
            .observe(this, ResultObserver2(this))
        }
      }
      viewBinding.tvReselectDate -> {
        onBackPressed()
      }
    }
  }

  /**
   * To inflate view of the fragment
   * @return view of the fragment
   */
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (savedInstanceState != null) {
      childFragmentManager.backStackEntryCount
    }
    // Called here so `viewModel` is set before `onViewCreated` reads it.
    getViewModel()
    viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_aircon_extension_timeslot, container, false)
    return viewBinding.root
  }

  override fun onResume() {
    super.onResume()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      // The cast throws if `SCREEN_KEY` is missing, and `screenKey` is later needed to open the
      // child screen.
      screenKey = it.getString("SCREEN_KEY") as String
      val type = it.getInt("TYPE")
      actionType = type
      // Only EDIT and NEW are accepted; any other type ends the screen with an exception.
      when (actionType) {
        ACTION_TYPE.EDIT.index -> {
          setMenuBar(0, getString(R.string.edit_application), 1, 0)
          viewBinding.tvCancel.visibility = View.GONE
          viewBinding.tvNext.text = getString(R.string.save)
          viewBinding.tvReselectDate.text = getString(R.string.back)
          viewBinding.tvReselectDate.visibility = View.GONE
        }
        ACTION_TYPE.NEW.index -> {
          setMenuBar(0, getString(R.string.new_booking), 1, 0)
          viewBinding.tvCancel.visibility = View.VISIBLE
          viewBinding.tvNext.text = getString(R.string.next)
          viewBinding.tvReselectDate.text = getString(R.string.reselect_dates)
        }
        else -> {
          throw RuntimeException("Unexpected type")
        }
      }
    }

    viewBinding.tvCancel.setOnClickListener(this)
    viewBinding.tvNext.setOnClickListener(this)
    viewBinding.tvReselectDate.setOnClickListener(this)

    timeSlotAdapter = DateGroupAdapter(requireContext(), object : ItemActionListener {
      override fun onItemAction(view: View, item: Any, action: Int) {
        // SELECT opens the slots of the tapped date; REMOVE drops the date from the request.
        if (action == ACTION_TYPE.SELECT.index) {
          val fragment = AirconExtensionChoosingTimeSlotFragment()
          // The child screen gets the tapped date as epoch milliseconds together with the same
          // screen key.
          fragment.arguments = Bundle().apply { putString("SCREEN_KEY", screenKey); putLong("DATE", (item as Date).time) }
          swapOnParentFragmentsOnMain(fragment, screenKey, ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
        } else if (action == ACTION_TYPE.REMOVE.index) {
          // Removing the date from the shared map as well keeps it out of a later Next, which
          // reads the map rather than the local list.
          viewModel.slotsByDate.value?.remove(item)
          timeSlots.removeAll { it.key == item }
          timeSlotAdapter.setData(timeSlots, holidays, actionType)
        }
      }
    })

    val slotDateMap = viewModel.slotsByDate.value

    // When the map is null, the recycler view is never given an adapter and the list stays empty.
    slotDateMap?.let {
      timeSlots.clear()
      timeSlots.addAll(it.entries.sortedWith(EntryKeyComparator()))
      viewBinding.recyclerView.adapter = timeSlotAdapter
      timeSlotAdapter.setData(timeSlots, holidays, actionType)
      timeSlotAdapter.notifyDataSetChanged()
    }

    if (!backStackListenerAdded) {
      childFragmentManager.addOnBackStackChangedListener(ChildFragmentFlusher(this))
      backStackListenerAdded = true
    }
  }

}
