package app.ui

import android.text.Editable
import android.text.TextWatcher

/** Password field of the log-in screen: the login button's alpha follows both fields. */
class PasswordTextWatcher(private val fragment: LoginFragment) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        fragment.updateLoginButtonAlpha()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
