/*
 * Removes spaces from the phone field whenever the watched text contains one, then moves the
 * cursor to the end.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class ErrorClearingWatcher(private val fragment: FeedbackFragment) : TextWatcher {
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        if (text.toString().contains(" ")) {
            // For example, 12 34 becomes 1234 and the cursor is placed at 4. The new text has no
            // spaces, so a re-entrant call changes nothing.
            fragment.viewBinding.etRegPhone.setText(
                fragment.viewBinding.etRegPhone.text.toString().replace(" ", "")
            )
            fragment.viewBinding.etRegPhone
                .setSelection(fragment.viewBinding.etRegPhone.text.toString().length)
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {

    }
}
