/*
 * Shows a community post handed over in the fragment arguments and lets the logged-in user report
 * it. onViewCreated reads the post, checks its reports list to see whether the current user has
 * already reported it, and fills the text fields and the first image. A first tap on subtitleText
 * only reveals actionLayout. A later tap, made while that layout is visible, checks the reason
 * field and sends the report through viewModel.apiService; the response is delivered into a fresh
 * LiveData observed by ResultObserver2. Both getViewModel and onCreateView assign viewModel, each
 * time with a new instance built by the factory's create().
 */
package app.ui

import app.viewmodel.Resource
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import app.databinding.FormBaseBinding5
import app.viewmodel.CommunityPostViewModel
import app.viewmodel.CommunityPostEntityCallback2
import com.google.gson.JsonObject
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost
import com.jalletia.woodsquare.model.CommunityPostReport

class CommunityPostDetailFragment2 : BaseFragment() {

    /**
     * Reassigned by getViewModel and onCreateView, so the report request goes through whichever
     * instance was assigned last.
     */
    private lateinit var viewModel: CommunityPostViewModel
    /**
     * Assigned only in onCreateView by casting the inflated binding; onClick and onViewCreated
     * read it, so they must run after onCreateView.
     */
    private lateinit var viewBinding: FormBaseBinding5

    companion object {

        /**
         * Index of the upload file used as the post image, and also the count the file list must
         * exceed, so a list of 0 files shows no image.
         */
        const val DEFAULT_POSITION = 0
    }

    /**
     * Filled from the "OBJECT" argument in onViewCreated; the report path reads it with !!, so a
     * report submitted without that argument throws NullPointerException.
     */
    private var communityPost: CommunityPost? = null

    /**
     * Held so onViewCreated can detach the previous listener before adding a new one, keeping one
     * registered on childFragmentManager across view re-creation.
     */
    private var backStackFlusher: ChildFragmentFlusher? = null

    override fun getViewModel(): ViewModel {

        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(CommunityPostViewModel::class.java)

        return viewModel
    }

    /**
     * Reporting is a two-tap flow on subtitleText: the first tap shows actionLayout, and any tap
     * while it is visible submits. Taps on other views fall through to BaseFragment.
     */
    override fun onClick(view: View?) {

        if (view == viewBinding.subtitleText) {

            if (viewBinding.actionLayout.visibility == View.VISIBLE) {

                // An empty reason sets an error that names the field, focuses the input and sends
                // nothing.
                if (viewBinding.inputEditText.text.toString().isEmpty()) {

                    viewBinding.inputEditText.error =
                        getString(R.string.error_required, "Reason of report")
                    viewBinding.inputEditText.requestFocus()

                } else {

                    // The request is built only when getUser returns a user; otherwise the tap
                    // does nothing.
                    getUser()?.let { loginResponse ->

                        val jsonObject = JsonObject()
                        // The body holds a single property, e.g. typing "spam" sends
                        // {"reportedReason":"spam"}.
                        jsonObject.addProperty(
                            "reportedReason",
                            viewBinding.inputEditText.text.toString()
                        )

                        communityPost!!.let { item ->

                            val liveData = MutableLiveData<Resource<CommunityPost>>()

                            // Each submit creates its own LiveData and observer. Observing with
                            // the fragment rather than viewLifecycleOwner ties delivery to the
                            // fragment's lifecycle.
                            viewModel.apiService.reportCommunityTopic(
                                19,
                                item.id,
                                jsonObject
                            )
                                .enqueue(CommunityPostEntityCallback2(liveData, viewModel))

                            liveData.observe(this, ResultObserver2(this))
                        }

                    }
                }

            } else {

                viewBinding.actionLayout.visibility = View.VISIBLE
            }

        } else {

            super.onClick(view)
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

        (requireActivity().application as App).getComponent()

        viewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(CommunityPostViewModel::class.java)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.fragment_communitypost_detail,
            container,
            false
        )

        // The cast requires the generated binding of fragment_communitypost_detail to be
        // FormBaseBinding5, otherwise it throws ClassCastException.
        viewBinding = binding as FormBaseBinding5

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        setMenuBar(
            0, getString(R.string.community_post), 1,
            0
        )

        hideProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = arguments

        if (args != null) {

            // Arguments without SCREEN_KEY make the !! throw NullPointerException.
            val newKey = args.getString("SCREEN_KEY")!!
            communityPost = args.getParcelable("OBJECT")

            communityPost?.let {

                // Report status is decided only for a logged-in user; without one, captionText and
                // subtitleText keep their layout visibility.
                getUser()?.let { loginResponse ->

                    var flag = false
                    val userId = loginResponse.authentication.id
                    val reports: List<CommunityPostReport>? = it.reports

                    // Stops at the first report whose reportedBy id equals the user's id and skips
                    // entries with no reporter. For example, reports by ids 7 and 12 with user 12
                    // set flag on the second entry.
                    if (reports != null && reports.size > 0) {

                        for (i in reports) {

                            val reportedById = i.reportedBy?.id

                            if (reportedById != null && userId == reportedById) {

                                flag = true
                                break
                            }
                        }
                    }

                    // An already-reported post shows captionText and hides the report trigger, so
                    // the user cannot report it twice.
                    if (flag) {

                        viewBinding.captionText.visibility = View.VISIBLE
                        viewBinding.subtitleText.visibility = View.GONE

                    } else {

                        viewBinding.captionText.visibility = View.GONE
                        viewBinding.subtitleText.visibility = View.VISIBLE
                    }
                }

                viewBinding.detailText.text = it.title
                viewBinding.valueText.text = it.subject
                viewBinding.hintText.text = it.content
                viewBinding.titleText.text =
                    getString(R.string.posted_by_fortmat, it.displayName)
                viewBinding.labelText.text =
                    getString(R.string.company_format, it.tenantName)

                // The image loads only when uploadFiles is non-null and has at least one entry,
                // and the first path is non-empty; otherwise imageView is left unchanged.
                if (it.uploadFiles != null) {

                    if (it.uploadFiles!!.size > DEFAULT_POSITION) {

                        val path = it.uploadFiles!![DEFAULT_POSITION].filePath

                        if (!path.isNullOrEmpty()) {

                            loadingImage(viewBinding.imageView, path)
                        }
                    }
                }
            }
        }
        // The click listener and sectionLayout visibility are set even when there are no
        // arguments.
        viewBinding.subtitleText.setOnClickListener(this)
        viewBinding.sectionLayout.visibility = View.VISIBLE

        // Removing the old flusher first keeps repeated onViewCreated calls from stacking
        // back-stack listeners.
        backStackFlusher?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackFlusher = ChildFragmentFlusher(this)
        childFragmentManager.addOnBackStackChangedListener(backStackFlusher!!)
    }
}
