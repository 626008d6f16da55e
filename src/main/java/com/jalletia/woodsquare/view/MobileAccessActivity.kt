/*
 * Shows the signed-in user's access card. It parses the user and profile JSON from the session
 * store with Gson and fills the description, name, tenant logo, profile picture and activation
 * status views. Activation depends on whether the base activity reports any mobile keys, and with
 * none it starts key setup through the mobile access SDK. The tenant logo image also works as a
 * back button through onClick.
 */
package com.jalletia.woodsquare.view

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.AccountInfo
import com.jalletia.woodsquare.model.User
import app.databinding.ShopCardBaseBinding
import com.jalletia.mobileaccess.MobileAccessManager
import app.mobileaccess2.BaseMobileAccessActivity
import app.session.SessionStore
import app.viewmodel.BaseViewModel
import java.io.File

class MobileAccessActivity : BaseMobileAccessActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before the click listener is set, so onClick can compare the clicked
     * view against its views.
     */
    lateinit var viewBinding: ShopCardBaseBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.setBackgroundDrawable(null)
        val shopCardBaseBinding = DataBindingUtil.setContentView<ShopCardBaseBinding>(this, R.layout.activity_mobile_access)
        viewBinding = shopCardBaseBinding
        (application as App).getComponent()
        ViewModelProvider.AndroidViewModelFactory.getInstance(application).create(BaseViewModel::class.java)
        viewBinding.shopImageView.setOnClickListener(this)

        // All steps sit in one try block. An exception from any parse or view call skips the steps
        // after it and is discarded without logging.
        try {
            var currentUser: User? = null

            val userData = SessionStore.getValue("SessionStore.USER_DATA")
            if(!(userData.isNullOrEmpty()))
                currentUser = Gson().fromJson(userData, User::class.java)

            if (currentUser != null) {
                val userProfileData = SessionStore.getValue("SessionStore.USER_PROFILE")
                if (!userProfileData.isNullOrEmpty()) {
                    val customer = Gson().fromJson(userProfileData, AccountInfo::class.java)
                    // Reads only the first tenant user. An empty list leaves the description
                    // cleared.
                    val directoryName:String? = customer.getTenantUsers()?.firstOrNull()?.tenant?.directoryName
                    if(!directoryName.isNullOrEmpty()){
                        // The non-empty directoryName check above guarantees that a first tenant
                        // user exists for this index.
                        viewBinding.descriptionView.setText(customer.getTenantUsers()[0].tenant.directoryName)
                        viewBinding.descriptionView.visibility = View.VISIBLE
                    }else{
                        viewBinding.descriptionView.setText("")
                    }
                }
                // The login user name is shown first. The profile display name, set further down,
                // replaces it when present.
                viewBinding.timeView.setText(currentUser.authentication.userName)

                if(currentUser.tenants != null && currentUser.tenants.size > 0 ){

                    // Only the first tenant's logo is loaded. A null or empty URL leaves the image
                    // view unchanged.
                    if(currentUser.tenants[0].tenantLogoUrl.isNullOrEmpty() != true){
                        val imageView: ImageView = viewBinding.shopImageView
                        loadImage(imageView, currentUser.tenants[0].tenantLogoUrl)
                    }
                }
            }
            val profilePic = SessionStore.getValue("SessionStore.SHARE_PREFERENCE_PROFILE_PIC")
            if(profilePic.isNullOrEmpty() != true) {
                // The stored value is used as a local file path. If Glide cannot load it,
                // ic_profile is shown instead.
                val file = File(profilePic)
                Glide.with(this)
                    .asDrawable()
                    .load(file)
                    .error(R.drawable.ic_profile)
                    .into(viewBinding.shareImageView)
            }

            // No mobile keys yet: show the inactive state and start the setup
            if (getMobileKeys().isEmpty()) {
                viewBinding.titleView.setText("Not activated")
                viewBinding.titleView.setTextColor(ContextCompat.getColor(this, R.color.colorAccent))
                setupMobileKeys()
            }
            else {
                viewBinding.titleView.setText("Activated")
                viewBinding.titleView.setTextColor(
                    ContextCompat.getColor(this, R.color.color_category_green)
                )
            }
            // The profile JSON is parsed a second time here, whether or not a current user was
            // found above.
            val userProfileData: String? = SessionStore.getValue("SessionStore.USER_PROFILE")
            if (userProfileData.isNullOrEmpty() != true) {
                val profile = Gson().fromJson(userProfileData, AccountInfo::class.java)
                // This overrides the user name set earlier, so the display name wins whenever both
                // exist.
                if (profile.getPersonDetails()?.displayName.isNullOrEmpty() != true) {
                    viewBinding.timeView.setText(profile.getPersonDetails()?.displayName)
                }
            }
        }catch (e : Exception){

        }
    }

    override fun onResume() {
        super.onResume()

    }

    /**
     * No mobile key on this device yet: asks the key server for this endpoint's keys. When the
     * update completes the SDK broadcasts ACTION_MOBILE_KEY_UPDATE_COMPLETED.
     */
    private fun setupMobileKeys() {
        MobileAccessManager.getInstance().updateEndpoint(null)
    }

    override fun onClick(view: View) {
        // Only the shop image view is handled. Clicks from any other view fall through the when
        // and do nothing.
        when (view) {
            viewBinding.shopImageView -> {
                onBackPressed()
            }
        }
    }
}
