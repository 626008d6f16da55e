/*
 * Shows the details of one shop entry and sends the user on to a floor map, a web page or a phone
 * call from it. newInstance packs a screen key, a parcelable ShopInfo and a directory type into
 * the arguments. onViewCreated reads them back and either renders the ShopInfo at once through
 * bindShopInfo, or shows progress and observes viewModel.getShopInfo(itemId). onCreateView must
 * run first, because it assigns both viewBinding and viewModel. onClick then uses the same
 * shopInfo, key and directoryType to build the next screen.
 */
package app.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentShopBinding
import app.mobileaccess2.BaseFragment
import app.util.AppLogHolder
import app.util.ParseUnitErrorLog
import app.viewmodel.ShopItemViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.ShopInfo
import com.jalletia.woodsquare.utils.Constants.ANIMATE
import com.jalletia.woodsquare.utils.Constants.DIRECTORY_TYPE
import com.jalletia.woodsquare.utils.Constants.DRAWABLE_INDEX

/**
 * These keys tie the bundle written in newInstance to the reads in onViewCreated, so both sides
 * must use the same constant.
 */
private const val SCREEN_KEY = "SCREEN_KEY"
private const val SHOP_INFO = "SHOP_INFO"
private const val TYPE = "TYPE"

class ShopDetailFragment : BaseFragment() {

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FragmentShopBinding

    /**
     * Both onCreateView and getViewModel assign this field with the factory's create, and each
     * call builds a new instance.
     */
    private lateinit var viewModel: ShopItemViewModel

    /**
     * Taken from the SCREEN_KEY argument and passed on unchanged to FloorMapFragment and to the
     * fragment swap.
     */
    lateinit var key: String
    /**
     * Null until onViewCreated reads the arguments; bindShopInfo, onResume and onClick all read
     * this field.
     */
    var shopInfo: ShopInfo? = null
    /**
     * Copied from shopInfo.id when the argument is present; otherwise it keeps 0L, and that is the
     * id passed to getShopInfo.
     */
    var itemId: Long = 0L
    /**
     * Bundle.getInt returns 0 when TYPE is missing, so an absent type matches no DIRECTORY_TYPE
     * whose id is not 0.
     */
    var directoryType: Int = 0
    /**
     * Kept so that the previous listener can be removed before a new one is added in
     * onViewCreated.
     */
    private var backStackListener: FragmentBackStackListener? = null

    /**
     * Does nothing while shopInfo is null, because of the safe-call apply. Otherwise it reveals
     * the coordinator layout and fills each view, hiding any row whose source field is null or
     * empty.
     */
    fun bindShopInfo() {
        shopInfo?.apply {
            viewBinding.coordinatorLayout.visibility = View.VISIBLE
            viewBinding.tvUnit.text = this.unitNo
            viewBinding.tvTitle.text = this.name
            // The opening hours are parsed as HTML markup, and the clock icon is shown or hidden
            // together with the text.
            if (!this.opening.isNullOrEmpty()) {
                viewBinding.tvOpenHr.text = Html.fromHtml(this.opening)
                viewBinding.imgOpeningTime.visibility = View.VISIBLE
                viewBinding.tvOpenHr.visibility = View.VISIBLE
            } else {
                viewBinding.imgOpeningTime.visibility = View.GONE
                viewBinding.tvOpenHr.visibility = View.GONE
            }

            if (!this.categoryName.isNullOrEmpty()) {
                viewBinding.tvCategory.text = Html.fromHtml(this.categoryName)
                viewBinding.tvCategory.visibility = View.VISIBLE
            } else {
                viewBinding.tvCategory.visibility = View.GONE
            }


            // There is no else branch here, so an empty description leaves the layout's own text
            // and visibility unchanged.
            if (!this.description.isNullOrEmpty()) {
                viewBinding.tvDescription.text = this.description?.trim()
            }

            if (!this.headerPicPath.isNullOrEmpty()) {
                loadingImage(viewBinding.imgProduct, this.headerPicPath)
                viewBinding.imgProduct.visibility = View.VISIBLE
            } else {
                viewBinding.imgProduct.visibility = View.GONE
            }
            // A missing logo also has no else branch, so imgLogo keeps its layout visibility.
            if (!this.logoPicPath.isNullOrEmpty()) {
                loadingImage(viewBinding.imgLogo, this.logoPicPath)
            }
            if (!this.mapPicPath.isNullOrEmpty()) {
                loadingImage(viewBinding.imgMap, this.mapPicPath)
                viewBinding.imgMap.visibility = View.VISIBLE
            } else {
                viewBinding.imgMap.visibility = View.GONE
            }
            // The location click is registered only when a map picture exists, and onClick's
            // tvLocation branch does nothing either way.
            if (!this.mapPicPath.isNullOrEmpty()) {
                viewBinding.tvLocation.setOnClickListener(this@ShopDetailFragment)
            }

            viewBinding.tvMobile.setOnClickListener(this@ShopDetailFragment)
            viewBinding.tvWebsite.setOnClickListener(this@ShopDetailFragment)

            // Precedence for the location text is condo block name, then blockNo, then hidden; for
            // example, an empty condo block name with blockNo "12" shows "12".
            when {
                this.condoBlock != null && !this.condoBlock?.name.isNullOrEmpty() -> {
                    viewBinding.tvLocation.text = Html.fromHtml(this.condoBlock?.name)
                    viewBinding.tvLocation.visibility = View.VISIBLE
                }
                !this.blockNo.isNullOrEmpty() -> {
                    viewBinding.tvLocation.visibility = View.VISIBLE
                    viewBinding.tvLocation.text = this.blockNo
                }
                else -> viewBinding.tvLocation.visibility = View.GONE
            }
            // A contact number of "-" is treated as no number. The view is hidden, although its
            // click listener was set above.
            if (!this.contactNo.isNullOrEmpty() && !this.contactNo.equals("-")) {
                viewBinding.tvMobile.text = this.contactNo
                viewBinding.tvMobile.visibility = View.VISIBLE
            } else viewBinding.tvMobile.visibility = View.GONE

            // Only the visibility of the website row depends on websiteUrl; this method never sets
            // its text.
            if (!this.websiteUrl.isNullOrEmpty()) {
                viewBinding.tvWebsite.visibility = View.VISIBLE
            } else
                viewBinding.tvWebsite.visibility = View.GONE

            //UI Enhancement for category tag

            if (this.shopType?.uppercase().equals(getString(R.string.category_shop))) {
                // This branch is reached when the upper-cased shopType equals the category_shop
                // string. Only shopType is upper-cased, so a resource string that is not
                // upper-case can never match; a null shopType yields false and falls through to
                // the final else.
                viewBinding.tvCategory.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvMobile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvWebsite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvOpenHr.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                viewBinding.tvOpenHr.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                // The index picks which compound drawable to tint: TOP for most rows and RIGHT for
                // the category tag.
                setTextViewDrawableColor(viewBinding.tvOpenHr, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvLocation, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvUnit, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvMobile, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvWebsite, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvCategory, R.color.colorAccent, DRAWABLE_INDEX.RIGHT.index)
                // SRC_IN replaces the icon's colour with the accent colour while keeping the
                // icon's alpha shape.
                viewBinding.imgOpeningTime.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    ), PorterDuff.Mode.SRC_IN
                )


            } else if (this.shopType?.uppercase().equals(getString(R.string.category_dine))) {
                // The dine branch applies the same text colours as the shop branch, but it leaves
                // tvOpenHr's compound drawable untinted.
                viewBinding.tvCategory.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvMobile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvWebsite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                viewBinding.tvOpenHr.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                setTextViewDrawableColor(viewBinding.tvCategory, R.color.colorAccent, DRAWABLE_INDEX.RIGHT.index)
                setTextViewDrawableColor(viewBinding.tvLocation, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvUnit, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvMobile, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvWebsite, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                viewBinding.imgOpeningTime.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    ), PorterDuff.Mode.SRC_IN
                )
            } else if (this.shopType?.uppercase().equals(getString(R.string.category_rewards))) {
                // The rewards branch matches the shop branch, including the tint on tvOpenHr's top
                // drawable.
                viewBinding.tvCategory.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvMobile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvWebsite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvOpenHr.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                viewBinding.tvOpenHr.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))

                setTextViewDrawableColor(viewBinding.tvOpenHr, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvCategory, R.color.colorAccent, DRAWABLE_INDEX.RIGHT.index)
                setTextViewDrawableColor(viewBinding.tvLocation, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)

                setTextViewDrawableColor(viewBinding.tvUnit, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvMobile, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvWebsite, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                viewBinding.imgOpeningTime.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    ), PorterDuff.Mode.SRC_IN
                )
            } else {
                // Any other shopType, including null or empty, lands here. Like the dine branch,
                // it does not tint tvOpenHr's drawable.
                viewBinding.tvCategory.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvLocation.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvMobile.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvWebsite.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
                viewBinding.tvUnit.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                viewBinding.imgOpeningTime.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    ), PorterDuff.Mode.SRC_IN
                )
                viewBinding.tvOpenHr.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))
                setTextViewDrawableColor(viewBinding.tvCategory, R.color.colorAccent, DRAWABLE_INDEX.RIGHT.index)

                setTextViewDrawableColor(viewBinding.tvLocation, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvUnit, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvMobile, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                setTextViewDrawableColor(viewBinding.tvWebsite, R.color.colorAccent, DRAWABLE_INDEX.TOP.index)
                viewBinding.imgOpeningTime.setColorFilter(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    ), PorterDuff.Mode.SRC_IN
                )
            }

            // Only for the office directory, the direction label is formatted with blockNo; other
            // types keep the layout's label.
            if (directoryType == DIRECTORY_TYPE.OFFICE_DIRECTORY.id) {
                viewBinding.tvGetDirection.text =
                    getString(R.string.get_direction_to_tower_lobby, this.blockNo)
            }
        }

    }

    /**
     * Replaces the viewModel field with a fresh instance from the application-scoped factory and
     * returns it.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(ShopItemViewModel::class.java)
        return viewModel
    }


    /**
     * This runs on every resume, so the menu is chosen again each time the fragment comes back.
     * setMenuBar receives 7 for shop, 8 for dine and 0 for other types. A null or empty shopType,
     * or a null shopInfo while loading, makes no call at all.
     */
    override fun onResume() {
        super.onResume()
        shopInfo?.apply {
            //to change menu icon purpose
            if (!this.shopType.isNullOrEmpty()) {
                when (this.shopType?.uppercase()) {
                    (getString(R.string.category_shop)) -> {
                        setMenuBar(7, "", 1, 0)
                    }
                    (getString(R.string.category_dine)) -> {
                        setMenuBar(8, "", 1, 0)
                    }
                    else -> {
                        setMenuBar(0, "", 1, 0)
                    }
                }
            }
        }

    }

    /**
     * Dispatches taps by comparing the clicked view against the bound views; anything unmatched
     * goes to the base class.
     */
    override fun onClick(v: View?) {
        when (v) {
            viewBinding.tvGetDirection -> {
                var floor: Int? = null
                // For the retail directory, the floor is the text between the first "#" and the
                // first "-" of unitNo, and a leading "B" marks a basement. For example, "#B2-05"
                // gives "B2" and floor -2, while "#03-12" gives 3. Without "#", indexOf returns
                // -1, so parsing starts at index 0. Without "-", or with non-digits, an exception
                // is thrown and floor becomes null.
                if (directoryType == DIRECTORY_TYPE.RETAIL_DIRECTORY.id) {
                    // unitNo must be non-null here, because this !! sits outside the try and a
                    // null is not caught.
                    val blk = shopInfo?.unitNo!!
                    try {
                        val temp = blk.substring(blk.indexOf("#") + 1, blk.indexOf("-"))
                        if (temp.startsWith("B"))
                            floor = 0 - temp.substring(1, temp.length).toInt()
                        else
                            floor = temp.toInt()
                    } catch (e: Exception) {
                        AppLogHolder.log.error(e, ParseUnitErrorLog)
                        floor = null
                    }
                } else {
                    // Every non-retail directory opens the floor map at floor 1.
                    floor = 1
                }

                when {
                    // shopInfo must be non-null at this point, because it is force-unwrapped into
                    // the floor map arguments.
                    floor != null -> {
                        swapOnParentFragmentsOnMain(
                            FloorMapFragment.newInstance(
                                key,
                                shopInfo!!,
                                floor,
                                directoryType
                            ),
                            key,
                            ANIMATE.ANIMATE_LEFT_TO_RIGHT.type
                        )
                    }
                    else -> {
                        // Shown only when unit-number parsing failed, so no navigation happens.
                        Toast.makeText(context, "Failed to parse unit no:", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
            // The !! holds only while this view is visible, which bindShopInfo allows only for a
            // non-empty websiteUrl.
            viewBinding.tvWebsite -> goToWebView(this.shopInfo!!.websiteUrl!!)
            // the location text has no click action of its own
            viewBinding.tvLocation -> {
            }
            // tvMobile is visible only for a contact number that is non-empty and not "-", which
            // keeps this !! satisfied.
            viewBinding.tvMobile -> callPhone(this.shopInfo!!.contactNo!!)
            else -> super.onClick(v)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // On recreation from saved state, the top child back-stack entry is popped before the view
        // is rebuilt.
        if (null != savedInstanceState) {
            childFragmentManager.popBackStack()
        }

        (requireActivity().application as App).appComponent
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(ShopItemViewModel::class.java)


        // attachToRoot is false because the fragment manager attaches the returned root itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false)

        return viewBinding.root
    }

    /**
     * The arguments must carry SCREEN_KEY, since the cast to String throws when it is absent.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            key = it.getString(SCREEN_KEY) as String
            shopInfo = it.getParcelable(SHOP_INFO)
            directoryType = it.getInt(TYPE)

            if (shopInfo != null) {
                itemId = shopInfo!!.id
                bindShopInfo()
            } else {
                // The loading path shows a progress bar; the fetch result is handed to
                // ResultObserver2 with this fragment as its lifecycle owner.
                showProgressBar()

                viewModel.getShopInfo(itemId).observe(this, ResultObserver2(this))

            }
        }

        // Registered here rather than in bindShopInfo, so the directions button has a listener
        // even on the loading path.
        viewBinding.tvGetDirection.setOnClickListener(this)
        // Removing any earlier listener first means that recreating the view does not leave two
        // listeners on the child fragment manager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = FragmentBackStackListener(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)

    }

    companion object {
        /**
         * Builds the arguments bundle that onViewCreated expects, using the same three keys.
         */
        fun newInstance(
            screenKey: String,
            shopInfo: ShopInfo,
            type: Int
        ): Fragment {
            val detailFrag = ShopDetailFragment()
            with(Bundle()) {
                putString(SCREEN_KEY, screenKey)
                putParcelable(SHOP_INFO, shopInfo)
                putInt(TYPE, type)
                detailFrag.arguments = this

            }
            return detailFrag

        }

        const val ZERO = 0
    }


}
