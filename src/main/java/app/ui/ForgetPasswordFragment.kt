/*
 * Shows an email form and sends the entered address to the API as a credential-change request.
 * onCreateView inflates the binding and creates the view model. onViewCreated then sends back,
 * submit and cancel clicks to onClick, adds an email text watcher, and registers a back-stack
 * listener that onDestroyView removes. On a valid submit, the response passes through a LiveData
 * to ResultObserver2.
 */
package app.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.EmailFormBindingBase
import app.mobileaccess2.BaseFragment
import app.viewmodel.UserViewModel2
import app.viewmodel.JsonObjectCallback3
import app.viewmodel.Resource
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import java.util.Locale

class ForgetPasswordFragment:BaseFragment() {
    private lateinit var viewModel: UserViewModel2
    lateinit var viewBinding:EmailFormBindingBase
    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private var backStackListener: PendingFragmentAction? = null

    companion object {
        const val DEFAULT_VALUE9 = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if(savedInstanceState != null){
            val fm = childFragmentManager
            fm.backStackEntryCount
        }
        val application = requireActivity().application as App
        application.component

        // AndroidViewModelFactory.create builds a new UserViewModel2 instead of fetching one from
        // a ViewModelStore, so it is not kept across configuration changes.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(UserViewModel2::class.java)

        val view = DataBindingUtil.inflate<ViewDataBinding>(inflater,R.layout.fragment_forgetpassword,container,false)
        // The cast works only if fragment_forgetpassword generates EmailFormBindingBase; any other
        // binding type throws ClassCastException.
        viewBinding = view as EmailFormBindingBase
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
    }

    override fun getViewModel(): ViewModel {
        // Overwrites the field with a fresh instance on each call, so onClick then uses the
        // instance created by the latest call.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(UserViewModel2::class.java)
        return viewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            val screenKey = it.getString("SCREEN_KEY") as String
        }

        // All three clicks go to this fragment's onClick, which tells them apart by comparing view
        // identity.
        viewBinding.imgBack.setOnClickListener(this)
        viewBinding.tvSubmit.setOnClickListener(this)
        viewBinding.tvCancel.setOnClickListener(this)
        viewBinding.etEmail.addTextChangedListener(
            ForgetPasswordEmailWatcher(
                this
            )
        )
        // Registered once the view exists and removed in onDestroyView, so each view lifetime
        // holds one listener.
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onClick(view: View?) {
        if (view == viewBinding.tvCancel) {
            onBackPressed()
        } else if (view == viewBinding.tvSubmit) {
            var isValid = true

            // With an empty field, submit does nothing and shows no error; only non-empty text is
            // checked against the email pattern.
            if (viewBinding.etEmail.text.toString().isNotEmpty()) {
                if (!Patterns.EMAIL_ADDRESS.matcher(viewBinding.etEmail.text.toString()).matches()) {
                    viewBinding.etEmail.error = getString(R.string.invalid_email)
                    viewBinding.etEmail.requestFocus()
                    isValid = false
                }
                if (viewBinding.etEmail.text.toString().isEmpty()) {
                    viewBinding.etEmail.error = getString(R.string.error_fill_email)
                    viewBinding.etEmail.requestFocus()
                    isValid = false
                }

                if(isValid){
                    showProgressBar()
                    val jsonObject = JsonObject()
                    // Lowercasing makes addresses that differ only in letter case send the same
                    // username.
                    jsonObject.addProperty("username",viewBinding.etEmail.text.toString().lowercase(Locale.getDefault()))
                    jsonObject.addProperty("userTypeTag","RESIDENT")
                    val result = MutableLiveData<Resource<JsonObject>>()
                    // The callback writes the response into result; the observer below reacts only
                    // while this fragment is at least started.
                    viewModel.apiService.requestCredentialChange(jsonObject).enqueue(JsonObjectCallback3(result, viewModel))
                    result.observe(this, ResultObserver2(this))
                }
            }
        }else if(view == viewBinding.imgBack) {
            onBackPressed()
        } else {
            super.onClick(view)
        }
    }
}
