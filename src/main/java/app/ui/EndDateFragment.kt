/*
 * Runs an event creation form: it proposes start and end times rounded to the next half hour, lets
 * the user change dates and times through picker dialogs, loads venue data from the API and, on
 * submit, validates the form and posts an InviteEventCreateReq. startDate and endDate hold only
 * the chosen day, while defaultStartDate and defaultEndDate supply the hour and minute; the two
 * are merged only at submit. Each network call enqueues a callback that writes into a LiveData,
 * which a VenueObserver watches. onCreateView must run first, because it sets the viewModel and
 * viewBinding that every later method reads.
 */
package app.ui

import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.InviteEvent
import com.jalletia.woodsquare.model.VenueInfo
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.VehicleFormBase
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.util.DateUtils
import app.viewmodel.InvitationViewModel
import app.viewmodel.InviteEventCallback
import app.viewmodel.VenueInfoCallback
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.CondoUnit
import com.jalletia.woodsquare.model.InviteEventCreateReq
import java.util.Calendar
import java.util.Date

/**
 * Acts as the click listener for all five tappable views, which onClick tells apart by identity.
 */
class EndDateFragment : BaseFragment(), View.OnClickListener {

    private lateinit var viewModel: InvitationViewModel
    /**
     * The factory's create builds a new InvitationViewModel on each call, and that instance
     * replaces the viewModel field.
     */
    override fun getViewModel(): ViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
        requireActivity().application
    ).create(InvitationViewModel::class.java).apply { viewModel = this }
    lateinit var screenKey: String
    lateinit var unitAdapter: ArrayAdapter<String>
    /**
     * Read at submit to turn the venue text in the spinner into a unit id; a text with no key
     * gives a null id.
     */
    @JvmField var unitsByName: Map<String, CondoUnit?> = HashMap()
    /**
     * Day part of the start; at submit it is overwritten with the day plus the time taken from
     * defaultStartDate.
     */
    @JvmField var startDate: Date? = null
    @JvmField var endDate: Date? = null
    /**
     * Supplies only the hour and minute of the start and end; the day comes from startDate and
     * endDate.
     */
    @JvmField var defaultStartDate: Date? = null
    @JvmField var defaultEndDate: Date? = null
    lateinit var viewBinding: VehicleFormBase
    /**
     * Built on first tap and then reused, so the minDate and initial day are fixed when the dialog
     * is first created.
     */
    var startDatePicker: DatePickerDialog? = null
    var endDatePicker: DatePickerDialog? = null
    /**
     * Prefilled contact value: the profile email if present, otherwise the mobile number with
     * country code, otherwise empty.
     */
    var phoneNumber: String = ""
    /**
     * Kept so that a listener registered on an earlier view can be removed before a new one is
     * added.
     */
    private var backStackFlusher: ChildFragmentFlusher? = null


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstance: Bundle?
    ): View {
        if (savedInstance != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        app.component
        this.viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(
            requireActivity().application
        ).create(InvitationViewModel::class.java)
        // The layout must bind to VehicleFormBase, or the cast throws ClassCastException.
        this.viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_event_create_new, container, false
        ) as VehicleFormBase
        return this.viewBinding.root
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the title is set again after returning from another screen.
        setMenuBar(0, getString(R.string.new_event), 1, 0)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // SCREEN_KEY must be in the arguments when they exist; a missing value throws on the !!
        // assertion.
        arguments?.let { it ->
            screenKey = it.getString("SCREEN_KEY")!!
        }

        // Round the current time up to the next half hour
        val currentDate = Calendar.getInstance()
        // Worked example: at 10:15 the minute becomes 30 (10:30); at 10:45 the hour is bumped and
        // the minute zeroed (11:00); at exactly 10:00 nothing changes. Seconds are left as they
        // are.
        val minutes = currentDate[Calendar.MINUTE]
        if (minutes in 1..30) {
            currentDate[Calendar.MINUTE] = 30
        } else if (currentDate[Calendar.MINUTE] > 30) {
            currentDate.add(Calendar.HOUR, 1)
            currentDate[Calendar.MINUTE] = 0
        }

        // Default start and end date
        currentDate.add(Calendar.HOUR, 1)
        defaultStartDate = currentDate.time
        currentDate.add(Calendar.MINUTE, 30)
        defaultEndDate = currentDate.time

        // Start and end date
        startDate = DateUtils.truncateToDay(defaultStartDate)
        endDate = DateUtils.truncateToDay(defaultEndDate)
        // Date labels show the day only, while fourthLabel and thirdLabel show the start and end
        // times in 12-hour form.
        viewBinding.fifthLabel.text = DateUtils.formatDate(startDate, "dd MMM yyyy")
        viewBinding.secondLabel.text = DateUtils.formatDate(endDate, "dd MMM yyyy")
        viewBinding.fourthLabel.text = DateUtils.formatDate(defaultStartDate, "hh:mma")
        viewBinding.thirdLabel.text = DateUtils.formatDate(defaultEndDate, "hh:mma")

        viewBinding.spinner.onItemSelectedListener = ItemSelectionListener()

        // The profile is stored as JSON under this literal key and parsed with Gson into
        // AccountInfo.
        val userProfile: String? = SessionStore.getSessionStoreData("SessionStore.USER_PROFILE")
        if (userProfile != null && userProfile.isNotEmpty()) {
            val basicProfileInfo: AccountInfo = Gson().fromJson(
                SessionStore.getSessionStoreData("SessionStore.USER_PROFILE"), AccountInfo::class.java
            )
            // Email is preferred over the mobile number; if neither is set, phoneNumber stays
            // empty.
            if (basicProfileInfo.getPersonDetails() != null && !basicProfileInfo.getPersonDetails()!!.email.isNullOrEmpty()) {
                phoneNumber = basicProfileInfo.getPersonDetails()!!.email!!
            } else if (basicProfileInfo.getPersonDetails() != null && basicProfileInfo.getPersonDetails()!!.mobileNumber != null && !basicProfileInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode.isNullOrEmpty()) {
                phoneNumber = basicProfileInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode!!
            }
        }

        val user = getUser()
        // The host name defaults to the signed-in user's username.
        viewBinding.fourthInput.setText(user?.authentication?.userName)
        viewBinding.thirdInput.setText(phoneNumber)


        // The adapter starts empty.
        unitAdapter = ArrayAdapter(requireActivity(), R.layout.item_textview, ArrayList())
        viewBinding.spinner.setAdapter(unitAdapter)
        viewBinding.thirdCard.setOnClickListener(this)
        viewBinding.firstCard.setOnClickListener(this)
        viewBinding.fourthCard.setOnClickListener(this)
        viewBinding.secondCard.setOnClickListener(this)
        viewBinding.firstLabel.setOnClickListener(this)
        val user2 = getUser()
        if (user2 != null) {
            this.showProgressBar()
            // The request uses the first condo and first tenant of the user, so both lists must be
            // non-empty or indexing throws.
            var liveData = UserLiveDataFactory.newUserData<Resource<ReturnObject<VenueInfo>>>(user2, "user")
            this.viewModel.apiService.getInviteVenue(
                user2.condos[0].id,
                user2.tenants[0].id
            ).enqueue(
                VenueInfoCallback(
                    liveData,
                    viewModel
                )
            )
            // Observing with viewLifecycleOwner ends the observation when the view is destroyed;
            // mode 1 marks the venue response, mode 0 the create response.
            liveData.observe(viewLifecycleOwner, VenueObserver(this, 1))
        } else {
            var msgTitle = getString(R.string.alert_title)
            this.showErrorMessage(0, msgTitle, "")
        }
        // Removing the previous listener first keeps one listener registered even when the view is
        // recreated.
        backStackFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackFlusher = ChildFragmentFlusher(this)
        childFragmentManager.addOnBackStackChangedListener(backStackFlusher!!)
    }





    override fun onClick(view: View?) {
        if (view === viewBinding.thirdCard) {
            // The picker opens on the current startDate, and minDate blocks days before today.
            val startC: Calendar = Calendar.getInstance()
            startDate?.let {
                startC.time = it
            }
            if (startDatePicker == null) {
                startDatePicker = DatePickerDialog(
                    requireContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    DatePickerListener(this, 0),
                    startC[Calendar.YEAR],
                    startC[Calendar.MONTH],
                    startC[Calendar.DAY_OF_MONTH]
                )
                startDatePicker!!.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
            startDatePicker!!.show()
        } else if (view === viewBinding.firstCard) {
            val endC: Calendar = Calendar.getInstance()
            // The initial day falls back from endDate to startDate, and then to today.
            endDate?.let {
                endC.time = it
            } ?: run {
                startDate?.let {
                    endC.time = it
                }
            }

            if (endDatePicker == null) {
                endDatePicker = DatePickerDialog(
                    requireContext(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    DatePickerListener(this, 1),
                    endC[Calendar.YEAR],
                    endC[Calendar.MONTH],
                    endC[Calendar.DAY_OF_MONTH]
                )
                // The earliest end day is the start day as it was when this dialog was first
                // built.
                endDatePicker!!.datePicker.minDate = startDate?.time
                    ?: Calendar.getInstance().timeInMillis
            }
            endDatePicker!!.show()

        } else if (view === viewBinding.secondCard) {
            // Time pickers are rebuilt on each tap from the current defaults and run in 12-hour
            // mode, as the final false argument sets.
            val endTimeC: Calendar = Calendar.getInstance()
            endTimeC.time = defaultEndDate
            val endTpd = TimePickerDialog(
                activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                BookingTimeListener(this, 0),
                endTimeC[Calendar.HOUR_OF_DAY],
                endTimeC[Calendar.MINUTE],
                false
            )
            endTpd.show()
        } else if (view === viewBinding.fourthCard) {
            val startTimeC: Calendar = Calendar.getInstance()
            startTimeC.time = defaultStartDate
            val startTpd = TimePickerDialog(
                activity,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                BookingTimeListener(this, 1),
                startTimeC[Calendar.HOUR_OF_DAY],
                startTimeC[Calendar.MINUTE],
                false
            )
            startTpd.show()
        } else if (view === viewBinding.firstLabel) {
            var validData = false
            if (viewBinding.firstInput.text.toString().isEmpty()) {
                viewBinding.firstInput.error = getString(R.string.event_name_required)
                viewBinding.firstInput.requestFocus()
            } else {
                viewBinding.firstInput.error = null
                if (startDate == null) {
                    var msgTitle = getString(R.string.event_date_required)
                    this.showToastMessage(0, msgTitle)
                } else if (endDate == null) {
                    var msgTitle = getString(R.string.event_date_required)
                    this.showToastMessage(0, msgTitle)
                } else {
                    // Start date & time
                    var startC: Calendar = Calendar.getInstance()
                    startC.time = startDate
                    startC[Calendar.HOUR_OF_DAY] =
                        DateUtils.getField(defaultStartDate, Calendar.HOUR_OF_DAY)
                    startC[Calendar.MINUTE] = DateUtils.getField(defaultStartDate, Calendar.MINUTE)
                    startDate = startC.time

                    logger.info { "startDate $startDate" }
                    logger.info { "defaultStartDate $defaultStartDate" }
                    logger.info { "startDate time ${startDate?.time}" }
                    // End date & time
                    var endC: Calendar = Calendar.getInstance()
                    endC.time = endDate
                    endC[Calendar.HOUR_OF_DAY] =
                        DateUtils.getField(defaultEndDate, Calendar.HOUR_OF_DAY)
                    endC[Calendar.MINUTE] = DateUtils.getField(defaultEndDate, Calendar.MINUTE)
                    endDate = endC.time

                    logger.info { "endDate $endDate" }
                    logger.info { "defaultEndDate $defaultEndDate" }
                    logger.info { "endDate time ${endDate?.time}" }

                    // Start time must be greater than current time by at least 1 hour
                    var oneHourLater = Calendar.getInstance()
                    oneHourLater.add(Calendar.MINUTE, 60)
                    oneHourLater[Calendar.SECOND] = 0
                    oneHourLater[Calendar.MILLISECOND] = 0
                    if (startDate!!.time < oneHourLater.timeInMillis) {
                        var msgTitle = getString(R.string.invalid_start_time)
                        this.showToastMessage(0, msgTitle)
                    } else if (endDate!!.before(startDate)) {
                        var msgTitle = getString(R.string.invalid_end_time)
                        this.showToastMessage(0, msgTitle)
                    } else if (viewBinding.fourthInput.text.toString().isEmpty()) {
                        var msg: String = getString(R.string.host_name_is_required)
                        this.showToastMessage(0, msg)
                    } else if (viewBinding.spinner.text.isNullOrBlank()) {
                        viewBinding.spinner.error = getString(R.string.venue_required)
                        viewBinding.spinner.requestFocus()
                    } else {
                        viewBinding.spinner.error = null
                        validData = true
                    }
                }
            }


            if (validData) {
                // The button is disabled before sending, so repeat taps cannot send the request
                // again.
                viewBinding.firstLabel.setEnabled(false)
                // The !! on venuId throws if the spinner text is not a key in unitsByName.
                var venuId: Long? = unitsByName[viewBinding.spinner.text.toString()]?.id
                this.getUser()
                // The merged start and end times are passed twice, and the optional secondInput
                // text becomes null when blank.
                val req = InviteEventCreateReq(
                    viewBinding.firstInput.text.toString(),
                    startDate!!.time,
                    endDate!!.time,
                    startDate!!.time,
                    endDate!!.time,
                    viewBinding.spinner.text.toString(),
                    viewBinding.fourthInput.text.toString(),
                    viewBinding.thirdInput.text.toString(), venuId!!,
                    (if (viewBinding.secondInput.text.isNullOrBlank()) null else viewBinding.secondInput.text.toString()),
                    "TenantApp"
                )

                val user2 = this.getUser()
                if (user2 != null) {
                    this.showProgressBar()

                    var liveData = MutableLiveData<Resource<ReturnObject<InviteEvent>>>()
                    this.viewModel.apiService.createVisitingEvent(
                        user2.condos[0].id,
                        user2.tenants[0].id,
                        req
                    ).enqueue(
                        InviteEventCallback(
                            liveData,
                            viewModel
                        )
                    )
                    // This observer is tied to the fragment's lifecycle, not the view's.
                    liveData.observe(this, VenueObserver(this, 0))
                } else {
                    var msgTitle = getString(R.string.alert_title)
                    this.showErrorMessage(0, msgTitle, "")
                }
            }
        }
    }



    companion object {
        const val DEFAULT_FLAG = 0
    }
}
