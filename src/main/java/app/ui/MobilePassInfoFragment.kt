/*
 * Shows a mobile pass information screen: onCreateView inflates the layout, and onViewCreated
 * wires the clicks and fills the texts from SessionPreferences.preferences and from two loaders
 * that ignore exceptions. The terms check box writes its state as a string into the shared
 * preferences, and the next onViewCreated reads it back to restore the box. The shared preferences
 * object is opened on demand at each place that uses it, so any of them may run first. A
 * PendingFragmentAction is attached to the child fragment manager while the view exists and
 * detached in onDestroyView.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import app.databinding.SubmitStatusBaseBinding
import app.session.SessionPreferences
import app.api.PreferenceUtils
import app.viewmodel.BaseViewModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class MobilePassInfoFragment : BaseFragment() {

    /**
     * Set in onCreateView; click handling and onViewCreated read it, so neither may run before
     * onCreateView.
     */
    lateinit var viewBinding: SubmitStatusBaseBinding
    /**
     * Kept so onDestroyView can remove the same instance that onViewCreated registered.
     */
    private var backStackListener: PendingFragmentAction? = null

    override fun getViewModel(): BaseViewModel {
        // Calls the factory's create directly, so each call builds a new BaseViewModel rather than
        // reusing one from a ViewModelStore.
        return ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(
            BaseViewModel::class.java
        )
    }

    override fun onClick(v: View?) {
        // Views are matched by identity against the binding: the image and subtitle both go back,
        // the title swaps the bottom layout for the sign-off layout, and any other view goes to
        // the base class.
        when (v) {
            viewBinding.imageView -> {
                onBackPressed()
            }

            viewBinding.subtitleText -> {
                onBackPressed()
            }

            viewBinding.titleText -> {
                viewBinding.signOffLayout.visibility = View.VISIBLE
                viewBinding.bottomLayout.visibility = View.GONE
            }

            viewBinding.termsCheckBox -> {
                // Stored as "true" or "false"; onViewCreated turns it back with toBoolean, so any
                // stored text other than "true" (ignoring case) restores an unchecked box.
                val isCheck = viewBinding.termsCheckBox.isChecked.toString()
                // Preferences are opened lazily on first use
                if (SessionPreferences.preferences == null) {
                    SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
                }
                PreferenceUtils.saveString(
                    SessionPreferences.preferences,
                    "SessionStore.STORE_USE_TWIST_AND_GO",
                    isCheck
                )
            }

            else -> {
                super.onClick(v)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        if (savedInstanceState != null) {
            childFragmentManager.backStackEntryCount
        }

        val app = requireActivity().application as App
        app.component

        val userViewModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
                .create(BaseViewModel::class.java)

        viewBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_mobile_pass_info, container, false
        )

        return viewBinding.root

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the action bar is hidden again when the user returns from
        // another screen.
        hideActionBar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.getString("SCREEN_KEY")

        viewBinding.subtitleText.setOnClickListener(this)
        viewBinding.imageView.setOnClickListener(this)
        viewBinding.titleText.setOnClickListener(this)
        viewBinding.termsCheckBox.setOnClickListener(this)

        if (SessionPreferences.preferences == null) {
            SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
        }
        val checkUseTag = SessionPreferences.preferences!!
            .getString("SessionStore.STORE_USE_TWIST_AND_GO", "")!!.toBoolean()
        viewBinding.termsCheckBox.isChecked = checkUseTag

        // The id line is shown only when the loader's value differs from the string form of
        // DEFAULT_VALUE7, which is "0".
        if (getSeosIdIgnoringException() != DEFAULT_VALUE7.toString()) {
            viewBinding.thankText.text = getString(R.string.seosid_).format(getSeosIdIgnoringException())
            viewBinding.thankText.visibility = View.VISIBLE
        } else {
            viewBinding.thankText.visibility = View.GONE
        }
        // Only the first key's card number is shown; with no keys the line is hidden.
        val mobileKeys = loadMobileKeysIgnoringException()
        if (mobileKeys.isEmpty()) {
            viewBinding.closeText.visibility = View.GONE
        }else{
            viewBinding.closeText.text = getString(R.string.card_number_).format(mobileKeys[0].cardNumber)
            viewBinding.closeText.visibility = View.VISIBLE
        }

        val installationDateText = getString(R.string.app_installation_date_)
        if (SessionPreferences.preferences == null) {
            SessionPreferences.preferences = App.instance!!.getSharedPreferences("MBFC_NEW", 0)
        }
        // The installation time is kept as a string of epoch milliseconds, parsed with toLong and
        // formatted as day, short month name, year and 12-hour time with an AM/PM marker.
        val installedTime = SessionPreferences.preferences!!
            .getString("SessionStore.APP_INSTALLED_DATE", "")!!.toLong()
        val outputFormat = SimpleDateFormat("dd MMM yyyy, hh:mma")
        val date = Date(installedTime)
        var installedDate = ""
        try {
            installedDate = outputFormat.format(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        viewBinding.submitText.text = installationDateText.format(installedDate)

        // Registered after the views are set up; onDestroyView removes it and clears the field, so
        // a recreated view attaches one fresh listener instead of stacking them.
        backStackListener = PendingFragmentAction(this).also { childFragmentManager.addOnBackStackChangedListener(it) }
    }

    override fun onDestroyView() {
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        backStackListener = null
        super.onDestroyView()
    }

    companion object {
        const val DEFAULT_VALUE7 = 0

        /** Opened from the mobile access card's info button (MobileAccessFragment); SCREEN_KEY as onViewCreated reads it. */
        fun newInstance(screenKey: String): Fragment = MobilePassInfoFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", screenKey) }
        }
    }
}
