/*
 * Season parking enquiry form. A click on `formCard` checks the vehicle number, car park and start
 * month in that order, then sends four fields as JSON through `createParkingEnquiry`. On success
 * the form is hidden and the reference number is shown; on failure the error goes to
 * `errorHandler`. The car park list comes from a string array. The start month list holds the six
 * months after the current one. The back stack listener added in `onViewCreated` is removed in
 * `onDestroyView`, so views created again do not stack listeners.
 */
package app.ui

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import app.databinding.FormBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.ApplicationViewModel2
import app.viewmodel.ConnectionErrorJsonCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.viewmodel.Status
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SeasonParkingEnquiryFragment : BaseFragment() {

  lateinit var screenKey: String
  private lateinit var viewBinding: FormBinding
  private var backStackListener: FragmentBackStackListener? = null

  companion object {
    const val DEFAULT_TYPE = 0
  }

  override fun getViewModel(): ViewModel {
    // `create` on the factory builds a new instance on each call instead of taking one from a
    // store, so calls do not share view model state.
    return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
      ApplicationViewModel2::class.java)
  }

  override fun onClick(v: View?) {
    if (v == viewBinding.formCard) {
      var canSubmit = true
      // Because of the else-if chain, only the first empty field gets an error and focus.
      if (viewBinding.countInput.text.toString().isEmpty()) {
        canSubmit = false
        viewBinding.countInput.error = getString(R.string.vehicle_no_required)
        viewBinding.countInput.requestFocus()
      } else if (viewBinding.categorySpinner.text.isNullOrBlank()) {
        canSubmit = false
        viewBinding.categorySpinner.error = getString(R.string.car_park_required)
        viewBinding.categorySpinner.requestFocus()
      } else if (viewBinding.statusSpinner.text.isNullOrBlank()) {
        canSubmit = false
        viewBinding.statusSpinner.error = getString(R.string.start_date_required)
        viewBinding.statusSpinner.requestFocus()
      }

      if (canSubmit) {
        showProgressBar()
        val model = JsonObject().apply {
          addProperty("vehicleNo", viewBinding.countInput.text.toString())
          addProperty("carPark", viewBinding.categorySpinner.text.toString())
          addProperty("startDate", viewBinding.statusSpinner.text.toString())
          addProperty("remark", viewBinding.nameInput.text.toString())
        }
        // `getUser()!!` throws when there is no user, and `tenants[0]` takes the first tenant's
        // id.
        val result = MutableLiveData<Resource<JsonObject>>()
        (getViewModel() as ApplicationViewModel2).apiService.createParkingEnquiry(19L, getUser()!!.tenants[0].id, model)
          .enqueue(ConnectionErrorJsonCallback(result))
        // The progress bar shown above is hidden in both branches once the result arrives.
        result.observe(this) {
          if (it.status == Status.SUCCESS) {
            viewBinding.formCard.visibility = View.GONE
            // If the response has no `referenceNo`, the title is set to null.
            viewBinding.titleText.text = it.data?.get("referenceNo")?.asString
            viewBinding.inputWrapper.visibility = View.VISIBLE
          } else {
            errorHandler(it.errorCode, getString(R.string.error_title), it.message!!, null)
          }
          hideProgressBar()
        }
      }
    } else if (v == viewBinding.titleCard) {
      onBackPressed()
    } else {
      // Clicks on any other view are passed to the base class.
      super.onClick(v)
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
    val application = requireActivity().application
    (application as App).component
    getViewModel()
    viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_season_parking_enquiry, container, false)
    return viewBinding.root
  }

  override fun onResume() {
    super.onResume()
    setMenuBar(0, getString(R.string.season_parking_enquiry), 1, 0)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    arguments?.let {
      screenKey = it.getString("SCREEN_KEY") as String
    }

    // `AllCaps` upper-cases the vehicle number as it is typed.
    viewBinding.countInput.filters = arrayOf<InputFilter>(InputFilter.AllCaps())

    viewBinding.formCard.setOnClickListener(this)
    viewBinding.titleCard.setOnClickListener(this)

    // Adapter over the building list
    val aa = ArrayAdapter(this.requireActivity(), R.layout.item_textview, resources
      .getStringArray(R.array.list_building))
    viewBinding.categorySpinner.setAdapter(aa)

    val monthList = arrayListOf<String>()

    // The next six months, starting from next month
    val calendar = Calendar.getInstance()
    (0..5).forEach {

      // The month is advanced before formatting, so the first entry is next month and the last is
      // six months ahead. If the day does not exist in a shorter month, Calendar clamps it, which
      // leaves the formatted month unaffected.
      calendar.add(Calendar.MONTH, 1)
      val milliSeconds = calendar.timeInMillis //Get Time-Stamp using Calendar Instance

//Formatted date retrieve from Timestamp
      val formatter = SimpleDateFormat("MMM yyyy") //Formatter class to format
      val date = try {
        formatter.format(Date(milliSeconds))
      } catch (e: ParseException) {
        e.printStackTrace()
        ""
      }

      monthList.add(date)
    }

    val ab = ArrayAdapter(this.requireActivity(), R.layout.item_textview, monthList)
    viewBinding.statusSpinner.setAdapter(ab)

    // The listener is kept in a field so `onDestroyView` can remove this exact instance.
    backStackListener = FragmentBackStackListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
  }

  override fun onDestroyView() {
    // Removing it here stops each view recreation from adding one more listener to the child
    // fragment manager.
    backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
    backStackListener = null
    super.onDestroyView()
  }

}
