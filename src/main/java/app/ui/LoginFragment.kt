/*
 * Login screen: it checks the email and password fields, builds a JSON login request and sends it
 * through the view model's API service, then watches a LiveData for the result. Text watchers and
 * updateLoginButtonAlpha dim the footer button until both fields hold text. Child screens such as
 * forgot password replace a container in the child fragment manager, and toggleChildViews switches
 * between the button layout and the content layout. onCreateView must create viewModel and
 * viewBinding before onViewCreated reads the arguments and wires the listeners, and onClick relies
 * on all of these.
 */
package app.ui

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FormLayoutBaseBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionPreferences
import app.session.SessionStore
import app.viewmodel.UserCallback
import app.viewmodel.UserViewModel2
import app.viewmodel.Resource
import com.jalletia.woodsquare.model.User
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants

class LoginFragment : BaseFragment() {
	lateinit var viewBinding : FormLayoutBaseBinding
	/**
	 * Kept so onDestroyView can remove exactly the listener that onViewCreated added; it is null
	 * while no view exists.
	 */
	private var backStackListener: PendingFragmentAction? = null
	
	/**
	 * Each call creates a new UserViewModel2 from the application factory and replaces whatever
	 * viewModel held before.
	 */
	override fun getViewModel()  : ViewModel {
		viewModel 	= ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(UserViewModel2::class.java)
		return viewModel
	}
	/**
	 * Set from the SCREEN_KEY argument in onViewCreated. Reading it before that, or when no
	 * arguments were given, throws.
	 */
	lateinit var key 	: String

	/**
	 * The JvmName keeps this property's getter from clashing with the getViewModel() override on
	 * the JVM.
	 */
	@get:JvmName("viewModelValue")
	lateinit var viewModel : UserViewModel2
	
	/**
	 * With four child back-stack entries the value is 3, so the content layout is shown. With one
	 * entry it is 0, so the buttons come back. Without a view nothing changes.
	 */
	fun toggleChildViews() {
		val backStackEntryCount = childFragmentManager.backStackEntryCount - 1
		if (view != null) {
			if (backStackEntryCount > 0) {
				viewBinding.buttonLayout.visibility = android.view.View.GONE
				viewBinding.contentLayout.visibility = android.view.View.VISIBLE
			} else {
				viewBinding.buttonLayout.visibility = android.view.View.VISIBLE
				viewBinding.contentLayout.visibility = android.view.View.GONE
			}
		}
	}
	
	override fun onClick(view : View?) {
		when(view) {
		    // The icon view acts as a back button.
		    viewBinding.iconView -> { onBackPressed() }
            viewBinding.footerView -> {
				// The request goes out only when both fields hold text. This repeats the check
				// that sets the footer's alpha, because a dimmed button can still be tapped.
				if (viewBinding.firstInput.text.toString().isNotEmpty() && viewBinding.secondInput!!.text.toString().isNotEmpty()) {
					
					val string = viewBinding.firstInput.text.toString()
					// An address that fails the platform email pattern gets a toast, and the
					// handler stops there.
					if (!Patterns.EMAIL_ADDRESS.matcher(string).matches()) {
						showToastMessage(INITIAL_FLAG, "Invalid Email")
						return
					}
					
					// Login runs only when either stored visitor value is null or empty. When both
					// are present, the tap does nothing more.
					if (SessionStore.getString("SessionStore.VISITOR_INSTALLATION_ID").isNullOrEmpty() || SessionStore.getString("SessionStore.VISITOR_ID").isNullOrEmpty()) {
						showProgressBar()
						var jsonObject = JsonObject()
						// The username is sent lower-cased and the password exactly as typed.
						jsonObject.addProperty("username", viewBinding.firstInput.text.toString().lowercase())
						jsonObject.addProperty("password", viewBinding.secondInput!!.text.toString())
						jsonObject.addProperty("devicePlatform", "ANDROID")
						jsonObject.addProperty("userTypeTag", "RESIDENT")
						jsonObject.addProperty("condoCode", "WDSQ")
						// Shared preferences are opened lazily
						if (SessionPreferences.preferences == null) {
							SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
						}
						// When no device token is stored, an empty string is sent.
						jsonObject.addProperty("deviceToken", SessionPreferences.preferences!!.getString("SessionStore.DEVICE_TOKEN", ""))
						jsonObject.addProperty("rememberMe", 1)
						
						// Each tap gets a new LiveData. UserCallback receives it together with the
						// view model, and LoginObserver watches it under this fragment's
						// lifecycle.
						val liveData : MutableLiveData<Resource<User>> = MutableLiveData()
						viewModel.apiService.login(jsonObject).enqueue(UserCallback(liveData, viewModel))
						liveData.observe(this, LoginObserver(this, 0))
					}
				}
            }
			viewBinding.titleView -> {
				if (SessionPreferences.preferences == null) {
					SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
				}
				// commit() writes the flag synchronously, so it is already saved when goToMainPage
				// runs.
				SessionPreferences.preferences!!.edit().putString("SessionStore.IS_START_APP", "true").commit()
				goToMainPage(true)
			}
			// The screen key is passed both as the new fragment's argument and as its tag. This
			// requires key to have been set in onViewCreated.
			viewBinding.subtitleView -> {
				swapOnParentFragmentsOnMain(
					ForgetPasswordFragment().apply { arguments = Bundle().apply { putString("SCREEN_KEY", key) } },
					key,
					Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
			}
			else -> {
				// Any other view falls through to the base fragment's handling.
				super.onClick(view)
			}
		}
	}

	override fun onCreateView(layoutInflater : LayoutInflater, viewGroup : ViewGroup?, bundle : Bundle?) : View? {
		if (bundle != null) {
			childFragmentManager.backStackEntryCount
		}
		((requireActivity().getApplication() as App).getComponent())
		viewModel 	= ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(UserViewModel2::class.java)

		viewModel 	= ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().getApplication()).create(UserViewModel2::class.java)

        // The layout is inflated without attaching it to viewGroup, because the fragment manager
        // adds the returned root itself.
        viewBinding 	= DataBindingUtil.inflate(layoutInflater, R.layout.fragment_login, viewGroup, false)
		return viewBinding.root
	}

    override fun onResume() {
        super.onResume()
    }

	override fun onViewCreated(view : View, bundle : Bundle?) {
		super.onViewCreated(view, bundle)
		// A missing SCREEN_KEY makes the String cast throw. Without arguments, key stays
		// uninitialised.
		arguments?.let{ key = it.getString("SCREEN_KEY") as String }
		// Sets the starting alpha here, because the text watchers react only to later edits.
		updateLoginButtonAlpha()
		viewBinding.titleView.setOnClickListener(this@LoginFragment)
		viewBinding.iconView?.setOnClickListener(this@LoginFragment)
		viewBinding.footerView.setOnClickListener(this@LoginFragment)
		viewBinding.subtitleView.setOnClickListener(this@LoginFragment)
		viewBinding.firstInput.addTextChangedListener(EmailTextWatcher(this))
		viewBinding.secondInput?.addTextChangedListener(PasswordTextWatcher(this))
		// Registered on the child manager, so it sees only pushes and pops of this fragment's own
		// child screens.
		backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
	}

	override fun onDestroyView() {
		// Removed before super, so a later back-stack change cannot reach a listener built for the
		// old view. The next onViewCreated registers a new one.
		backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
		backStackListener = null
		super.onDestroyView()
	}

	/**
	 * An email with an empty password gives 0.5, and two non-empty fields give 1.0.
	 */
	fun updateLoginButtonAlpha() {
		if (viewBinding.firstInput.text.toString().isEmpty() || viewBinding.secondInput!!.text.toString().isEmpty()) {
			viewBinding.footerView.alpha = 0.5f
		} else {
			viewBinding.footerView.alpha = 1.0f
		}
	}

	/**
	 * Replaces whatever is in container_fragment, tags the new fragment with key and adds the
	 * change to the back stack so back pops it. The layout switch happens at once, even though
	 * commit() only schedules the transaction.
	 */
	override fun swapOnParentFragments(fragment : Fragment, key : String, animation : Int) {
		val beginTransaction = childFragmentManager.beginTransaction()
		animationFragmentTransaction(beginTransaction, animation)
		beginTransaction.replace(R.id.container_fragment, fragment, key)
		beginTransaction.addToBackStack(null)
		beginTransaction.commit()
		viewBinding.buttonLayout.visibility = android.view.View.GONE
		viewBinding.contentLayout.visibility = android.view.View.VISIBLE
	}

	companion object {
		/**
		 * Passed to showToastMessage when the email check fails.
		 */
		const val INITIAL_FLAG : Int = 0
	}
}
