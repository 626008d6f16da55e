/*
 * Shows the edit-profile form, fills it from the JSON profile and picture path kept in
 * SessionStore, and sends the edited details as an account update. onCreateView inflates the
 * layout and creates UserViewModel2; onViewCreated fills the fields, loads the picture and makes
 * the fragment the click listener for four views. onClick asks BaseFragment for a system-setting
 * permission, clears the picture, or, for btnAddress, builds an AccountInfoRequest from field text
 * plus the stored profile and enqueues updateAccount, whose result reaches ResultObserver2 through
 * a fresh LiveData. onResume and onDestroy pass opposite values to setStatusOnOpenDrawer and hide
 * or show the bottom bar.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContactFormBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.viewmodel.AccountInfoCallback2
import app.viewmodel.UserViewModel2
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.AccountInfoRequest
import com.jalletia.woodsquare.model.MobileNumber
import com.jalletia.woodsquare.model.PersonDetailRequest
import java.io.File
import java.util.Calendar

class EditProfileFragment : BaseFragment() {

    companion object {

        /**
         * Passed as the first setMenuBar argument both in onResume and in onViewCreated.
         */
        const val DEFAULT_MENU_FLAG = 0
    }

    lateinit var binding: ContactFormBinding


    lateinit var userViewModel: UserViewModel2
    var profilePicFile: File? = null

    private val screenProperties = HashMap<String, Any>()

    /**
     * Lazy, so one ChildFragmentFlusher exists per fragment and the remove/add pair in
     * onViewCreated always refers to the same object.
     */
    private val backStackListener: FragmentManager.OnBackStackChangedListener by lazy { ChildFragmentFlusher(this) }

    /**
     * Each call creates a new UserViewModel2 through the factory's create, which skips any
     * ViewModelStore; onCreateView assigns the field again the same way.
     */
    override fun getViewModel(): ViewModel {
        userViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
                UserViewModel2::class.java
            )
        return userViewModel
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
        userViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
                UserViewModel2::class.java
            )
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_myprofile, container, false)
        return binding.root
    }

    /**
     * Reverses what onResume sets: the bottom bar shows again and setStatusOnOpenDrawer gets true;
     * hideKeyboardFrom is called with etPostalCode.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboardFrom(binding.etPostalCode)
        setStatusOnOpenDrawer(true)
        showBottomNavBar()
    }

    /**
     * Runs on every return to the screen, so the bar is hidden and the title reset each time, not
     * only on first display.
     */
    override fun onResume() {
        super.onResume()
        hideBottomNavBar()
        setStatusOnOpenDrawer(false)
        setMenuBar(DEFAULT_MENU_FLAG, getString(R.string.edit_profile), 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            it.getString("SCREEN_KEY")
        }

        // The fragment itself listens to all four views; onClick tells them apart by identity.
        binding.halfframe.setOnClickListener(this)
        binding.imgAddContact1.setOnClickListener(this)
        binding.checkboxLayout.setOnClickListener(this)
        binding.btnAddress.setOnClickListener(this)

        val privacyPolicyDecor = binding.tvFirstRow
        val privacyPolicyTitle = getString(R.string.text_privacy_policy)
        // The current time in milliseconds goes into the ts query value, so each view creation
        // builds a different link.
        val privacyPolicyUrl = String.format("https://privacy.example/residence/privacy.html?ts=%s",
            Calendar.getInstance().timeInMillis.toString())
        val privacyPolicyLink = getString(R.string.text_privacy_policy)
        makeClickableTextView(privacyPolicyDecor, privacyPolicyTitle, privacyPolicyUrl, privacyPolicyLink)

        // Any exception in parsing or filling is swallowed, leaving later fields unset; a null
        // personDetails makes the !! on etPostalCode throw into this catch.
        try {
            val userProfileString = SessionStore.getString("SessionStore.USER_PROFILE")
            if (userProfileString?.isNotEmpty() == true) {
                val userProfile = Gson().fromJson(userProfileString, AccountInfo::class.java)
                userProfile.getPersonDetails()?.let {
                    // The phone field is set only for a non-empty stored number; otherwise it
                    // keeps its current text.
                    it.mobileNumber?.let { mobileNum ->
                        if (!mobileNum.number.isNullOrEmpty())
                            binding.etPhone.setText(mobileNum.number!!)
                    }
                    it.email?.let { name ->
                        if (name.isNotEmpty()) binding.etAddress.setText(userProfile.getPersonDetails()!!.displayName)
                    }
                    binding.etName.setText(userProfile.getPersonDetails()!!.phone)
                }
                binding.etPostalCode.setText(userProfile.getPersonDetails()!!.name)

            }
        } catch (e: Exception) {

        }

        // The stored value is a file path; Glide loads it asynchronously, circle-cropped, with
        // ic_profile shown meanwhile.
        val profileImage = SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
        if (!profileImage.isNullOrEmpty()) {
            val file = File(profileImage)
            Glide.with(this@EditProfileFragment)
                .load(file)
                .placeholder(R.drawable.ic_profile)
                .apply(RequestOptions.circleCropTransform())
                .into(binding.imgAddContact2)


        }


        setMenuBar(DEFAULT_MENU_FLAG, getString(R.string.edit_profile), 1, 0)
        // Removing first keeps a single registration when the view is created again for the same
        // fragment.
        childFragmentManager.removeOnBackStackChangedListener(backStackListener)
        childFragmentManager.addOnBackStackChangedListener(backStackListener)
    }

    override fun onClick(v: View?) {

        when (v) {
            binding.checkboxLayout -> {
                // Each of the two views passes its own code to BaseFragment's
                // permissionOnSystemSetting.
                permissionOnSystemSetting(106)
            }
            binding.halfframe -> {
                permissionOnSystemSetting(107)
            }
            binding.imgAddContact1 -> {
                // Clears the chosen file and loads an empty model, so imgAddContact2 is left with
                // the ic_profile placeholder.
                profilePicFile = null
                Glide.with(requireActivity())
                    .load("")
                    .placeholder(R.drawable.ic_profile)
                    .apply(RequestOptions.circleCropTransform())
                    .into(binding.imgAddContact2)
                binding.tvError.text = "Camera"
            }
            binding.btnAddress -> {

                val acceptCheck = binding.checkbox.isChecked
                // Nothing is sent until the checkbox is ticked; otherwise an alert shows and the
                // method returns.
                if (!acceptCheck) {
                    showErrorMessage(0,getString(R.string.alert_title), getString(R.string.accept_profile_privacy_notice))
                    return
                }

                val userProfileString = SessionStore.getString("SessionStore.USER_PROFILE")
                // With no stored profile, the tap does nothing.
                if(!userProfileString.isNullOrEmpty()){
                    val userProfile = Gson().fromJson(userProfileString, AccountInfo::class.java)
                    val address = binding.etPostalCode.text.toString()
                    val personName = binding.etAddress.text.toString()
                    // Without personDetails or email in the stored profile, no request is sent.
                    val tokenJwt = userProfile.getPersonDetails()?.email ?: return
                    // Disabling before sending stops further taps from queuing a second update.
                    binding.btnAddress.setEnabled(false)
                    showProgressBar()
                    val personType = getPhoneNumber(userProfile)
                    val emailAddress = binding.etPhone.text.toString()
                    // Country code, a space, then the typed phone: code 44 and 7000 give "44
                    // 7000"; with no code the result is " 7000".
                    val number = "${getPhoneNumber(userProfile)} ${binding.etPhone.text}"
                    val mobileDetails = MobileNumber(personType,emailAddress,number)
                    val mobileNo = binding.etName.text.toString()
                    // Arguments in order: etPostalCode text, etAddress text, stored email, mobile
                    // details, etName text.
                    val personDetails = PersonDetailRequest(address, personName, tokenJwt, mobileDetails, mobileNo)
                    val accountRequest = AccountInfoRequest(userProfile.getId(), personDetails)
                    val accountInfo =  userViewModel.apiService.updateAccount(userProfile.getId(), accountRequest)
                    // A new LiveData per tap; AccountInfoCallback2 fills it, and observing after
                    // enqueue still works because LiveData hands its latest value to a newly
                    // active observer.
                    val userProfileData = androidx.lifecycle.MutableLiveData<Resource<ReturnObject<AccountInfo>>>()
                    accountInfo.enqueue(AccountInfoCallback2(userProfileData, userViewModel))
                    userProfileData.observe(this@EditProfileFragment, ResultObserver2(this@EditProfileFragment))
                }

            }
            else -> {
                // Views not handled here go to BaseFragment's onClick.
                super.onClick(v)
            }
        }

    }

    // Returns the stored country code of the mobile number, or an empty string.
    private fun getPhoneNumber(userProfile: AccountInfo): String {
        // Null personDetails, null mobileNumber and a null or empty countryCode all lead to the
        // empty string.
        if(userProfile.getPersonDetails() != null
            && userProfile.getPersonDetails()!!.mobileNumber != null
            && !userProfile.getPersonDetails()!!.mobileNumber!!.countryCode.isNullOrEmpty()) {
            return userProfile.getPersonDetails()!!.mobileNumber!!.countryCode!!
        } else
            return ""
    }
}
