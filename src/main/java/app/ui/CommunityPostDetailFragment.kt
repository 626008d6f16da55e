/*
 * Shows one community post that arrives in the fragment arguments under "OBJECT". The view is
 * inflated in onCreateView, and onViewCreated then fills it: the first uploaded image, the subject
 * and content, and the detail rows for title, reference number, status and dates. The tvDate view
 * works as a cancel action and is shown only for posts that can still be cancelled. Tapping it
 * opens a confirmation dialog in the child fragment manager. A back-stack listener is added in
 * onViewCreated and removed again in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.databinding.CommunityPostBinding
import app.mobileaccess2.BaseFragment
import app.util.DateUtils
import app.util.DialogFactory
import app.viewmodel.CommunityPostViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.CommunityPost
import java.util.Calendar

class CommunityPostDetailFragment : BaseFragment() {
    lateinit var viewBinding: CommunityPostBinding
    lateinit var viewModel: CommunityPostViewModel
    @JvmField var post: CommunityPost? = null
    private var backStackListener: PostDetailFragmentListener? = null

    override fun getViewModel(): ViewModel {
        // Calling the factory's create directly builds a new CommunityPostViewModel on each call
        // instead of reusing a stored one, and it overwrites the viewModel field.
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        val app = requireActivity().application as App
        app.getComponent()
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(CommunityPostViewModel::class.java)
        // attachToRoot is false because the fragment manager attaches the returned root view
        // itself.
        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_communitypost_detail, container, false)
        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, getString(R.string.my_community_post), 1, 0)
        hideProgressBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            getString("SCREEN_KEY") as String
            // post stays null when the key is missing, and the field setup below is then skipped
            // entirely.
            post = getParcelable<CommunityPost>("OBJECT")
            post?.apply {
                // Only the first upload's image is shown; a null or empty list or a blank path
                // leaves imgPhoto unchanged.
                if (uploadFiles != null && uploadFiles!!.size > 0) {
                    val filePath = uploadFiles!![0].filePath
                    if (!filePath.isNullOrEmpty()) {
                        loadingImage(viewBinding.imgPhoto, filePath!!)
                    }
                }
                viewBinding.tvStatus.text = post!!.title
                viewBinding.tvTitle.text = post!!.subject
                viewBinding.tvSubtitle.text = post!!.content
                viewBinding.incDetail.textView1.text = post!!.title
                viewBinding.incDetail.textView2.text = getString(R.string.ref_no_, post!!.postNo)
                viewBinding.incDetail.textView3.text = getString(R.string.status_format, post!!.statusDesc)
                viewBinding.incDetail.textView4.text = getString(R.string.start_date_format, DateUtils.formatMillisOrEmpty(post!!.startDate, "dd MMM yyyy"))
                viewBinding.incDetail.textView5.text = getString(R.string.end_date_format, DateUtils.formatMillisOrEmpty(post!!.endDate, "dd MMM yyyy"))
                // Cancelling is only offered for posts that are still active and have not ended yet
                val status = post!!.status!!.uppercase()
                // status and endDate must be non-null here, or the !! throws. Example: status
                // "active" becomes "ACTIVE", and with endDate one day ahead tvDate is shown; an
                // endDate equal to the current time already counts as ended.
                if (status == "REJECTED" || status == "CANCELLED" || status == "ARCHIVED" || Calendar.getInstance().timeInMillis >= post!!.endDate!!) {
                    viewBinding.tvDate.visibility = View.GONE
                } else {
                    viewBinding.tvDate.visibility = View.VISIBLE
                }
            }
        }
        // The fragment is the click handler for tvDate, so taps are routed to onClick below.
        viewBinding.tvDate.setOnClickListener(this)
        viewBinding.mainLayout.visibility = View.VISIBLE
        // The listener is kept in a field so onDestroyView removes this same instance; otherwise
        // every recreated view would add another one.
        backStackListener = PostDetailFragmentListener(this)
        childFragmentManager.addOnBackStackChangedListener(backStackListener!!)
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onClick(v: View?) {
        if (v == viewBinding.tvDate) {
            // Cancelling needs confirmation first. CommunityPostRunnable(this, 0) handles the dialog's
            // result.
            DialogFactory.createDialog(getString(R.string.confirmation), getString(R.string.confirm_cancel_community_post),
                    getString(R.string.ok), getString(R.string.cancel),
                    CommunityPostRunnable(this, 0), null, false)
                    .show(childFragmentManager, "CancelCommunityPostAlert")
        } else {
            // Clicks on any other view fall back to BaseFragment's handling.
            super.onClick(v)
        }
    }

    companion object {

        const val DEFAULT_VALUE2 = 0
    }
}
