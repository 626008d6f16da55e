package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.mobileaccess2.BaseFragment
import app.session.SessionStore
import app.util.DateUtils
import app.viewmodel.BaseViewModel

/**
 * The access activity log opened from the mobile access screen: the last door opening the mobile
 * key reported (ACCESS_TIME / ACCESS_TYPE, stored by MobileAccessManager), or that there is none.
 */
class AccessActivityFragment : BaseFragment() {

    override fun getViewModel(): ViewModel =
        ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application).create(BaseViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val padding = (16 * resources.displayMetrics.density).toInt()
        return TextView(requireContext()).apply { setPadding(padding, padding, padding, padding) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val time = SessionStore.get("SessionStore.ACCESS_TIME")
        (view as TextView).text = if (time.isNullOrEmpty()) "No access activity yet"
        else DateUtils.formatMillis(time.toLong(), "dd MMM yyyy HH:mm") + "  " + SessionStore.get("SessionStore.ACCESS_TYPE")
    }

    override fun onResume() {
        super.onResume()
        setMenuBar(0, "Access activity", 1, 0)
    }

    companion object {
        fun newInstance(screenKey: String): Fragment = AccessActivityFragment().apply {
            arguments = Bundle().apply { putString("SCREEN_KEY", screenKey) }
        }
    }
}
