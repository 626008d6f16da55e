/*
 * Hosts the login screen. On a fresh start it puts one LoginFragment, tagged with the deals tab
 * name, into frame_container and builds a progress dialog that the user cannot cancel. Resume and
 * pause show and hide that dialog through setProgressVisible. Back presses and swaps go to the
 * visible LoginFragment instances, and currentKeyPosition is carried across recreation in the
 * saved-state bundle.
 */
package com.jalletia.woodsquare.view

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.util.SparseArray
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.jalletia.woodsquare.App
import com.jalletia.woodsquare.R
import com.jalletia.woodsquare.utils.Constants.TAB_NAME
import app.databinding.CoordinatorBaseBinding
import app.mobileaccess2.BaseMobileAccessActivity
import app.ui.LoginFragment
import update.LOG
import app.update.LogInDialogTask

class LogInActivity : BaseMobileAccessActivity(){

    /**
     * Bundle key that onSaveInstanceState writes currentKeyPosition under and onCreate reads it
     * back from.
     */
    val currentKeyPositionKey = "currentKeyPosition"
    /**
     * Saved fragment states keyed by tab view id. onCreate stores the outgoing fragment's state
     * here and applies the entry for the tab it shows.
     */
    var fragmentStates = SparseArray<Fragment.SavedState?>()
    var selectedTabId = R.id.tabDeals
    var selectedTabKey = TAB_NAME.TAB_LOGIN.name
    @JvmField var progressDialog : Dialog? = null
    companion object {
        /**
         * This lives in the companion, so every instance of the activity shares it. A restored
         * activity overwrites it with the bundled value, or 0 if the value is missing.
         */
        @JvmField var currentKeyPosition: Int = 0
    }
    fun setProgressVisible(show: Boolean) {
        LOG.debug { "hideProgressBar called $show" }
        if (show) {
            Handler().post(LogInDialogTask(this, 0))
        } else {
            // This is null-safe, so pausing a restored activity, which returns before building the
            // dialog, does nothing.
            progressDialog?.dismiss()
        }
    }

    /**
     * Accessing child fragments and call swapOnParentFragments
     * @param fragment
     * @param tabKey
     * @param fragmentId
     */

    fun swapChildFragments(fragment: Fragment, tabKey: String, fragmentId: Int) {
        // Every visible LoginFragment gets the swap, not just the first one.
        for(childFragment in supportFragmentManager.fragments) {
            if (childFragment != null && childFragment.isVisible) {
                if (childFragment is LoginFragment) {
                    childFragment.swapOnParentFragments(fragment, tabKey, fragmentId)
                }
            }
        }
    }

    override fun onBackPressed() {
        var handle = false
        for(fragment in supportFragmentManager.fragments) {
            if (fragment != null && fragment.isVisible) {
                if (fragment is LoginFragment) {
                    // This runs before the back stack check, so it also happens when the press
                    // falls through to the default handling.
                    fragment.toggleChildViews()
                }
                val childFragment = fragment.childFragmentManager
                // Only the first visible fragment with a non-empty child back stack pops an entry.
                // The loop then stops and the activity stays open.
                if (childFragment.backStackEntryCount > 0) {
                    handle = true
                    childFragment.popBackStack()
                    break
                }
            }

        }
        if (!handle) {
            super.onBackPressed()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.window.setBackgroundDrawable(null)
        DataBindingUtil.setContentView<CoordinatorBaseBinding>(this, R.layout.activity_login)
        (application as App).getComponent()
        if (savedInstanceState != null) {
            currentKeyPosition = savedInstanceState.getInt(currentKeyPositionKey, 0)
            // A restored activity keeps its fragments and skips the progress dialog setup
            return
        }
        selectedTabKey = TAB_NAME.TAB_DEALS.name
        val fragment = LoginFragment()
        val bundle = Bundle()
        bundle.putString("SCREEN_KEY", selectedTabKey)
        fragment.setArguments(bundle)
        val key = selectedTabKey
        if (supportFragmentManager.findFragmentByTag(key) == null) {
            val oldFragment = supportFragmentManager.findFragmentById(R.id.frame_container)
            if (oldFragment != null) {
                // selectedTabId still holds its initial tabDeals here, so the outgoing state is
                // stored under tabDeals and read straight back for the new fragment. With no old
                // fragment the lookup yields null and the new fragment starts without state.
                fragmentStates.put(selectedTabId, supportFragmentManager.saveFragmentInstanceState(oldFragment))
            }
            selectedTabId = R.id.tabDeals
            fragment.setInitialSavedState(fragmentStates.get(selectedTabId))
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.frame_container, fragment, key)
            transaction.commit()
        }
        progressDialog = Dialog(this)
        val inflate = LayoutInflater.from(applicationContext)
            .inflate(R.layout.dialog_progress, null)
        progressDialog!!.setContentView(inflate)
        // Back presses and outside taps cannot close the dialog, so closing it is left to
        // setProgressVisible(false).
        progressDialog!!.setCancelable(false)
    }

    override fun onResume() {
        super.onResume()
        setProgressVisible(true)
    }

    override fun onPause() {
        super.onPause()
        setProgressVisible(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(currentKeyPositionKey, currentKeyPosition)
    }
}
