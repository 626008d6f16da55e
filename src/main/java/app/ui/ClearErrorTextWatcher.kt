/*
 * After every text edit, clears the unit spinner's error on the given DefectReportNewFragment; the
 * other two callbacks do nothing.
 */
package app.ui

import android.text.Editable
import android.text.TextWatcher

class ClearErrorTextWatcher(private val fragment: DefectReportNewFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        fragment.viewBinding.unitSpinner.error = null
    }

}
