/*
 * Shows a single notification's date, subject and message, and tells the server it has been read
 * when it was not already. The notification and its acknowledged flag arrive through arguments.
 * onViewCreated fills the views and, for an unacknowledged notification, shows a progress bar and
 * queues an acknowledge call whose result lands in a LiveData watched by ResultObserver2. A child
 * back-stack listener is kept for the life of the view.
 */
package app.ui

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import app.viewmodel.Resource
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.model.Notification
import app.mobileaccess2.BaseFragment
import app.databinding.DetailBaseBinding
import app.util2.CommonUtils
import app.viewmodel.NotificationViewModel
import app.viewmodel.JsonCallback

class NotificationDetailFragment : BaseFragment() {
    private lateinit var viewBinding: DetailBaseBinding
    private var notificationAcknowledged: Boolean = false
    private lateinit var notification: Notification
    private lateinit var viewModel: NotificationViewModel
    private var backStackListener: BackStackListener2? = null

    /**
     * AndroidViewModelFactory.create builds a fresh instance on every call instead of taking one
     * from a ViewModelStore, so this method and onCreateView each make their own, and nothing is
     * shared with other fragments.
     */
    override fun getViewModel(): ViewModel {
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(NotificationViewModel::class.java)
        return viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val component = (requireActivity().application as App).component
        viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
            .create(NotificationViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_noti_detail, container, false)

        return viewBinding.root
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, "", 1, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.also {
            val screenKey: String = it.getString("SCREEN_KEY") as String
            // NOTI is required, and the !! throws without it; NOTI_ACK defaults to false when
            // absent, which leads to an acknowledge call below.
            notification = it.getParcelable<Notification>("NOTI")!!
            notificationAcknowledged = it.getBoolean("NOTI_ACK")
            notification?.also {

                viewBinding.tvTime.setText(
                    app.util.DateUtils.formatMillis(
                        notification.createdDate,
                        "dd MMM yyyy"
                    )
                )
                viewBinding.tvTitle.setText(notification.subject)
                viewBinding.tvDescription.setText(notification.message)
                // Makes link spans in the message tappable; without this they are drawn but ignore
                // touches.
                viewBinding.tvDescription.movementMethod = LinkMovementMethod.getInstance()

                if (!notificationAcknowledged) {
                    showProgressBar()
                    // The request body is an empty JSON object; the notification id travels as a
                    // call argument.
                    val requestObject = JsonObject()
                    val liveData: MutableLiveData<Resource<JsonObject>> = MutableLiveData()
                    viewModel.apiService.acknowledgeNotification(19L, notification.id, requestObject)
                        .enqueue(JsonCallback(liveData, viewModel))
                    // Observed with the fragment as lifecycle owner, so ResultObserver2 receives
                    // the outcome only while this fragment is at least started.
                    liveData.observe(this, ResultObserver2(this))
                }

            }
        }
        backStackListener = BackStackListener2(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    /**
     * Pairs with the registration at the end of onViewCreated.
     */
    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE4: Int = 0
    }
}
