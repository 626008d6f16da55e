/*
 * Shows the user's profile screen and hosts child screens inside it. On view creation it reads its
 * screen key from arguments, wires the detail link, and fills the name, phone, email, photo and
 * tenant name from the user object and session storage. It also watches its child back stack, and
 * that watcher is removed in onDestroyView. The swapOnParentFragments override commits child
 * screens into the fragment's own container, hiding the profile action area and revealing the
 * container. Any failure while filling the profile is logged rather than thrown.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.MenuItemBaseBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.viewmodel.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.Tenant
import com.jalletia.woodsquare.utils.Constants
import java.io.File

class ProfileFragment : BaseFragment() {

    /**
     * Set from the SCREEN_KEY argument in onViewCreated; reading it before then, or when arguments
     * are null, throws UninitializedPropertyAccessException.
     */
    lateinit var key: String
    /**
     * Inflated in onCreateView from fragment_myprofile; every view access below goes through it,
     * so nothing may touch it before onCreateView runs.
     */
    lateinit var viewBinding: MenuItemBaseBinding
    /**
     * Non-null only between onViewCreated and onDestroyView, so each view gets one registration
     * and none outlives it.
     */
    private var backStackListener: BackStackListener2? = null

    /**
     * The factory's create call builds the object directly instead of going through a
     * ViewModelProvider store, so each call returns a new BaseViewModel rather than a cached one.
     */
    override fun getViewModel(): ViewModel {
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(BaseViewModel::class.java)
        return viewModel
    }

    /**
     * The detail link pushes a RequestReplacementFragment carrying this screen's key under
     * SCREEN_KEY; every other view falls back to the base handler.
     */
    override fun onClick(view: View?) {
        when (view) {
            viewBinding.tvDetail -> {
                swapOnParentFragmentsOnMain(RequestReplacementFragment().apply{
                    arguments = Bundle().apply {
                        putString("SCREEN_KEY", this@ProfileFragment.key)
                    }
                }, key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            }
            else -> super.onClick(view)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).onScreenCreated()
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(BaseViewModel::class.java)
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_myprofile, container, false)
        return viewBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The menu bar and bottom navigation are reapplied on every resume, so their state is
        // restored when returning from another screen.
        setMenuBar(0, "", 17, 9)
        showBottomNavBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If arguments are null the key stays unset; if SCREEN_KEY is missing, the !! throws
        // NullPointerException.
        arguments?.let {
            key = it.getString("SCREEN_KEY")!!
        }
        viewBinding.tvDetail.setOnClickListener(this)
        // Runs on every view creation, so returning via the back stack re-reads the current
        // session values.
        populateProfile()
        // also stores the same instance that is registered, so onDestroyView can remove exactly
        // that listener.
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Pairs with the registration in onViewCreated, so a recreated view does not stack a
        // second listener on the same child manager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Replaces whatever is in container_fragment with the given fragment, tagged with the key, and
     * records the transaction so Back pops it. It then hides the action area and shows the hosting
     * container.
     */
    override fun swapOnParentFragments(fragment: Fragment, key: String, animationType: Int){
        childFragmentManager.commit {
            animationFragmentTransaction(this, animationType)
            replace(
                R.id.container_fragment,
                fragment, key
            )
            // A null name means the entry is popped in order rather than by name.
            addToBackStack(null)
        }
        viewBinding.rlAction.visibility = View.GONE
        viewBinding.container.visibility = View.VISIBLE
    }

    /**
     * Any exception, including failed !! assertions and JSON parse errors, is caught and logged,
     * so the views stay only partly filled from whatever ran before the failure.
     */
    fun populateProfile(){
        try{

            val user = getUser()
            // For tenants, the record title shows the first tenant's name, or empty text if that
            // name is null. An empty tenant list throws and ends population at the catch.
            if(userType == Constants.USER_TYPE.TENANT.type){
                val tenant = user!!.tenants[0]
                viewBinding.tvRecordTitle.text = tenant.name?: ""
                viewBinding.tvRecordTitle.visibility = View.VISIBLE
            } else {
                viewBinding.tvRecordTitle.visibility = View.GONE
            }
            // The photo is loaded only when a stored path exists. It is read as a local file,
            // cropped to a circle, and the default profile icon shows while it loads.
            val imagPath = SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
            if(!imagPath.isNullOrEmpty()){
                val imgFile = File(imagPath)
                Glide.with(this)
                    .load(imgFile)
                    .placeholder(R.drawable.ic_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(viewBinding.imgIcon)
            }
            val userProfileString = SessionStore.getString("SessionStore.USER_PROFILE")
            if(!userProfileString.isNullOrEmpty()) {
                val gson = Gson()
                // Gson maps the stored JSON onto AccountInfo; malformed JSON throws
                // JsonSyntaxException, which the catch logs.
                val accountInfo = gson.fromJson(userProfileString, AccountInfo::class.java) as AccountInfo
                if(accountInfo.getPersonDetails() != null) {
                    if (!accountInfo.getPersonDetails()!!.name.isNullOrEmpty()) {
                        viewBinding.tvTitle.text = accountInfo.getPersonDetails()!!.name
                        viewBinding.tvTitle.visibility = View.VISIBLE
                    }else{
                        viewBinding.tvTitle.visibility = View.GONE
                    }
                    // Example: a mobileNumber whose number is null or "" shows N/A, while a null
                    // mobileNumber also shows N/A.
                    viewBinding.tvValue.text = if(accountInfo.getPersonDetails()!!.mobileNumber != null
                        && !accountInfo.getPersonDetails()!!.mobileNumber!!.number.isNullOrEmpty()) accountInfo.getPersonDetails()!!.mobileNumber!!.number!! else  "N/A"

                    // When the email is null or empty the subtitle is left untouched and keeps
                    // whatever text it already had.
                    if(accountInfo.getPersonDetails()!!.email != null && !accountInfo.getPersonDetails()!!.email.isNullOrEmpty()){
                        viewBinding.tvSubtitle.text = accountInfo.getPersonDetails()!!.email
                    }
                }
            }
        }catch (ex: Exception){
            ListLoggerHolder.logger.error(ex) { "My Profile Loading error" }
        }
    }

    companion object {

        const val ZERO = 0

        /**
         * Stores the key under SCREEN_KEY so onViewCreated can read it, including after the system
         * recreates the fragment from its saved arguments.
         */
        fun newInstance(key: String): ProfileFragment = ProfileFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", key) }
        }
    }
}
