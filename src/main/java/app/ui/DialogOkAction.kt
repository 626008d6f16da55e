package app.ui

import app.mobileaccess2.BaseFragment

/**
 * The OK action of the "profile updated" alert: the edit screen closes.
 */
class DialogOkAction(private val fragment: BaseFragment) : Runnable {
    override fun run() {
        fragment.onBackPressed()
    }
}
