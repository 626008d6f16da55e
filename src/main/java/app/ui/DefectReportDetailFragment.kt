/*
 * Shows one defect report item: its status, number, category, remarks, two image lists and action
 * buttons, chosen by the item's and the report's status. newInstance packs a screen key, the item
 * and its report into the arguments. onCreateView inflates the binding, creates the view model and
 * both image adapters, and wires the three buttons. onViewCreated then reads the arguments,
 * renders them with updateViews and asks the view model for the item again, observed by
 * DefectItemObserver. The order matters: updateViews and onResume read lateinit fields that only
 * these earlier callbacks assign.
 */
package app.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.adapter.DefectImageAdapter
import app.databinding.DealsBinding
import app.mobileaccess2.BaseFragment
import app.util.DialogFactory
import app.viewmodel.DefectReportViewModel
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.DefectReport
import com.jalletia.woodsquare.model.DefectReportItem
import com.jalletia.woodsquare.utils.Constants.DEFECT_ITEM_STATUS
import com.jalletia.woodsquare.utils.Constants.DEFECT_REPORT_STATUS
import java.util.ArrayList

class DefectReportDetailFragment : BaseFragment() {
    companion object {
        const val DEFAULT_INDEX      = 0

        /**
         * value is cast to Parcelable?, so null is accepted but a non-Parcelable object throws
         * ClassCastException here. The three keys must match the ones read in onViewCreated.
         */
        fun newInstance(key: String, value: Any?, defectReport: DefectReport): Fragment = DefectReportDetailFragment().apply {
            arguments = Bundle().apply {
                putString("SCREEN_KEY", key)
                putParcelable("OBJECT", value as Parcelable?)
                putParcelable("DEFECT_REPORT", defectReport)
            }
        }
    }

    /**
     * Each call builds a new DefectReportViewModel through the factory and also stores it in
     * viewModel, replacing the instance set in onCreateView.
     */
    override        fun getViewModel()                = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                                                            .create(DefectReportViewModel::class.java)
                            .apply { viewModel = this }
    /**
     * Copies defectItem into the views. viewBinding, both adapters, defectItem and defectReport
     * must already be set, or lateinit access throws UninitializedPropertyAccessException.
     */
    fun updateViews() {
        // A null or empty item status is shown as "Draft" through the same status_format string.
        if (defectItem.getDefectReportItemStatus().isNullOrEmpty())
            viewBinding.textView10.text =   getString(R.string.status_format).format("Draft")
        else
            viewBinding.textView10.text =   getString(R.string.status_format).format(defectItem.getDefectReportItemStatusDesc())
        viewBinding.textView6.text      =   getString(R.string.defect_format).format(defectItem.getDefectNo())
        viewBinding.textView5.text      =   defectItem.getCategoryName()
        viewBinding.textView8.text      =   defectItem.getDefectRemark()
        // The accept remark wins: when both remarks are present, only the accept remark is shown.
        // The label textView3 and the text textView1 serve both cases and are hidden only when
        // neither remark exists.
        if (!defectItem.getAcceptRemark().isNullOrEmpty()) {
            viewBinding.textView3.visibility    =   View.VISIBLE
            viewBinding.textView1.visibility    =   View.VISIBLE
            viewBinding.textView1.text          =   defectItem.getAcceptRemark()
        }
        else
            if (!defectItem.getRejectRemark().isNullOrEmpty()) {
                viewBinding.textView3.visibility    =   View.VISIBLE
                viewBinding.textView1.visibility    =   View.VISIBLE
                viewBinding.textView1.text          =   defectItem.getRejectRemark()
            }
            else {
                viewBinding.textView3.visibility =   View.GONE
                viewBinding.textView1.visibility =   View.GONE
            }

        with (viewBinding.recyclerView1) {
            adapter =   this@DefectReportDetailFragment.adapter
            // A null image list is replaced in defectItem itself with an empty list, so setImages
            // always gets a non-null list.
            if (null ==defectItem.getDefectImages()) defectItem.setDefectImages(ArrayList())
            this@DefectReportDetailFragment.adapter.setImages(defectItem.getDefectImages())
            // The RecyclerView's adapter was assigned just above, so the !! cannot fail here.
            adapter!!.notifyDataSetChanged()
        }
        with (viewBinding.recyclerView2) {
            adapter =   adapterImage
            // The accept-images heading textView4 is hidden when the list is null or empty, and a
            // null list is normalised to an empty one before being handed to the adapter.
            if (defectItem.getDefectAcceptImages().isNullOrEmpty()) {
                viewBinding.textView4.visibility    =   View.GONE
                defectItem.setDefectAcceptImages(ArrayList())
            } else {
                viewBinding.textView4.visibility    =   View.VISIBLE
            }
            adapterImage.setImages(defectItem.getDefectAcceptImages())
            adapterImage.notifyDataSetChanged()
        }
        // Items with no status or the DRAFT status show the complete button textView7 and hide
        // linearLayout.
        if (defectItem.getDefectReportItemStatus().isNullOrEmpty() || defectItem.getDefectReportItemStatus() == DEFECT_ITEM_STATUS.DRAFT.status) {
            viewBinding.textView7.visibility    =   View.VISIBLE
            viewBinding.linearLayout.visibility =   View.GONE
        } else {
            // linearLayout appears only when the item is COMPLETED and the report status contains
            // the COMPLETED status as a substring. The report status must be non-null, or !!
            // throws. Every other status hides both.
            if (defectItem.getDefectReportItemStatus() == DEFECT_ITEM_STATUS.COMPLETED.status && defectReport.getDefectReportStatus()!!.contains(DEFECT_REPORT_STATUS.COMPLETED.status)) {
                viewBinding.textView7.visibility    =   View.GONE
                viewBinding.linearLayout.visibility =   View.VISIBLE
            } else {
                viewBinding.textView7.visibility    =   View.GONE
                viewBinding.linearLayout.visibility =   View.GONE
            }
        }
    }

    lateinit var viewBinding:   DealsBinding
    lateinit var defectItem:    DefectReportItem
    lateinit var defectReport:  DefectReport
    /**
     * The getter is renamed because the property's default getter would have the same JVM
     * signature as getViewModel() above.
     */
    @get:JvmName("viewModelValue")
    lateinit var viewModel:     DefectReportViewModel
    /**
     * adapter feeds recyclerView1 with the defect images and adapterImage feeds recyclerView2 with
     * the accept images. They differ only in the callback they are built with.
     */
    private         lateinit var adapter:       DefectImageAdapter
    private         lateinit var adapterImage:  DefectImageAdapter

    /**
     * Clicks are matched by view identity against the bound buttons, and any other view falls
     * through to BaseFragment.
     */
    override        fun onClick(v: View?) {
        when (v) {
            viewBinding.textView7   -> {
                showProgressBar()
                // Uses the user's first condo (DEFAULT_INDEX), so the condos list must not be
                // empty. With no user, no request is made.
                getUser()?.let {
                        viewModel.completeDefectItem(it.condos[DEFAULT_INDEX].id, defectItem.getId()!!).observe(this@DefectReportDetailFragment, DefectItemObserver(this@DefectReportDetailFragment, DefectReportItemStatus.Complete))
                }
            }
            viewBinding.textView9  -> {
                // The reject confirmation passes a DefectActionTask for Reject as the positive
                // callback. The accept branch below mirrors this with Accept.
                DialogFactory.createDialog(
                    getString(R.string.title_reject_sign_off),
                    getString(R.string.msg_confirm_reject),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    DefectActionTask(this@DefectReportDetailFragment, DefectAction.Reject),
                    null,
                    false)
                    .show(childFragmentManager, "")
            }
            viewBinding.textView2  -> {
                DialogFactory.createDialog(
                    getString(R.string.title_accept_sign_off),
                    getString(R.string.msg_confirm_accept),
                    getString(R.string.ok),
                    getString(R.string.cancel),
                    DefectActionTask(this@DefectReportDetailFragment, DefectAction.Accept),
                    null,
                    false)
                    .show(childFragmentManager, "")
            }
            else            ->  super.onClick(v)
        }
    }

    override        fun onCreateView (inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // On recreation, pending child fragment transactions are executed before the view is
        // rebuilt.
        if (null != savedInstanceState)
            childFragmentManager.executePendingTransactions()
        val app =   requireActivity().application as App
        app.component
        viewModel   =   ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                            .create(DefectReportViewModel::class.java)
        viewBinding =   DataBindingUtil.inflate(inflater, R.layout.fragment_defect_report_detail, container, false)
        // Defect images use ImageItemListener as their callback, and accept images use
        // FragmentImageLoader.
        adapter =   DefectImageAdapter (context = requireContext(), callback = ImageItemListener(this))
        adapterImage =  DefectImageAdapter(context = requireContext(), callback = FragmentImageLoader(this))
        with (viewBinding) {
            textView7.setOnClickListener(this@DefectReportDetailFragment)
            textView9.setOnClickListener(this@DefectReportDetailFragment)
            textView2.setOnClickListener(this@DefectReportDetailFragment)
        }
        return viewBinding.root
    }

    override        fun onResume() {
        super.onResume()
        // The title comes from the report's reference number. defectReport is set in
        // onViewCreated, which runs before onResume, and the reference number must be non-null.
        setMenuBar(0, defectReport.getReferenceNo()!!, 1, 0)
    }


    override        fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments nothing is assigned or rendered, and no fetch is made.
        arguments?.run {
            getString("SCREEN_KEY") as String
            // Both parcelables are required, so the fragment must be created through newInstance.
            defectItem      =   getParcelable("OBJECT")!!
            defectReport    =   getParcelable("DEFECT_REPORT")!!
            this@DefectReportDetailFragment.updateViews()
            showProgressBar()
            getUser()?.let {
                // After showing the passed-in copy, the item is requested again by condo id and
                // item id. The result is observed with this fragment as the lifecycle owner.
                viewModel.fetchDefectReportItem(it.condos[DEFAULT_INDEX].id, defectItem.getId()!!).observe(this@DefectReportDetailFragment, DefectItemObserver(this@DefectReportDetailFragment, DefectReportItemStatus.Fetch))
            }
        }
        // The listener is kept in a field so onDestroyView can remove this exact instance, which
        // stops listeners from piling up when the view is recreated.
        backStackListener = BackStackListener(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    private var backStackListener: BackStackListener? = null

    override        fun onDestroyView() {
        // Removal happens before super.onDestroyView so the same childFragmentManager that
        // registered the listener is still the one unregistering it.
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }


}
