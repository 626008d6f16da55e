/*
 * Shows circular notices in a refreshable list. The view model comes straight from the
 * application's AndroidViewModelFactory, so each call in getViewModel and onCreateView creates a
 * new CircularViewModel that is not shared with other screens. onResume loads circulars whenever
 * circularsByCategory is empty. The refresh listener and a child back-stack listener are attached
 * in onViewCreated, and the back-stack listener is removed in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.adapter.CircularHeaderAdapter
import app.databinding.RefreshableListBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.CircularCallback
import app.viewmodel.CircularViewModel
import app.viewmodel.Resource
import com.jalletia.woodsquare.apiservice.ReturnObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Circular

class CircularFragment : BaseFragment() {

    private lateinit var viewModel: CircularViewModel
    lateinit var adapter: CircularHeaderAdapter
    lateinit var viewBinding: RefreshableListBaseBinding
    lateinit var screenKey: String
    /**
     * Circulars grouped by a string key; while the map is empty, each onResume starts a fresh
     * load.
     */
    var circularsByCategory: HashMap<String, List<Circular>> = HashMap()
    private var backStackListener: ChildFragmentFlusher? = null

    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity()
            .application).create(CircularViewModel::
        class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity()
            .application as App).component

        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity()
            .application).create(CircularViewModel::
        class.java)


        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_circular,
            container, false)
        return viewBinding.root
    }


    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.facility_circular_notices),
            1, 0)
        if (circularsByCategory.isEmpty()) {
            loadCirculars()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The cast to String throws when SCREEN_KEY is missing; without arguments, screenKey
            // stays unset.
            screenKey = bundle.getString("SCREEN_KEY") as String
            bundle.getInt("TYPE")

        }
        viewBinding.refreshLayout.setOnRefreshListener(ListRefreshListener(this))
        backStackListener = ChildFragmentFlusher(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    /**
     * Shows the progress bar, then queries only when getUser() returns a user; with no user, no
     * request is made.
     */
    fun loadCirculars() {
        showProgressBar()
        if (getUser() != null) {
            // Each call creates its own LiveData; CircularCallback posts the API result into it,
            // and ResultObserver2 observes it with the fragment as lifecycle owner.
            val result = MutableLiveData<Resource<ReturnObject<Circular>>>()
            viewModel.apiService.getCirculars(19L).enqueue(CircularCallback(result, viewModel))
            result.observe(this, ResultObserver2(this))
        }
    }

    companion object {

        const val DEFAULT_INDEX: Int = 0
    }
}
