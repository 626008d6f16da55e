/*
 * Shows a form for emailing a complimentary parking ticket. When the view is created it requests
 * the tenant's ticket types for a dropdown and prepares a date picker. On submit it checks the
 * ticket type, email and valid-till date, then builds a JSON request and sends it. Both network
 * calls feed fresh LiveData objects that TicketObserver watches. A back stack listener is
 * registered with the child fragment manager for the life of the view.
 */
package app.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import app.databinding.FormSpinnerBinding
import app.viewmodel.ComplimentaryParkingViewModel
import app.viewmodel.ComplimentaryTicketCallbackFour
import app.viewmodel.ParkingTicketTypeCallback
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ComplimentaryParkingTicket
import com.jalletia.woodsquare.apiservice.ReturnObject
import app.viewmodel.Resource
import com.jalletia.woodsquare.model.ParkingTicketType
import com.jalletia.woodsquare.model.Tenant
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ComplimentaryParkingFragment : BaseFragment() {
    private lateinit var viewModel: ComplimentaryParkingViewModel
    /**
     * Builds a fresh view model straight from the factory and overwrites the field, so a caller
     * gets a different instance from the one onCreateView made.
     */
    override fun getViewModel(): ViewModel {
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(ComplimentaryParkingViewModel::class.java)
        return viewModel
    }

    lateinit var viewBinding: FormSpinnerBinding

    @JvmField var ticketTypeAdapter: ArrayAdapter<String>? = null
    /**
     * Maps each dropdown label to its ticket type so submit can turn the chosen text back into a
     * type.
     */
    @JvmField var ticketTypesByName: MutableMap<String, ParkingTicketType> = HashMap()
    var datePickerDialog: DatePickerDialog? = null
    private var backStackListener: ChildFragmentFlusher? = null

    /**
     * Seeds the date picker's starting day and defaults to the moment the fragment is created.
     */
    @JvmField var selectedDate: Date? = Calendar.getInstance().time
    override fun onClick(view: View?) {
        // The date field only opens the picker once a ticket type has been chosen.
        if(view == viewBinding.tvSecond) {
            if (viewBinding.spinner.text.toString().isEmpty()) {
                Toast.makeText(context, "Please select type of ticket first", Toast.LENGTH_LONG)
                    .show()
                return
            }
            datePickerDialog!!.show()
            return
        }
        if(view == viewBinding.tvFirst){
            // Every check runs even after a failure, so all bad fields get errors, and the field
            // checked last keeps focus.
            var isValid = true
            if (viewBinding.spinner.text.isNullOrBlank()) {
                viewBinding.spinner.error =
                    getString(R.string.error_required, "Type of Ticket")
                viewBinding.spinner.requestFocus()
                isValid = false
            }
            if(!Patterns.EMAIL_ADDRESS.matcher(viewBinding.etInput.text.toString()).matches()){
                viewBinding.etInput.error = getString(R.string.invalid_email)
                viewBinding.etInput.requestFocus()
                isValid = false
            }
            // Checked after the email pattern, so an empty field ends up showing the required
            // message rather than the invalid email one.
            if (viewBinding.etInput.text.isNullOrBlank()) {
                viewBinding.etInput.error =
                    getString(R.string.error_required, "Email")
                viewBinding.etInput.requestFocus()
                isValid = false
            }
            if (viewBinding.tvSecond.text.toString().isEmpty()) {
                viewBinding.tvSecond.error =
                    getString(R.string.error_required, "Valid till date")
                viewBinding.tvSecond.requestFocus()
                isValid = false
            }

            if (isValid) {
                showProgressBar()
                if (getUser() != null) {
                    val ticketName = viewBinding.spinner.text.toString()
                    val selectedTicketType = ticketTypesByName[ticketName]
                    // Turns the type's name into an upper snake case code; for example "Daily
                    // Pass" becomes "DAILY_PASS".
                    val ticketType = selectedTicketType?.name.toString().replace(" ", "_", false).uppercase()
                    ParkingLogger.logger.debug(TicketMessage(ticketType))
                    val json = JsonObject()
                    json.addProperty("sendMethod", "EMAIL")
                    json.addProperty("issuedToRecipient", viewBinding.etInput.text.toString())
                    json.addProperty("ticketType", ticketType)
                    // Reads the valid-till text back as day, short month name and four-digit year;
                    // a parse failure is swallowed and leaves date null.
                    val formatter = SimpleDateFormat("dd MMM yyyy")
                    var date: Date? = null
                    val validDateString = viewBinding.tvSecond.text.toString()
                    if(validDateString != null){
                        try{
                            date = formatter.parse(validDateString)
                        }catch (e: Exception){

                        }
                    }
                    json.addProperty("validTillDate", date!!.time)
                    val user = getUser()!!
                    val userId = user.authentication.id
                    // A new LiveData for each submission, handed to the callback and observed with
                    // the fragment itself as lifecycle owner, unlike the view-scoped observer for
                    // ticket types.
                    val compilationDate = MutableLiveData<Resource<ReturnObject<ComplimentaryParkingTicket>>>()
                    viewModel.apiService.createComplimentaryParkingTicketRequest(19, userId, json).enqueue(ComplimentaryTicketCallbackFour(compilationDate, viewModel))
                    compilationDate.observe(this, TicketObserver(this, 0))
                }
            }

            return
        }
        // Any other view falls back to the base fragment's click handling.
        super.onClick(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).component
        // Assigns the view model before the view exists, so onViewCreated can reach its
        // apiService.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(ComplimentaryParkingViewModel::class.java)
        viewBinding = DataBindingUtil.inflate<FormSpinnerBinding>(
            inflater, R.layout.fragment_apply_complimentary_parking,
            container, false
        )
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.complimentary_parking), 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        var screenKey: String? = null
        if (bundle != null) {
            screenKey = bundle.getString("SCREEN_KEY")!!
        }

        viewBinding.tvFirst.setOnClickListener(this)
        viewBinding.tvSecond.setOnClickListener(this)

        // Starts with an empty list, so the dropdown has nothing to offer until entries are added.
        ticketTypeAdapter = ArrayAdapter<String>(
            requireActivity(),
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spinner.setAdapter(ticketTypeAdapter)

        showProgressBar()
        if (getUser() != null) {
            val user = getUser()!!
            // Ticket types are fetched for the user's first tenant only.
            val tenantId = (user.tenants[0] as Tenant).id
            val ticketTypes = MutableLiveData<Resource<ReturnObject<ParkingTicketType>>>()
            viewModel.apiService.getParkingTicketTypes(19, tenantId).enqueue(ParkingTicketTypeCallback(ticketTypes, viewModel))
            // Observed with the view's lifecycle owner so it stops when the view is destroyed;
            // TicketObserver takes 1 here and 0 for the submit result.
            ticketTypes.observe(viewLifecycleOwner, TicketObserver(this, 1))
        }

        val calendar = Calendar.getInstance()
        if (selectedDate != null) {
            calendar.setTime(selectedDate)
        }
        // The dialog is kept across view recreations, so its starting day comes from selectedDate
        // only the first time.
        if (datePickerDialog == null) {
            datePickerDialog =
                DatePickerDialog(
                    requireActivity(),
                    AlertDialog.THEME_DEVICE_DEFAULT_LIGHT,
                    DatePickerListener(this),
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
                )
        }
        // Re-applied on every view creation so days before now cannot be picked.
        datePickerDialog!!.datePicker.minDate = Calendar.getInstance().timeInMillis

        viewBinding.spinner.addTextChangedListener(TicketDateWatcher(this))

        // Kept in a field so onDestroyView can remove the same listener instance.
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Unregistering here keeps the listener, which was given this fragment, from outliving the
        // view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }


}
