/*
 * Shows the details of one fault report that is passed in as a Parcelable argument. newInstance
 * packs a screen key and the report into the arguments. onCreateView inflates the binding, and
 * onViewCreated then reads the arguments, fills the text fields, shows or hides the optional
 * sections and attaches the click and back-stack listeners. viewBinding must be assigned in
 * onCreateView before onViewCreated reads it. A back-stack listener is registered for each view
 * and removed in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.databinding.FaultReportDetailBaseBinding
import app.mobileaccess2.BaseFragment
import app.viewmodel.FaultReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.FaultReport
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class FaultReportDetailFragment : BaseFragment() {
    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * data must be null or a Parcelable, otherwise the cast throws ClassCastException;
         * onViewCreated later asserts that SCREEN_KEY is present.
         */
        fun newInstance(screenKey: String, data: Any?): Fragment {
            val fragment = FaultReportDetailFragment()

            val bundle = Bundle()
            bundle.putString("SCREEN_KEY", screenKey)
            bundle.putParcelable("OBJECT", data as Parcelable?)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Each call asks the application factory to create a new FaultReportViewModel rather than one
     * scoped to this fragment.
     */
    override fun getViewModel(): FaultReportViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(FaultReportViewModel::class.java)

    private var report: FaultReport? = null

    /**
     * Kept so that the same instance can later be removed from childFragmentManager.
     */
    private var backStackListener: BackStackListener? = null

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: FaultReportDetailBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }
        (requireActivity().application as App).getComponent()
        val reportViewModel = getViewModel()

        viewBinding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_fault_report_detail, container, false
        )

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()

        // The title is set to the feedback string and the progress bar is hidden every time the
        // fragment resumes.
        setMenuBar(0, getString(R.string.feedback), 1, 0)
        hideProgressBar()
    }

    override fun onDestroyView() {
        // Unregisters the listener before the view goes away, so that the listener no longer
        // refers to this fragment's view.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            val screenKey = it.getString("SCREEN_KEY")!!
            // If OBJECT is null, report stays null and every field below keeps its layout default.
            report = it.getParcelable("OBJECT")

            report?.let {
                viewBinding.tvReferenceNO.text = it.serialNo

                // The pattern gives a two-digit day, a short month name and a four-digit year in
                // the default locale, and the result is inserted into the submitted_date_
                // template.
                viewBinding.tvSubmittedDate.text = String.format(
                    getString(R.string.submitted_date_),
                    try {
                        SimpleDateFormat("dd MMM yyyy").format(Date(it.createdDate))
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        ""
                    }
                )

                viewBinding.tvStatus.text = String.format(
                    getString(R.string.status_format), it.status
                )
                // tvStatus shows the status through status_format, while tvStatus1 shows the raw
                // status text.
                viewBinding.tvStatus1.text = report!!.status


                viewBinding.tvSubject.text = String.format(
                    getString(R.string.subject_), it.subject
                )

                // String.format prints the text "null" when condoBlock is absent.
                viewBinding.tvBuilding.text = String.format(
                    getString(R.string.building_), it.condoBlock?.name
                )

                viewBinding.tvLocation.text = String.format(
                    getString(R.string.location_), it.location
                )

                // Empty optional sections use GONE, so they take no layout space.
                if (!it.message.isNullOrEmpty()) {
                    viewBinding.tvDetail.text = it.message
                    viewBinding.tvDetail.visibility = View.VISIBLE
                } else {
                    viewBinding.tvDetail.visibility = View.GONE
                }

                if (!it.filePath.isNullOrEmpty()) {
                    loadingImage(viewBinding.imgReportImage, it.filePath!!)
                    viewBinding.imgReportImage.visibility = View.VISIBLE
                } else {
                    viewBinding.imgReportImage.visibility = View.GONE
                }

                // The review panel shows the remark that matches the status, compared in upper
                // case. For example, "Reject" with a non-empty rejectRemark shows that remark. A
                // matching status with an empty remark, or any other status, hides the panel.
                if (report!!.status!!.uppercase() == "RECTIFY" &&
                    !report!!.rectifyRemark.isNullOrEmpty()
                ) {
                    viewBinding.tvReview.text = report!!.rectifyRemark
                    viewBinding.reviewLayout.visibility = View.VISIBLE
                } else if (report!!.status!!.uppercase() == "REJECT" &&
                    !report!!.rejectRemark.isNullOrEmpty()
                ) {
                    viewBinding.tvReview.text = report!!.rejectRemark
                    viewBinding.reviewLayout.visibility = View.VISIBLE
                } else if (report!!.status!!.uppercase() == "CANCELLED" &&
                    !report!!.getCancelRemarkValue().isNullOrEmpty()
                ) {
                    viewBinding.tvReview.text = report!!.getCancelRemarkValue()
                    viewBinding.reviewLayout.visibility = View.VISIBLE
                } else {
                    viewBinding.reviewLayout.visibility = View.GONE
                }

                // Re-measures tvDetail half a second after binding, on the looper of the calling
                // thread.
                Handler().postDelayed({
                    viewBinding.tvDetail.requestLayout()
                }, 500)
            }

            Unit
        }

        //ATTACH LISTENER
        viewBinding.tvBack.setOnClickListener(this)
        viewBinding.tvClose.setOnClickListener(this)
        viewBinding.faultReportDetailLayout.visibility = View.VISIBLE
        // Removing any earlier listener first keeps at most one registered on
        // childFragmentManager.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = BackStackListener(this).also {
            childFragmentManager.addOnBackStackChangedListener(it)
        }
    }


    /**
     * Both back and close go through onBackPressed; any other view falls through to BaseFragment.
     */
    override fun onClick(v: View?) {
        if (v == viewBinding.tvBack) {
            onBackPressed()
        } else if (v == viewBinding.tvClose) {
            onBackPressed()
        } else super.onClick(v)
    }
}
