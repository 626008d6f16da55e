/*
 * Shows a card-replacement request form. The contact number is filled in from the stored account
 * profile. Tapping tvLabel4 checks the remark and sends a service request, and its result comes
 * back through a LiveData that ResultObserver2 observes. Tapping tvLabel1 hides the progress bar
 * and goes back. A BackStackListener2 on the child fragment manager is added in onViewCreated and
 * removed in onDestroyView, so it lasts only as long as the view.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormBaseBinding2
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.viewmodel.VisitorViewModel
import androidx.lifecycle.MutableLiveData
import app.viewmodel.CardReplacementCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.CardReplacementInfo
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.User

class RequestReplacementFragment : BaseFragment() {
    lateinit var viewBinding: FormBaseBinding2
    private lateinit var viewModel: VisitorViewModel
    lateinit var screenKey: String
    private var backStackListener: BackStackListener2? = null

    override fun getViewModel(): ViewModel {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        // The factory builds a new VisitorViewModel on each call and stores it in the field, so
        // this replaces whatever onCreateView assigned.
        viewModel = factory.create(VisitorViewModel::class.java)
        return viewModel
    }
    override fun onAttach(context: Context){
        super.onAttach(context)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        if(savedInstanceState!=null){
            this.childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).getComponent()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(VisitorViewModel::class.java)


        // Inflate the layout for this fragment
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_request_replacement, container, false)
        return viewBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)



        arguments?.let {
            // Arguments that lack SCREEN_KEY throw here. If there are no arguments at all,
            // screenKey stays uninitialised and any later read of it throws.
            screenKey = it.getString("SCREEN_KEY")!!

        }
        viewBinding?.tvLabel4?.setOnClickListener(this)
        viewBinding?.tvLabel1?.setOnClickListener(this)

        // Init Content
        val personProfileData= SessionStore.getValue("SessionStore.USER_PROFILE")
        // If the profile is missing or empty, tvLabel2 keeps its layout text, and onClick later
        // sends that text as the contact.
        if(personProfileData!=null && !personProfileData.isEmpty()) {
            val account = Gson().fromJson(personProfileData, AccountInfo::class.java)
            viewBinding.tvLabel2.text=account.getPersonDetails()!!.contactNumber


        }


        // The same listener instance is kept so that onDestroyView can remove exactly what was
        // added here.
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        // Clearing the reference means a later onDestroyView will not try to remove the listener a
        // second time.
        backStackListener = null
        super.onDestroyView()
    }





    override fun onDestroy() {

        super.onDestroy()

    }

    override fun onResume() {
        super.onResume()

        setMenuBar(
            0,
            getString(R.string.request_card_replacement),
            if (this.viewBinding.formLayout.visibility == View.VISIBLE) 1 else 0, 0)

    }

    override fun onClick(v: View?){
        if(v == viewBinding.tvLabel4){
            viewBinding.textInput.error = null
            // run is inline, so the return below leaves onClick itself. A blank remark therefore
            // stops the request before the progress bar appears.
            run {
                var isDataInvalid = false
                if(viewBinding.textInput.text.isNullOrBlank()){
                    viewBinding.textInput.error = String.format(getString(R.string.error_required),"Remark")
                    viewBinding.textInput.requestFocus()
                    isDataInvalid = true
                }

                if(isDataInvalid){
                    return
                }
            }

            showProgressBar()

            val userDataString = SessionStore.getValue("SessionStore.USER_DATA")
            if(userDataString != null && !userDataString.isEmpty()) {
                // The request is only sent when USER_DATA is present. The tenant id comes from the
                // first entry in tenants, so an empty list throws.
                val loginUser = Gson().fromJson(userDataString, User::class.java)

                // Send Request
                val tenantId = loginUser.tenants.get(0).id
                val authId = loginUser.authentication.id
                val jsonObject = JsonObject()
                jsonObject.addProperty("contact", viewBinding.tvLabel2.text.toString())
                jsonObject.addProperty("type", "CARD_REPLACEMENT")
                jsonObject.addProperty("remarks", viewBinding.textInput.text.toString())
                // Each tap creates a new LiveData. CardReplacementCallback fills it from the
                // network response, and ResultObserver2 watches it for as long as this fragment's
                // lifecycle is active.
                val requestResult = MutableLiveData<Resource<ReturnObject<CardReplacementInfo>>>()
                viewModel.apiService.createServiceRequest(19L, tenantId, authId, jsonObject)
                    .enqueue(CardReplacementCallback(requestResult, viewModel))
                requestResult.observe(this, ResultObserver2(this))
            }

        } else if(v == viewBinding.tvLabel1){
            hideProgressBar()
            // The progress bar is hidden before leaving, because a request may still be showing
            // it.
            onBackPressed()
        } else {
            // Clicks on any other view fall through to BaseFragment's own handling.
            super.onClick(v)
        }
    }



    companion object {
        const val DEFAULT_FLAG = 0

    }
}
