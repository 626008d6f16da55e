/*
 * Keeps spaces out of the email field while typing and, after each change, asks the login fragment
 * to update its button's alpha.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class EmailTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.updateLoginButtonAlpha()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s.toString().contains(" ")) {
            // setText fires this watcher again, but the second pass finds no spaces and stops; the
            // cursor is then put back at the end.
            fragment.viewBinding.firstInput.setText(
                fragment.viewBinding.firstInput.text.toString().replace(" ", "")
            )
            fragment.viewBinding.firstInput.setSelection(
                fragment.viewBinding.firstInput.text.toString().length
            )
        }
    }
}
