package app.listener

import android.view.View

/** Result of a dialog action (car park entry, shop filter): the tapped view, the value and its kind. */
interface CarparkActionListener {
    fun onAction(view: View?, objects: Any, type: Int)
}
