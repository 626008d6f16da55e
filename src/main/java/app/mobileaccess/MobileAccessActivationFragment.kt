package app.mobileaccess

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import app.viewmodel.Resource
import com.hid.origo.api.OrigoMobileKeysCallback
import com.hid.origo.api.OrigoMobileKeysException
import com.hid.origo.api.OrigoMobileKey
import com.jalletia.mobileaccess.MobileAccessManager
import com.jalletia.woodsquare.viewmodel.Status
import app.core.AppContainer

/**
 * Activation dialog of a mobile access card. It redeems the invitation code with the mobile-keys
 * SDK and then follows the steps of MobileAccessTask / MobileAccessObserver for its mode: tenant
 * (the code is redeemed first, then it waits for the key and confirms), visitor (redeem, then the
 * endpoint is ready) or walk-in (redeem, then it waits for the key). The outcome is shown with an
 * OK button and handed to the ActionResultListener (target fragment, else parent fragment, else
 * activity) when the dialog closes.
 */
class MobileAccessActivationFragment : DialogFragment() {

    interface ActionResultListener {
        fun onMobileAccessActionResult(success: Boolean, message: String?)
    }

    @JvmField
    var mode: Int = TYPE_TENANT

    @JvmField
    var cardVersion: Int = 0

    @JvmField
    var acknowledgeBackend: Boolean = false

    /** Failed redemptions so far; MobileAccessObserver retries while it is below 3. */
    @JvmField
    var retryCount: Int = 0

    lateinit var invitationCode: String

    private var redeemed = false
    private var result: Boolean? = null
    private var resultMessage: String? = null
    private val mainHandler = Handler(Looper.getMainLooper())
    private var progressBar: ProgressBar? = null
    private var messageView: TextView? = null
    private var okButton: Button? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        invitationCode = args.getString(ARG_INVITATION_CODE) ?: ""
        mode = args.getInt(ARG_ACTIVATION_TYPE, TYPE_TENANT)
        cardVersion = args.getInt(ARG_CARD_VERSION, 0)
        acknowledgeBackend = args.getBoolean(ARG_ACKNOWLEDGE_BACKEND, false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val padding = (24 * resources.displayMetrics.density).toInt()
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.gravity = Gravity.CENTER_HORIZONTAL
        layout.setPadding(padding, padding, padding, padding)
        progressBar = ProgressBar(context)
        messageView = TextView(context)
        messageView!!.gravity = Gravity.CENTER
        okButton = Button(context)
        okButton!!.setText(android.R.string.ok)
        okButton!!.visibility = View.GONE
        okButton!!.setOnClickListener { dismiss() }
        layout.addView(progressBar)
        layout.addView(messageView)
        layout.addView(okButton)
        return layout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            return
        }
        if (mode == TYPE_TENANT) {
            // The tenant's key comes from the redeemed code, so the wait for it starts after that.
            redeem(onDone = {
                AppContainer.instance.executors().backgroundExecutor.execute(MobileAccessTask(this, 0))
            }, onFailed = { message -> showError(message) })
        } else {
            AppContainer.instance.executors().backgroundExecutor.execute(MobileAccessTask(this, 0))
        }
    }

    /**
     * Asks for the activation of the card with this invitation code: the code is redeemed with the
     * SDK unless this dialog already did, and the outcome goes to a MobileAccessObserver.
     */
    fun requestActivation(invitationCode: String, seosId: String) {
        val updateMobileAccess = MutableLiveData<Resource<String>>()
        mainHandler.post {
            updateMobileAccess.observe(this, MobileAccessObserver(updateMobileAccess, this, invitationCode))
            if (redeemed) {
                updateMobileAccess.value = Resource(Status.SUCCESS, seosId, null, 0)
            } else {
                redeem(onDone = {
                    updateMobileAccess.value = Resource(Status.SUCCESS, getSeosIdIgnoringException(), null, 0)
                }, onFailed = { message ->
                    updateMobileAccess.value = Resource(Status.ERROR, null, message, 0)
                })
            }
        }
    }

    private fun redeem(onDone: () -> Unit, onFailed: (String?) -> Unit) {
        try {
            MobileAccessManager.getInstance().getEndpoint().endpointSetup(object : OrigoMobileKeysCallback {
                override fun handleMobileKeysTransactionCompleted() {
                    redeemed = true
                    onDone()
                }

                override fun handleMobileKeysTransactionFailed(ex: OrigoMobileKeysException?) {
                    retryCount++
                    onFailed(ex?.causeMessage)
                }
            }, invitationCode)
        } catch (e: Exception) {
            retryCount++
            onFailed(e.message)
        }
    }

    /** The endpoint's SEOS id, or "0" when there is none or the SDK fails. */
    fun getSeosIdIgnoringException(): String {
        return try {
            MobileAccessManager.getInstance().getEndpoint().endpointInfo.seosId
        } catch (e: Exception) {
            "0"
        }
    }

    /** The keys the SDK holds; empty when there are none or the SDK fails. */
    fun loadMobileKeysIgnoringException(): List<OrigoMobileKey> {
        return try {
            MobileAccessManager.getInstance().getEndpoint().listMobileKeys()
        } catch (e: Exception) {
            ArrayList()
        }
    }

    fun showProgress(message: String?) {
        runOnMain {
            progressBar?.visibility = View.VISIBLE
            messageView?.text = message
            okButton?.visibility = View.GONE
        }
    }

    fun hideProgress() {
        runOnMain { progressBar?.visibility = View.GONE }
    }

    fun showSuccess(message: String?) {
        showResult(true, message)
    }

    fun showError(message: String?) {
        showResult(false, message)
    }

    private fun showResult(success: Boolean, message: String?) {
        runOnMain {
            result = success
            resultMessage = message
            progressBar?.visibility = View.GONE
            messageView?.text = message
            okButton?.visibility = View.VISIBLE
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val success = result ?: return
        val listener = (targetFragment ?: parentFragment) as? ActionResultListener
            ?: activity as? ActionResultListener
        listener?.onMobileAccessActionResult(success, resultMessage)
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    companion object {
        const val DEFAULT_ID: Int = 0
        const val TYPE_TENANT = 0
        const val TYPE_VISITOR = 1
        const val TYPE_WALK_IN = 2
        const val ARG_INVITATION_CODE = "MobileAccessActivationFragment.INVITATION_CODE"
        const val ARG_ACTIVATION_TYPE = "MobileAccessActivationFragment.ACTIVATION_TYPE"
        const val ARG_CARD_VERSION = "MobileAccessActivationFragment.CARD_VERSION"
        const val ARG_ACKNOWLEDGE_BACKEND = "MobileAccessActivationFragment.ACKNOWLEDGE_BACKEND_AFTER_ACTIVATED"

        @JvmStatic
        fun newInstance(invitationCode: String, activationType: Int, cardVersion: Int, acknowledgeBackend: Boolean): MobileAccessActivationFragment {
            val fragment = MobileAccessActivationFragment()
            val bundle = Bundle()
            bundle.putString(ARG_INVITATION_CODE, invitationCode)
            bundle.putInt(ARG_ACTIVATION_TYPE, activationType)
            bundle.putInt(ARG_CARD_VERSION, cardVersion)
            bundle.putBoolean(ARG_ACKNOWLEDGE_BACKEND, acknowledgeBackend)
            fragment.arguments = bundle
            return fragment
        }
    }
}
