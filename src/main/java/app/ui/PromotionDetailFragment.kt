/*
 * Shows one promotion. newInstance packs a screen key and either a PromotionInfo or an ID;
 * onViewCreated resolves the ID and requests the promotion through the ShopItemViewModel's API
 * service, and ResultObserver2 receives the result. Clicks go through onClick, which toggles
 * between the detail scroll view and the terms-and-conditions layout, opens the shop, or asks for
 * login before redeeming. The back key and the close button share that toggle, and updateMenuBar
 * keeps the menu bar in step with the visible layout. onCreateView must run first, since it sets
 * the viewModel and viewBinding that onViewCreated and onResume use.
 */
package app.ui

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentPromotionDetailBinding
import app.mobileaccess2.BaseFragment
import com.jalletia.woodsquare.view.MainActivity
import app.util.DialogFactory
import app.viewmodel.PromotionInfoCallback
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import app.viewmodel.ShopItemViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.PromotionInfo
import com.jalletia.woodsquare.utils.Constants

class PromotionDetailFragment : BaseFragment(), View.OnClickListener {

    private lateinit var viewModel: ShopItemViewModel

    /**
     * Promotion ID sent to the API. It starts at DEFAULT_ID (0) and is replaced from the
     * arguments, where a passed PromotionInfo's own id wins over the ID argument.
     */
    private var id: Long = DEFAULT_ID.toLong()

    /**
     * Promotion passed in the arguments, null when only an ID was given. Locating the shop
     * dereferences it and its shopInfo with !!, so both must be non-null when that button is
     * tapped.
     */
    var promoInfo: PromotionInfo? = null

    /**
     * Screen key from the arguments, passed along with every fragment swap opened from this
     * screen.
     */
    private lateinit var key: String

    lateinit var viewBinding: FragmentPromotionDetailBinding
    /**
     * Kept in a field so onDestroyView removes the same instance that onViewCreated registered.
     */
    private var backStackListener: ChildFragmentListener? = null

    /**
     * Creates a new ShopItemViewModel straight from the application factory on every call and
     * stores it in the field, replacing any instance made in onCreateView.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(ShopItemViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

    (requireActivity().application as App).getComponent()
    // Calling create on the factory directly bypasses a ViewModelStore, so this instance belongs
    // only to this view creation and is not kept across configuration changes.
    viewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(ShopItemViewModel::class.java)

    viewBinding =  DataBindingUtil
        .inflate<FragmentPromotionDetailBinding>(inflater, R.layout.fragment_promotion_detail, container, false)
    // The root must be focusable in touch mode and hold focus to receive key events; that is how
    // the back key reaches the key listener below.
    viewBinding.root.isFocusableInTouchMode = true
    viewBinding.root.requestFocus()
    viewBinding.root.setOnKeyListener(object : View.OnKeyListener {
        override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Back is consumed only while the fragment is visible and only on ACTION_DOWN, so the
            // matching ACTION_UP returns false and cannot call handleBack a second time.
            if (isVisible && keyCode == KeyEvent.KEYCODE_BACK) {
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    handleBack()
                    return true
                }
            }
            return false
        }
    })

    return viewBinding.root
}


override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are expected from newInstance. A missing SCREEN_KEY or CATEGORY_TYPE makes the
        // !! throw NullPointerException, and with no bundle at all key stays uninitialised and
        // nothing loads.
        arguments?.let { bundle ->
        key = bundle.getString("SCREEN_KEY")!!
        // The category type must be present, but this screen does not use it
        bundle.getString("CATEGORY_TYPE")!!
        promoInfo = bundle.getParcelable<PromotionInfo>("PROMO_INFO")
        // Either way loadPromotion runs once. For example, newInstance(key, null, 42, type) loads
        // ID 42, while a PromotionInfo with id 7 loads 7 whatever the ID argument says; a missing
        // ID reads as 0.
        id = bundle.getLong("ID")
        promoInfo?.let {
        id = it.id
        loadPromotion()
        }?:let {
        loadPromotion()
        }
    }

        // Every listed view reports to this fragment's onClick, which tells them apart by view
        // identity.
        with(viewBinding) {
        favLayout.setOnClickListener(this@PromotionDetailFragment)
        imgShare.setOnClickListener(this@PromotionDetailFragment)
        closeCardView.setOnClickListener(this@PromotionDetailFragment)
        btnLocateShop.setOnClickListener(this@PromotionDetailFragment)
        favLayout.setOnClickListener(this@PromotionDetailFragment)
        imgShare.setOnClickListener(this@PromotionDetailFragment)
        tvViewTC.setOnClickListener(this@PromotionDetailFragment)
        btnPromotionLayout.setOnClickListener(this@PromotionDetailFragment)
        btnRedeemLayout.setOnClickListener(this@PromotionDetailFragment)
    }

        backStackListener = ChildFragmentListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    /**
     * Removes the back stack listener before the view is torn down and clears the field, so the
     * next view creation registers a fresh one.
     */
    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the menu bar each time the screen returns to the foreground, matching
        // whichever layout is visible.
        updateMenuBar()
    }

    override fun onClick(v: View?) {
        // Each branch matches only the exact bound view; any other view falls through to
        // BaseFragment's onClick.
        when (v) {

            viewBinding.btnRedeemLayout -> {
                // Redeeming needs a signed-in user. With one, permissionOnSystemSetting is called
                // with 110; without one, a login dialog is shown on the child fragment manager.
                getUser()?.let { user ->
                permissionOnSystemSetting(110)
            } ?: run {
                // The login action casts the host activity to MainActivity, so this fragment must
                // be hosted by it.
                DialogFactory.createDialog(getString(R.string.title_authentication_msg),
                        getString(R.string.authentication_required_msg),
                        getString(R.string.login),
                        getString(R.string.cancel),
                        Runnable { (activity as MainActivity).navigateToLogin(false) }, null, false)
                        .show(childFragmentManager, "")
            }
            }

            viewBinding.btnLocateShop -> {
                // Opens the promotion's shop under the retail directory type, using the same
                // screen key and a left-to-right animation.
                this.swapOnParentFragments(ShopDetailFragment.newInstance(
                        key,
                        promoInfo!!.shopInfo!!,
                        Constants.DIRECTORY_TYPE.RETAIL_DIRECTORY.id
                ), key, Constants.ANIMATE.ANIMATE_LEFT_TO_RIGHT.type)
            }

            viewBinding.favLayout -> {

            }

            viewBinding.closeCardView -> {
                // Returns from terms to details, the same state change handleBack makes.
                viewBinding.nestedScrollViewLayout.visibility = View.VISIBLE
                viewBinding.tcLayout.visibility = View.GONE
                updateMenuBar()
            }

            viewBinding.tvViewTC -> {
                // Swaps the details for the terms layout; updateMenuBar then switches the title to
                // match.
                viewBinding.nestedScrollViewLayout.visibility = View.GONE
                viewBinding.tcLayout.visibility = View.VISIBLE
                updateMenuBar()
            }

            viewBinding.imgShare -> {

            }

            else -> {
                super.onClick(v)
            }
        }
    }

    /**
     * Two states: while the terms are visible, the menu bar gets the title "Terms & Conditions"
     * with 0 as its third argument; otherwise it gets an empty title with 1.
     */
    private fun updateMenuBar() {
        if (viewBinding.tcLayout.getVisibility() === View.VISIBLE) {
            setMenuBar(
                    0,
                    "Terms & Conditions",
                    0, 0)
        } else {
            setMenuBar(0, "",
                    1,0)
        }
    }

    /**
     * Shows the progress bar, then enqueues an asynchronous getShopPromotion call with 19L and the
     * current id. PromotionInfoCallback posts the result into a new LiveData that ResultObserver2
     * observes with this fragment as lifecycle owner, so every call gets its own LiveData and
     * observer.
     */
    private fun loadPromotion() {
        showProgressBar()
        val realtimeApiData = MutableLiveData<Resource<ReturnObject<PromotionInfo>>>()
        viewModel.apiService.getShopPromotion(19L, id).enqueue(PromotionInfoCallback(realtimeApiData, viewModel))

        realtimeApiData.observe(this, ResultObserver2(this))
    }

    /**
     * Back first closes the terms layout if it is open; only from the details view does it pass on
     * to BaseFragment's onBackPressed.
     */
    private fun handleBack() {
        if (viewBinding.tcLayout.getVisibility() === View.VISIBLE) {
            viewBinding.nestedScrollViewLayout.visibility = View.VISIBLE
            viewBinding.tcLayout.visibility = View.GONE
            updateMenuBar()
        } else {
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Starting promotion ID before the arguments are read; converted to Long for the id field.
         */
        const val DEFAULT_ID = 0

        /**
         * Stores the four values under the keys onViewCreated reads. info may be null, and then id
         * alone selects the promotion; categoryType must be non-null because onViewCreated asserts
         * it.
         */
        fun newInstance(screenKey: String, info: PromotionInfo?,id: Long, categoryType: String): Fragment {
            val fragment = PromotionDetailFragment()
            val args = Bundle()
            with(args) {
                putString("SCREEN_KEY", screenKey)
                putString("CATEGORY_TYPE", categoryType)
                putParcelable("PROMO_INFO", info)
                putLong("ID", id)
            }

            with(fragment) {
                arguments = args
            }
            return fragment
        }
    }
}
