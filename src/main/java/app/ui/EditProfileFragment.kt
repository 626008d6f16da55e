package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.ContactFormBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.viewmodel.AccountInfoCallback2
import app.viewmodel.UserViewModel
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.AccountInfoRequest
import com.jalletia.woodsquare.model.MobileNumber
import com.jalletia.woodsquare.model.PersonDetailRequest
import java.io.File
import java.util.Calendar

/**
 * Prefills the profile form from the stored profile and submits edits through UserViewModel.
 */
class EditProfileFragment : BaseFragment() {

    companion object {

        const val DEFAULT_MENU_FLAG = 0
    }

    lateinit var binding: ContactFormBinding


    private lateinit var userViewModel: UserViewModel
    var profilePicFile: File? = null

    private val screenProperties = HashMap<String, Any>()

    override fun getViewModel(): ViewModel {
        userViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
                UserViewModel::class.java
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
                UserViewModel::class.java
            )
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_myprofile, container, false)
        return binding.root
    }

    /**
     * binding must already be set, so this relies on onCreateView having run. It undoes what
     * onResume changed: the drawer state and the hidden bottom bar.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideKeyboardFrom(binding.etName)
        setStatusOnOpenDrawer(true)
        showBottomNavBar()
    }

    /**
     * Every resume hides the bottom bar and sets the drawer status to false. onDestroy reverses
     * both.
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

        binding.inputsLayout.setOnClickListener(this)
        binding.leftIcon.setOnClickListener(this)
        binding.rootLayout.setOnClickListener(this)
        binding.titleView.setOnClickListener(this)

        val privacyPolicyDecor = binding.tvPrivacyPolicy
        val privacyPolicyTitle = getString(R.string.text_privacy_policy)
        // The current time in milliseconds goes into ts, so each screen open builds a distinct
        // URL.
        val privacyPolicyUrl = String.format("https://privacy.example/residence/privacy.html?ts=%s",
            Calendar.getInstance().timeInMillis.toString())
        val privacyPolicyLink = getString(R.string.text_privacy_policy)
        makeClickableTextView(privacyPolicyDecor, privacyPolicyTitle, privacyPolicyUrl, privacyPolicyLink)

        // Any parse error or null field is swallowed. Fields that were not yet filled stay empty
        // and the screen still opens.
        try {
            val userProfileString = SessionStore.getString("SessionStore.USER_PROFILE")
            if (userProfileString?.isNotEmpty() == true) {
                val userProfile = Gson().fromJson(userProfileString, AccountInfo::class.java)
                // The field mapping is: emailInput gets the mobile number, nameInput gets
                // displayName (only when email is non-empty), phoneInput gets phone, and etName
                // gets name.
                userProfile.personDetails?.let {
                    it.mobileNumber?.let { mobileNum ->
                        if (!mobileNum.number.isNullOrEmpty())
                            binding.emailInput.setText(mobileNum.number!!)
                    }
                    it.email?.let { name ->
                        if (name.isNotEmpty()) binding.nameInput.setText(userProfile.personDetails!!.displayName)
                    }
                    binding.phoneInput.setText(userProfile.personDetails!!.phone)
                }
                // This sits outside the personDetails null check. A null personDetails throws here
                // and is caught below.
                binding.etName.setText(userProfile.personDetails!!.name)

            }
        } catch (e: Exception) {

        }

        val profileImage = SessionStore.getString("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
        // The stored picture is loaded only when a non-empty path was saved.
        if (!profileImage.isNullOrEmpty()) {
            val file = File(profileImage)
            val glideRequest = com.bumptech.glide.b_2.f(this@EditProfileFragment)
            val request = glideRequest.l()
            val path = request.F(file)
            val errorHandle = path.m(R.drawable.ic_profile)
            val imageView =errorHandle.c(i2.c_2.y())
            imageView.E(binding.rightIcon)


        }


        setMenuBar(DEFAULT_MENU_FLAG, getString(R.string.edit_profile), 1, 0)
        childFragmentManager.addOnBackStackChangedListener(ChildFragmentFlusher(this))
    }

    override fun onClick(v: View?) {

        when (v) {
            binding.rootLayout -> {
                permissionOnSystemSetting(106)
            }
            binding.inputsLayout -> {
                permissionOnSystemSetting(107)
            }
            binding.leftIcon -> {
                // Forgets any picked picture and loads an empty path into rightIcon.
                profilePicFile = null
                val glideRequest = com.bumptech.glide.b_2.g(requireActivity())
                val request = glideRequest.l()
                val path = request.F("")
                val errorHandle = path.m(R.drawable.ic_profile)
                val imageView = errorHandle.c(i2.c_2.y())
                imageView.E(binding.rightIcon)
                binding.errorView.text = "Camera"
            }
            binding.titleView -> {

                // Submitting requires the privacy checkbox. If it is unchecked, an alert is shown
                // and nothing is sent.
                val acceptCheck = binding.checkBox.isChecked
                if (!acceptCheck) {
                    showErrorMessage(0,getString(R.string.alert_title), getString(R.string.accept_profile_privacy_notice))
                    return
                }

                // The submit view is disabled before the request so repeated taps cannot send
                // duplicates.
                binding.titleView.setEnabled(false)
                showProgressBar()

                val userProfileString = SessionStore.getString("SessionStore.USER_PROFILE")
                // Without a stored profile, no request is sent.
                if(!userProfileString.isNullOrEmpty()){
                    val userProfile = Gson().fromJson(userProfileString, AccountInfo::class.java)
                    val address = binding.etName.text.toString()
                    val personName = binding.nameInput.text.toString()
                    // Throws if the stored profile lacks personDetails or email. Nothing catches
                    // it in this handler.
                    val tokenJwt = userProfile.personDetails!!.email!!
                    val personType = getPhoneNumber(userProfile)
                    val emailAddress = binding.emailInput.text.toString()
                    // The country code and the typed number are joined with a space. For example,
                    // "44" and "1234" give "44 1234", and with no country code the result is "
                    // 1234".
                    val number = "${getPhoneNumber(userProfile)} ${binding.emailInput.text}"
                    // The arguments are the country code, the typed number and the combined
                    // string, in that order.
                    val mobileDetails = MobileNumber(personType,emailAddress,number)
                    val mobileNo = binding.phoneInput.text.toString()
                    val personDetails = PersonDetailRequest(address, personName, tokenJwt, mobileDetails, mobileNo)
                    val accountRequest = AccountInfoRequest(userProfile.id, personDetails)
                    val accountInfo =  userViewModel.c().M(userProfile.id, accountRequest)
                    val userProfileData = androidx.lifecycle.MutableLiveData<Any>()
                    accountInfo.enqueue(AccountInfoCallback2(userProfileData, userViewModel))
                    userProfileData.observe(this@EditProfileFragment, ResultObserver2(this@EditProfileFragment))
                }

            }
            else -> {
                super.onClick(v)
            }
        }

    }

    // Returns the stored country code of the mobile number, or an empty string.
    private fun getPhoneNumber(userProfile: AccountInfo): String {
        if(userProfile.personDetails != null
            && userProfile.personDetails!!.mobileNumber != null
            && !userProfile.personDetails!!.mobileNumber!!.countryCode.isNullOrEmpty()) {
            return userProfile.personDetails!!.mobileNumber!!.countryCode!!
        } else
            return ""
    }
}
