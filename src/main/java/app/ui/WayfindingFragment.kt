/*
 * Shows a list of four fixed directory categories and hosts the screen chosen from them in a child
 * container. CategoryClickListener handles taps on the list. The overridden swapOnParentFragments
 * puts the new screen into this fragment's own child back stack instead of the parent's. A
 * FragmentBackStackListener feeds the back-stack count into updateListVisibility. With entries on
 * the stack the category list is hidden and the container shown, and when the stack empties the
 * list and menu bar come back.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.CategoryAdapter
import app.databinding.ContainerListBinding
import app.widget.GridSpacingItemDecoration
import app.mobileaccess2.BaseFragment
import app.viewmodel.BaseViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Category
import com.jalletia.woodsquare.utils.Constants

class WayfindingFragment : BaseFragment() {

    /**
     * Read from the "SCREEN_KEY" argument; getKey throws if it is read before onViewCreated sets
     * it.
     */
    lateinit var screenKey: String
    private lateinit var categories: ArrayList<Category>
    private lateinit var viewBinding: ContainerListBinding
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    companion object  {
        private const val FIRST_POSITION = 0
    }


    fun getKey(): String {
        return screenKey
    }

    /**
     * The factory's create builds a new BaseViewModel on each call instead of reusing one held by
     * a provider.
     */
    override fun getViewModel(): ViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(BaseViewModel::class.java)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.apply {
                backStackEntryCount
            }
        }
        (requireActivity().application as App).component

        getViewModel()

        viewBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_wayfinding,
                container,
                false
        )
        return viewBinding.root
    }

    /**
     * Example: count 1 hides the list and shows the child container, and count 0 restores the menu
     * bar and list. The view check skips all of this once the view is gone, since the binding
     * would point to a destroyed layout.
     */
    fun updateListVisibility(backStackCount: Int){
        if (view != null) {
            if (backStackCount > 0) {
                viewBinding.listView.visibility = View.GONE
                viewBinding.secondContainer.visibility = View.VISIBLE
            } else {
                setMenuBar(0, "", 17, 0)
                viewBinding.listView.visibility = View.VISIBLE
                viewBinding.secondContainer.visibility = View.GONE
            }
        }
    }


    override fun onResume() {
        super.onResume()
        showBottomNavBar()
        setMenuBar(0, "", 17, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            screenKey = it.getString("SCREEN_KEY") as String
            // Runs only when arguments exist, so a restored child back stack hides the list again
            // right away.
            updateListVisibility(childFragmentManager.backStackEntryCount)
        }
        // Rebuilt on every onViewCreated; each entry differs only in title and icon, and the list
        // order is the order shown.
        categories = ArrayList()
        categories.add(Category(0L, "", "", 0, 0, "", getString(R.string.directory_retail), R.drawable.icon_retail_directory, R.color.colorPrimary, null))
        categories.add(Category(0L, "", "", 0, 0, "", getString(R.string.directory_office), R.drawable.icon_office_directory, R.color.colorPrimary, null))
        categories.add(Category(0L, "", "", 0, 0, "", getString(R.string.directory_find_car), R.drawable.icon_find_car, R.color.colorPrimary, null))
        categories.add(Category(0L, "", "", 0, 0, "", getString(R.string.directory_floor_guide), R.drawable.icon_floor_guide, R.color.colorPrimary, null))

        val categoryAdapter = CategoryAdapter(requireContext(),CategoryClickListener(this))
        viewBinding.listView.adapter = categoryAdapter
        categoryAdapter.categories = categories
        // The adapter is refreshed twice after the list is handed over
        categoryAdapter.notifyDataSetChanged()
        categoryAdapter.notifyDataSetChanged()
        // The decoration is added to the newly inflated list each time the view is created.
        resources.getDimensionPixelSize(R.dimen.margin_half).let {
            viewBinding.listView.addItemDecoration( GridSpacingItemDecoration(3, it, false))
        }

        // Drops the listener left from an earlier view, so the back stack drives visibility
        // through one listener only.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = FragmentBackStackListener(this).also {
            childFragmentManager.addOnBackStackChangedListener(it)
        }
    }


    /**
     * Uses the child fragment manager and container_fragment, so the back button pops within this
     * screen before leaving it.
     */
    override fun swapOnParentFragments(fragment: Fragment, key: String, animType: Int) {

        childFragmentManager.beginTransaction().apply {
            animationFragmentTransaction(this, animType)
            replace(R.id.container_fragment, fragment, key)
            addToBackStack(fragment.tag)
            commit()
        }
        // The list is hidden at once, because the back-stack listener only fires after the commit
        // is carried out.
        viewBinding.listView.visibility = View.GONE

        viewBinding.secondContainer.visibility = View.VISIBLE

    }
}
