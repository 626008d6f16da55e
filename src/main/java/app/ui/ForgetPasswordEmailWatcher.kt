/*
 * Ties the forgot-password submit button to the email field. Non-empty input shows it black at
 * full opacity, empty input greys it to half opacity and sets a required error, and spaces are
 * stripped as the user types.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher
import com.jalletia.woodsquare.R

class ForgetPasswordEmailWatcher(private val fragment: ForgetPasswordFragment): TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        if (fragment.viewBinding.etEmail.text.toString().isNotEmpty()) {
            fragment.viewBinding.tvSubmit.setTextColor(fragment.resources.getColor(R.color.color_black))
            fragment.viewBinding.tvSubmit.setAlpha(1f)
        } else {
            fragment.viewBinding.tvSubmit.setTextColor(fragment.resources.getColor(R.color.color_light_gray))
            fragment.viewBinding.tvSubmit.setAlpha(0.5f)
            // The error is set on the submit view rather than on the email field, using
            // error_required formatted with the word Email.
            fragment.viewBinding.tvSubmit.setError(java.lang.String.format(fragment.getString(R.string.error_required), "Email"))
        }
    }

    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        if (charSequence.toString().contains(" ")) {
            // setText fires this watcher again, and that second pass finds no spaces, which stops
            // the loop. setSelection then puts the cursor back at the end, because replacing the
            // text would otherwise move it.
            fragment.viewBinding.etEmail.setText(fragment.viewBinding.etEmail.text.toString().replace(" ", ""))
            fragment.viewBinding.etEmail.setSelection(fragment.viewBinding.etEmail.text.toString().length)
        }
    }
}
