/*
 * Shows a deals screen with a grid of category deals fetched from the API, an auto-advancing
 * banner pager, and a child container that covers the scroll content when detail screens are
 * pushed. onCreateView inflates the binding and builds the view model, and onViewCreated wires
 * refresh, adapter, spacing and a back stack listener, then calls loadCategories, whose LiveData
 * result goes to CategoryDealsObserver. onResume starts the banner by sending message 1 to
 * BannerHandler, which re-posts it every 3000 ms until onPause removes it. Which of scrollView or
 * containerLayout is visible follows the child back stack count through toggleEmptyState.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.CategoryDealAdapter
import app.databinding.TabPagerBaseBinding
import app.mobileaccess2.BaseFragment
import app.session.SessionPreferences
import app.viewmodel.CategoryCallback
import app.viewmodel.ShopItemViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.model.CategoryData
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.model.FeatureInfo
import java.lang.ref.WeakReference

/**
 * Use [DealsFragment.newInstance] factory method to create an instance of this fragment.
 */
class DealsFragment : BaseFragment() {
    /**
     * Set from the SCREEN_KEY argument in onViewCreated; being lateinit, reading it before that
     * throws UninitializedPropertyAccessException.
     */
    lateinit var screenKey: String

    lateinit var viewBinding: TabPagerBaseBinding
    /**
     * Reset to 0 each time the view is created.
     */
    @JvmField var scrollPosition: Int = DEFAULT_FLAG
    lateinit var viewModel: ShopItemViewModel
    lateinit var adapter: CategoryDealAdapter

    /**
     * Banner pages; BannerHandler skips advancing while this is null or empty and uses its size to
     * wrap bannerIndex.
     */
    @JvmField var features: ArrayList<FeatureInfo>? = ArrayList<FeatureInfo>()
    @JvmField var categories = ArrayList<CategoryData>()
    /**
     * Current banner page, changed only by BannerHandler.
     */
    private var bannerIndex = 0
    /**
     * Kept so onDestroyView can unregister the same listener instance it registered.
     */
    private var backStackListener: ChildFragmentFlusher? = null

    /**
     * One handler per fragment; it holds the fragment only weakly.
     */
    private val handler: BannerHandler = BannerHandler(this)


    /**
     * Calling create on the factory directly builds a new ShopItemViewModel on every call instead
     * of one kept in a ViewModelStore, and the result also overwrites the viewModel field.
     */
    override fun getViewModel(): ViewModel {
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(ShopItemViewModel::class.java) as ShopItemViewModel
        return viewModel
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The back stack count is read on restore but not used
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val application = requireActivity().application as App
        application.component
        // Assigned here so loadCategories, called from onViewCreated, can reach
        // viewModel.apiService.
        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(ShopItemViewModel::class.java) as ShopItemViewModel
        viewBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_deals, container, false
        ) as TabPagerBaseBinding
        return viewBinding.root
    }


    override fun onPause() {
        super.onPause()


        // Only handleMessage re-posts message 1, so removing the pending one stops the banner loop
        // while paused.
        handler.removeMessages(1)
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(0, "", 17, 0)
        // set handler for banner
        handler.sendEmptyMessage(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = this.arguments
        if (null != bundle) {
            // The cast throws if the bundle exists but has no SCREEN_KEY string.
            this.screenKey = bundle.getString("SCREEN_KEY") as String

            // On first creation the child back stack is empty, so the scroll content is shown;
            // after a restore with pushed child screens, the container is shown instead.
            toggleEmptyState(childFragmentManager.backStackEntryCount)
        }
        viewBinding.swipeRefresh.setOnRefreshListener(PromotionRefreshListener(this))

        adapter = CategoryDealAdapter(requireContext(), CategoryClickListener3(this))
        viewBinding.recyclerView.setAdapter(adapter)

        val margin: Int =
            resources.getDimensionPixelSize(R.dimen.margin_half)
        SpacingUtils.addSpacingDecoration(2, margin, false, viewBinding.recyclerView)
        scrollPosition = 0
        loadCategories()
        // Registered after the first load and removed in onDestroyView, so a recreated view never
        // stacks a second listener.
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        // Unregistered before super so the same childFragmentManager that took the listener drops
        // it.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }


    /**
     * Pushes a child screen into container_fragment on the back stack and hides the deals content
     * behind it.
     */
    override fun swapOnParentFragments(fragment: Fragment, fragmentTag: String, count: Int) {
        val tr = childFragmentManager.beginTransaction()
        animationFragmentTransaction(tr, count)
        tr.replace(R.id.container_fragment, fragment, fragmentTag)
        tr.addToBackStack(null)
        tr.commit()

        viewBinding.scrollView.setVisibility(View.GONE)
        viewBinding.containerLayout.setVisibility(View.VISIBLE)
    }

    fun loadCategories() {
        // During a pull-to-refresh the swipe spinner already shows progress, so the progress bar
        // is shown only for other loads.
        if (!viewBinding.swipeRefresh.isRefreshing) {
            showProgressBar()
        }
        // Preferences are opened lazily on first use and shared through SessionPreferences
        // afterwards.
        if (SessionPreferences.sharedPreferences == null) {
            SessionPreferences.sharedPreferences =
                App.getInstance()!!.getSharedPreferences("MBFC_NEW", 0)

        }
        var categoryPreferences: String? = SessionPreferences.sharedPreferences!!
            .getString(
                "SessionStore.CATEGORY_PERSONALISATION",
                ""
            )
        // The stored value is a JSON array of Category; a missing or empty value falls to the
        // default list.
        if (null != categoryPreferences && !TextUtils.isEmpty(categoryPreferences)) {
            val type =
                object : TypeToken<ArrayList<Category>>() {

                }.type

            val categorySelected =
                Gson().fromJson<ArrayList<Category>>(
                    categoryPreferences,
                    type
                )

            // Joins the saved names with commas and maps REWARDS to REWARD, so [DINE, REWARDS,
            // SHOP] becomes "DINE,REWARD,SHOP".
            if (null != categorySelected && categorySelected.size > 0) {
                var buffer = StringBuffer()
                for (category in categorySelected) {
                    if (buffer.length > 0) {
                        buffer.append(",")
                    }
                    if (category.name.equals("REWARDS"))
                        buffer.append("REWARD")
                    else
                        buffer.append(category.name)
                }
                categoryPreferences = buffer.toString()
            } else {
                // An empty parsed list gets the same default as no saved preference.
                categoryPreferences = "DINE,FIT,PLAY,SHOP,REWARD"

            }

        } else {
            categoryPreferences = "DINE,FIT,PLAY,SHOP,REWARD"

        }

        // Each call makes a new LiveData observed with viewLifecycleOwner, so its observer is
        // dropped when the view is destroyed.
        val data = MutableLiveData<Resource<ReturnObject<CategoryData>>>();
        viewModel.apiService.getCommunityFavourites(
            19L,
            categoryPreferences
        ).enqueue(CategoryCallback(data, viewModel))

        data.observe(viewLifecycleOwner, CategoryDealsObserver(this, DEFAULT_FLAG))
    }

    /**
     * Any positive count shows the child container and hides the deals; zero shows the deals. With
     * no view attached the call does nothing.
     */
    fun toggleEmptyState(count: Int) {
        if (view != null) {
            if (count > 0) {
                viewBinding.scrollView.setVisibility(View.GONE)
                viewBinding.containerLayout.setVisibility(View.VISIBLE)
            } else {
                viewBinding.scrollView.setVisibility(View.VISIBLE)
                viewBinding.containerLayout.setVisibility(View.GONE)
            }
        }
    }

    fun logDealCount() {
        // Subtracting one makes a back stack of one entry count as zero, so the deals show again;
        // two entries still show the container.
        val count = childFragmentManager.backStackEntryCount - 1
        print(">>>>>>>>>> count- $count Deal")
        toggleEmptyState(count)
    }

    /**
     * Static banner handler implementation
     */
    internal class BannerHandler(fragment: DealsFragment) : Handler() {
        /**
         * A weak reference lets the fragment be collected while a delayed message is still queued.
         */
        private val fragmentRef = WeakReference(fragment)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Once the fragment has been collected, the message is dropped and no further tick is
            // scheduled.
            if (fragmentRef.get() == null) return
            val deals = fragmentRef.get()!!

            if (msg.what == 1) {
                // Clears any other queued tick so only one loop runs, even when onResume sends
                // again.
                removeMessages(1)
                // advance the banner, wrapping back to the first page
                if (deals.features != null && deals.features!!.size > 0) {
                    // The index climbs by one each tick and resets to 0, without animation, once
                    // it reaches the last page.
                    if (deals.features!!.size - 1 <= deals.bannerIndex) {
                        // With 3 features the index goes 0, 1, 2, then 2 meets size - 1 and resets
                        // to 0.
                        deals.bannerIndex = 0
                        deals.viewBinding.viewPager.setCurrentItem(0, false)
                    } else {
                        deals.bannerIndex++
                        deals.viewBinding.viewPager.setCurrentItem(deals.bannerIndex, true)
                    }
                }
                // Re-posted even when there are no features, so the banner starts turning once
                // they arrive.
                sendEmptyMessageDelayed(1, 3000)
            }
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Passes the screen key through arguments so it survives fragment recreation and is read
         * in onViewCreated.
         */
        fun newInstance(screenKey: String): Fragment {
            val fragment = DealsFragment()
            val args = Bundle()
            args.putString("SCREEN_KEY", screenKey)
            fragment.arguments = args
            return fragment
        }
    }
}
