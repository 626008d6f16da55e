/*
 * Shows a feedback or enquiry form whose fields and option lists depend on the page number passed
 * in the arguments. The form is pre-filled from the stored user profile and the session user. On
 * submit it validates the fields and builds a JSON payload. The payload goes to the view model's
 * API service, and the answer comes back through a LiveData that a FeedbackObserver handles.
 * Option lists are requested in onViewCreated and observed with FeedbackObserver codes 1 to 3.
 * Submission uses code 0, and the category and place lookups read systemDataMap and condoBlockMap.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import app.viewmodel.Resource
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.RegistrationFormBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionStore as CommonPrefs
import app.session.SessionStore as PrefsStore
import app.viewmodel.ConnectionErrorJsonCallback
import app.viewmodel.FeedbackViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.model.CondoBlock
import com.jalletia.woodsquare.model.SystemData
import com.jalletia.woodsquare.utils.Constants
import java.util.Locale

class FeedbackFragment : BaseFragment() {
    override fun getViewModel(): ViewModel {
        // AndroidViewModelFactory.create builds a new FeedbackViewModel each call rather than
        // reusing one from a ViewModelStore, so calling this replaces the instance held in the
        // viewModel field.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FeedbackViewModel::class.java)



        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    /**
     * Stays at DEFAULT_PAGE until onViewCreated reads FROM_PAGE; refreshMenu, the onViewCreated
     * branches and the validation in onClick all choose their behaviour by comparing it with page
     * ids.
     */
    @JvmField var fromPage = DEFAULT_PAGE

    lateinit var  viewBinding: RegistrationFormBinding

    @JvmField var categoryAdapter: ArrayAdapter<String>? = null
    private lateinit var feedbackAdapter: ArrayAdapter<String>
    @JvmField var placeAdapter: ArrayAdapter<String>? = null
    private var natureList: List<String>? = null

    private lateinit var viewModel: FeedbackViewModel
    /**
     * Keyed by the category text shown in spCountry; onClick looks up the selected text here to
     * get the categoryCode it sends.
     */
    @JvmField var systemDataMap: HashMap<String, SystemData> = HashMap()
    /**
     * Read by SpinnerLookup.lookupSelected with the spTown selection to find the CondoBlock whose
     * id is sent as condoBlock.
     */
    @JvmField var condoBlockMap: Map<String, CondoBlock> = HashMap()
    private var post : CommunityPost? = null
    /**
     * Sent as the company property on submit; it stays empty unless onViewCreated finds a session
     * user with a named first tenant.
     */
    private var company = ""
    /**
     * Kept so onViewCreated can unregister the previous listener before adding a new one;
     * otherwise each view re-creation would leave another listener on childFragmentManager.
     */
    private var backStackListener: PendingFragmentAction? = null




    companion object {
        const val DEFAULT_PAGE = 0

        /**
         * Packs the key, post and page into the argument bundle under SCREEN_KEY, OBJECT and
         * FROM_PAGE, the keys onViewCreated reads back.
         */
        fun newInstance(
            key: String,
            fromPage : Int,
            post:  CommunityPost?
        ): Fragment {
            val fragment = FeedbackFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", key)
            args.putParcelable("OBJECT", post)
            args.putInt("FROM_PAGE", fromPage)
            // The post parameter is stored under OBJECT; it is null when no post is given.
            fragment.arguments = args
            return fragment
        }
    }

    fun loadEnquiryCategories(){
        showProgressBar()
        // Asks for the ENQUIRY_FEEDBACK_CATEGORY system data and hands the result to a
        // FeedbackObserver with code 2; the observer is tied to viewLifecycleOwner, so the view
        // must already exist when this runs.
        val systemDataLiveData = viewModel.fetchSystemData(19L, "ENQUIRY_FEEDBACK_CATEGORY")
        systemDataLiveData.observe(
            viewLifecycleOwner, FeedbackObserver(
                this,
                2
            )
        )
    }


override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    if (savedInstanceState != null) {
        childFragmentManager.backStackEntryCount
    }

    (requireActivity().application as App).component
    // A fresh view model is made here as well, so the one used by onViewCreated and onClick is the
    // one created last.
    var vModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(FeedbackViewModel::class.java)
    viewModel = vModel as FeedbackViewModel
    var   view: RegistrationFormBinding = DataBindingUtil.inflate(
        inflater,
        R.layout.fragment_feedback, container, false
    )
    viewBinding = view
    return view.root
    }

    override fun onResume() {
        super.onResume()
        refreshMenu()
    }

    /**
     * Called from onViewCreated once fromPage is read and again on every onResume, so the menu
     * title follows the current page: the corporate voucher page gets the enquiry title and every
     * other page the feedback title.
     */
    fun refreshMenu(){
        if(fromPage == Constants.PAGE.PAGE_CORPORATE_VOUCHER.pageId){
            setMenuBar(0, getString(R.string.enquiry), 1, 0)
        }else{
            setMenuBar(0, getString(R.string.category_feedback), 1, 0)
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val key: String = it.getString("SCREEN_KEY") as String
            post = it.getParcelable<CommunityPost>("OBJECT") as CommunityPost?
            fromPage = it.getInt("FROM_PAGE")
            refreshMenu()
            // The category field is made non-clickable; its values come from categoryAdapter,
            // filled after the system data loads.
            viewBinding.spCountry.isClickable = false
            try {
            // Three modes. The category page loads enquiry categories (code 2) and condo blocks
            // (code 1) and shows the two contact input layouts. The corporate voucher page loads
            // only enquiry categories and hides those layouts. Any other page loads
            // COMMUNITY_POST_CATEGORY data (code 3).
            if (fromPage == Constants.PAGE.PAGE_CATEGORY.pageId) {
                loadEnquiryCategories()
                showProgressBar()
                val condoLiveData = viewModel.fetchCondoBlock(19L)
                condoLiveData.observe(
                            viewLifecycleOwner, FeedbackObserver(
                        this,
                        1
                    )
                )
                viewBinding.inputLayoutPassword.visibility = View.VISIBLE
                viewBinding.inputLayoutEmail.visibility = View.VISIBLE
                viewBinding.content.visibility = View.GONE
                viewBinding.tvTitle.text = getString(R.string.thank_feedback)
            } else if (fromPage == Constants.PAGE.PAGE_CORPORATE_VOUCHER.pageId) {
                loadEnquiryCategories()
                viewBinding.inputLayoutPassword.visibility = View.GONE
                viewBinding.inputLayoutEmail.visibility = View.GONE
                viewBinding.content.visibility = View.VISIBLE

                viewBinding.tvTitle.text = getString(R.string.thank_enquiry)
            } else {
                showProgressBar()
                val systemDataLiveData = viewModel.fetchSystemData(
                    19L,
                    "COMMUNITY_POST_CATEGORY"
                )
                systemDataLiveData.observe(
                    viewLifecycleOwner, FeedbackObserver(
                        this,
                        3
                    )
                )
                viewBinding.inputLayoutPassword.visibility = View.GONE
                viewBinding.inputLayoutEmail.visibility = View.GONE
                viewBinding.content.visibility = View.VISIBLE
                viewBinding.tvTitle.text = getString(R.string.thank_feedback)
            }

            // When a post was passed in, the comment field starts with the report_abuse_format
            // text filled with the post number.
            if (post != null) {
                viewBinding.etEmail.setText(requireContext().getString(R.string.report_abuse_format, post?.postNo))
            }

                // The profile is stored as JSON and turned back into AccountInfo with Gson. The
                // mobile number with country code goes into etPassword and the email into
                // etRegPhone, the fields that onClick sends as mobileNo and email.
                val userProfileString = CommonPrefs.getString("SessionStore.USER_PROFILE")
                if (!userProfileString.isNullOrEmpty()) {
                    var accountInfo: AccountInfo = Gson().fromJson(userProfileString, AccountInfo::class.java)
                    if (accountInfo.getPersonDetails() != null) {
                        if (accountInfo.getPersonDetails()!!.mobileNumber != null && !accountInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode.isNullOrEmpty())
                            viewBinding.etPassword.setText(accountInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode!!)

                        if (accountInfo.getPersonDetails()!!.email != null && !accountInfo.getPersonDetails()!!.email.isNullOrEmpty()) {
                            viewBinding.etRegPhone.setText(accountInfo.getPersonDetails()!!.email)
                        }
                    }
                }

                // The session user supplies the id shown in etUserName and the company name sent
                // on submit.
                var user = getUser()
                user?.let{
                    viewBinding.etUserName.setText(it.authentication.id.toString())
                    // Company comes from the first tenant and stays empty when tenants is null or
                    // empty, or that name is null.
                    company = it.tenants?.firstOrNull()?.name ?: ""
                }

            }catch (e: Exception){

            }
        }

        // This runs whether or not arguments exist. Because it comes after the block above, the
        // person's name written here replaces the user id in etUserName whenever person details
        // are present.
        val userProfileString = CommonPrefs.getString("SessionStore.USER_PROFILE")
        if (!userProfileString.isNullOrEmpty()) {
            var accountInfo: AccountInfo = Gson().fromJson(userProfileString, AccountInfo::class.java)
            if (accountInfo.getPersonDetails() != null) {
                if (accountInfo.getPersonDetails()!!.mobileNumber != null && !accountInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode.isNullOrEmpty())
                    viewBinding.etPassword.setText(accountInfo.getPersonDetails()!!.mobileNumber!!.numberWithCountryCode!!)

                if (accountInfo.getPersonDetails()!!.email != null && !accountInfo.getPersonDetails()!!.email.isNullOrEmpty()) {
                    viewBinding.etRegPhone.setText(accountInfo.getPersonDetails()!!.email)
                }

                viewBinding.etUserName.setText(accountInfo.getPersonDetails()!!.name)
            }
        }

        // Starts empty; it is filled only when FEEDBACK_NATURE holds a non-empty value.
        feedbackAdapter = ArrayAdapter(
            requireActivity(),
            R.layout.item_textview,
            ArrayList<String>()
        )
        viewBinding.spState.setAdapter(feedbackAdapter)
            val nature: String? = PrefsStore.getString("SessionStore.FEEDBACK_NATURE")
            if (nature != null && nature.isNotEmpty()) {
                // Stored natures are comma separated and each item is trimmed: "Compliment, Complaint"
                // gives "Compliment" and "Complaint".
                val result: List<String> = Regex(",").split(nature).map { it.trim() }

                // Kept as a list so the adapter can be cleared and given the whole set in one
                // addAll call.
                natureList = result
                feedbackAdapter.clear()
                feedbackAdapter.addAll(natureList!!)
            }


            viewBinding.etRegPhone.addTextChangedListener(
                ErrorClearingWatcher(
                    this
                )
            )


            // Both cards route to onClick: the submit card runs validation and sending, and the
            // bottom card goes back.
            viewBinding.submitCardView.setOnClickListener(this)
            viewBinding.cardViewBottom.setOnClickListener(this)

            //Places of visit
            placeAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.item_textview,
                ArrayList<String>()
            )
            viewBinding.spTown.setAdapter(placeAdapter)

            //Categories
            categoryAdapter = ArrayAdapter(
                requireActivity(),
                R.layout.item_textview,
                ArrayList<String>()
            )
            viewBinding.spCountry.setAdapter(categoryAdapter)

            // Registration happens on every onViewCreated; dropping the previous listener first
            // keeps only one active listener at a time.
            backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
            backStackListener = PendingFragmentAction(this)
            childFragmentManager
                .addOnBackStackChangedListener(backStackListener!!)
    }

    /**
     * Each check that fails sets its own error and calls requestFocus. Focus therefore ends on the
     * last failing field in check order, and the comment field, checked last, wins whenever it is
     * empty.
     */
    override fun onClick(view: View?) {

        if (view == viewBinding.submitCardView) {


            // Errors left on the three dropdowns from an earlier attempt are cleared first, so
            // only the current problems show.
            viewBinding.spCountry.error = null
            viewBinding.spState.error = null
            viewBinding.spTown.error = null
            var isValid = true
            if (viewBinding.etUserName.text.isNullOrBlank()) {
                val errorText = String.format(getString(R.string.error_required), "Name")
                viewBinding.etUserName.error = errorText
                viewBinding.etUserName.requestFocus()
                isValid = false
            }

            val input: String = viewBinding.etRegPhone.text.toString()
            // A blank email fails this pattern check and then the required check below. The later
            // "required" message overwrites the invalid-email error, so an empty field shows
            // "Email" required.
            if (!Patterns.EMAIL_ADDRESS.matcher(input).matches()) {
                viewBinding.etRegPhone.error = getString(R.string.invalid_email)
                viewBinding.etRegPhone.requestFocus()
                isValid = false
            }

            if (viewBinding.etRegPhone.text.isNullOrBlank()) {
                val errorText = String.format(getString(R.string.error_required), "Email")
                viewBinding.etRegPhone.error = errorText
                viewBinding.etRegPhone.requestFocus()
                isValid = false
            }

            if (viewBinding.spCountry.text.toString().isEmpty()) {
                val errorText = String.format(getString(R.string.error_required), "category")
                viewBinding.spCountry.error = errorText
                viewBinding.spCountry.requestFocus()
                isValid = false
            }
            // Nature and place of visit are required only on the category page.
            if(fromPage ==  Constants.PAGE.PAGE_CATEGORY.pageId ) {
                if (viewBinding.spState.text.isNullOrBlank()) {
                    val errorText =
                        String.format(getString(R.string.error_required), "Nature of feedback")
                    viewBinding.spState.error = errorText
                    viewBinding.spState.requestFocus()
                    isValid = false
                }

                // Place of visit may be left blank only when the nature is Enquiry, compared
                // without case. For example, "enquiry" passes with an empty place, while
                // "Complaint" with an empty place fails.
                if (viewBinding.spState.text.toString().isNotEmpty() &&
                    (viewBinding.spState.text.toString()
                        .uppercase(Locale.getDefault()) != "Enquiry".uppercase(Locale.getDefault())) && viewBinding.spTown.text.isNullOrBlank()
                ) {
                    val errorText =
                        String.format(getString(R.string.error_required), "Place of visit")
                    viewBinding.spTown.error = errorText
                    viewBinding.spTown.requestFocus()
                    isValid = false
                }
            }

            if (viewBinding.etEmail.text.toString().isEmpty()) {
                val errorText = String.format(getString(R.string.error_required), "Comment")
                viewBinding.etEmail.error = errorText
                viewBinding.etEmail.requestFocus()
                isValid = false
            }

            // The payload takes the name, the lowercased email, the mobile number, company,
            // category, nature and comment from the form. The categoryCode needs systemDataMap to
            // hold an entry keyed by the selected category text.
            if (isValid) {
                showProgressBar()
                val profileJsonObject = JsonObject()
                profileJsonObject.addProperty("firstName", viewBinding.etUserName.text.toString())
                profileJsonObject.addProperty("email", viewBinding.etRegPhone.text.toString().lowercase(Locale.getDefault()))
                profileJsonObject.addProperty("mobileNo", viewBinding.etPassword.text.toString())
                profileJsonObject.addProperty("company", company)
                profileJsonObject.addProperty("category", viewBinding.spCountry.text.toString())
                // The condoBlock object, holding only the block id as a string, is added only when
                // a place of visit was chosen.
                if(condoBlockMap != null && viewBinding.spTown.text.toString().isNotEmpty()) {
                    val condoBlockJsonObject = JsonObject()
                    val condoBlockData = SpinnerLookup.lookupSelected(viewBinding.spTown,condoBlockMap) as CondoBlock
                    condoBlockJsonObject.addProperty("id", condoBlockData.id.toString())

                    profileJsonObject.add("condoBlock", condoBlockJsonObject)
                }

                profileJsonObject.addProperty("nature", viewBinding.spState.text.toString())
                val systemData = systemDataMap.get(viewBinding.spCountry.text.toString())
                profileJsonObject.addProperty("categoryCode", systemData!!.code.toString())
                profileJsonObject.addProperty("message", viewBinding.etEmail.text.toString())
                // Each submission gets its own LiveData. ConnectionErrorJsonCallback writes the
                // API result into it, and FeedbackObserver code 0 handles that result.
                var liveData = MutableLiveData<Resource<JsonObject>>()
                viewModel.apiService.submitFeedback(19L, profileJsonObject).enqueue(ConnectionErrorJsonCallback(liveData))
                liveData.observe(
                    this,
                    FeedbackObserver(this, 0))

            }
        }else if(view == viewBinding.cardViewBottom){
            // The progress bar is hidden before going back, so a pending submission's spinner does
            // not stay on screen.
            hideProgressBar()
            onBackPressed()


        }else{
            super.onClick(view)
        }
    }
}
